// Stand-in for CameraX (androidx.camera.video.internal.audio.SilentAudioStream): only what this code calls; the app itself never reaches it.
package androidx.camera.video.internal.audio;

@SuppressWarnings({"rawtypes", "unused"})
public class SilentAudioStream implements AudioStream {
    public static void a(AudioStream.AudioStreamCallback callback) { throw new UnsupportedOperationException("CameraX"); }
}
