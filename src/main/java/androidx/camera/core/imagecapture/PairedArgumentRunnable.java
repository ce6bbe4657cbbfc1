/*
 * Holds a selector and two arguments and, when run, passes both to one static method chosen by the
 * selector, casting them to that method's types.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageProxy;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.offline.DownloadHelper;

/** Runs one of several two-argument tasks selected by {@code kind}. */
public final class PairedArgumentRunnable implements Runnable {
    /**
     * 0 selects the picture request branch and 1 the DRM event dispatch. Any other value treats
     * first as a DownloadHelper and second as its callback.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public PairedArgumentRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                TakePictureRequest.c((TakePictureRequest) this.first, (ImageProxy) this.second);
                return;
            case 1:
                DrmSessionEventListener.EventDispatcher.d((DrmSessionEventListener.EventDispatcher) this.first, (DrmSessionEventListener) this.second);
                return;
            default:
                DownloadHelper.e((DownloadHelper) this.first, (DownloadHelper.Callback) this.second);
                return;
        }
    }
}
