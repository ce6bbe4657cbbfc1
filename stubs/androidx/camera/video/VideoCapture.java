// Stand-in for CameraX (androidx.camera.video.VideoCapture): only what this code calls; the app itself never reaches it.
package androidx.camera.video;

@SuppressWarnings({"rawtypes", "unused"})
public final class VideoCapture<T> {
    public static void d(VideoCapture capture, androidx.camera.core.impl.DeferrableSurface surface) { throw new UnsupportedOperationException("CameraX"); }
    public static void f(java.util.concurrent.atomic.AtomicBoolean flag, androidx.camera.core.impl.SessionConfig.Builder builder, androidx.camera.core.impl.CameraCaptureCallback callback) { throw new UnsupportedOperationException("CameraX"); }
    public static Object g(VideoCapture capture, androidx.camera.core.impl.SessionConfig.Builder builder, androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) { throw new UnsupportedOperationException("CameraX"); }
    public static void e(VideoCapture capture) { throw new UnsupportedOperationException("CameraX"); }
}
