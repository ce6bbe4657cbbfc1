// Stand-in for shared_preferences (io.flutter.plugins.sharedpreferences.Messages): only what this code calls; the app itself never reaches it.
package io.flutter.plugins.sharedpreferences;

@SuppressWarnings({"rawtypes", "unused"})
public final class Messages {
    // Always throws and never calls reply; the plugin's handler answers it.
    public interface SharedPreferencesApi {
        public static void f(Messages.SharedPreferencesApi api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) { throw new UnsupportedOperationException("shared_preferences"); }
    }
}
