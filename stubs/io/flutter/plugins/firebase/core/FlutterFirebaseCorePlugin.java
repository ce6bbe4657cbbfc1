// Stand-in for firebase_core (io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin): only what this code calls; the app itself never reaches it.
package io.flutter.plugins.firebase.core;

@SuppressWarnings({"rawtypes", "unused"})
public class FlutterFirebaseCorePlugin {
    // Always throws, so source is never completed; the plugin's method completes it.
    public static void g(String name, Boolean enabled, com.google.android.gms.tasks.TaskCompletionSource source) { throw new UnsupportedOperationException("firebase_core"); }
}
