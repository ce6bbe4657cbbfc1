// Stand-in for CameraX (androidx.camera.video.Recorder): only what this code calls; the app itself never reaches it.
package androidx.camera.video;

@SuppressWarnings({"rawtypes", "unused"})
public final class Recorder implements VideoOutput {
    public static final class RecordingRecord {
        public static void b(String path, android.net.Uri uri) {
            throw new UnsupportedOperationException("CameraX");
        }
        public static void c(android.net.Uri uri) {
            throw new UnsupportedOperationException("CameraX");
        }
        public static void d(MediaStoreOutputOptions options, android.content.Context context, android.net.Uri uri) {
            throw new UnsupportedOperationException("CameraX");
        }
    }
    // Throws here; CameraX's Recorder takes the request and provides its video encoder's input
    // surface to it.
    public void onSurfaceRequested(androidx.camera.core.SurfaceRequest surfaceRequest) { throw new UnsupportedOperationException("CameraX"); }
    public static void c(androidx.camera.video.internal.encoder.Encoder encoder) { throw new UnsupportedOperationException("CameraX"); }
    public static void o(Recorder recorder, androidx.camera.core.SurfaceRequest.TransformationInfo info) { throw new UnsupportedOperationException("CameraX"); }
    public static void g(Recorder recorder, VideoOutput.SourceState state) { throw new UnsupportedOperationException("CameraX"); }
    public static Object m(Recorder recorder, androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer, RecordingRecord record) { throw new UnsupportedOperationException("CameraX"); }
    public static Object l(Recorder recorder, androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer, RecordingRecord record) { throw new UnsupportedOperationException("CameraX"); }
    public static void i(VideoSpec.Builder builder) { throw new UnsupportedOperationException("CameraX"); }
}
