package androidx.camera.camera2.internal;

import android.util.Log;

import io.flutter.plugin.common.MethodChannel;

/** Answers a refresh of a path that does not exist with FILE_NOT_FOUND. */
public final class MissingFileRunnable implements Runnable {
    // Selects which action run() performs; only the missing file is used.
    public final int kind;
    public final Object first;
    public final Object second;

    public MissingFileRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // A failure to deliver is only logged, so it does not propagate on the main thread.
        try {
            ((MethodChannel.Result) this.first).error("FILE_NOT_FOUND", "File not found: " + this.second, null);
        } catch (Exception e) {
            Log.e("MediaStoreScanner", "Error sending FILE_NOT_FOUND error", e);
        }
    }
}
