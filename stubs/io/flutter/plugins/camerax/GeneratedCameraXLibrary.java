// Stand-in for camera_android_camerax (io.flutter.plugins.camerax.GeneratedCameraXLibrary): only what this code calls; the app itself never reaches it.
package io.flutter.plugins.camerax;

@SuppressWarnings({"rawtypes", "unused"})
public final class GeneratedCameraXLibrary {
    public static class CaptureRequestOptionsHostApi {
        public static void a(GeneratedCameraXLibrary.CaptureRequestOptionsHostApi api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) { throw new UnsupportedOperationException("camera_android_camerax"); }
    }
    public static class AnalyzerHostApi {
        public static void a(GeneratedCameraXLibrary.AnalyzerHostApi api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) { throw new UnsupportedOperationException("camera_android_camerax"); }
    }
    public static class CameraHostApi {
        public static void a(GeneratedCameraXLibrary.CameraHostApi api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) { throw new UnsupportedOperationException("camera_android_camerax"); }
        public static void b(GeneratedCameraXLibrary.CameraHostApi api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) { throw new UnsupportedOperationException("camera_android_camerax"); }
    }
    public static class DeviceOrientationManagerHostApi {
        public static void c(GeneratedCameraXLibrary.DeviceOrientationManagerHostApi api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) { throw new UnsupportedOperationException("camera_android_camerax"); }
    }
    public static class FocusMeteringActionHostApi {
        public static void a(GeneratedCameraXLibrary.FocusMeteringActionHostApi api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) { throw new UnsupportedOperationException("camera_android_camerax"); }
    }
    public static class JavaObjectHostApi {
        public static void a(GeneratedCameraXLibrary.JavaObjectHostApi api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) { throw new UnsupportedOperationException("camera_android_camerax"); }
    }
    public static class LiveDataHostApi {
        public static void c(GeneratedCameraXLibrary.LiveDataHostApi api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) { throw new UnsupportedOperationException("camera_android_camerax"); }
    }
    public static class PreviewHostApi {
        public static void b(GeneratedCameraXLibrary.PreviewHostApi api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) { throw new UnsupportedOperationException("camera_android_camerax"); }
        public static void f(GeneratedCameraXLibrary.PreviewHostApi api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) { throw new UnsupportedOperationException("camera_android_camerax"); }
    }
    public static class ProcessCameraProviderHostApi {
        public static void d(GeneratedCameraXLibrary.ProcessCameraProviderHostApi api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) { throw new UnsupportedOperationException("camera_android_camerax"); }
    }
    public static class RecordingHostApi {
        public static void a(GeneratedCameraXLibrary.RecordingHostApi api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) { throw new UnsupportedOperationException("camera_android_camerax"); }
        public static void d(GeneratedCameraXLibrary.RecordingHostApi api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) { throw new UnsupportedOperationException("camera_android_camerax"); }
    }
    public static class ResolutionFilterHostApi {
        public static void a(GeneratedCameraXLibrary.ResolutionFilterHostApi api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) { throw new UnsupportedOperationException("camera_android_camerax"); }
    }
    public static class AnalyzerFlutterApi {
        /**
         * This Reply declares no method here, whereas Pigeon's generated Flutter API classes give
         * Reply one reply method that receives the answer from the Dart side; the same holds for
         * each empty Reply interface below.
         */
        public interface Reply {
        }
        public static void b(Reply reply, Object message) { throw new UnsupportedOperationException("camera_android_camerax"); }
    }
    public static class CameraInfoFlutterApi {
        public interface Reply {
        }
        public static void a(Reply reply, Object message) { throw new UnsupportedOperationException("camera_android_camerax"); }
    }
    public static class ExposureStateFlutterApi {
        public interface Reply {
        }
        public static void a(Reply reply, Object message) { throw new UnsupportedOperationException("camera_android_camerax"); }
    }
    public static class LiveDataFlutterApi {
        public interface Reply {
        }
        public static void a(Reply reply, Object message) { throw new UnsupportedOperationException("camera_android_camerax"); }
    }
    public static class PlaneProxyFlutterApi {
        public interface Reply {
        }
        public static void a(Reply reply, Object message) { throw new UnsupportedOperationException("camera_android_camerax"); }
    }
    public static class ZoomStateFlutterApi {
        public interface Reply {
        }
        public static void a(Reply reply, Object message) { throw new UnsupportedOperationException("camera_android_camerax"); }
    }
}
