/*
 * Sends the result of a media scan back over a Flutter MethodChannel as a success map, packaged as
 * a Runnable so it can be posted to a thread or handler. Each constructor value goes into the map
 * under its own key. A null scannedUri is sent as the string "null" rather than as a null entry.
 */
package app.archive

import android.net.Uri
import android.util.Log
import io.flutter.plugin.common.MethodChannel

class MediaScanResultTask(
    val result: MethodChannel.Result,
    val filePath: String,
    val size: Long,
    val actualSize: Long,
    val updatedRows: Int,
    val mediaId: Long,
    val scannedUri: Uri?
) : Runnable {
    override fun run() {
        try {
            val uriString = if (scannedUri != null) scannedUri.toString() else "null"
            result.success(
                mapOf(
                    "success" to true,
                    "filePath" to filePath,
                    "size" to size,
                    "actualSize" to actualSize,
                    "updatedRows" to updatedRows,
                    "mediaId" to mediaId,
                    "scannedUri" to uriString
                )
            )
        } catch (e: Exception) {
            // An exception thrown while replying is only logged, so no error reply reaches the
            // Dart side.
            Log.e("MediaStoreScanner", "Error sending success result", e)
        }
    }
}
