// Stand-in for firebase_analytics (io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi): only what this code calls; the app itself never reaches it.
package io.flutter.plugins.firebase.analytics;

@SuppressWarnings({"rawtypes", "unused"})
public interface FirebaseAnalyticsHostApi {
    // Always throws and never calls reply, unlike the plugin's handler, which answers it.
    public static final class Companion {
        public static void v(FirebaseAnalyticsHostApi api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) {
            throw new UnsupportedOperationException("firebase_analytics");
        }
    }
}
