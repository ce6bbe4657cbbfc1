// Stand-in for CameraX (androidx.camera.camera2.impl.FeatureCombinationQueryImpl): only what the first commit calls; no job of this app reaches it.
package androidx.camera.camera2.impl;

@SuppressWarnings({"rawtypes", "unused"})
public final class FeatureCombinationQueryImpl {
    public static Object a(FeatureCombinationQueryImpl query) { throw new UnsupportedOperationException("CameraX"); }
}
