// Stand-in for CameraX (androidx.camera.core.CameraX): only what the first commit calls; no job of this app reaches it.
package androidx.camera.core;

@SuppressWarnings({"rawtypes", "unused"})
public final class CameraX {
    public static Object d(CameraX cameraX, androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) { throw new UnsupportedOperationException("CameraX"); }
}
