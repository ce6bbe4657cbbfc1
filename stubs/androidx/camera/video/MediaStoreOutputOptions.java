// Stand-in for CameraX (androidx.camera.video.MediaStoreOutputOptions): only what the first commit calls; no job of this app reaches it.
package androidx.camera.video;

@SuppressWarnings({"rawtypes", "unused"})
public final class MediaStoreOutputOptions {

}
