/*
 * Runs one of four deferred three-value calls chosen by kind. Each passes the stored values to a
 * static helper, and three of the four include a completion handle: a future completer, a settable
 * future or a task completion source. Every value is cast only when run executes, so the order in
 * which the constructor receives them must match the helper that kind selects.
 */
package androidx.camera.core.processing;

import android.webkit.WebView;

import androidx.camera.core.ImageProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.SettableFuture;

import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

import java.util.Map;

public final class CompletionTaskRunnable implements Runnable {
    // Selects which callback body this instance runs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public CompletionTaskRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                InternalImageProcessor.b((InternalImageProcessor) this.first, (ImageProcessor.Request) this.second, (CallbackToFutureAdapter.Completer) this.third);
                return;
            case 1:
                // Argument order differs from field order here: third goes first as the DRM
                // session, followed by first and then second.
                OfflineLicenseHelper.e((DrmSession) this.third, (OfflineLicenseHelper) this.first, (SettableFuture) this.second);
                return;
            case 2:
                FlutterFirebaseAnalyticsPlugin.n((FlutterFirebaseAnalyticsPlugin) this.first, (Map) this.second, (TaskCompletionSource) this.third);
                return;
            default:
                WebViewClientProxyApi.WebViewClientImpl.v((WebViewClientProxyApi.WebViewClientImpl) this.first,
                        (WebView) this.second, (String) this.third);
                return;
        }
    }
}
