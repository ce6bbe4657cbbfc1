// Stand-in for camera_android_camerax (io.flutter.plugins.camerax.PigeonApiDeviceOrientationManager): only what this code calls; the app itself never reaches it.
package io.flutter.plugins.camerax;

@SuppressWarnings({"rawtypes", "unused"})
public class PigeonApiDeviceOrientationManager {
    // All three methods always throw and never call reply, unlike the plugin's handlers, which
    // answer it.
    public static final class Companion {
        public static void c(PigeonApiDeviceOrientationManager api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) {
            throw new UnsupportedOperationException("camera_android_camerax");
        }
        public static void d(PigeonApiDeviceOrientationManager api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) {
            throw new UnsupportedOperationException("camera_android_camerax");
        }
        public static void e(PigeonApiDeviceOrientationManager api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) {
            throw new UnsupportedOperationException("camera_android_camerax");
        }
    }
}
