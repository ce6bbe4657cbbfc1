// Stand-in for CameraX (androidx.camera.lifecycle.ProcessCameraProvider): only what the first commit calls; no job of this app reaches it.
package androidx.camera.lifecycle;

@SuppressWarnings({"rawtypes", "unused"})
public final class ProcessCameraProvider {
    public static final class Companion {
        public static Object a(d provider, Object value) {
            throw new UnsupportedOperationException("CameraX");
        }
    }
}
