/*
 * Stores a selector and an argument pair, then on run forwards the pair to one of four static
 * handlers, casting each argument to that handler's parameter type.
 */
package androidx.camera.core.imagecapture;

import android.graphics.Bitmap;
import android.view.View;

import androidx.camera.video.internal.audio.AudioSource;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;

/** Runs one of several two-argument tasks selected by {@code kind}. */
public final class PairedDispatchRunnable implements Runnable {
    /**
     * 0 pairs a picture request with a Bitmap, 1 an AudioSource with a completer, and 2 a
     * ViewTransition with a View array. Any other value goes to the DRM dispatcher branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public PairedDispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                TakePictureRequest.d((TakePictureRequest) this.first, (Bitmap) this.second);
                return;
            case 1:
                AudioSource.f((AudioSource) this.first, (CallbackToFutureAdapter.Completer) this.second);
                return;
            case 2:
                ViewTransition.a((ViewTransition) this.first, (View[]) this.second);
                return;
            // A wrong pairing of kind and arguments surfaces here as a ClassCastException, not at
            // construction.
            default:
                DrmSessionEventListener.EventDispatcher.b((DrmSessionEventListener.EventDispatcher) this.first, (DrmSessionEventListener) this.second);
                return;
        }
    }
}
