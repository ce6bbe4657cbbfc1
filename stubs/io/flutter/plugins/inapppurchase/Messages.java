// Stand-in for in_app_purchase (io.flutter.plugins.inapppurchase.Messages): only what this code calls; the app itself never reaches it.
package io.flutter.plugins.inapppurchase;

@SuppressWarnings({"rawtypes", "unused"})
public final class Messages {
    // All four handlers always throw and never call reply, unlike the plugin's handlers, which
    // answer it.
    public interface InAppPurchaseApi {
        public static void c(Messages.InAppPurchaseApi api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) { throw new UnsupportedOperationException("in_app_purchase"); }
        public static void d(Messages.InAppPurchaseApi api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) { throw new UnsupportedOperationException("in_app_purchase"); }
        public static void f(Messages.InAppPurchaseApi api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) { throw new UnsupportedOperationException("in_app_purchase"); }
        public static void h(Messages.InAppPurchaseApi api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) { throw new UnsupportedOperationException("in_app_purchase"); }
    }
}
