/*
 * Defers one of two four-value calls behind a Runnable. Kind 0 forwards a surface processor, a
 * dynamic range, a map and a future completer to a static DefaultSurfaceProcessor helper. Any
 * other kind forwards a compat WebView client, a WebView and two Message objects to a static
 * helper on that client.
 */
package androidx.camera.core.processing;

import android.os.Message;
import android.webkit.WebView;

import androidx.camera.core.DynamicRange;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

import java.util.Map;

public final class DispatchRunnable implements Runnable {
    // Selects which callback body this instance runs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DispatchRunnable(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Takes the same processor, range, map and completer types that
                // CompletionEventAdapter hands to a different helper on the same class.
                DefaultSurfaceProcessor.d((DefaultSurfaceProcessor) this.first, (DynamicRange) this.second, (Map) this.third, (CallbackToFutureAdapter.Completer) this.fourth);
                return;
            default:
                WebViewClientProxyApi.WebViewClientCompatImpl.m((WebViewClientProxyApi.WebViewClientCompatImpl) this.first,
                        (WebView) this.second, (Message) this.third, (Message) this.fourth);
                return;
        }
    }
}
