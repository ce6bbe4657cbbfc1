/*
 * Applies a custom notification color that comes from the Flutter side to the activity's media
 * session manager. The notification is then redrawn if a file is loaded. Nothing happens when the
 * manager is not initialised yet or no primary color was given.
 */
package app.archive

import android.util.Log
import com.zentenix.neo_archive.MainAudioServiceActivity

class NotificationColorTask(
    val activity: MainAudioServiceActivity,
    val primaryColor: Long?,
    val secondaryColor: Long?
) : Runnable {
    override fun run() {
        // The manager is a lateinit property that may not be set up yet
        val mediaSessionManager = try {
            activity.mediaSessionManager
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        if (mediaSessionManager != null && primaryColor != null) {
            // Colors arrive as Long and are narrowed with toInt(), which keeps the low 32 bits.
            // For example, 0xFFFF0000 (4294901760) becomes -65536, which Integer.toHexString
            // prints as ffff0000.
            val primary = primaryColor.toInt()
            // A missing secondary color falls back to the primary; the secondary is only logged
            // and never stored.
            val secondary = if (secondaryColor != null) secondaryColor.toInt() else primary
            try {
                mediaSessionManager.customColor = primary
                Log.d("MediaSessionManager", "Custom notification color set: Primary=#" + Integer.toHexString(
                    primary
                ) + ", Secondary=#" + Integer.toHexString(secondary))
                if (mediaSessionManager.filePath != null) mediaSessionManager.showNotification()
            } catch (e: Exception) {
                Log.e("MediaSessionManager", "Error setting notification color", e)
            }
            Log.d(activity.logTag, "Notification color updated: Primary=#" + Integer.toHexString(primary))
        }
    }
}
