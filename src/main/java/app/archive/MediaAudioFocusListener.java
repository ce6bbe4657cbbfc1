/*
 * Handles audio focus for the media session. Gaining focus is only logged, while both permanent
 * and temporary loss log a message and ask the manager to pause.
 */
package app.archive;

import android.media.AudioManager;
import android.util.Log;

import com.zentenix.neo_archive.MediaSessionManager;

public final class MediaAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final MediaSessionManager manager;

    public MediaAudioFocusListener(MediaSessionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAudioFocusChange(int focusState) {
        // Other codes, such as AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK, match no case and are ignored.
        // Regaining focus does not resume playback after a temporary loss.
        switch (focusState) {
            case AudioManager.AUDIOFOCUS_GAIN:
                Log.d("MediaSessionManager", "Audio focus gained");
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                Log.d("MediaSessionManager", "Audio focus lost permanently");
                manager.handleMediaAction("pause");
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                Log.d("MediaSessionManager", "Audio focus lost temporarily");
                manager.handleMediaAction("pause");
                break;
        }
    }
}
