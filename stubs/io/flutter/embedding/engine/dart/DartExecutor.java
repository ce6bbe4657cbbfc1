// Stand-in for Flutter's io.flutter.embedding.engine.dart.DartExecutor: the messenger between native handlers and whoever plays Dart.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.HashMap;
import java.util.Map;

public final class DartExecutor implements BinaryMessenger {
    /** The Dart side: receives what native code sends. */
    public interface DartSide {
        void receive(String channel, String method, Object arguments);
    }

    private final Map<String, Object> handlers = new HashMap<>();
    public DartSide dartSide;

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void setMessageHandler(String channel, Object handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** The handler native code registered for channel, or null. */
    public Object handlerOf(String channel) {
        return handlers.get(channel);
    }

    /**
     * Passes method and raw arguments straight on, dropped if dartSide is null; Flutter's send
     * takes an encoded ByteBuffer.
     */
    @Override
    public void send(String channel, String method, Object arguments) {
        if (dartSide != null) {
            dartSide.receive(channel, method, arguments);
        }
    }
}
