// Stand-in for path_provider (io.flutter.plugins.pathprovider.Messages): only what this code calls; the app itself never reaches it.
package io.flutter.plugins.pathprovider;

@SuppressWarnings({"rawtypes", "unused"})
public final class Messages {
    // All three handlers always throw and never call reply; the plugin's handlers answer it.
    public interface PathProviderApi {
        public static void a(Messages.PathProviderApi api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) { throw new UnsupportedOperationException("path_provider"); }
        public static void c(Messages.PathProviderApi api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) { throw new UnsupportedOperationException("path_provider"); }
        public static void e(Messages.PathProviderApi api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) { throw new UnsupportedOperationException("path_provider"); }
    }
}
