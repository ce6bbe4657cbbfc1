// Stand-in for CameraX (androidx.camera.core.SurfaceRequest): only what this code calls; the app itself never reaches it.
package androidx.camera.core;

@SuppressWarnings({"rawtypes", "unused"})
public final class SurfaceRequest {
    public interface TransformationInfoListener {
        void onTransformationInfoUpdate(TransformationInfo transformationInfo);
    }
    public static final class TransformationInfo {
    }
    public static void e(androidx.core.util.Consumer<android.view.Surface> consumer, android.view.Surface surface) { throw new UnsupportedOperationException("CameraX"); }
    // Throws; CameraX marks the request unfulfillable, returning a boolean.
    public boolean willNotProvideSurface() { throw new UnsupportedOperationException("CameraX"); }
}
