/*
 * Defers one of three three-value calls chosen by kind. Kind 0 passes an atomic flag, a session
 * config builder and a capture callback to a static VideoCapture helper. Kind 1 passes the App
 * Check plugin, an argument map and a task completion source to a plugin helper. Any other kind
 * passes a WebView client, a WebView and a string to a helper on that client. Casts happen only
 * when run executes.
 */
package androidx.camera.video;

import android.webkit.WebView;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.SessionConfig;

import com.google.android.gms.tasks.TaskCompletionSource;

import io.flutter.plugins.firebase.appcheck.FlutterFirebaseAppCheckPlugin;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CallbackTaskRunnable implements Runnable {
    // Selects which callback body this instance runs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public CallbackTaskRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                VideoCapture.f((AtomicBoolean) this.first, (SessionConfig.Builder) this.second, (CameraCaptureCallback) this.third);
                return;
            case 1:
                FlutterFirebaseAppCheckPlugin.d((FlutterFirebaseAppCheckPlugin) this.first, (Map) this.second, (TaskCompletionSource) this.third);
                return;
            default:
                WebViewClientProxyApi.WebViewClientImpl.w((WebViewClientProxyApi.WebViewClientImpl) this.first,
                        (WebView) this.second, (String) this.third);
                return;
        }
    }
}
