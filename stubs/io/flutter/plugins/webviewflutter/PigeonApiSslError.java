// Stand-in for webview_flutter (io.flutter.plugins.webviewflutter.PigeonApiSslError): only what this code calls; the app itself never reaches it.
package io.flutter.plugins.webviewflutter;

@SuppressWarnings({"rawtypes", "unused"})
public class PigeonApiSslError {
    // Both handlers always throw and never call reply; the plugin's handlers answer it.
    public static final class Companion {
        public static void a(PigeonApiSslError api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) {
            throw new UnsupportedOperationException("webview_flutter");
        }
        public static void b(PigeonApiSslError api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) {
            throw new UnsupportedOperationException("webview_flutter");
        }
    }
}
