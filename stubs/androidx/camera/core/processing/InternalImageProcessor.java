// Stand-in for CameraX (androidx.camera.core.processing.InternalImageProcessor): only what this code calls; the app itself never reaches it.
package androidx.camera.core.processing;

@SuppressWarnings({"rawtypes", "unused"})
public class InternalImageProcessor {
    public static void b(InternalImageProcessor processor, androidx.camera.core.ImageProcessor.Request request, androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) { throw new UnsupportedOperationException("CameraX"); }
}
