// Stand-in for media3 (androidx.media3.exoplayer.source.preload.PreloadMediaSource): only what the first commit calls; no job of this app reaches it.
package androidx.media3.exoplayer.source.preload;

@SuppressWarnings({"rawtypes", "unused"})
public final class PreloadMediaSource {
    public static void b(PreloadMediaSource source) { throw new UnsupportedOperationException("media3"); }
}
