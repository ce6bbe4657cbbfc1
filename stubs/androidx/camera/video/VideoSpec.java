// Stand-in for CameraX (androidx.camera.video.VideoSpec): only what the first commit calls; no job of this app reaches it.
package androidx.camera.video;

@SuppressWarnings({"rawtypes", "unused"})
public abstract class VideoSpec {
    public static abstract class Builder {
    }
}
