// Stand-in for webview_flutter (io.flutter.plugins.webviewflutter.PigeonApiCookieManager): only what this code calls; the app itself never reaches it.
package io.flutter.plugins.webviewflutter;

@SuppressWarnings({"rawtypes", "unused"})
public class PigeonApiCookieManager {
    // All three handlers always throw and never call reply; the plugin's handlers answer it.
    public static final class Companion {
        public static void a(PigeonApiCookieManager api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) {
            throw new UnsupportedOperationException("webview_flutter");
        }
        public static void b(PigeonApiCookieManager api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) {
            throw new UnsupportedOperationException("webview_flutter");
        }
        public static void e(PigeonApiCookieManager api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) {
            throw new UnsupportedOperationException("webview_flutter");
        }
    }
}
