/*
 * Three-argument Kotlin callback that unboxes a playing flag, a position and a duration, then
 * posts a StateChangedRunnable with them to the main looper. This lets it be invoked from any
 * thread.
 */
package app.archive;

import android.os.Handler;
import android.os.Looper;

import com.zentenix.neo_archive.MainAudioServiceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class PlayerStateCallback implements Function3 {
    public final MainAudioServiceActivity activity;

    public PlayerStateCallback(MainAudioServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object playingArg, Object positionArg, Object durationArg) {
        // Arguments must be a Boolean and two Longs: a null throws NullPointerException and an
        // Integer throws ClassCastException.
        boolean playing = ((Boolean) playingArg).booleanValue();
        long position = ((Long) positionArg).longValue();
        long duration = ((Long) durationArg).longValue();
        new Handler(Looper.getMainLooper()).post(new StateChangedRunnable(activity, playing, position, duration));
        return Unit.INSTANCE;
    }
}
