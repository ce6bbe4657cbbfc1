/*
 * Audio focus listener that forwards every focus-change code unchanged to the playback service's
 * own handler, on whatever thread the system delivers it.
 */
package app.archive;

import android.media.AudioManager;

import com.zentenix.neo_archive.AudioPlaybackService;

public final class AudioServiceFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioPlaybackService service;

    public AudioServiceFocusListener(AudioPlaybackService service) {
        this.service = service;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        service.handleAudioFocusChange(focusChange);
    }

}
