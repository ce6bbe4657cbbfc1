package androidx.camera.video

import android.content.Intent
import android.util.Log
import androidx.camera.core.impl.DeferrableSurface
import com.zentenix.neo_archive.MainAudioServiceActivity

// Shared runnable: kind 0 releases a deferrable surface of the video capture,
// any other kind handles a MEDIA_PLAY_PAUSE intent in the activity.
class MediaControlTask(
    val kind: Int,
    val owner: Any,
    val arg: Any
) : Runnable {
    override fun run() {
        // The arg field holds a DeferrableSurface for kind 0 and an Intent otherwise; a
        // mismatch throws ClassCastException when run.
        when (kind) {
            0 -> VideoCapture.d(owner as VideoCapture<*>, arg as DeferrableSurface)
            else -> {
                val activity = owner as MainAudioServiceActivity
                Log.d(activity.logTag, "Processing MEDIA_PLAY_PAUSE intent")
                if (activity.mediaSessionManager != null) {
                    // A missing extra yields null; mediaId is only logged, and play_pause is sent
                    // either way.
                    val mediaId = (arg as Intent).getStringExtra("mediaId")
                    Log.d(activity.logTag, "Media ID from intent: $mediaId")
                    activity.mediaSessionManager?.handleMediaAction("play_pause")
                }
            }
        }
    }
}
