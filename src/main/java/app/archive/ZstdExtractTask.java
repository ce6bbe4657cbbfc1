/*
 * Decompresses a single Zstandard file into one output file on a background thread, with updates
 * posted to the main looper. run checks that the archive exists and creates the output's parent
 * folder. It then streams the archive through a buffered ZstdInputStream into a buffered output
 * file, posting progress after each MiB of output, with the fraction based on how far the
 * underlying file has been read. On success it closes the streams and posts a completion runnable
 * carrying the archive size; on failure it posts an error runnable, and the finally block closes
 * the streams it can.
 */
package app.archive;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.github.luben.zstd.ZstdInputStream;

import io.flutter.plugin.common.MethodChannel;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ZstdExtractTask implements Runnable {
                        public final String archivePath;
                        /**
                         * Path of the single output file, not of a folder.
                         */
                        public final String outputPath;
                        public final MethodChannel.Result result;
                        public final MethodChannel channel;

                        public ZstdExtractTask(MethodChannel.Result result, MethodChannel channel, String archivePath, String outputPath) {
                                this.archivePath = archivePath;
                                this.outputPath = outputPath;
                                this.result = result;
                                this.channel = channel;
                        }

                        @Override // java.lang.Runnable
                        public final void run() {
                                ZstdInputStream zIS = null;
                                FileInputStream fis = null;
                                BufferedInputStream bis = null;
                                FileOutputStream fos = null;
                                BufferedOutputStream bos;
                                long totalBytes;
                                try {
                                        File archive = new File(this.archivePath);
                                        File output = new File(this.outputPath);
                                        // Checked before any folder or output file is created; a
                                        // missing archive only posts an error runnable with the
                                        // code 1.
                                        if (!archive.exists()) {
                                                new Handler(Looper.getMainLooper()).post(new tasks.ErrorResultTask(this.result, 1));
                                                return;
                                        }

                                        File outputDir = output.getParentFile();
                                        // outputDir is null when outputPath has no folder part,
                                        // and then nothing is created here.
                                        if (outputDir != null && !outputDir.exists()) {
                                                outputDir.mkdirs();
                                        }

                                        // totalBytes is the compressed size of the archive, not
                                        // the size of the decompressed output; progress compares
                                        // the archive bytes read so far with it.
                                        totalBytes = archive.length();
                                        fis = new FileInputStream(archive);
                                        bis = new BufferedInputStream(fis);
                                        zIS = new ZstdInputStream(bis);
                                        // Creates the output file or truncates an existing one
                                        // before any data is decompressed.
                                        fos = new FileOutputStream(output);
                                        bos = new BufferedOutputStream(fos);
                                        byte[] buffer = new byte[8192];
                                        long processed = 0L;
                                        long lastProgressUpdate = 0L;
                                        int len;
                                        // ZstdInputStream returns decompressed bytes, so processed
                                        // counts output bytes, while the progress fraction below
                                        // is based on compressed bytes read.
                                        while ((len = zIS.read(buffer)) > 0) {
                                                bos.write(buffer, 0, len);
                                                processed += (long) len;

                                                // Posts once per 1 MiB of output written.
                                                if (processed - lastProgressUpdate >= 1024 * 1024) {
                                                        lastProgressUpdate = processed;
                                                        // The channel position is how far the raw file has
                                                        // been read, which the buffered stream can put ahead
                                                        // of the data decompressed so far; 2 MiB read from
                                                        // an 8 MiB archive gives 0.25.
                                                        double progress = totalBytes > 0 ? (double) fis.getChannel().position() / (double) totalBytes : 0.0;
                                                        new Handler(Looper.getMainLooper()).post(new ExtractionFileProgressRunnable(progress, processed, totalBytes, this.channel, output));
                                                }
                                        }

                                        // Closing bos writes its remaining buffered bytes to fos
                                        // and closes fos, so the later close of fos has no further
                                        // effect.
                                        bos.close();
                                        fos.close();
                                        zIS.close();
                                        bis.close();
                                        fis.close();

                                        // The completion carries totalBytes, the compressed
                                        // archive size, not the number of bytes written.
                                        new Handler(Looper.getMainLooper()).post(new ExtractionCompleteRunnable(totalBytes, this.channel, this.result));

                                } catch (Exception e) {
                                        // Errors from opening, decompressing or writing are posted
                                        // with the Result and the exception.
                                        Log.e("ArchiveManager", "Zstd extraction error", e);
                                        new Handler(Looper.getMainLooper()).post(new ErrorReportRunnable(this.result, e, 0));
                                } finally {
                                        // After a failure the streams are still open; after success
                                        // closing them again does nothing.
                                        try {
                                                if (fos != null) fos.close();
                                                if (zIS != null) zIS.close();
                                                if (fis != null) fis.close();
                                        } catch (IOException ignored) {
                                        }
                                }
                        }
                }
