/*
 * Audio focus listener that passes each focus-change code straight to the playback service,
 * leaving all interpretation of gain and loss values to the service.
 */
package app.archive;

import android.media.AudioManager;

import com.zentenix.neo_archive.AudioPlaybackService;

public final class AudioServiceFocusReceiver implements AudioManager.OnAudioFocusChangeListener {
    public final AudioPlaybackService service;

    public AudioServiceFocusReceiver(AudioPlaybackService service) {
        this.service = service;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        service.handleAudioFocusChange(focusChange);
    }

}
