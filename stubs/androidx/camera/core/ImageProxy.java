// Stand-in for CameraX (androidx.camera.core.ImageProxy): only what this code calls; the app itself never reaches it.
package androidx.camera.core;

@SuppressWarnings({"rawtypes", "unused"})
public interface ImageProxy {

}
