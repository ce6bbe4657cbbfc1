/*
 * Defers one of two cleanup calls behind a Runnable: kind 0 closes target as a deferrable surface,
 * and any other kind hands target to a static helper on the buffered audio stream class.
 */
package androidx.camera.core.processing;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.video.internal.audio.BufferedAudioStream;

public final class CloseRunnable implements Runnable {
    // Selects which callback body this instance runs.
    public final int kind;
    public final Object target;

    public CloseRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((DeferrableSurface) this.target).close();
                return;
            default:
                BufferedAudioStream.c((BufferedAudioStream) this.target);
                return;
        }
    }
}
