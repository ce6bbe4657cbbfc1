/*
 * Runs one of six actions chosen by the selector given at construction, casting the stored target
 * and payload to the types that branch needs. Selectors 0 to 3 pass both objects to static
 * helpers. Selector 4 reports an archive-open failure to a Flutter method-channel result, and any
 * other value reports the payload Throwable there as a fatal error.
 */
package androidx.camera.core.impl.utils;

import android.util.Log;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.window.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.CountDownLatch;

/** Runs one of several unrelated actions, chosen by {@code selector}. */
public final class ResultDispatchRunnable implements Runnable {
    public final int selector;
    public final Object target;
    public final Object payload;

    public ResultDispatchRunnable(int selector, Object target, Object payload) {
        this.selector = selector;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                Threads.a((Runnable) target, (CountDownLatch) payload);
                return;
            case 1:
                Util.b(
                        (SettableFuture) target,
                        (ListenableFuture) payload);
                return;
            case 2:
                AudioRendererEventListener.EventDispatcher.g((AudioRendererEventListener.EventDispatcher) target,
                        (Exception) payload);
                return;
            case 3:
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) target,
                        (WindowLayoutInfo) payload);
                return;
            case 4:
                // The payload string is appended as is, so "a.7z" yields "Failed to open 7z
                // archive: a.7z" and a null payload yields the text null.
                String errorMessage = "Failed to open 7z archive: " + (String) payload;
                ((MethodChannel.Result) target).error("OPEN_ERROR", errorMessage, null);
                return;
            default:
                MethodChannel.Result result = (MethodChannel.Result) target;
                Throwable error = (Throwable) payload;
                // A null Throwable makes getMessage throw inside this try, so it is logged like
                // any other send failure; a Throwable with no message gives "Fatal error: null".
                try {
                    result.error("FATAL_ERROR", "Fatal error: " + error.getMessage(), null);
                } catch (Exception sendError) {
                    Log.e("MediaStoreScanner", "❌ [KOTLIN] Error sending fatal error result", sendError);
                }
                return;
        }
    }
}
