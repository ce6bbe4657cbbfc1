package androidx.camera.video.internal.encoder;

import io.flutter.plugin.common.MethodChannel;

/** Answers a failed compression with COMPRESSION_ERROR and the exception's message. */
public final class CompressionErrorRunnable implements Runnable {
    // Selects which action run() performs; only the compression error is used.
    public final int kind;
    public final Object target;
    public final Object payload;

    public CompressionErrorRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        ((MethodChannel.Result) this.target).error("COMPRESSION_ERROR", ((Exception) this.payload).getMessage(), null);
    }
}
