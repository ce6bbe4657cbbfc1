package androidx.camera.core.impl;

import com.zentenix.neo_archive.MediaSessionManager;

import io.flutter.plugin.common.EventChannel;

import java.util.Map;

/** Sends the player's state map to Dart through the manager's event sink, when one is open. */
public final class StateEventRunnable implements Runnable {
    // Selects which action run() performs; only the state event is used.
    public final int kind;
    public final Object target;
    public final Object payload;

    public StateEventRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        EventChannel.EventSink eventSink = ((MediaSessionManager) this.target).eventSink;
        if (eventSink != null) {
            eventSink.success((Map) this.payload);
        }
    }
}
