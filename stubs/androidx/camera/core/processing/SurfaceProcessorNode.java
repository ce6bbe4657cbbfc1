// Stand-in for CameraX (androidx.camera.core.processing.SurfaceProcessorNode): only what this code calls; the app itself never reaches it.
package androidx.camera.core.processing;

@SuppressWarnings({"rawtypes", "unused"})
public class SurfaceProcessorNode {
    public static void a(SurfaceProcessorNode node, SurfaceEdge edge, java.util.Map.Entry entry) { throw new UnsupportedOperationException("CameraX"); }
}
