// Stand-in for CameraX (androidx.camera.video.MediaStoreOutputOptions): only what this code calls; the app itself never reaches it.
package androidx.camera.video;

@SuppressWarnings({"rawtypes", "unused"})
public final class MediaStoreOutputOptions {

}
