/*
 * Runs one of four actions on a single target, chosen by the selector. Selector 0 passes a
 * ScheduledFuture to Futures.i, 1 decrements a DeferrableSurface's use count, and 2 passes a
 * ComputableLiveData to its static helper b. Any other value completes a Flutter method-channel
 * result with a null success value.
 */
package androidx.camera.core.impl.utils.futures;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.lifecycle.ComputableLiveData;

import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.ScheduledFuture;

/** Runs one of several unrelated actions, chosen by {@code selector}. */
public final class ReleaseRunnable implements Runnable {
    public final int selector;
    public final Object target;

    /**
     * Takes the target first and the selector second.
     */
    public ReleaseRunnable(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                ScheduledFuture<?> scheduledFuture = (ScheduledFuture) target;
                Futures.i(scheduledFuture);
                return;
            case 1:
                DeferrableSurface surface = (DeferrableSurface) target;
                surface.decrementUseCount();
                return;
            case 2:
                ComputableLiveData<Object> computableLiveData = (ComputableLiveData<Object>) target;
                ComputableLiveData.b(computableLiveData);
                return;
            default:
                ((MethodChannel.Result) target).success(null);
                return;
        }
    }
}
