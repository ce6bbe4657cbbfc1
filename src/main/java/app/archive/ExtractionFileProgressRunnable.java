/*
 * Reports progress for a single file. When run, it sends an extractionProgress event that names
 * the file and fixes the counts at one of one, with the caller's fraction and byte totals.
 */
package app.archive;

import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.HashMap;

public final class ExtractionFileProgressRunnable implements Runnable {
    public final double progress;
    public final File file;
    public final long processedBytes;
    public final long totalSize;
    public final MethodChannel channel;

    /**
     * The parameter order differs from the field order: file comes last, after the channel.
     */
    public ExtractionFileProgressRunnable(double progress, long processedBytes, long totalSize, MethodChannel channel, File file) {
        this.progress = progress;
        this.file = file;
        this.processedBytes = processedBytes;
        this.totalSize = totalSize;
        this.channel = channel;
    }

    @Override
    public final void run() {
        HashMap hashMap = new HashMap();
        hashMap.put("progress", progress);
        // getName() drops the directory part, so a/b/song.mp3 is reported as song.mp3.
        hashMap.put("currentFile", file.getName());
        hashMap.put("processedFiles", 1);
        hashMap.put("totalFiles", 1);
        hashMap.put("processedBytes", processedBytes);
        hashMap.put("totalSize", totalSize);
        hashMap.put("timestamp", System.currentTimeMillis());
        channel.invokeMethod("extractionProgress", hashMap);
    }

}
