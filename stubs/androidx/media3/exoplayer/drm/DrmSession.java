// Stand-in for media3 (androidx.media3.exoplayer.drm.DrmSession): only what the first commit calls; no job of this app reaches it.
package androidx.media3.exoplayer.drm;

@SuppressWarnings({"rawtypes", "unused"})
public interface DrmSession {

}
