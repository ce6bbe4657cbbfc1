// Stand-in for CameraX (androidx.camera.core.processing.DefaultSurfaceProcessor): only what this code calls; the app itself never reaches it.
package androidx.camera.core.processing;

@SuppressWarnings({"rawtypes", "unused"})
public class DefaultSurfaceProcessor {
    // Construction itself throws here; CameraX's constructor starts a dedicated OpenGL thread and
    // sets up its renderer there.
    public DefaultSurfaceProcessor(androidx.camera.core.DynamicRange dynamicRange) { throw new UnsupportedOperationException("CameraX"); }
    public static void k(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) { throw new UnsupportedOperationException("CameraX"); }
    public static Object i(DefaultSurfaceProcessor processor, androidx.camera.core.DynamicRange dynamicRange, java.util.Map map, androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) { throw new UnsupportedOperationException("CameraX"); }
    public static void d(DefaultSurfaceProcessor processor, androidx.camera.core.DynamicRange dynamicRange, java.util.Map map, androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) { throw new UnsupportedOperationException("CameraX"); }
    public static void f(DefaultSurfaceProcessor processor, androidx.camera.core.SurfaceRequest request, androidx.camera.core.SurfaceRequest.TransformationInfo info) { throw new UnsupportedOperationException("CameraX"); }
    public static void j() { throw new UnsupportedOperationException("CameraX"); }
}
