// Stand-in for Flutter's io.flutter.plugin.common.BasicMessageChannel: only the callback types the code implements.
package io.flutter.plugin.common;

public final class BasicMessageChannel<T> {
    public interface MessageHandler<T> {
        void onMessage(T message, Reply<T> reply);
    }

    public interface Reply<T> {
        void reply(T reply);
    }
}
