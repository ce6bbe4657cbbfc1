/*
 * Compresses one source path, or several joined with "|", into a single .zst or .zip file on a
 * background thread, choosing the format by the destination's extension. run gathers total size
 * and file count through ArchiveManager and stops when either comes to zero. It then posts an
 * initial progress message and hands the files, a new output stream and shared counter arrays to
 * ArchiveManager's compressor for that format. After a reported success it checks the output
 * exists and is not empty, posts a final progress of 1.0 and posts a success runnable with the
 * Result; any exception posts an error runnable instead.
 */
package app.archive;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zentenix.neo_archive.ArchiveManager;

import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ZstdCompressTask implements Runnable {
                        public final ArchiveManager archiveManager;
                        /**
                         * Either a single path or several paths separated by "|".
                         */
                        public final String sourcePath;
                        public final String destPath;
                        public final MethodChannel channel;
                        public final MethodChannel.Result result;

                        public ZstdCompressTask(ArchiveManager archiveManager, String sourcePath, String destPath, MethodChannel channel, MethodChannel.Result result) {
                                this.archiveManager = archiveManager;
                                this.sourcePath = sourcePath;
                                this.destPath = destPath;
                                this.channel = channel;
                                this.result = result;
                        }

                        @Override // java.lang.Runnable
                        public final void run() {
                                try {
                                        Log.d("ArchiveManager", "Starting Zstandard compression: source=" + this.sourcePath + ", dest=" + this.destPath);

                                        ArrayList<File> filesToCompress = new ArrayList<>();
                                        if (this.sourcePath.contains("|")) {
                                                // The bar is escaped because split takes a regular
                                                // expression; "a.txt|b" gives two files, and "a||b"
                                                // yields an empty middle piece whose path does not
                                                // exist and is only logged below.
                                                String[] filePaths = this.sourcePath.split("\\|");
                                                for (String filePath : filePaths) {
                                                        filesToCompress.add(new File(filePath));
                                                }
                                        } else {
                                                filesToCompress.add(new File(this.sourcePath));
                                        }

                                        File dest = new File(this.destPath);
                                        File parent = dest.getParentFile();
                                        // getParentFile returns null for a destPath with no folder
                                        // part, in which case this line throws and the catch
                                        // reports the error.
                                        if (!parent.exists()) {
                                                parent.mkdirs();
                                        }

                                        long totalSize = 0L;
                                        int totalFiles = 0;
                                        for (File file : filesToCompress) {
                                                // Missing sources are logged and skipped; the task
                                                // only fails on them when nothing else remains to
                                                // compress.
                                                if (file.exists()) {
                                                        totalSize += ArchiveManager.getTotalSize(file);
                                                        totalFiles += ArchiveManager.countFiles(file);
                                                } else {
                                                        Log.e("ArchiveManager", "Source file/directory not found: " + file.getAbsolutePath());
                                                }
                                        }

                                        // Stops before any output file is opened when all sources
                                        // are missing or every source holds only empty files.
                                        if (totalSize == 0L || totalFiles == 0) {
                                                throw new IllegalArgumentException("No valid source files found or total size is zero");
                                        }

                                        Log.d("ArchiveManager", "Compression stats: totalFiles=" + totalFiles + ", totalSize=" + totalSize);

                                        // One-element arrays let the compressor update counts this
                                        // method can read back, since it receives the array
                                        // references; filesProcessed[0] feeds the final progress
                                        // post.
                                        final long[] bytesProcessed = new long[]{0L};
                                        final int[] filesProcessed = new int[]{0};
                                        final long finalTotalSize = totalSize;
                                        final int finalTotalFiles = totalFiles;

                                        // Called directly from this background thread, with a
                                        // fixed label, zero progress and the totals.
                                        ArchiveManager.postProgress(0.0, "Mempersiapkan...", 0, finalTotalFiles, 0L, finalTotalSize, this.channel);

                                        boolean success;
                                        // The extension check ignores case, so "OUT.ZIP" selects
                                        // zip. The output is opened only once its format is known,
                                        // and the compressor closes it.
                                        if (this.destPath.toLowerCase().endsWith(".zst")) {
                                                success = ArchiveManager.compressToZstd(filesToCompress, new FileOutputStream(dest), finalTotalSize, bytesProcessed, filesProcessed, finalTotalFiles, this.channel);
                                        } else if (this.destPath.toLowerCase().endsWith(".zip")) {
                                                success = ArchiveManager.compressToZip(filesToCompress, new FileOutputStream(dest), finalTotalSize, bytesProcessed, filesProcessed, finalTotalFiles, this.channel);
                                        } else {
                                                throw new IllegalArgumentException("Unsupported destination format. Use .zst or .zip extension.");
                                        }

                                        // A false return from the compressor is turned into an
                                        // exception so it is reported through the same catch as
                                        // the other failures.
                                        if (!success) {
                                                throw new IOException("Compression failed - check logs for details");
                                        }

                                        // A missing or empty output after a reported success is
                                        // still treated as a failed compression.
                                        if (!dest.exists() || dest.length() == 0) {
                                                throw new IOException("Output file is invalid or too small: " + dest.length() + " bytes");
                                        }

                                        // Reports finalTotalSize as the processed byte count,
                                        // whatever bytesProcessed[0] ended at.
                                        ArchiveManager.postProgress(1.0, "Complete", filesProcessed[0], finalTotalFiles, finalTotalSize, finalTotalSize, this.channel);
                                        Log.d("ArchiveManager", "Compression completed successfully");
                                        new Handler(Looper.getMainLooper()).post(new ScanResultNotifier(this.result, 0));
                                } catch (Exception e) {
                                        // Every failure above, including the argument and output
                                        // checks, is posted with the Result and the code 1.
                                        Log.e("ArchiveManager", "Compression error", e);
                                        new Handler(Looper.getMainLooper()).post(new androidx.camera.video.internal.encoder.CompressionErrorRunnable(1, this.result, e));
                                }
                        }
                }
