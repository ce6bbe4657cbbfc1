// Stand-in for media3 (androidx.media3.exoplayer.source.MediaSourceEventListener): only what this code calls; the app itself never reaches it.
package androidx.media3.exoplayer.source;

@SuppressWarnings({"rawtypes", "unused"})
public interface MediaSourceEventListener {
    class EventDispatcher {
        public static void c(EventDispatcher dispatcher, MediaSource.MediaPeriodId id, MediaLoadData data, MediaSourceEventListener listener) {
            throw new UnsupportedOperationException("media3");
        }
    }
}
