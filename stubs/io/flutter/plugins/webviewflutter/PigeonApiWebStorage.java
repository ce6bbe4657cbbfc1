// Stand-in for webview_flutter (io.flutter.plugins.webviewflutter.PigeonApiWebStorage): only what this code calls; the app itself never reaches it.
package io.flutter.plugins.webviewflutter;

@SuppressWarnings({"rawtypes", "unused"})
public class PigeonApiWebStorage {
    // Always throws and never calls reply; the plugin's handler answers it.
    public static final class Companion {
        public static void a(PigeonApiWebStorage api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) {
            throw new UnsupportedOperationException("webview_flutter");
        }
    }
}
