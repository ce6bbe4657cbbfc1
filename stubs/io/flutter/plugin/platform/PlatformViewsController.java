// Stand-in for Flutter engine (io.flutter.plugin.platform.PlatformViewsController): only what this code calls; the app itself never reaches it.
package io.flutter.plugin.platform;

@SuppressWarnings({"rawtypes", "unused"})
public class PlatformViewsController {
    public static void c(PlatformViewsController controller) { throw new UnsupportedOperationException("Flutter engine"); }
}
