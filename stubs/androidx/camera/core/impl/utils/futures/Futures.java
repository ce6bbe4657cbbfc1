// Stand-in for CameraX (androidx.camera.core.impl.utils.futures.Futures): only what this code calls; the app itself never reaches it.
package androidx.camera.core.impl.utils.futures;

@SuppressWarnings({"rawtypes", "unused"})
public final class Futures {
    public static void g(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) { throw new UnsupportedOperationException("CameraX"); }
    public static Object f(com.google.common.util.concurrent.ListenableFuture future, androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) { throw new UnsupportedOperationException("CameraX"); }
    public static Object c(com.google.common.util.concurrent.ListenableFuture future, androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) { throw new UnsupportedOperationException("CameraX"); }
    public static void i(java.util.concurrent.ScheduledFuture future) { throw new UnsupportedOperationException("CameraX"); }
    public static Object a(com.google.common.util.concurrent.ListenableFuture future, java.util.concurrent.ScheduledExecutorService scheduler, Object value, boolean flag, long timeoutMillis, androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) { throw new UnsupportedOperationException("CameraX"); }
}
