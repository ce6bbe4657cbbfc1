/*
 * Forwards two stored values, cast per callback, in one of two roles. As a Media3 analytics event
 * it runs once for each listener, and as a transformation-info listener it handles updates for a
 * surface request. The two roles read primary and secondary as different types, so an instance
 * only works in the role that matches what it was built with.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.MediaLoadData;

public final class ListenerEventAdapter implements SurfaceRequest.TransformationInfoListener, ListenerSet.Event {
    public final Object primary;
    public final Object secondary;

    public ListenerEventAdapter(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void invoke(Object listener) {
        DefaultAnalyticsCollector.I((AnalyticsListener.EventTime) this.primary, (MediaLoadData) this.secondary, (AnalyticsListener) listener);
    }

    @Override
    public void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo) {
        DefaultSurfaceProcessor.f((DefaultSurfaceProcessor) this.primary, (SurfaceRequest) this.secondary, transformationInfo);
    }
}
