package androidx.camera.video.internal.audio;

import android.util.Log;

import com.zentenix.neo_archive.MainAudioServiceActivity;

/**
 * Runnable that dispatches on a: 0 passes c and b to AudioSource.k; any other value treats c as a
 * MainAudioServiceActivity.
 */
public final class c implements Runnable {

    // Selects which action run() performs.
    public final int a;

    public final Object c;
    public final boolean b;

    public c(int i, Object obj, boolean z) {
        this.a = i;
        this.c = obj;
        this.b = z;
    }

    @Override
    public final void run() {
        boolean z = this.b;
        switch (this.a) {
            case 0:
                AudioSource.k((AudioSource) this.c, z);
                return;
            // Any nonzero selector lands here, so c must be a MainAudioServiceActivity or the cast
            // throws. Only b is logged; nothing happens when mediaSessionManager is null.
            default:
                MainAudioServiceActivity mainAudioServiceActivity = (MainAudioServiceActivity) this.c;
                if (mainAudioServiceActivity.mediaSessionManager != null) {
                    try {
                        Log.d("MediaSessionManager", "Shuffle mode updated: " + z);
                        return;
                    } catch (Exception e) {
                        Log.e("MediaSessionManager", "Error updating shuffle mode", e);
                        return;
                    }
                }
                return;
        }
    }
}
