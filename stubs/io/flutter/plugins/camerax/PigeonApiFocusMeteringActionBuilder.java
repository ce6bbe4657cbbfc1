// Stand-in for camera_android_camerax (io.flutter.plugins.camerax.PigeonApiFocusMeteringActionBuilder): only what this code calls; the app itself never reaches it.
package io.flutter.plugins.camerax;

@SuppressWarnings({"rawtypes", "unused"})
public class PigeonApiFocusMeteringActionBuilder {
    // Both methods always throw and never call reply, unlike the plugin's handlers, which answer
    // it.
    public static final class Companion {
        public static void d(PigeonApiFocusMeteringActionBuilder api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) {
            throw new UnsupportedOperationException("camera_android_camerax");
        }
        public static void e(PigeonApiFocusMeteringActionBuilder api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) {
            throw new UnsupportedOperationException("camera_android_camerax");
        }
    }
}
