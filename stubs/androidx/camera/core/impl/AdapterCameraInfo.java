// Stand-in for CameraX (androidx.camera.core.impl.AdapterCameraInfo): only what this code calls; the app itself never reaches it.
package androidx.camera.core.impl;

@SuppressWarnings({"rawtypes", "unused"})
public class AdapterCameraInfo {
    public static Object b(android.util.Range range, androidx.camera.core.ZoomState zoomState) { throw new UnsupportedOperationException("CameraX"); }
}
