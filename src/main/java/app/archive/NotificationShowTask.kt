/*
 * Pushes track details and play state into the activity's media session manager and then shows the
 * notification. Both calls share one try block, so a failure in the metadata update skips showing
 * the notification and is only logged.
 */
package app.archive

import android.util.Log
import com.zentenix.neo_archive.MainAudioServiceActivity

class NotificationShowTask(
    val activity: MainAudioServiceActivity,
    val title: String,
    val artist: String,
    val album: String?,
    val path: String,
    val playing: Boolean,
    val mediaId: String
) : Runnable {
    override fun run() {
        val mediaSessionManager = activity.mediaSessionManager
        try {
            mediaSessionManager.updateMetadata(title, artist, album, path, playing, mediaId)
            mediaSessionManager.showNotification()
            Log.d("MediaSessionManager", "Audio notification should be displayed now")
        } catch (e: Exception) {
            Log.e("MediaSessionManager", "Error showing notification", e)
        }
    }
}
