// Stand-in for CameraX (androidx.camera.video.internal.encoder.EncoderImpl): only what this code calls; the app itself never reaches it.
package androidx.camera.video.internal.encoder;

@SuppressWarnings({"rawtypes", "unused"})
public class EncoderImpl implements Encoder {
    public static void c(EncoderImpl encoder) { throw new UnsupportedOperationException("CameraX"); }
    public static void i(EncoderImpl encoder) { throw new UnsupportedOperationException("CameraX"); }
}
