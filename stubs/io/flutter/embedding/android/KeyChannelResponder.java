// Stand-in for Flutter engine (io.flutter.embedding.android.KeyChannelResponder): only what this code calls; the app itself never reaches it.
package io.flutter.embedding.android;

@SuppressWarnings({"rawtypes", "unused"})
public class KeyChannelResponder {
    public static void a(KeyboardManager.Responder.OnKeyEventHandledCallback callback, boolean handled) { throw new UnsupportedOperationException("Flutter engine"); }
}
