// Stand-in for media3 (androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector): only what this code calls; the app itself never reaches it.
package androidx.media3.exoplayer.analytics;

@SuppressWarnings({"rawtypes", "unused"})
public class DefaultAnalyticsCollector {
    public static void s(AnalyticsListener.EventTime time, androidx.media3.exoplayer.source.LoadEventInfo info, androidx.media3.exoplayer.source.MediaLoadData data, AnalyticsListener listener) { throw new UnsupportedOperationException("media3"); }
    public static void I(AnalyticsListener.EventTime time, androidx.media3.exoplayer.source.MediaLoadData data, AnalyticsListener listener) { throw new UnsupportedOperationException("media3"); }
    public static void X(AnalyticsListener.EventTime time, AnalyticsListener listener) { throw new UnsupportedOperationException("media3"); }
}
