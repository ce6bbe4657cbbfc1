// Stand-in for CameraX (androidx.camera.lifecycle.LifecycleCamera): only what this code calls; the app itself never reaches it.
package androidx.camera.lifecycle;

@SuppressWarnings({"rawtypes", "unused"})
public final class LifecycleCamera {
    public static void a(androidx.camera.core.featuregroup.impl.ResolvedFeatureGroup group, androidx.camera.core.SessionConfig config) { throw new UnsupportedOperationException("CameraX"); }
}
