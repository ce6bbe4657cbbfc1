// Stand-in for CameraX (androidx.camera.video.internal.encoder.Encoder): only what this code calls; the app itself never reaches it.
package androidx.camera.video.internal.encoder;

@SuppressWarnings({"rawtypes", "unused"})
public interface Encoder {

}
