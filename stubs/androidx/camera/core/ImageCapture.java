// Stand-in for CameraX (androidx.camera.core.ImageCapture): only what this code calls; the app itself never reaches it.
package androidx.camera.core;

@SuppressWarnings({"rawtypes", "unused"})
public final class ImageCapture {
    public static abstract class OnImageCapturedCallback {
    }
    public static void dispatchTakePicture(ImageCapture capture, java.util.concurrent.Executor executor, OnImageCapturedCallback callback) { throw new UnsupportedOperationException("CameraX"); }
    public static void b(androidx.camera.core.impl.ImageReaderProxy reader) { throw new UnsupportedOperationException("CameraX"); }
}
