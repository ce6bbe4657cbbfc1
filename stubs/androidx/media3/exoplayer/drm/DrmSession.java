// Stand-in for media3 (androidx.media3.exoplayer.drm.DrmSession): only what this code calls; the app itself never reaches it.
package androidx.media3.exoplayer.drm;

@SuppressWarnings({"rawtypes", "unused"})
public interface DrmSession {

}
