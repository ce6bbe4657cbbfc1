package androidx.camera.video.internal.encoder;

import io.flutter.plugin.common.MethodChannel;

/** Answers a failed compression with COMPRESSION_ERROR and the exception's message. */
public final class g implements Runnable {
    // Selects which action run() performs; only the compression error is used.
    public final int a;
    public final Object b;
    public final Object c;

    public g(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final void run() {
        ((MethodChannel.Result) this.b).error("COMPRESSION_ERROR", ((Exception) this.c).getMessage(), null);
    }
}
