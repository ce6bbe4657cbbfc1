/*
 * Sends one compressionProgress event holding a snapshot of compression counters. It keeps the
 * same seven fields and map keys as the extraction progress runnables and differs only in the
 * event name, so Dart can tell compression updates from extraction updates. It is meant to be
 * posted to the thread that owns the channel.
 */
package app.archive;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

public final class CompressionProgressTask implements Runnable {
    public final MethodChannel channel;
    public final int processedFiles;
    public final String currentFile;
    public final int totalFiles;
    public final long totalSize;
    public final double progress;
    public final long processedBytes;

    public CompressionProgressTask(final double progress, final String currentFile, final int processedFiles, final int totalFiles, final long processedBytes, final long totalSize, final MethodChannel channel) {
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
        // The timestamp is read when run executes, so a delay between building and running the
        // task shows up in it.
        hashMap.put("timestamp", System.currentTimeMillis());
        this.channel.invokeMethod("compressionProgress", hashMap);
    }
}
