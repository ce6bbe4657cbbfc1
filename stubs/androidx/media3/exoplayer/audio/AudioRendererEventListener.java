// Stand-in for media3 (androidx.media3.exoplayer.audio.AudioRendererEventListener): only what this code calls; the app itself never reaches it.
package androidx.media3.exoplayer.audio;

@SuppressWarnings({"rawtypes", "unused"})
public interface AudioRendererEventListener {
    final class EventDispatcher {
        public static void d(EventDispatcher dispatcher, androidx.media3.exoplayer.DecoderCounters counters) {
            throw new UnsupportedOperationException("media3");
        }
        public static void g(EventDispatcher dispatcher, Exception exception) {
            throw new UnsupportedOperationException("media3");
        }
        public static void i(EventDispatcher dispatcher, AudioSink.AudioTrackConfig config) {
            throw new UnsupportedOperationException("media3");
        }
    }
}
