package androidx.camera.video.internal.audio;

import android.util.Log;

import com.zentenix.neo_archive.MainAudioServiceActivity;

/**
 * Runnable that dispatches on kind: 0 passes target and enabled to AudioSource.k; any other value
 * treats target as a MainAudioServiceActivity.
 */
public final class MuteOrShuffleRunnable implements Runnable {

    // Selects which action run() performs.
    public final int kind;

    public final Object target;
    public final boolean enabled;

    public MuteOrShuffleRunnable(int kind, Object target, boolean enabled) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AudioSource.k((AudioSource) this.target, enabled);
                return;
            // Any nonzero selector lands here, so target must be a MainAudioServiceActivity or the
            // cast throws. Only enabled is logged; nothing happens when mediaSessionManager is null.
            default:
                MainAudioServiceActivity mainAudioServiceActivity = (MainAudioServiceActivity) this.target;
                if (mainAudioServiceActivity.mediaSessionManager != null) {
                    try {
                        Log.d("MediaSessionManager", "Shuffle mode updated: " + enabled);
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
