/*
 * No-argument Kotlin callback that posts an ActivityActionRunnable, built with the activity and
 * code 4, to the main looper. It returns Unit immediately and does not wait for that work to run.
 */
package app.archive;

import android.os.Handler;
import android.os.Looper;

import actions.ActivityActionRunnable;

import com.zentenix.neo_archive.MainAudioServiceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityPostCallback implements Function0 {
    public final MainAudioServiceActivity activity;

    public ActivityPostCallback(MainAudioServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        new Handler(Looper.getMainLooper()).post(new ActivityActionRunnable(activity, 4));
        return Unit.INSTANCE;
    }
}
