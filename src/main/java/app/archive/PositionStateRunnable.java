/*
 * Pushes a stateChanged event to Flutter through the manager's event sink, if one is attached. The
 * event carries the manager's current playing flag and the given position and duration.
 */
package app.archive;

import android.util.Log;

import com.zentenix.neo_archive.MediaSessionManager;

import io.flutter.plugin.common.EventChannel;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class PositionStateRunnable implements Runnable {
    public final MediaSessionManager manager;
    public final long position;
    public final long duration;

    public PositionStateRunnable(MediaSessionManager manager, long position, long duration) {
        this.manager = manager;
        this.position = position;
        this.duration = duration;
    }

    @Override
    public final void run() {
        Pair[] pairs = new Pair[4];
        try {
            pairs[0] = new Pair("type", "stateChanged");
            // isPlaying is read when run() executes, not when this task was built.
            pairs[1] = new Pair("isPlaying", manager.isPlaying);
            // The cast keeps the low 32 bits, so 2147483647 ms passes unchanged and 2147483648
            // becomes -2147483648.
            pairs[2] = new Pair("position", Integer.valueOf((int) position));
            pairs[3] = new Pair("duration", Integer.valueOf((int) duration));
            Map map = MapsKt.mapOf(pairs);
            EventChannel.EventSink eventSink = manager.eventSink;
            // With no sink attached the event is dropped, and any failure is logged, not rethrown.
            if (eventSink != null) {
                eventSink.success(map);
            }
        } catch (Exception e) {
            Log.e("MediaSessionManager", "Error sending position update to Flutter", e);
        }
    }
}
