// Stand-in for media3 (androidx.media3.exoplayer.source.MediaSourceEventListener): only what the first commit calls; no job of this app reaches it.
package androidx.media3.exoplayer.source;

@SuppressWarnings({"rawtypes", "unused"})
public interface MediaSourceEventListener {
    class EventDispatcher {
        public static void c(EventDispatcher dispatcher, MediaSource.MediaPeriodId id, MediaLoadData data, MediaSourceEventListener listener) {
            throw new UnsupportedOperationException("media3");
        }
    }
}
