// Stand-in for CameraX (androidx.camera.core.ImageAnalysis): only what this code calls; the app itself never reaches it.
package androidx.camera.core;

@SuppressWarnings({"rawtypes", "unused"})
public final class ImageAnalysis {
    public static void a(SafeCloseImageReaderProxy first, SafeCloseImageReaderProxy second) { throw new UnsupportedOperationException("CameraX"); }
}
