// Stand-in for webview_flutter (io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonInstanceManager): only what this code calls; the app itself never reaches it.
package io.flutter.plugins.webviewflutter;

@SuppressWarnings({"rawtypes", "unused"})
public class AndroidWebkitLibraryPigeonInstanceManager {
    public static void a(AndroidWebkitLibraryPigeonInstanceManager manager) { throw new UnsupportedOperationException("webview_flutter"); }
}
