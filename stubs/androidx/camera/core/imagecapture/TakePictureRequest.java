// Stand-in for CameraX (androidx.camera.core.imagecapture.TakePictureRequest): only what this code calls; the app itself never reaches it.
package androidx.camera.core.imagecapture;

@SuppressWarnings({"rawtypes", "unused"})
public abstract class TakePictureRequest {
    public static void a(TakePictureRequest request, androidx.camera.core.ImageCaptureException exception) { throw new UnsupportedOperationException("CameraX"); }
    public static void c(TakePictureRequest request, androidx.camera.core.ImageProxy image) { throw new UnsupportedOperationException("CameraX"); }
    public static void d(TakePictureRequest request, android.graphics.Bitmap bitmap) { throw new UnsupportedOperationException("CameraX"); }
}
