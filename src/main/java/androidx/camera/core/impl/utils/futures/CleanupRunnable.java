/*
 * Runs one of five actions on a single target, chosen by the selector fixed at construction.
 * Selectors 0, 1 and 2 pass the target to static helpers. Selector 3 logs a message and calls
 * finish on the object held in the CaptureManager's field a. Every other value, negatives
 * included, hands the target to the webkit instance manager's static helper.
 */
package androidx.camera.core.impl.utils.futures;

import android.util.Log;

import androidx.camera.video.VideoCapture;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.SilentAudioStream;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.journeyapps.barcodescanner.CaptureManager;

import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonInstanceManager;

/** Runs one of several unrelated actions, chosen by {@code selector}. */
public final class CleanupRunnable implements Runnable {
    public final int selector;
    public final Object target;

    /**
     * Takes the target before the selector, which is the reverse of the constructors in
     * DispatchRunnable and ResultDispatchRunnable.
     */
    public CleanupRunnable(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                Futures.g((CallbackToFutureAdapter.Completer) target);
                return;
            case 1:
                VideoCapture.e((VideoCapture) target);
                return;
            case 2:
                SilentAudioStream.a((AudioStream.AudioStreamCallback) target);
                return;
            case 3:
                CaptureManager captureManager = (CaptureManager) target;
                Log.d("CaptureManager", "Finishing due to inactivity");
                captureManager.a.finish();
                return;
            default:
                AndroidWebkitLibraryPigeonInstanceManager.a((AndroidWebkitLibraryPigeonInstanceManager) target);
                return;
        }
    }
}
