// Stand-in for media3 (androidx.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource): only what this code calls; the app itself never reaches it.
package androidx.media3.exoplayer.source.ads;

@SuppressWarnings({"rawtypes", "unused"})
public final class ServerSideAdInsertionMediaSource {
    public static void applyAdPlaybackStates(ServerSideAdInsertionMediaSource source, com.google.common.collect.ImmutableMap states, androidx.media3.common.Timeline timeline) { throw new UnsupportedOperationException("media3"); }
}
