// Stand-in for CameraX (androidx.camera.core.impl.utils.MappingRedirectableLiveData): only what this code calls; the app itself never reaches it.
package androidx.camera.core.impl.utils;

@SuppressWarnings({"rawtypes", "unused"})
public class MappingRedirectableLiveData<T> extends androidx.lifecycle.LiveData<T> {
    public static void a(MappingRedirectableLiveData data, androidx.lifecycle.LiveData source) { throw new UnsupportedOperationException("CameraX"); }
}
