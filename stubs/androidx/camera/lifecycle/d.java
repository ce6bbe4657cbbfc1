// Stand-in for CameraX (androidx.camera.lifecycle.d): only what the first commit calls; no job of this app reaches it.
package androidx.camera.lifecycle;

@SuppressWarnings({"rawtypes", "unused"})
public final class d {

}
