// Stand-in for CameraX (androidx.camera.core.featuregroup.impl.ResolvedFeatureGroup): only what this code calls; the app itself never reaches it.
package androidx.camera.core.featuregroup.impl;

@SuppressWarnings({"rawtypes", "unused"})
public final class ResolvedFeatureGroup {

}
