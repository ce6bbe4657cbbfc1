/*
 * Ends a byte-copy operation: run sends one onProgress event marked complete, then answers the
 * waiting Result with true. The event goes first so listeners see the finished state before the
 * Dart call returns.
 */
package app.archive;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

public final class CopyCompleteNotifier implements Runnable {
    public final MethodChannel channel;
    public final MethodChannel.Result result;
    public final long totalBytes;
    public final long processedBytes;

    public CopyCompleteNotifier(final long processedBytes, final long totalBytes, final MethodChannel channel, final MethodChannel.Result result) {
        this.processedBytes = processedBytes;
        this.totalBytes = totalBytes;
        this.channel = channel;
        this.result = result;
    }

    public final void run() {
        HashMap hashMap = new HashMap();
        // onProgress uses a percentage scale, so done is 100.0, and speed is sent as 0.0 once
        // copying has stopped.
        hashMap.put("progress", 100.0);
        hashMap.put("currentFile", "Complete");
        hashMap.put("processedBytes", this.processedBytes);
        hashMap.put("totalBytes", this.totalBytes);
        hashMap.put("speed", 0.0);
        this.channel.invokeMethod("onProgress", hashMap);
        this.result.success(true);
    }
}
