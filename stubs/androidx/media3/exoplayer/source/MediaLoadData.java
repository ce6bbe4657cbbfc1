// Stand-in for media3 (androidx.media3.exoplayer.source.MediaLoadData): only what this code calls; the app itself never reaches it.
package androidx.media3.exoplayer.source;

@SuppressWarnings({"rawtypes", "unused"})
public final class MediaLoadData {

}
