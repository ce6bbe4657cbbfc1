// Stand-in for webview_flutter (io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonInstanceManager): only what the first commit calls; no job of this app reaches it.
package io.flutter.plugins.webviewflutter;

@SuppressWarnings({"rawtypes", "unused"})
public class AndroidWebkitLibraryPigeonInstanceManager {
    public static void a(AndroidWebkitLibraryPigeonInstanceManager manager) { throw new UnsupportedOperationException("webview_flutter"); }
}
