/*
 * When run, logs the given repeat mode if the activity has a media session manager, and otherwise
 * does nothing. No state changes here.
 */
package app.archive;

import android.util.Log;

import com.zentenix.neo_archive.MainAudioServiceActivity;

public final class RepeatModeRunnable implements Runnable {
    public final MainAudioServiceActivity activity;
    public final int repeatMode;

    public RepeatModeRunnable(MainAudioServiceActivity activity, int repeatMode) {
        this.activity = activity;
        this.repeatMode = repeatMode;
    }

    @Override
    public final void run() {
        if (activity.mediaSessionManager != null) {
            try {
                // The log call sits inside the try, so any exception from it is logged as an error
                // instead of escaping.
                Log.d("MediaSessionManager", "Repeat mode updated: " + repeatMode);
            } catch (Exception e) {
                Log.e("MediaSessionManager", "Error updating repeat mode", e);
            }
        }
    }
}
