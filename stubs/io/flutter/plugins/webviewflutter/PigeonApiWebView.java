// Stand-in for webview_flutter (io.flutter.plugins.webviewflutter.PigeonApiWebView): only what this code calls; the app itself never reaches it.
package io.flutter.plugins.webviewflutter;

@SuppressWarnings({"rawtypes", "unused"})
public class PigeonApiWebView {
    // All three handlers always throw and never call reply; the plugin's handlers answer it.
    public static final class Companion {
        public static void o(PigeonApiWebView api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) {
            throw new UnsupportedOperationException("webview_flutter");
        }
        public static void w(PigeonApiWebView api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) {
            throw new UnsupportedOperationException("webview_flutter");
        }
        public static void x(PigeonApiWebView api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) {
            throw new UnsupportedOperationException("webview_flutter");
        }
    }
}
