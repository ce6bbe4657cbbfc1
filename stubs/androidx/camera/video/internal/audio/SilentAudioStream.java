// Stand-in for CameraX (androidx.camera.video.internal.audio.SilentAudioStream): only what the first commit calls; no job of this app reaches it.
package androidx.camera.video.internal.audio;

@SuppressWarnings({"rawtypes", "unused"})
public class SilentAudioStream implements AudioStream {
    public static void a(AudioStream.AudioStreamCallback callback) { throw new UnsupportedOperationException("CameraX"); }
}
