// Stand-in for firebase_auth (io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser): only what this code calls; the app itself never reaches it.
package io.flutter.plugins.firebase.auth;

@SuppressWarnings({"rawtypes", "unused"})
public class FlutterFirebaseAuthUser {
    public static void F(GeneratedAndroidFirebaseAuth.AuthPigeonFirebaseApp app, GeneratedAndroidFirebaseAuth.Result result, Boolean value) { throw new UnsupportedOperationException("firebase_auth"); }
    // Both throw, so the task's outcome never reaches result; the plugin passes it on.
    public static void r(GeneratedAndroidFirebaseAuth.Result result, com.google.android.gms.tasks.Task task) { throw new UnsupportedOperationException("firebase_auth"); }
    public static void w(GeneratedAndroidFirebaseAuth.Result result, com.google.android.gms.tasks.Task task) { throw new UnsupportedOperationException("firebase_auth"); }
}
