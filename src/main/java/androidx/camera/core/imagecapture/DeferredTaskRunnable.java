/*
 * Wraps a single target and a selector in a Runnable, so one of several single-argument actions
 * can be queued and run later, with the target cast to the type its branch expects.
 */
package androidx.camera.core.imagecapture;

import android.content.Context;

import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.concurrent.ScheduledFuture;

/** Runs one of several single-argument tasks selected by {@code kind}. */
public final class DeferredTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Kinds 0 to 4 pick a named branch, and any other value treats target as a ScheduledFuture to
     * cancel.
     */
    public DeferredTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((TakePictureManagerImpl) this.target).issueNextRequest();
                return;
            case 1:
                DefaultSurfaceProcessor.k((CallbackToFutureAdapter.Completer) this.target);
                return;
            case 2:
                AudioSource.g((AudioSource) this.target);
                return;
            case 3:
                EncoderImpl.c((EncoderImpl) this.target);
                return;
            case 4:
                ProfileInstallerInitializer.b((Context) this.target);
                return;
            // cancel(false) cancels without interrupting a task that is already running, and the
            // boolean result is discarded.
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }
}
