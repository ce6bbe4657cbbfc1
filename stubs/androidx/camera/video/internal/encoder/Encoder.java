// Stand-in for CameraX (androidx.camera.video.internal.encoder.Encoder): only what the first commit calls; no job of this app reaches it.
package androidx.camera.video.internal.encoder;

@SuppressWarnings({"rawtypes", "unused"})
public interface Encoder {

}
