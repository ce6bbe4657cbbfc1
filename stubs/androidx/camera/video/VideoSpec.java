// Stand-in for CameraX (androidx.camera.video.VideoSpec): only what this code calls; the app itself never reaches it.
package androidx.camera.video;

@SuppressWarnings({"rawtypes", "unused"})
public abstract class VideoSpec {
    public static abstract class Builder {
    }
}
