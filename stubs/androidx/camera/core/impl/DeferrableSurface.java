// Stand-in for CameraX (androidx.camera.core.impl.DeferrableSurface): only what this code calls; the app itself never reaches it.
package androidx.camera.core.impl;

@SuppressWarnings({"rawtypes", "unused"})
public abstract class DeferrableSurface {
    // Throws here; CameraX closes the surface.
    public void close() { throw new UnsupportedOperationException("CameraX"); }
    public void decrementUseCount() { throw new UnsupportedOperationException("CameraX"); }
}
