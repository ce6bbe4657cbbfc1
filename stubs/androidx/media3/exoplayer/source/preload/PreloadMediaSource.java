// Stand-in for media3 (androidx.media3.exoplayer.source.preload.PreloadMediaSource): only what this code calls; the app itself never reaches it.
package androidx.media3.exoplayer.source.preload;

@SuppressWarnings({"rawtypes", "unused"})
public final class PreloadMediaSource {
    public static void b(PreloadMediaSource source) { throw new UnsupportedOperationException("media3"); }
}
