// Stand-in for shared_preferences (io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi): only what this code calls; the app itself never reaches it.
package io.flutter.plugins.sharedpreferences;

@SuppressWarnings({"rawtypes", "unused"})
public interface SharedPreferencesAsyncApi {
    // All three handlers always throw and never call reply; the plugin's handlers answer it.
    public static final class Companion {
        public static void n(SharedPreferencesAsyncApi api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) {
            throw new UnsupportedOperationException("shared_preferences");
        }
        public static void o(SharedPreferencesAsyncApi api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) {
            throw new UnsupportedOperationException("shared_preferences");
        }
        public static void p(SharedPreferencesAsyncApi api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) {
            throw new UnsupportedOperationException("shared_preferences");
        }
    }
}
