/*
 * Closes an extraction: run sends a last extractionProgress event with progress 1.0, currentFile
 * "Complete" and the final counters, then completes the Result with true. Because the event is
 * sent first, Dart receives it before the call's future resolves.
 */
package app.archive;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

public final class ExtractionCompleteNotifier implements Runnable {
    public final MethodChannel channel;
    public final int processedFiles;
    public final long totalSize;
    public final MethodChannel.Result result;
    public final long processedBytes;
    public final int totalFiles;

    public ExtractionCompleteNotifier(final int processedFiles, final int totalFiles, final long processedBytes, final long totalSize, final MethodChannel channel, final MethodChannel.Result result) {
        this.processedFiles = processedFiles;
        this.totalFiles = totalFiles;
        this.processedBytes = processedBytes;
        this.totalSize = totalSize;
        this.channel = channel;
        this.result = result;
    }

    public final void run() {
        HashMap hashMap = new HashMap();
        // 1.0 is the top of the 0-to-1 fraction scale that extraction progress uses, for example 3
        // of 12 files gives 0.25.
        hashMap.put("progress", 1.0);
        hashMap.put("currentFile", "Complete");
        hashMap.put("processedFiles", this.processedFiles);
        hashMap.put("totalFiles", this.totalFiles);
        hashMap.put("processedBytes", this.processedBytes);
        hashMap.put("totalSize", this.totalSize);
        hashMap.put("timestamp", System.currentTimeMillis());
        this.channel.invokeMethod("extractionProgress", hashMap);
        this.result.success(true);
    }
}
