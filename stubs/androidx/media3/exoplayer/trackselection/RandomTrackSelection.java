// Stand-in for media3 (androidx.media3.exoplayer.trackselection.RandomTrackSelection): only what this code calls; the app itself never reaches it.
package androidx.media3.exoplayer.trackselection;

@SuppressWarnings({"rawtypes", "unused"})
public class RandomTrackSelection {
    public static class Factory {
        public static ExoTrackSelection a(Factory factory, ExoTrackSelection.Definition definition) {
            throw new UnsupportedOperationException("media3");
        }
    }
}
