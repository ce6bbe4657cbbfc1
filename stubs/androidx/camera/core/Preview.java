// Stand-in for CameraX (androidx.camera.core.Preview): only what this code calls; the app itself never reaches it.
package androidx.camera.core;

@SuppressWarnings({"rawtypes", "unused"})
public final class Preview {
    public interface SurfaceProvider {
    }
    public static void c(SurfaceProvider provider, SurfaceRequest request) { throw new UnsupportedOperationException("CameraX"); }
}
