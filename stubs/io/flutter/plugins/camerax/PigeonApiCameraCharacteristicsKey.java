// Stand-in for camera_android_camerax (io.flutter.plugins.camerax.PigeonApiCameraCharacteristicsKey): only what this code calls; the app itself never reaches it.
package io.flutter.plugins.camerax;

@SuppressWarnings({"rawtypes", "unused"})
public class PigeonApiCameraCharacteristicsKey {
    public static void a(kotlin.jvm.functions.Function1 callback, Object result) { throw new UnsupportedOperationException("camera_android_camerax"); }
}
