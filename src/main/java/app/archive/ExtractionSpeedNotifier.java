/*
 * Reports copy progress for one file as an onProgress event: a percentage, the file's name, byte
 * counts and a speed supplied by the caller.
 */
package app.archive;

import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.HashMap;

public final class ExtractionSpeedNotifier implements Runnable {
    public final double speed;
    public final long processedBytes;
    public final long totalBytes;
    public final MethodChannel channel;
    public final File file;

    public ExtractionSpeedNotifier(final double speed, final long processedBytes, final long totalBytes, final MethodChannel channel, final File file) {
        this.processedBytes = processedBytes;
        this.totalBytes = totalBytes;
        this.file = file;
        this.speed = speed;
        this.channel = channel;
    }

    public final void run() {
        HashMap hashMap = new HashMap();
        // The percentage is derived here, so 512 of 2048 bytes gives 25.0. A totalBytes of 0 makes
        // the double division yield NaN or Infinity, and that value is sent as is.
        hashMap.put("progress", this.processedBytes / (double)this.totalBytes * 100.0);
        hashMap.put("currentFile", this.file.getName());
        hashMap.put("processedBytes", this.processedBytes);
        hashMap.put("totalBytes", this.totalBytes);
        hashMap.put("speed", this.speed);
        this.channel.invokeMethod("onProgress", hashMap);
    }
}
