/*
 * Sends one extractionProgress event over a MethodChannel, holding a snapshot of extraction
 * counters. The constructor only stores the values; run packs them into a map and calls
 * invokeMethod, so an instance is meant to be posted to the thread that owns the channel.
 */
package app.archive;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

public final class ArchiveProgressReporter implements Runnable {
    public final MethodChannel channel;
    public final int processedFiles;
    public final double progress;
    public final long processedBytes;
    public final String currentFile;
    public final int totalFiles;
    public final long totalSize;

    public ArchiveProgressReporter(final double progress, final String currentFile, final int processedFiles, final int totalFiles, final long processedBytes, final long totalSize, final MethodChannel channel) {
        this.progress = progress;
        this.currentFile = currentFile;
        this.processedFiles = processedFiles;
        this.totalFiles = totalFiles;
        this.processedBytes = processedBytes;
        this.totalSize = totalSize;
        this.channel = channel;
    }

    public final void run() {
        HashMap hashMap = new HashMap();
        hashMap.put("progress", this.progress);
        hashMap.put("currentFile", this.currentFile);
        hashMap.put("processedFiles", this.processedFiles);
        hashMap.put("totalFiles", this.totalFiles);
        hashMap.put("processedBytes", this.processedBytes);
        hashMap.put("totalSize", this.totalSize);
        // The timestamp is read when run executes, not when the counters were captured, so it
        // marks delivery time, including any posting delay.
        hashMap.put("timestamp", System.currentTimeMillis());
        this.channel.invokeMethod("extractionProgress", hashMap);
    }
}
