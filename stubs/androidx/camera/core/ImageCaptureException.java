// Stand-in for CameraX (androidx.camera.core.ImageCaptureException): only what the first commit calls; no job of this app reaches it.
package androidx.camera.core;

@SuppressWarnings({"rawtypes", "unused"})
public class ImageCaptureException extends Exception {

}
