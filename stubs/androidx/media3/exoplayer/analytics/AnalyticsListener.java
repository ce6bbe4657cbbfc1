// Stand-in for media3 (androidx.media3.exoplayer.analytics.AnalyticsListener): only what this code calls; the app itself never reaches it.
package androidx.media3.exoplayer.analytics;

@SuppressWarnings({"rawtypes", "unused"})
public interface AnalyticsListener {
    final class EventTime {
    }
}
