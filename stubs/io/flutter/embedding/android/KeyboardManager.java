// Stand-in for Flutter engine (io.flutter.embedding.android.KeyboardManager): only what this code calls; the app itself never reaches it.
package io.flutter.embedding.android;

@SuppressWarnings({"rawtypes", "unused"})
public class KeyboardManager {
    public interface Responder {
        interface OnKeyEventHandledCallback {
        }
    }
}
