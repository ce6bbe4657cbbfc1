// Stand-in for media3 (androidx.media3.exoplayer.drm.DrmSessionEventListener): only what this code calls; the app itself never reaches it.
package androidx.media3.exoplayer.drm;

@SuppressWarnings({"rawtypes", "unused"})
public interface DrmSessionEventListener {
    final class EventDispatcher {
        public static void b(EventDispatcher dispatcher, DrmSessionEventListener listener) {
            throw new UnsupportedOperationException("media3");
        }
        public static void d(EventDispatcher dispatcher, DrmSessionEventListener listener) {
            throw new UnsupportedOperationException("media3");
        }
    }
}
