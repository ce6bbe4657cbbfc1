// Stand-in for CameraX (androidx.camera.core.processing.SurfaceEdge): only what this code calls; the app itself never reaches it.
package androidx.camera.core.processing;

@SuppressWarnings({"rawtypes", "unused"})
public class SurfaceEdge {

}
