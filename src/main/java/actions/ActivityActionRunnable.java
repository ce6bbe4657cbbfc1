package actions;

import com.zentenix.neo_archive.MainAudioServiceActivity;

/** The service's "previous" (notification or media session): handed to the session manager. */
public final class ActivityActionRunnable implements Runnable {
    public final int kind;
    public final MainAudioServiceActivity activity;

    public ActivityActionRunnable(MainAudioServiceActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.mediaSessionManager.handleMediaAction("previous");
    }
}
