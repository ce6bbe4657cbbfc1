/*
 * Sends a final extractionProgress event for an extraction counted as one item, then answers the
 * pending Flutter call with true.
 */
package app.archive;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

public final class ExtractionCompleteRunnable implements Runnable {
    public final long bytes;
    public final MethodChannel channel;
    public final MethodChannel.Result result;

    public ExtractionCompleteRunnable(long bytes, MethodChannel channel, MethodChannel.Result result) {
        this.bytes = bytes;
        this.channel = channel;
        this.result = result;
    }

    @Override
    public final void run() {
        HashMap hashMap = new HashMap();
        // Fixed values report full completion: progress 1.0, one of one file, and the given bytes
        // as both processed and total, for example 4096 of 4096.
        hashMap.put("progress", 1.0);
        hashMap.put("currentFile", "Complete");
        hashMap.put("processedFiles", 1);
        hashMap.put("totalFiles", 1);
        hashMap.put("processedBytes", bytes);
        hashMap.put("totalSize", bytes);
        hashMap.put("timestamp", System.currentTimeMillis());
        channel.invokeMethod("extractionProgress", hashMap);
        // The success reply is sent only after the progress event has been invoked.
        result.success(true);
    }
}
