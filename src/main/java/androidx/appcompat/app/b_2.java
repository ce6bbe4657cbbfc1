package androidx.appcompat.app;

import com.zentenix.neo_archive.MainAudioServiceActivity;

/** The service's "next" (notification or media session): handed to the session manager. */
public final class b_2 implements Runnable {
    // Selects which action run() performs; only "next" is used.
    public final int a;
    public final Object b;

    public b_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void run() {
        ((MainAudioServiceActivity) this.b).mediaSessionManager.handleMediaAction("next");
    }
}
