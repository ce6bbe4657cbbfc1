/*
 * Runs one of four actions, picked by the selector fixed at construction, on a target and a
 * payload that run casts to the types its branch needs. Selectors 0, 1 and 2 hand both objects to
 * static helpers, and any other value sends the payload's JSON text as the success value of a
 * Flutter method-channel result.
 */
package androidx.camera.core.impl.utils;

import android.util.Log;

import androidx.camera.core.SessionConfig;
import androidx.camera.core.featuregroup.impl.ResolvedFeatureGroup;
import androidx.camera.lifecycle.LifecycleCamera;
import androidx.lifecycle.LiveData;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;

import io.flutter.plugin.common.MethodChannel;

import org.json.JSONArray;

/** Runs one of several unrelated actions, chosen by {@code selector}. */
public final class DispatchRunnable implements Runnable {
    public final int selector;
    /**
     * Target and payload are kept as plain Objects, so a type that does not match the selector
     * only shows up when run executes, as a ClassCastException.
     */
    public final Object target;
    public final Object payload;

    public DispatchRunnable(int selector, Object target, Object payload) {
        this.selector = selector;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                MappingRedirectableLiveData.a((MappingRedirectableLiveData) target, (LiveData) payload);
                return;
            case 1:
                LifecycleCamera.a((ResolvedFeatureGroup) target, (SessionConfig) payload);
                return;
            case 2:
                AudioRendererEventListener.EventDispatcher.i((AudioRendererEventListener.EventDispatcher) target,
                        (AudioSink.AudioTrackConfig) payload);
                return;
            default:
                MethodChannel.Result result = (MethodChannel.Result) target;
                JSONArray files = (JSONArray) payload;
                // Failures while sending are logged and swallowed, so the executing thread never
                // sees them; the two casts above sit outside this try and can still throw.
                try {
                    result.success(files.toString());
                    Log.i("MediaStoreScanner", "✅ [KOTLIN] Result sent successfully!");
                } catch (Exception e) {
                    Log.e("MediaStoreScanner", "❌ [KOTLIN] Error sending result", e);
                }
                return;
        }
    }
}
