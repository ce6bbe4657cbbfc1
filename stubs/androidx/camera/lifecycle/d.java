// Stand-in for CameraX (androidx.camera.lifecycle.d): only what this code calls; the app itself never reaches it.
package androidx.camera.lifecycle;

@SuppressWarnings({"rawtypes", "unused"})
public final class d {

}
