// Stand-in for CameraX (androidx.camera.camera2.impl.FeatureCombinationQueryImpl): only what this code calls; the app itself never reaches it.
package androidx.camera.camera2.impl;

@SuppressWarnings({"rawtypes", "unused"})
public final class FeatureCombinationQueryImpl {
    public static Object a(FeatureCombinationQueryImpl query) { throw new UnsupportedOperationException("CameraX"); }
}
