/*
 * Carries a fixed set of extraction counters to Dart as a single extractionProgress event. Nothing
 * happens at construction. run builds a map with the same keys as the other progress runnables,
 * adds a timestamp, and invokes the channel, so it belongs on the thread that owns the channel.
 */
package app.archive;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

public final class ArchiveProgressTask implements Runnable {
    public final MethodChannel channel;
    public final int processedFiles;
    public final double progress;
    public final long processedBytes;
    public final String currentFile;
    public final int totalFiles;
    public final long totalSize;

    public ArchiveProgressTask(final double progress, final String currentFile, final int processedFiles, final int totalFiles, final long processedBytes, final long totalSize, final MethodChannel channel) {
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
        // The timestamp is read at send time, so a queued instance reports when it ran, not when
        // the values were measured.
        hashMap.put("timestamp", System.currentTimeMillis());
        this.channel.invokeMethod("extractionProgress", hashMap);
    }
}
