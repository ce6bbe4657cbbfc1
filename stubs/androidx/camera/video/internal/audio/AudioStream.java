// Stand-in for CameraX (androidx.camera.video.internal.audio.AudioStream): only what the first commit calls; no job of this app reaches it.
package androidx.camera.video.internal.audio;

@SuppressWarnings({"rawtypes", "unused"})
public interface AudioStream {
    interface AudioStreamCallback {
    }
}
