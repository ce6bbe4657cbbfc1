/*
 * Tells Flutter to seek. It prefers the manager's event sink, sending a map with the position, the
 * media id and the current time. If there is no sink, it falls back to a seekTo method call that
 * carries only the position.
 */
package app.archive;

import android.util.Log;

import com.zentenix.neo_archive.MediaSessionManager;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class SeekToRunnable implements Runnable {
    public final MediaSessionManager manager;
    public final int position;

    public SeekToRunnable(MediaSessionManager manager, int position) {
        this.manager = manager;
        this.position = position;
    }

    @Override
    public final void run() {
        try {
            // The sink is read once into a local, so the null check and the send use the same
            // reference.
            EventChannel.EventSink eventSink = manager.eventSink;
            if (eventSink != null) {
                Pair[] pairs = new Pair[4];
                pairs[0] = new Pair("action", "seekTo");
                pairs[1] = new Pair("position", Integer.valueOf(position));
                pairs[2] = new Pair("mediaId", manager.mediaId);
                pairs[3] = new Pair("timestamp", Long.valueOf(System.currentTimeMillis()));
                Map map = MapsKt.mapOf(pairs);
                eventSink.success(map);
                Log.d("MediaSessionManager", "SeekTo event sent successfully");
            } else {
                MethodChannel channel = manager.methodChannel;
                if (channel != null) {
                    // The fallback sends a bare Integer, not a map, so its receiver gets a
                    // different shape than the event path delivers.
                    channel.invokeMethod("seekTo", Integer.valueOf(position));
                }
                Log.d("MediaSessionManager", "SeekTo sent via method channel");
            }
        } catch (Exception e) {
            // Errors on either path are logged and swallowed, so a failed seek never reaches the
            // caller.
            Log.e("MediaSessionManager", "Error sending seekTo event", e);
        }
    }

}
