// Stand-in for CameraX (androidx.camera.core.impl.utils.Threads): only what this code calls; the app itself never reaches it.
package androidx.camera.core.impl.utils;

@SuppressWarnings({"rawtypes", "unused"})
public final class Threads {
    public static void a(Runnable runnable, java.util.concurrent.CountDownLatch latch) { throw new UnsupportedOperationException("CameraX"); }
}
