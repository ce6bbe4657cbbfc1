// Stand-in for CameraX (androidx.camera.core.ZoomState): only what this code calls; the app itself never reaches it.
package androidx.camera.core;

@SuppressWarnings({"rawtypes", "unused"})
public interface ZoomState {

}
