// Stand-in for Flutter engine (io.flutter.embedding.android.KeyboardManager): only what the first commit calls; no job of this app reaches it.
package io.flutter.embedding.android;

@SuppressWarnings({"rawtypes", "unused"})
public class KeyboardManager {
    public interface Responder {
        interface OnKeyEventHandledCallback {
        }
    }
}
