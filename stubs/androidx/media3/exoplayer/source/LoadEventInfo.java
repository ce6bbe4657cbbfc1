// Stand-in for media3 (androidx.media3.exoplayer.source.LoadEventInfo): only what the first commit calls; no job of this app reaches it.
package androidx.media3.exoplayer.source;

@SuppressWarnings({"rawtypes", "unused"})
public final class LoadEventInfo {

}
