// Stand-in for media3 (androidx.media3.exoplayer.offline.DownloadHelper): only what this code calls; the app itself never reaches it.
package androidx.media3.exoplayer.offline;

@SuppressWarnings({"rawtypes", "unused"})
public final class DownloadHelper {
    public interface Callback {
    }
    public static void e(DownloadHelper helper, Callback callback) { throw new UnsupportedOperationException("media3"); }
    public static void g(DownloadHelper helper) { throw new UnsupportedOperationException("media3"); }
}
