/*
 * Runs one of four actions picked by the integer kind fixed at construction, casting the shared
 * target to the type that action needs. A target whose type does not match its kind fails with
 * ClassCastException only when run() executes. Kind 2 sends a finished Lottie task's outcome to
 * its listeners, and other kinds ask a Flutter method channel to invoke "pause".
 */
package androidx.camera.video.internal.audio;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieTask;
import com.airbnb.lottie.utils.Logger;
import com.zentenix.neo_archive.MediaSessionManager;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Runnable that dispatches on kind: 0, 1 and 2 are fixed actions; any other value treats target as
 * a MediaSessionManager.
 */
public final class PauseRequestRunnable implements Runnable {

    // Selects which action run() performs.
    public final int kind;

    /**
     * Its type is checked only by the cast inside run(), so it must match kind.
     */
    public final Object target;

    public PauseRequestRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AudioSource.l((AudioSource) this.target);
                return;
            case 1:
                ActivityCompat.recreate((Activity) this.target);
                return;
            case 2:
                LottieTask lottieTask = (LottieTask) this.target;
                LottieResult lottieResult = lottieTask.d;
                // A task with no stored result yet makes run() do nothing.
                if (lottieResult != null) {
                    Object value = lottieResult.a;
                    // A non-null value goes to the success listeners; otherwise the stored error
                    // goes to the failure listeners.
                    if (value != null) {
                        synchronized (lottieTask) {
                            // The listeners are copied under the task's lock, so a listener that
                            // adds or removes listeners while being called cannot break the
                            // iteration.
                            Iterator it = new ArrayList(lottieTask.a).iterator();
                            while (it.hasNext()) {
                                ((LottieListener) it.next()).onResult(value);
                            }
                        }
                        return;
                    }
                    Throwable error = lottieResult.b;
                    synchronized (lottieTask) {
                        ArrayList arrayList = new ArrayList(lottieTask.b);
                        // With no failure listener, the error is only logged and never thrown.
                        if (arrayList.isEmpty()) {
                            Logger.c("Lottie encountered an error but no failure listener was added:", error);
                            return;
                        }
                        for (LottieListener lottieListener : (ArrayList<LottieListener>) arrayList) {
                            lottieListener.onResult(error);
                        }
                        return;
                    }
                }
                return;
            default:
                MediaSessionManager mediaSessionManager = (MediaSessionManager) this.target;
                MethodChannel methodChannel = mediaSessionManager.methodChannel;
                // A null channel makes the pause request a silent no-op.
                if (methodChannel != null) {
                    methodChannel.invokeMethod("pause", null);
                    return;
                }
                return;
        }
    }
}
