// Stand-in for media3 (androidx.media3.exoplayer.drm.OfflineLicenseHelper): only what this code calls; the app itself never reaches it.
package androidx.media3.exoplayer.drm;

@SuppressWarnings({"rawtypes", "unused"})
public final class OfflineLicenseHelper {
    public static void e(DrmSession session, OfflineLicenseHelper helper, com.google.common.util.concurrent.SettableFuture future) { throw new UnsupportedOperationException("media3"); }
}
