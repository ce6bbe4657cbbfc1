/*
 * Writes one ZIP file from a list of files and folders using DEFLATE at a caller-chosen level, on
 * a background thread with Flutter updates posted to the main looper. run first expands folders
 * through ArchiveManager.collectFiles, skips paths that don't exist and sums the sizes of the
 * collected files. It then writes each file as an entry named relative to the source it came from,
 * posting speed-based progress after each MiB read. After the streams close it logs output size
 * and compression ratio, then posts a completion runnable with the Result; an exception posts an
 * error runnable instead.
 */
package app.archive;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zentenix.neo_archive.ArchiveManager;

import io.flutter.plugin.common.MethodChannel;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZipCompressTask implements Runnable {
                        public final ArchiveManager archiveManager;
                        /**
                         * Passed unchecked to ZipOutputStream.setLevel, which throws
                         * IllegalArgumentException outside -1 to 9; that exception is reported
                         * through the catch like any other error.
                         */
                        public final int compressionLevel;
                        /**
                         * A raw List that run casts to List<String>; a non-String element throws
                         * ClassCastException inside the try and is reported as an error.
                         */
                        public final List sourcePaths;
                        public final String destPath;
                        public final MethodChannel channel;
                        public final MethodChannel.Result result;

                        public ZipCompressTask(ArchiveManager archiveManager, int compressionLevel, List sourcePaths, String destPath,
                                        MethodChannel channel, MethodChannel.Result result) {
                                this.archiveManager = archiveManager;
                                this.compressionLevel = compressionLevel;
                                this.sourcePaths = sourcePaths;
                                this.destPath = destPath;
                                this.channel = channel;
                                this.result = result;
                        }

                        @Override // java.lang.Runnable
                        public final void run() {
                                try {
                                        Log.d("ArchiveManager", "🗜️ Starting ZIP compression with DEFLATE method");
                                        Log.d("ArchiveManager", "📊 Compression level: " + this.compressionLevel + " (1=fastest, 9=best)");
                                        Log.d("ArchiveManager", "📁 Files: " + this.sourcePaths.size());

                                        File dest = new File(this.destPath);
                                        File parent = dest.getParentFile();
                                        // Only the parent folder is created here; FileOutputStream
                                        // later creates dest or truncates an existing file.
                                        if (parent != null && !parent.exists()) {
                                                parent.mkdirs();
                                        }

                                        // Collect all files
                                        ArrayList<File> filesToCompress = new ArrayList<>();
                                        long totalSize = 0;
                                        int totalFiles = 0;

                                        // Missing paths are skipped without any log; a folder is
                                        // handed, with the shared list, to collectFiles, and a
                                        // plain file is added as it is.
                                        for (String path : (List<String>) this.sourcePaths) {
                                                File sourceFile = new File(path);
                                                if (sourceFile.exists()) {
                                                        if (sourceFile.isDirectory()) {
                                                                ArchiveManager.collectFiles(sourceFile, filesToCompress);
                                                        } else {
                                                                filesToCompress.add(sourceFile);
                                                        }
                                                }
                                        }

                                        // Calculate total size
                                        for (File file : filesToCompress) {
                                                // Sizes are read before writing starts, so a file
                                                // that changes size in between makes the final byte
                                                // count differ from totalSize.
                                                totalSize += file.length();
                                                totalFiles++;
                                        }

                                        Log.d("ArchiveManager", "📦 Total size: " + (totalSize / 1024) + " KB, Files: " + totalFiles);

                                        // If anything inside throws, the try closes the three
                                        // streams in reverse order of opening.
                                        try (FileOutputStream fos = new FileOutputStream(dest);
                                             BufferedOutputStream bos = new BufferedOutputStream(fos);
                                             ZipOutputStream zos = new ZipOutputStream(bos)) {
                                                // Set compression level
                                                zos.setMethod(ZipOutputStream.DEFLATED);
                                                zos.setLevel(this.compressionLevel); // 1-9

                                                // One buffer is shared by all entries;
                                                // extractedBytes counts bytes read from the source
                                                // files, not compressed output.
                                                byte[] buffer = new byte[8192];
                                                long extractedBytes = 0;
                                                long lastProgressUpdate = 0;
                                                // Start of the timing used for the running average
                                                // speed in each progress post.
                                                long startTime = System.currentTimeMillis();

                                                for (File file : filesToCompress) {
                                                        // Entry names are made relative to the first source
                                                        // that is the file itself or a folder holding it; the
                                                        // appended "/" keeps "/sdcard/Docs" from matching
                                                        // "/sdcard/Docs2/a.txt".
                                                        String entryName = file.getName();
                                                        // Preserve directory structure
                                                        for (String basePath : (List<String>) this.sourcePaths) {
                                                                File baseFile = new File(basePath);
                                                                // The first source that matches wins, so with
                                                                // sources [/sdcard, /sdcard/Docs] a file under Docs
                                                                // is named relative to /sdcard and keeps "Docs/" in
                                                                // its entry name.
                                                                if ((file.getAbsolutePath() + "/").startsWith(baseFile.getAbsolutePath() + "/")) {
                                                                        // For source /sdcard/Docs and file
                                                                        // /sdcard/Docs/sub/b.txt, the substring is
                                                                        // "/sub/b.txt" and replaceFirst strips the leading
                                                                        // slash, giving "sub/b.txt"; the folder's own name
                                                                        // is not part of the entry.
                                                                        entryName = file.getAbsolutePath()
                                                                                        .substring(baseFile
                                                                                                        .getAbsolutePath()
                                                                                                        .length())
                                                                                        .replaceFirst("^/", "");
                                                                        // A plain file listed as its own source leaves an
                                                                        // empty substring, so it falls back to the bare file
                                                                        // name, such as "a.txt".
                                                                        if (entryName.isEmpty())
                                                                                entryName = file.getName();
                                                                        break;
                                                                }
                                                        }

                                                        // Two files with the same relative name from
                                                        // different sources make putNextEntry throw
                                                        // ZipException for a duplicate entry, which ends the
                                                        // whole run through the catch.
                                                        ZipEntry entry = new ZipEntry(entryName);
                                                        // Each entry keeps the source file's last-modified
                                                        // time.
                                                        entry.setTime(file.lastModified());
                                                        entry.setMethod(ZipEntry.DEFLATED);

                                                        zos.putNextEntry(entry);

                                                        try (FileInputStream fis = new FileInputStream(file)) {
                                                                int len;
                                                                while ((len = fis.read(buffer)) > 0) {
                                                                        zos.write(buffer, 0, len);
                                                                        extractedBytes += len;

                                                                        // Update progress every 1MB
                                                                        if (extractedBytes - lastProgressUpdate >= 1024 * 1024) {
                                                                                // speed is the average in bytes per second since the
                                                                                // start: 5 MiB after 2000 ms gives 5242880 * 1000 /
                                                                                // 2000 = 2621440; an elapsed time of 0 gives 0.0
                                                                                // instead of a division by zero.
                                                                                long currentTime = System.currentTimeMillis();
                                                                                long elapsed = currentTime - startTime;
                                                                                double speed = elapsed > 0
                                                                                                ? (extractedBytes * 1000.0) / elapsed
                                                                                                : 0.0;

                                                                                new Handler(Looper.getMainLooper()).post(
                                                                                                new ExtractionSpeedNotifier(speed, extractedBytes, totalSize,
                                                                                                                this.channel,
                                                                                                                file));
                                                                                // Set after posting, to the exact byte count, so the
                                                                                // next post needs a further full MiB of input.
                                                                                lastProgressUpdate = extractedBytes;
                                                                        }
                                                                }
                                                        }
                                                        // Finishes the deflate data for this entry before
                                                        // the next putNextEntry.
                                                        zos.closeEntry();
                                                }

                                                // Closing the zip stream writes the central directory, so
                                                // dest.length() is only meaningful after this. On a
                                                // failure the try closes all three instead.
                                                zos.close();
                                                bos.close();
                                                fos.close();

                                                // Read only after the explicit closes above, which
                                                // flush all buffered and compressed data to the
                                                // file.
                                                long outputSize = dest.length();
                                                // The ratio is input over output: 10 MiB compressed
                                                // to 4 MiB logs "2.50:1".
                                                double ratio = totalSize > 0 ? (double) totalSize / outputSize : 0.0;

                                                Log.d("ArchiveManager", "✅ ZIP compression completed!");
                                                Log.d("ArchiveManager", "📦 Output: " + (outputSize / 1024) + " KB");
                                                Log.d("ArchiveManager", "📊 Compression ratio: "
                                                                + String.format("%.2f", ratio) + ":1");
                                                // Integer KB arithmetic, negative when the ZIP is
                                                // larger than its inputs.
                                                Log.d("ArchiveManager", "💾 Space saved: "
                                                                + ((totalSize - outputSize) / 1024) + " KB");

                                                // Final progress update
                                                new Handler(Looper.getMainLooper()).post(new CopyCompleteNotifier(extractedBytes,
                                                                totalSize, this.channel, this.result));
                                        }
                                } catch (Exception e) {
                                        // Failures from scanning, opening dest, any entry or the
                                        // closes all end here; a partly written dest file is left
                                        // where it is.
                                        Log.e("ArchiveManager", "❌ Error in ZIP compression", e);
                                        new Handler(Looper.getMainLooper()).post(new androidx.camera.video.internal.encoder.CompressionErrorRunnable(2, this.result, e));
                                }
                        }
                }
