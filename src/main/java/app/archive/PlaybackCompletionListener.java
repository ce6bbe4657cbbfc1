/*
 * Reacts to the end of a track. It marks the service stopped and halts position updates, then
 * either ends single-play playback or hands off to the next-track callback.
 */
package app.archive;

import android.media.MediaPlayer;
import android.util.Log;

import com.zentenix.neo_archive.AudioPlaybackService;

import kotlin.jvm.functions.Function0;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioPlaybackService service;

    public PlaybackCompletionListener(AudioPlaybackService service) {
        this.service = service;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        Log.d(service.logTag, "✅ Audio playback completed");
        // Reset first, so both branches start from a stopped state.
        service.playing = false;
        service.stopPositionUpdates();
        // Single-play mode stops instead of advancing, then clears itself, as for URL playback.
        if (service.singlePlayMode) {
            service.stopPlayback();
            service.singlePlayMode = false;
            // Runs after the flag is cleared, so listeners already see single-play mode off.
            service.notifyStateChanged();
        } else {
            Function0 onNextTrack = service.onNextTrack;
            // With no callback registered, playback simply stays stopped.
            if (onNextTrack != null) {
                onNextTrack.invoke();
            }
        }
    }
}
