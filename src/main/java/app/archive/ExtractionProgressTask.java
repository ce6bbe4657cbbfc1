/*
 * Carries one per-entry extraction progress snapshot to Dart as an extractionProgress event.
 * TarExtractTask builds one before each entry and posts it to the main looper. run packs the seven
 * stored values and a send-time timestamp into a map, then invokes the channel.
 */
package app.archive;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

public final class ExtractionProgressTask implements Runnable {
    public final MethodChannel channel;
    public final int processedFiles;
    public final long totalSize;
    public final double progress;
    public final long processedBytes;
    public final String currentFile;
    public final int totalFiles;

    /**
     * progress arrives as a fraction from 0 to 1 as TarExtractTask computes it, for example 3 of
     * 12 files done gives 0.25, and is forwarded unchanged.
     */
    public ExtractionProgressTask(final double progress, final String currentFile, final int processedFiles, final int totalFiles, final long processedBytes, final long totalSize, final MethodChannel channel) {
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
        hashMap.put("timestamp", System.currentTimeMillis());
        this.channel.invokeMethod("extractionProgress", hashMap);
    }
}
