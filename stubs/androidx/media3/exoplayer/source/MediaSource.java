// Stand-in for media3 (androidx.media3.exoplayer.source.MediaSource): only what this code calls; the app itself never reaches it.
package androidx.media3.exoplayer.source;

@SuppressWarnings({"rawtypes", "unused"})
public interface MediaSource {
    final class MediaPeriodId {
    }
}
