// Stand-in for camera_android_camerax (io.flutter.plugins.camerax.PigeonApiCameraControl): only what this code calls; the app itself never reaches it.
package io.flutter.plugins.camerax;

@SuppressWarnings({"rawtypes", "unused"})
public class PigeonApiCameraControl {
    public static void a(kotlin.jvm.functions.Function1 callback, Object result) { throw new UnsupportedOperationException("camera_android_camerax"); }
}
