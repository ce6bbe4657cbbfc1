// Stand-in for CameraX (androidx.camera.core.processing.SurfaceEdge): only what the first commit calls; no job of this app reaches it.
package androidx.camera.core.processing;

@SuppressWarnings({"rawtypes", "unused"})
public class SurfaceEdge {

}
