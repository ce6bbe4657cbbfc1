/*
 * No-argument Kotlin callback that posts a NextTrackRunnable, built with the activity and code 5,
 * to the main looper. It returns Unit without waiting for that work to run.
 */
package app.archive;

import android.os.Handler;
import android.os.Looper;

import com.zentenix.neo_archive.MainAudioServiceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NextTrackCallback implements Function0 {
    public final MainAudioServiceActivity activity;

    public NextTrackCallback(MainAudioServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        new Handler(Looper.getMainLooper()).post(new androidx.appcompat.app.NextTrackRunnable(activity, 5));
        return Unit.INSTANCE;
    }
}
