/*
 * Builds a stateChanged map from the captured playing flag, position and duration. It then posts
 * that map, together with the activity's media session manager, to the main looper inside a
 * StateEventRunnable with code 5.
 */
package app.archive;

import android.os.Handler;
import android.os.Looper;

import com.zentenix.neo_archive.MainAudioServiceActivity;
import com.zentenix.neo_archive.MediaSessionManager;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class StateChangedRunnable implements Runnable {
    public final MainAudioServiceActivity activity;
    public final boolean playing;
    public final long position;
    public final long duration;

    public StateChangedRunnable(MainAudioServiceActivity activity, boolean playing, long position, long duration) {
        this.activity = activity;
        this.playing = playing;
        this.position = position;
        this.duration = duration;
    }

    @Override
    public final void run() {
        Pair[] pairs = new Pair[4];
        // Any exception from building or posting is swallowed without a log.
        try {
            pairs[0] = new Pair("type", "stateChanged");
            pairs[1] = new Pair("isPlaying", Boolean.valueOf(playing));
            // Position and duration are narrowed to int, so only values up to 2147483647 ms
            // survive unchanged.
            pairs[2] = new Pair("position", Integer.valueOf((int) position));
            pairs[3] = new Pair("duration", Integer.valueOf((int) duration));
            Map map = MapsKt.mapOf(pairs);
            MediaSessionManager sessionManager = activity.mediaSessionManager;
            // The manager is read at run time, and if it is null the map is discarded.
            if (sessionManager != null) {
                new Handler(Looper.getMainLooper()).post(new androidx.camera.core.impl.StateEventRunnable(5, sessionManager, map));
            }
        } catch (Exception ignored) {}
    }
}
