/*
 * Sends the closing extractionProgress event with the caller's final file and byte counts, then
 * answers the pending Flutter call with true.
 */
package app.archive;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

public final class ExtractionDoneRunnable implements Runnable {
    public final int processedFiles;
    public final int totalFiles;
    public final long processedBytes;
    public final long totalSize;
    public final MethodChannel channel;
    public final MethodChannel.Result result;

    public ExtractionDoneRunnable(int processedFiles, int totalFiles, long processedBytes, long totalSize, MethodChannel channel, MethodChannel.Result result) {
        this.processedFiles = processedFiles;
        this.totalFiles = totalFiles;
        this.processedBytes = processedBytes;
        this.totalSize = totalSize;
        this.channel = channel;
        this.result = result;
    }

    @Override
    public final void run() {
        HashMap hashMap = new HashMap();
        // progress is forced to 1.0 and currentFile to Complete whatever the counts are, so 7
        // processed of 9 total still reports 1.0.
        hashMap.put("progress", 1.0);
        hashMap.put("currentFile", "Complete");
        hashMap.put("processedFiles", processedFiles);
        hashMap.put("totalFiles", totalFiles);
        hashMap.put("processedBytes", processedBytes);
        hashMap.put("totalSize", totalSize);
        hashMap.put("timestamp", System.currentTimeMillis());
        channel.invokeMethod("extractionProgress", hashMap);
        // A Flutter Result accepts a single reply, so this task must run only once per call.
        result.success(true);
    }
}
