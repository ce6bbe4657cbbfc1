// Stand-in for CameraX (androidx.camera.video.internal.audio.AudioStream): only what this code calls; the app itself never reaches it.
package androidx.camera.video.internal.audio;

@SuppressWarnings({"rawtypes", "unused"})
public interface AudioStream {
    interface AudioStreamCallback {
    }
}
