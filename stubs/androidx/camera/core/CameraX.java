// Stand-in for CameraX (androidx.camera.core.CameraX): only what this code calls; the app itself never reaches it.
package androidx.camera.core;

@SuppressWarnings({"rawtypes", "unused"})
public final class CameraX {
    public static Object d(CameraX cameraX, androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) { throw new UnsupportedOperationException("CameraX"); }
}
