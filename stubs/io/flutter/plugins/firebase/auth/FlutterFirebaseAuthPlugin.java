// Stand-in for firebase_auth (io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin): only what this code calls; the app itself never reaches it.
package io.flutter.plugins.firebase.auth;

@SuppressWarnings({"rawtypes", "unused"})
public class FlutterFirebaseAuthPlugin {
    // All three always throw, so the task's outcome is never passed to result as the plugin does.
    public static void L(GeneratedAndroidFirebaseAuth.VoidResult result, com.google.android.gms.tasks.Task task) { throw new UnsupportedOperationException("firebase_auth"); }
    public static void O(GeneratedAndroidFirebaseAuth.Result result, com.google.android.gms.tasks.Task task) { throw new UnsupportedOperationException("firebase_auth"); }
    public static void P(GeneratedAndroidFirebaseAuth.VoidResult result, com.google.android.gms.tasks.Task task) { throw new UnsupportedOperationException("firebase_auth"); }
}
