// Stand-in for media3 (androidx.media3.exoplayer.DecoderCounters): only what this code calls; the app itself never reaches it.
package androidx.media3.exoplayer;

@SuppressWarnings({"rawtypes", "unused"})
public final class DecoderCounters {

}
