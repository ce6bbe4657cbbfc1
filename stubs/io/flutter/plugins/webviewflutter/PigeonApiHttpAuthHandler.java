// Stand-in for webview_flutter (io.flutter.plugins.webviewflutter.PigeonApiHttpAuthHandler): only what this code calls; the app itself never reaches it.
package io.flutter.plugins.webviewflutter;

@SuppressWarnings({"rawtypes", "unused"})
public class PigeonApiHttpAuthHandler {
    // Always throws and never calls reply; the plugin's handler answers it.
    public static final class Companion {
        public static void c(PigeonApiHttpAuthHandler api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) {
            throw new UnsupportedOperationException("webview_flutter");
        }
    }
}
