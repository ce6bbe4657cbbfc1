// Stand-in for CameraX (androidx.camera.video.internal.audio.AudioSource): only what this code calls; the app itself never reaches it.
package androidx.camera.video.internal.audio;

@SuppressWarnings({"rawtypes", "unused"})
public final class AudioSource {
    public interface AudioSourceCallback {
    }
    public static void i(AudioSource source, AudioSourceCallback callback) { throw new UnsupportedOperationException("CameraX"); }
    public static void k(AudioSource source, boolean muted) { throw new UnsupportedOperationException("CameraX"); }
    public static void l(AudioSource source) { throw new UnsupportedOperationException("CameraX"); }
    public static void g(AudioSource source) { throw new UnsupportedOperationException("CameraX"); }
    public static Object f(AudioSource source, androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) { throw new UnsupportedOperationException("CameraX"); }
}
