/*
 * Packs a selector and two untyped arguments into a Runnable, so the task can be queued now and
 * sent to its branch later when run is called.
 */
package androidx.camera.core;

import android.util.Log;

import io.flutter.plugin.common.MethodChannel;

/** Runs one of several two-argument tasks selected by {@code kind}. */
public final class MediaScanErrorRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 passes both arguments to ImageAnalysis.a as
     * SafeCloseImageReaderProxy, and any other value reports an error through first as a
     * MethodChannel.Result.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public MediaScanErrorRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ImageAnalysis.a((SafeCloseImageReaderProxy) this.first, (SafeCloseImageReaderProxy) this.second);
                return;
            default:
                MethodChannel.Result result = (MethodChannel.Result) this.first;
                String path = (String) this.second;
                try {
                    // Details are null. For "/sdcard/a.txt" the message reads "Unsupported file
                    // type: /sdcard/a.txt".
                    result.error("UNSUPPORTED_TYPE", "Unsupported file type: " + path, null);
                    return;
                } catch (Exception e) {
                    Log.e("MediaStoreScanner", "Error sending UNSUPPORTED_TYPE error", e);
                    return;
                }
        }
    }
}
