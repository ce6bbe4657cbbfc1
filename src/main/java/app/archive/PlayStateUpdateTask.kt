/*
 * When run, forwards a play/pause change for one media id to the activity's media session manager.
 */
package app.archive

import com.zentenix.neo_archive.MainAudioServiceActivity

class PlayStateUpdateTask(val activity: MainAudioServiceActivity, val playing: Boolean, val mediaId: String) : Runnable {
    override fun run() {
        activity.mediaSessionManager.updatePlaybackState(mediaId, playing)
    }
}
