package androidx.appcompat.app;

import com.zentenix.neo_archive.MainAudioServiceActivity;

/** The service's "next" (notification or media session): handed to the session manager. */
public final class NextTrackRunnable implements Runnable {
    // Selects which action run() performs; only "next" is used.
    public final int kind;
    public final Object target;

    public NextTrackRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((MainAudioServiceActivity) this.target).mediaSessionManager.handleMediaAction("next");
    }
}
