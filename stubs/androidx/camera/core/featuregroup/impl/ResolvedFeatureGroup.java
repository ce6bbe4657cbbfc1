// Stand-in for CameraX (androidx.camera.core.featuregroup.impl.ResolvedFeatureGroup): only what the first commit calls; no job of this app reaches it.
package androidx.camera.core.featuregroup.impl;

@SuppressWarnings({"rawtypes", "unused"})
public final class ResolvedFeatureGroup {

}
