// Stand-in for CameraX (androidx.camera.video.internal.audio.BufferedAudioStream): only what this code calls; the app itself never reaches it.
package androidx.camera.video.internal.audio;

@SuppressWarnings({"rawtypes", "unused"})
public class BufferedAudioStream implements AudioStream {
    public static void c(BufferedAudioStream stream) { throw new UnsupportedOperationException("CameraX"); }
    public static void e(BufferedAudioStream stream, AudioStream.AudioStreamCallback callback, java.util.concurrent.Executor executor) { throw new UnsupportedOperationException("CameraX"); }
}
