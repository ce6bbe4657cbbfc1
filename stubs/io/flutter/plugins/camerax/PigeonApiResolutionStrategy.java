// Stand-in for camera_android_camerax (io.flutter.plugins.camerax.PigeonApiResolutionStrategy): only what this code calls; the app itself never reaches it.
package io.flutter.plugins.camerax;

@SuppressWarnings({"rawtypes", "unused"})
public class PigeonApiResolutionStrategy {
    // Always throws and never calls reply, unlike the plugin's handler, which answers it.
    public static final class Companion {
        public static void a(PigeonApiResolutionStrategy api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) {
            throw new UnsupportedOperationException("camera_android_camerax");
        }
    }
}
