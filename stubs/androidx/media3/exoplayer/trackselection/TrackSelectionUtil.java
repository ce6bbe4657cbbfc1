// Stand-in for media3 (androidx.media3.exoplayer.trackselection.TrackSelectionUtil): only what this code calls; the app itself never reaches it.
package androidx.media3.exoplayer.trackselection;

@SuppressWarnings({"rawtypes", "unused"})
public final class TrackSelectionUtil {
    public interface AdaptiveTrackSelectionFactory {
        ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition);
    }
}
