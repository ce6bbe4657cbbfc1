/*
 * Reports that an extraction has finished. TarExtractTask posts it after its last entry; run sends
 * a final extractionProgress event marked "Complete" with the closing counts, then answers the
 * Result with true. Sending the event first keeps it ahead of the reply on the Dart side.
 */
package app.archive;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

public final class ExtractionCompleteTask implements Runnable {
    public final MethodChannel channel;
    public final int processedFiles;
    public final long totalSize;
    public final MethodChannel.Result result;
    public final long processedBytes;
    public final int totalFiles;

    public ExtractionCompleteTask(final int processedFiles, final int totalFiles, final long processedBytes, final long totalSize, final MethodChannel channel, final MethodChannel.Result result) {
        this.processedFiles = processedFiles;
        this.totalFiles = totalFiles;
        this.processedBytes = processedBytes;
        this.totalSize = totalSize;
        this.channel = channel;
        this.result = result;
    }

    public final void run() {
        HashMap hashMap = new HashMap();
        // Fixed at 1.0 because per-entry events stop at (n-1)/n, so only this event reaches the
        // end of the scale.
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
