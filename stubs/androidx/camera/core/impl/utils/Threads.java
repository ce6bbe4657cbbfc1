// Stand-in for CameraX (androidx.camera.core.impl.utils.Threads): only what the first commit calls; no job of this app reaches it.
package androidx.camera.core.impl.utils;

@SuppressWarnings({"rawtypes", "unused"})
public final class Threads {
    public static void a(Runnable runnable, java.util.concurrent.CountDownLatch latch) { throw new UnsupportedOperationException("CameraX"); }
}
