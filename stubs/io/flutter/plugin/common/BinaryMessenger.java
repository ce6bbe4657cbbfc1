// Stand-in for Flutter's engine messenger (io.flutter.plugin.common.BinaryMessenger): no codec, no engine.
package io.flutter.plugin.common;

/** Keeps each channel's native handler by name and hands what native code sends to the Dart side. */
public interface BinaryMessenger {
    /** A MethodChannel.MethodCallHandler or an EventChannel.StreamHandler; null removes it. */
    void setMessageHandler(String channel, Object handler);

    /** Native to Dart: a method call (invokeMethod) or an event ("event", "error", "endOfStream"). */
    void send(String channel, String method, Object arguments);
}
