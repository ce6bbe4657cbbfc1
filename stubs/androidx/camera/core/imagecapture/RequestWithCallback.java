// Stand-in for CameraX (androidx.camera.core.imagecapture.RequestWithCallback): only what this code calls; the app itself never reaches it.
package androidx.camera.core.imagecapture;

@SuppressWarnings({"rawtypes", "unused"})
public class RequestWithCallback {
    public static Object a(RequestWithCallback request, androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) { throw new UnsupportedOperationException("CameraX"); }
    public static Object b(RequestWithCallback request, androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) { throw new UnsupportedOperationException("CameraX"); }
}
