/*
 * Exposes a no-argument static DefaultSurfaceProcessor helper as a Runnable.
 */
package androidx.camera.core.processing;

public final class SurfaceProcessorReleaseRunnable implements Runnable {
    @Override
    public final void run() {
        DefaultSurfaceProcessor.j();
    }
}
