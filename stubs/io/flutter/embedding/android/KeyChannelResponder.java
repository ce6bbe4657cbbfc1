// Stand-in for Flutter engine (io.flutter.embedding.android.KeyChannelResponder): only what the first commit calls; no job of this app reaches it.
package io.flutter.embedding.android;

@SuppressWarnings({"rawtypes", "unused"})
public class KeyChannelResponder {
    public static void a(KeyboardManager.Responder.OnKeyEventHandledCallback callback, boolean handled) { throw new UnsupportedOperationException("Flutter engine"); }
}
