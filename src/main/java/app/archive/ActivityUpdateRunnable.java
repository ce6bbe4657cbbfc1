/*
 * Deferred call that, when run, asks the held activity to start and bind its service, and does
 * nothing else.
 */
package app.archive;

import com.zentenix.neo_archive.MainAudioServiceActivity;

public final class ActivityUpdateRunnable implements Runnable {
    public final MainAudioServiceActivity activity;

    public ActivityUpdateRunnable(MainAudioServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.startAndBindService();
    }
}
