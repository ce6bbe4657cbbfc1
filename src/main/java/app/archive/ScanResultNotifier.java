/*
 * Main-thread action picked by kind: 0 completes a Result with true, and any other value sends
 * onImagesChanged to Dart through the scanner's channel.
 */
package app.archive;

import com.zentenix.neo_archive.MediaStoreScanner;

import io.flutter.plugin.common.MethodChannel;

public final class ScanResultNotifier implements Runnable {
    public final int kind;
    public final Object target;

    public ScanResultNotifier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                ((MethodChannel.Result) this.target).success(true);
                return;
            default:
                MethodChannel channel = ((MediaStoreScanner) this.target).channel;
                // When the scanner has no channel attached, the notification is dropped without
                // error.
                if (channel != null) {
                    channel.invokeMethod("onImagesChanged", null);
                    return;
                }
                return;
        }
    }
}
