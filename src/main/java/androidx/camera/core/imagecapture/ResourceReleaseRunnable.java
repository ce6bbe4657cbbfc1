/*
 * Carries one target and a selector so a single-argument action can be queued as a Runnable, with
 * the target cast to the type the chosen branch expects.
 */
package androidx.camera.core.imagecapture;

import android.content.Context;

import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.window.embedding.d;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

/** Runs one of several single-argument tasks selected by {@code kind}. */
public final class ResourceReleaseRunnable implements Runnable {
    /**
     * Kinds 0 to 3 select a named branch, and any other value expects target to be a
     * WorkInitializer.
     */
    public final int kind;
    public final Object target;

    public ResourceReleaseRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                TakePictureManagerImpl.b((TakePictureManagerImpl) this.target);
                return;
            case 1:
                EncoderImpl.i((EncoderImpl) this.target);
                return;
            case 2:
                DownloadHelper.g((DownloadHelper) this.target);
                return;
            case 3:
                ProfileInstallerInitializer.a((Context) this.target);
                return;
            default:
                WorkInitializer workInitializer = (WorkInitializer) this.target;
                // Builds a d from the initializer and the value 9, which then runs inside
                // runCriticalSection of the store held in the initializer's field d.
                d criticalSection = new d(workInitializer, 9);
                ((SQLiteEventStore) workInitializer.d).runCriticalSection(criticalSection);
                return;
        }
    }
}
