// Stand-in for media3 (androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper): only what this code calls; the app itself never reaches it.
package androidx.media3.exoplayer.video;

@SuppressWarnings({"rawtypes", "unused"})
public final class PlaybackVideoGraphWrapper {
    public static void b(PlaybackVideoGraphWrapper wrapper) { throw new UnsupportedOperationException("media3"); }
}
