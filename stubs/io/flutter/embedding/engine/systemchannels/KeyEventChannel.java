// Stand-in for Flutter engine (io.flutter.embedding.engine.systemchannels.KeyEventChannel): only what this code calls; the app itself never reaches it.
package io.flutter.embedding.engine.systemchannels;

@SuppressWarnings({"rawtypes", "unused"})
public class KeyEventChannel {
    public interface EventResponseHandler {
        void onFrameworkResponse(boolean isEventHandled);
    }
    public static void a(EventResponseHandler handler, Object reply) { throw new UnsupportedOperationException("Flutter engine"); }
}
