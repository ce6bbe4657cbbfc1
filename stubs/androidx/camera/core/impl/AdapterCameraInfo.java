// Stand-in for CameraX (androidx.camera.core.impl.AdapterCameraInfo): only what the first commit calls; no job of this app reaches it.
package androidx.camera.core.impl;

@SuppressWarnings({"rawtypes", "unused"})
public class AdapterCameraInfo {
    public static Object b(android.util.Range range, androidx.camera.core.ZoomState zoomState) { throw new UnsupportedOperationException("CameraX"); }
}
