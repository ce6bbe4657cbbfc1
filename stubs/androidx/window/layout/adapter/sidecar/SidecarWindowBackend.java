// Stand-in for androidx.window (androidx.window.layout.adapter.sidecar.SidecarWindowBackend): only what this code calls; the app itself never reaches it.
package androidx.window.layout.adapter.sidecar;

@SuppressWarnings({"rawtypes", "unused"})
public final class SidecarWindowBackend {
    public static final class WindowLayoutChangeCallbackWrapper {
        public static void a(WindowLayoutChangeCallbackWrapper wrapper, androidx.window.layout.WindowLayoutInfo info) {
            throw new UnsupportedOperationException("androidx.window");
        }
    }
}
