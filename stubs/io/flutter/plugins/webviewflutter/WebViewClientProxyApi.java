// Stand-in for webview_flutter (io.flutter.plugins.webviewflutter.WebViewClientProxyApi): only what this code calls; the app itself never reaches it.
package io.flutter.plugins.webviewflutter;

@SuppressWarnings({"rawtypes", "unused"})
public class WebViewClientProxyApi {
    // These methods always throw instead of reporting the WebView event back to Dart as the plugin
    // does.
    public static class WebViewClientCompatImpl {
        public static void notifyUrlEvent(WebViewClientCompatImpl client, android.webkit.WebView view, String url) {
            throw new UnsupportedOperationException("webview_flutter");
        }
        public static void i(WebViewClientCompatImpl client, android.webkit.WebView view, String url) {
            throw new UnsupportedOperationException("webview_flutter");
        }
        public static void m(WebViewClientCompatImpl client, android.webkit.WebView view, android.os.Message dontResend, android.os.Message resend) {
            throw new UnsupportedOperationException("webview_flutter");
        }
    }
    // These methods also always throw and report nothing back to Dart, unlike the plugin.
    public static class WebViewClientImpl {
        public static void m(WebViewClientImpl client, android.webkit.WebView view, String url) {
            throw new UnsupportedOperationException("webview_flutter");
        }
        public static void v(WebViewClientImpl client, android.webkit.WebView view, String url) {
            throw new UnsupportedOperationException("webview_flutter");
        }
        public static void w(WebViewClientImpl client, android.webkit.WebView view, String url) {
            throw new UnsupportedOperationException("webview_flutter");
        }
    }
}
