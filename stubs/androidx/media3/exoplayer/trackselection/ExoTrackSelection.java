// Stand-in for media3 (androidx.media3.exoplayer.trackselection.ExoTrackSelection): only what the first commit calls; no job of this app reaches it.
package androidx.media3.exoplayer.trackselection;

@SuppressWarnings({"rawtypes", "unused"})
public interface ExoTrackSelection {
    final class Definition {
    }
}
