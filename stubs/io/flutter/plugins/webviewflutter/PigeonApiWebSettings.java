// Stand-in for webview_flutter (io.flutter.plugins.webviewflutter.PigeonApiWebSettings): only what this code calls; the app itself never reaches it.
package io.flutter.plugins.webviewflutter;

@SuppressWarnings({"rawtypes", "unused"})
public class PigeonApiWebSettings {
    // These handlers, and q below, always throw and never call reply; the plugin's handlers answer
    // it.
    public static final class Companion {
        public static void c(PigeonApiWebSettings api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) {
            throw new UnsupportedOperationException("webview_flutter");
        }
        public static void e(PigeonApiWebSettings api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) {
            throw new UnsupportedOperationException("webview_flutter");
        }
        public static void j(PigeonApiWebSettings api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) {
            throw new UnsupportedOperationException("webview_flutter");
        }
    }
    public static void q(PigeonApiWebSettings api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) { throw new UnsupportedOperationException("webview_flutter"); }
}
