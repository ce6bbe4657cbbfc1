// Stand-in for firebase_app_check (io.flutter.plugins.firebase.appcheck.FlutterFirebaseAppCheckPlugin): only what this code calls; the app itself never reaches it.
package io.flutter.plugins.firebase.appcheck;

@SuppressWarnings({"rawtypes", "unused"})
public class FlutterFirebaseAppCheckPlugin {
    // Always throws, so the task's outcome never reaches result as it does in the plugin.
    public static void b(FlutterFirebaseAppCheckPlugin plugin, io.flutter.plugin.common.MethodChannel.Result result, com.google.android.gms.tasks.Task task) { throw new UnsupportedOperationException("firebase_app_check"); }
    public static void d(FlutterFirebaseAppCheckPlugin plugin, java.util.Map arguments, com.google.android.gms.tasks.TaskCompletionSource source) { throw new UnsupportedOperationException("firebase_app_check"); }
}
