/*
 * Holds three untyped values and forwards them, cast per call, to a static helper in any of three
 * callback roles: a Media3 consumer, a future resolver, or a listener-set event. No kind field
 * guards the casts. The three values must therefore match the role the instance is actually used
 * in, or the call throws ClassCastException.
 */
package androidx.camera.core.processing;

import androidx.camera.core.DynamicRange;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import java.util.Map;

public final class CompletionEventAdapter implements CallbackToFutureAdapter.Resolver, ListenerSet.Event, Consumer {
    public final Object first;
    public final Object second;
    public final Object third;

    public CompletionEventAdapter(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void accept(Object listener) {
        MediaSourceEventListener.EventDispatcher.c((MediaSourceEventListener.EventDispatcher) this.first,
                (MediaSource.MediaPeriodId) this.second, (MediaLoadData) this.third, (MediaSourceEventListener) listener);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The completer goes to the helper unchanged, and the helper's return value becomes the
        // resolver's result, which the future adapter uses as its debug label.
        return DefaultSurfaceProcessor.i((DefaultSurfaceProcessor) this.first, (DynamicRange) this.second, (Map) this.third, completer);
    }

    @Override
    public void invoke(Object listener) {
        DefaultAnalyticsCollector.s((AnalyticsListener.EventTime) this.first, (LoadEventInfo) this.second, (MediaLoadData) this.third, (AnalyticsListener) listener);
    }
}
