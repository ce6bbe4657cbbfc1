/*
 * Runs one of two deferred actions chosen by kind: 0 passes target and arg to Preview.c, and any
 * other kind updates the activity's media session for the track named by arg.
 */
package androidx.camera.core

class DeferredRunnable(val kind: Int, val target: Any, val arg: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> androidx.camera.core.Preview.c(target as androidx.camera.core.Preview.SurfaceProvider, arg as androidx.camera.core.SurfaceRequest)
            else -> {
                val activity = target as com.zentenix.neo_archive.MainAudioServiceActivity
                // With no media session manager the run does nothing.
                if (activity.mediaSessionManager != null) {
                    val track = arg as String
                    activity.mediaSessionManager!!.updatePlaybackState(track, false)
                    // The position is set to 0 of 0 for the track.
                    activity.mediaSessionManager!!.updatePosition(0, 0, track)
                }
            }
        }
    }
}
