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
        MediaSessionManager sessionManager = manager;
        switch (focusState) {
            // Gaining focus only logs; playback is not resumed automatically.
            case AudioManager.AUDIOFOCUS_GAIN:
                sessionManager.getClass();
                Log.d("MediaSessionManager", "Audio focus gained");
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                sessionManager.getClass();
                Log.d("MediaSessionManager", "Audio focus lost permanently");
                sessionManager.handleMediaAction("pause");
                break;
            // Transient loss pauses exactly like permanent loss.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                sessionManager.getClass();
                Log.d("MediaSessionManager", "Audio focus lost temporarily");
                sessionManager.handleMediaAction("pause");
                // Any other focus value, such as a loss that allows ducking, is ignored.
                break;
        }
    }
}
