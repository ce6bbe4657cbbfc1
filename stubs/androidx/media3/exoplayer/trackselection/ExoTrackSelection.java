// Stand-in for media3 (androidx.media3.exoplayer.trackselection.ExoTrackSelection): only what this code calls; the app itself never reaches it.
package androidx.media3.exoplayer.trackselection;

@SuppressWarnings({"rawtypes", "unused"})
public interface ExoTrackSelection {
    final class Definition {
    }
}
