// Stand-in for media3 (androidx.media3.exoplayer.analytics.AnalyticsListener): only what the first commit calls; no job of this app reaches it.
package androidx.media3.exoplayer.analytics;

@SuppressWarnings({"rawtypes", "unused"})
public interface AnalyticsListener {
    final class EventTime {
    }
}
