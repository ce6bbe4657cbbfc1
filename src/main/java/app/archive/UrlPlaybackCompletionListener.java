/*
 * Handles the end of playback. It marks the service stopped and stops position updates, then
 * either ends single-play mode or invokes the next-track callback.
 */
package app.archive;

import android.media.MediaPlayer;
import android.util.Log;

import com.zentenix.neo_archive.AudioPlaybackService;

import kotlin.jvm.functions.Function0;

public final class UrlPlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioPlaybackService service;

    public UrlPlaybackCompletionListener(AudioPlaybackService service) {
        this.service = service;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        Log.d(service.logTag, "✅ Audio playback from URL completed");
        service.playing = false;
        service.stopPositionUpdates();
        if (service.singlePlayMode) {
            Log.d(service.logTag, "🛑 SINGLE PLAY MODE: Stopping playback (tidak lanjut/loop)");
            // Playback stops and the flag is cleared before notifying, so listeners see it off and
            // the next track end advances normally.
            service.stopPlayback();
            service.singlePlayMode = false;
            service.notifyStateChanged();
        } else {
            Function0 onNextTrack = service.onNextTrack;
            // Without a registered callback, playback stays stopped.
            if (onNextTrack != null) {
                onNextTrack.invoke();
            }
        }
    }
}
