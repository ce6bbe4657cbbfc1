// Stand-in for url_launcher (io.flutter.plugins.urllauncher.Messages): only what this code calls; the app itself never reaches it.
package io.flutter.plugins.urllauncher;

@SuppressWarnings({"rawtypes", "unused"})
public final class Messages {
    // Always throws and never calls reply; the plugin's handler answers it.
    public interface UrlLauncherApi {
        public static void b(Messages.UrlLauncherApi api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) { throw new UnsupportedOperationException("url_launcher"); }
    }
}
