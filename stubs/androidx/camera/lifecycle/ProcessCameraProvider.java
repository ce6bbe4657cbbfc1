// Stand-in for CameraX (androidx.camera.lifecycle.ProcessCameraProvider): only what this code calls; the app itself never reaches it.
package androidx.camera.lifecycle;

@SuppressWarnings({"rawtypes", "unused"})
public final class ProcessCameraProvider {
    public static final class Companion {
        public static Object a(d provider, Object value) {
            throw new UnsupportedOperationException("CameraX");
        }
    }
}
