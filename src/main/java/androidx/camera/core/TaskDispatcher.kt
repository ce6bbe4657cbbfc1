/*
 * Runs one of five deferred jobs chosen by the integer type, treating the three untyped fields as
 * that job's arguments and casting them in its branch. Types 0, 1 and the fallback pass their
 * three values straight to a static helper on the camera, ad-insertion or WebView client class.
 * Type 2 routes a media action string to the activity's media session manager, and any other
 * action goes to the media button handler. Type 3 reconciles one file's MediaStore row with the
 * file on disk: it checks the file, picks a collection by extension, updates or inserts the row,
 * re-reads it and posts the outcome to the main looper. Every outcome inside type 3's try block
 * reaches the MethodChannel.Result through a Handler on the main looper, whatever thread calls
 * run.
 */
package androidx.camera.core

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.webkit.WebView
import androidx.camera.camera2.internal.MissingFileRunnable
import androidx.camera.core.impl.utils.ResultDispatchRunnable
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource
import app.archive.ErrorReportRunnable
import app.archive.MediaScanResultTask
import com.google.common.collect.ImmutableMap
import com.zentenix.neo_archive.MainAudioServiceActivity
import com.zentenix.neo_archive.MediaStoreScanner
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi
import java.io.File
import java.util.concurrent.Executor

// Runs one of several deferred tasks, selected by type.
class TaskDispatcher(
    val receiver: Any?,
    val source: Any?,
    val data: Any?,
    val type: Int
) : Runnable {

    override fun run() {
        // Each branch casts the fields with as, so if the stored objects do not fit the type, run
        // throws ClassCastException.
        when (type) {
            0 -> {
                ImageCapture.dispatchTakePicture(
                    receiver as ImageCapture,
                    source as Executor,
                    data as ImageCapture.OnImageCapturedCallback
                )
            }
            1 -> {
                // Type 1 hands the map and timeline to the ad-insertion source's static helper
                // unchanged.
                ServerSideAdInsertionMediaSource.applyAdPlaybackStates(
                    receiver as ServerSideAdInsertionMediaSource,
                    source as ImmutableMap<*, *>,
                    data as Timeline
                )
            }
            2 -> {
                // Media action forwarded to the activity's media session
                val action = receiver as String?
                val activity = source as MainAudioServiceActivity
                // The intent is only used when the action matches none of the four constants
                // below.
                val intent = data as Intent
                
                // A null action matches no constant and falls through to the media button
                // handler.
                if ("com.zentenix.neo_archive.MEDIA_PLAY_PAUSE" == action) {
                    // Each known action string maps to a short command name passed to
                    // handleMediaAction; the constants differ, so at most one test matches.
                    activity.mediaSessionManager.handleMediaAction("play_pause")
                } else if ("com.zentenix.neo_archive.MEDIA_STOP" == action) {
                    activity.mediaSessionManager.handleMediaAction("stop")
                } else if ("com.zentenix.neo_archive.MEDIA_PREVIOUS" == action) {
                    activity.mediaSessionManager.handleMediaAction("previous")
                } else if ("com.zentenix.neo_archive.MEDIA_NEXT" == action) {
                    activity.mediaSessionManager.handleMediaAction("next")
                } else {
                    // The media button handler receives a new Intent built from the received one,
                    // not the received object itself.
                    val actionIntent = Intent(intent)
                    activity.mediaSessionManager.handleMediaButtonIntent(actionIntent)
                }
            }
            3 -> {
                // MediaStoreScanner refresh thread logic
                val absolutePath = receiver as String
                val mediaStoreScanner = source as MediaStoreScanner
                val result = data as MethodChannel.Result
                
                try {
                    Log.i("MediaStoreScanner", "Refreshing file in MediaStore: $absolutePath")
                    
                    val file = File(absolutePath)
                    // A missing file ends the task early: MissingFileRunnable answers the result
                    // on the main looper, and no MediaStore query or update runs.
                    if (!file.exists()) {
                        Handler(Looper.getMainLooper()).post(MissingFileRunnable(3, result, absolutePath))
                        return
                    }
                    
                    // The length in bytes is both compared with the stored row and written by the
                    // update or insert below.
                    val actualFileSize = file.length()
                    Log.i("MediaStoreScanner", "Actual file size on disk: $actualFileSize bytes")
                    
                    val contentResolver = mediaStoreScanner.activity.contentResolver
                    // This stays 0 unless the update below runs and matches rows. Only a path with
                    // no row at all takes the insert path.
                    var updatedRows = 0
                    // rowFound is set only by the first query and alone decides between inserting
                    // and skipping.
                    var rowFound = false
                    
                    // The extension is matched case-insensitively at the end of the whole path, so
                    // "/a/B.JPG" is IMAGE while "/a/b.jpg.tmp" is UNKNOWN.
                    val fileType = when {
                        absolutePath.endsWith(".jpg", ignoreCase = true) || 
                        absolutePath.endsWith(".jpeg", ignoreCase = true) ||
                        absolutePath.endsWith(".png", ignoreCase = true) ||
                        absolutePath.endsWith(".gif", ignoreCase = true) ||
                        absolutePath.endsWith(".webp", ignoreCase = true) ||
                        absolutePath.endsWith(".bmp", ignoreCase = true) -> "IMAGE"
                        
                        absolutePath.endsWith(".mp4", ignoreCase = true) ||
                        absolutePath.endsWith(".webm", ignoreCase = true) ||
                        absolutePath.endsWith(".mkv", ignoreCase = true) ||
                        absolutePath.endsWith(".avi", ignoreCase = true) ||
                        absolutePath.endsWith(".mov", ignoreCase = true) ||
                        absolutePath.endsWith(".3gp", ignoreCase = true) -> "VIDEO"
                        
                        absolutePath.endsWith(".mp3", ignoreCase = true) ||
                        absolutePath.endsWith(".m4a", ignoreCase = true) ||
                        absolutePath.endsWith(".ogg", ignoreCase = true) ||
                        absolutePath.endsWith(".wav", ignoreCase = true) ||
                        absolutePath.endsWith(".flac", ignoreCase = true) ||
                        absolutePath.endsWith(".aac", ignoreCase = true) -> "AUDIO"
                        
                        else -> "UNKNOWN"
                    }
                    
                    // An unrecognised extension is answered with an error on the main looper
                    // before any content resolver call.
                    if (fileType == "UNKNOWN") {
                        Handler(Looper.getMainLooper()).post(MediaScanErrorRunnable(1, result, absolutePath))
                        return
                    }
                    
                    // The file type only selects which MediaStore collection is queried, updated
                    // and inserted into; AUDIO takes the else branch.
                    val contentUri = when (fileType) {
                        "IMAGE" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "VIDEO" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        else -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                    
                    Log.i("MediaStoreScanner", "File type: $fileType")
                    
                    val projection = arrayOf(MediaStore.MediaColumns.SIZE)
                    // Rows are located by a DATA value equal to the exact absolute path, so the
                    // same file reached through another path string is not matched.
                    val selection = MediaStore.MediaColumns.DATA + " = ?"
                    val selectionArgs = arrayOf(absolutePath)
                    
                    // If query returns null, the ?.use below skips reading, leaving rowFound false
                    // and mediaStoreSize 0; use closes the cursor afterwards.
                    val cursor = contentResolver.query(contentUri, projection, selection, selectionArgs, null)
                    var mediaStoreSize = 0L
                    
                    cursor?.use {
                        // Only the first matching row is read; further rows with the same path are
                        // ignored here.
                        if (it.moveToFirst()) {
                            rowFound = true
                            mediaStoreSize = it.getLong(0)
                            Log.i("MediaStoreScanner", "File exists in MediaStore with size: $mediaStoreSize bytes")
                        }
                    }
                    
                    var newUri: Uri? = null
                    
                    // mediaStoreSize defaults to 0, so a missing row also triggers this update: a
                    // 5000-byte file with no row gives 0 != 5000, the update matches nothing,
                    // updatedRows stays 0, and the insert below then runs.
                    if (mediaStoreSize != actualFileSize) {
                        Log.i("MediaStoreScanner", "Size mismatch! Updating entry with correct size...")
                        
                        val updateValues = ContentValues()
                        updateValues.put(MediaStore.MediaColumns.SIZE, actualFileSize)
                        // lastModified is in milliseconds and the date columns take seconds;
                        // integer division truncates, so 1234567 ms becomes 1234.
                        updateValues.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000)
                        
                        // The update reuses the path selection, so every row sharing that path is
                        // changed and counted.
                        updatedRows = contentResolver.update(contentUri, updateValues, selection, selectionArgs)
                        Log.i("MediaStoreScanner", "Updated $updatedRows entries with correct size")
                    }
                    
                    // The insert depends only on the first query having found no row, not on the
                    // update's row count.
                    if (!rowFound) {
                        Log.i("MediaStoreScanner", "No existing entry, inserting new record...")
                        
                        // Extensions are tested in the same case-insensitive way as above, so
                        // ".MKV" yields video/x-matroska.
                        val mimeType = when {
                            absolutePath.endsWith(".jpg", ignoreCase = true) || absolutePath.endsWith(".jpeg", ignoreCase = true) -> "image/jpeg"
                            absolutePath.endsWith(".png", ignoreCase = true) -> "image/png"
                            absolutePath.endsWith(".gif", ignoreCase = true) -> "image/gif"
                            absolutePath.endsWith(".webp", ignoreCase = true) -> "image/webp"
                            absolutePath.endsWith(".bmp", ignoreCase = true) -> "image/bmp"
                            
                            absolutePath.endsWith(".mp4", ignoreCase = true) -> "video/mp4"
                            absolutePath.endsWith(".webm", ignoreCase = true) -> "video/webm"
                            absolutePath.endsWith(".mkv", ignoreCase = true) -> "video/x-matroska"
                            absolutePath.endsWith(".avi", ignoreCase = true) -> "video/x-msvideo"
                            absolutePath.endsWith(".mov", ignoreCase = true) -> "video/quicktime"
                            absolutePath.endsWith(".3gp", ignoreCase = true) -> "video/3gpp"
                            
                            absolutePath.endsWith(".mp3", ignoreCase = true) -> "audio/mpeg"
                            absolutePath.endsWith(".m4a", ignoreCase = true) -> "audio/mp4"
                            absolutePath.endsWith(".ogg", ignoreCase = true) -> "audio/ogg"
                            absolutePath.endsWith(".wav", ignoreCase = true) -> "audio/wav"
                            absolutePath.endsWith(".flac", ignoreCase = true) -> "audio/flac"
                            absolutePath.endsWith(".aac", ignoreCase = true) -> "audio/aac"
                            
                            else -> when (fileType) {
                                "IMAGE" -> "image/*"
                                "VIDEO" -> "video/*"
                                "AUDIO" -> "audio/*"
                                else -> "application/octet-stream"
                            }
                        }
                        
                        val insertValues = ContentValues()
                        insertValues.put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
                        insertValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                        insertValues.put(MediaStore.MediaColumns.SIZE, actualFileSize)
                        insertValues.put(MediaStore.MediaColumns.DATA, absolutePath)
                        // DATE_ADDED takes the current time in seconds, while DATE_MODIFIED comes
                        // from the file itself.
                        insertValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
                        insertValues.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000)
                        
                        // IS_MUSIC is set only for audio inserts, where the row goes into the
                        // audio collection.
                        if (fileType == "AUDIO") {
                            insertValues.put(MediaStore.Audio.AudioColumns.IS_MUSIC, 1)
                        }
                        
                        // An insert failure is logged and swallowed, leaving newUri null; the
                        // check below still reports whatever row exists.
                        try {
                            newUri = contentResolver.insert(contentUri, insertValues)
                            Log.i("MediaStoreScanner", "Inserted new $fileType entry: $newUri")
                        } catch (e: Exception) {
                            Log.e("MediaStoreScanner", "Failed to insert entry", e)
                        }
                    } else {
                        Log.i("MediaStoreScanner", "Entry already present, skipping insert")
                    }
                    
                    // The calling thread blocks for 200 ms before the row is re-read; an interrupt
                    // here throws InterruptedException into the Exception handler below.
                    Thread.sleep(200)
                    
                    // This second query re-reads size and _id for the same path, so the reported
                    // values reflect the collection after any update or insert.
                    val verifyCursor = contentResolver.query(
                        contentUri, 
                        arrayOf(MediaStore.MediaColumns.SIZE, "_id"), 
                        MediaStore.MediaColumns.DATA + " = ?", 
                        arrayOf(absolutePath), 
                        null
                    )
                    
                    // Both stay 0 when the query returns null or finds no row.
                    var finalSize = 0L
                    var itemId = 0L
                    
                    verifyCursor?.use {
                        if (it.moveToFirst()) {
                            finalSize = it.getLong(0)
                            itemId = it.getLong(1)
                            Log.i("MediaStoreScanner", "$fileType in MediaStore: ID=$itemId, size=$finalSize bytes")
                        } else {
                            Log.w("MediaStoreScanner", "File NOT found in MediaStore after operation!")
                        }
                    }
                    
                    // The result task receives the stored size, the size on disk, the update
                    // count, the row id, and the inserted URI, which is null unless an insert
                    // succeeded.
                    Handler(Looper.getMainLooper()).post(
                        MediaScanResultTask(result, absolutePath, finalSize, actualFileSize, updatedRows, itemId, newUri)
                    )
                    
                } catch (e: Exception) {
                    Log.e("MediaStoreScanner", "Error refreshing file in MediaStore", e)
                    // Exceptions go to ErrorReportRunnable; the Throwable handler below catches
                    // only what is not an Exception, such as an Error.
                    Handler(Looper.getMainLooper()).post(ErrorReportRunnable(result, e, 1))
                } catch (t: Throwable) {
                    Log.e("MediaStoreScanner", "Fatal error in refresh thread", t)
                    Handler(Looper.getMainLooper()).post(ResultDispatchRunnable(5, result, t))
                }
            }
            else -> {
                // Any type other than 0 to 3 lands here and forwards the WebView and URL string to
                // the client implementation's static helper.
                WebViewClientProxyApi.WebViewClientCompatImpl.notifyUrlEvent(
                    receiver as WebViewClientProxyApi.WebViewClientCompatImpl,
                    source as WebView,
                    data as String
                )
            }
        }
    }
}
