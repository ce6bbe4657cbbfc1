// Stand-in for media3 (androidx.media3.exoplayer.DecoderCounters): only what the first commit calls; no job of this app reaches it.
package androidx.media3.exoplayer;

@SuppressWarnings({"rawtypes", "unused"})
public final class DecoderCounters {

}
