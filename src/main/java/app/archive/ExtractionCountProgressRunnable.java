/*
 * Holds one progress snapshot and, when run, sends it as an extractionProgress method call
 * carrying seven keys. All values except the timestamp come from the constructor unchanged. The
 * timestamp is taken at run time, so it records when the event is sent rather than when the
 * snapshot was built.
 */
package app.archive;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

public final class ExtractionCountProgressRunnable implements Runnable {
    public final double progress;
    public final String currentFile;
    public final int processedFiles;
    public final int totalFiles;
    public final long processedBytes;
    public final long totalSize;
    public final MethodChannel channel;

    public ExtractionCountProgressRunnable(double progress, String currentFile, int processedFiles, int totalFiles, long processedBytes, long totalSize, MethodChannel channel) {
        this.progress = progress;
        this.currentFile = currentFile;
        this.processedFiles = processedFiles;
        this.totalFiles = totalFiles;
        this.processedBytes = processedBytes;
        this.totalSize = totalSize;
        this.channel = channel;
    }

    @Override
    public final void run() {
        // Flutter method channels must be invoked on the main thread, so this run() has to be
        // executed there.
        HashMap hashMap = new HashMap();
        hashMap.put("progress", progress);
        hashMap.put("currentFile", currentFile);
        hashMap.put("processedFiles", processedFiles);
        hashMap.put("totalFiles", totalFiles);
        hashMap.put("processedBytes", processedBytes);
        hashMap.put("totalSize", totalSize);
        hashMap.put("timestamp", System.currentTimeMillis());
        channel.invokeMethod("extractionProgress", hashMap);
    }
}
