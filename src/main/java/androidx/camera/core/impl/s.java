package androidx.camera.core.impl;

import com.zentenix.neo_archive.MediaSessionManager;

import io.flutter.plugin.common.EventChannel;

import java.util.Map;

/** Sends the player's state map to Dart through the manager's event sink, when one is open. */
public final class s implements Runnable {
    // Selects which action run() performs; only the state event is used.
    public final int a;
    public final Object b;
    public final Object c;

    public s(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final void run() {
        EventChannel.EventSink eventSink = ((MediaSessionManager) this.b).eventSink;
        if (eventSink != null) {
            eventSink.success((Map) this.c);
        }
    }
}
