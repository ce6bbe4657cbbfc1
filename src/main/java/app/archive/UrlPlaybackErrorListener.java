/*
 * On a player error, logs the codes, marks the service stopped, halts position updates and
 * releases the player.
 */
package app.archive;

import android.media.MediaPlayer;
import android.util.Log;

import com.zentenix.neo_archive.AudioPlaybackService;

public final class UrlPlaybackErrorListener implements MediaPlayer.OnErrorListener {
    public final AudioPlaybackService service;

    public UrlPlaybackErrorListener(AudioPlaybackService service) {
        this.service = service;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Log.e(service.logTag, "❌ MediaPlayer error from URL: what=" + what + ", extra=" + extra);
        service.playing = false;
        service.stopPositionUpdates();
        service.releasePlayer();
        // Returning true marks the error handled, so Android does not call the completion listener
        // afterward.
        return true;
    }

}
