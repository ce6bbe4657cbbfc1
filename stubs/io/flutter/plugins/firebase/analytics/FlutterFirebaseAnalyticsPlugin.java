// Stand-in for firebase_analytics (io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin): only what this code calls; the app itself never reaches it.
package io.flutter.plugins.firebase.analytics;

@SuppressWarnings({"rawtypes", "unused"})
public class FlutterFirebaseAnalyticsPlugin {
    // Both methods always throw, so source is never completed; the plugin's methods complete it.
    public static void b(FlutterFirebaseAnalyticsPlugin plugin, java.util.Map arguments, com.google.android.gms.tasks.TaskCompletionSource source) { throw new UnsupportedOperationException("firebase_analytics"); }
    public static void n(FlutterFirebaseAnalyticsPlugin plugin, java.util.Map arguments, com.google.android.gms.tasks.TaskCompletionSource source) { throw new UnsupportedOperationException("firebase_analytics"); }
}
