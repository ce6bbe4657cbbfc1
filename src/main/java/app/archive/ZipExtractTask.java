/*
 * Extracts a ZIP file into a destination folder on a background thread, and reports progress and
 * the result to Flutter through runnables posted to the main looper. It walks the ZipFile's entry
 * list twice: the first walk sums sizes and counts file entries, and the second writes each entry
 * under the destination. Progress is posted before each entry and again after each further MiB
 * written. resolveEntry rejects entry names that resolve outside the destination, and any
 * exception posts an error runnable with the Result.
 */
package app.archive;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ZipExtractTask implements Runnable {
                        public final String archivePath;
                        public final MethodChannel.Result result;
                        public final String destPath;
                        public final MethodChannel channel;

                        /**
                         * Takes the Result and channel before the two paths, in a different order
                         * from the fields.
                         */
                        public ZipExtractTask(MethodChannel.Result result, MethodChannel channel,
                                        String archivePath, String destPath) {
                                this.archivePath = archivePath;
                                this.result = result;
                                this.destPath = destPath;
                                this.channel = channel;
                        }

                        @Override // java.lang.Runnable
                        public final void run() {
                                try {
                                        File archive = new File(this.archivePath);
                                        // Checked before the destination is made, so a missing
                                        // archive creates nothing and only posts an error runnable
                                        // with the code 1.
                                        if (!archive.exists()) {
                                                new Handler(Looper.getMainLooper()).post(new tasks.ErrorResultTask(this.result, 1));
                                                return;
                                        }

                                        File outputDir = new File(this.destPath);
                                        if (!outputDir.exists()) {
                                                outputDir.mkdirs();
                                        }

                                        // Opening reads the ZIP's central directory, so a file
                                        // that is not a ZIP throws here and goes to the outer
                                        // catch; try-with-resources closes the ZipFile on every
                                        // way out of this block.
                                        try (ZipFile zipFile = new ZipFile(archive)) {
                                                // Calculate total size and count first
                                                long totalSize = 0;
                                                int totalFiles = 0;
                                                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                                                while (entries.hasMoreElements()) {
                                                        ZipEntry entry = entries.nextElement();
                                                        // Directory entries are skipped here, so totalFiles
                                                        // counts files only, the same as processedFiles,
                                                        // unlike the 7z extractor.
                                                        if (!entry.isDirectory()) {
                                                                totalSize += entry.getSize();
                                                                totalFiles++;
                                                        }
                                                }

                                                long processedBytes = 0L;
                                                long lastProgressUpdate = 0L;
                                                int processedFiles = 0;
                                                // entries() returns a new enumeration, so the second
                                                // pass starts again at the first entry without
                                                // reopening the file.
                                                entries = zipFile.entries();
                                                while (entries.hasMoreElements()) {
                                                        ZipEntry entry = entries.nextElement();
                                                        String entryName = entry.getName();

                                                        // Posted for every entry, directories included,
                                                        // before its data is written; with 3 MiB written out
                                                        // of a 12 MiB total the fraction is 0.25.
                                                        new Handler(Looper.getMainLooper()).post(
                                                                        new ArchiveProgressTask(
                                                                                        totalSize > 0 ? (double) processedBytes
                                                                                                        / (double) totalSize : 0.0,
                                                                                        entryName, processedFiles, totalFiles,
                                                                                        processedBytes, totalSize, this.channel));

                                                        if (!entry.isDirectory()) {
                                                                // An entry name that escapes outputDir makes
                                                                // resolveEntry throw, which stops the extraction
                                                                // with files already written left in place.
                                                                File outputFile = resolveEntry(outputDir, entryName);
                                                                File entryDir = outputFile.getParentFile();
                                                                // A file entry may come without a separate entry for
                                                                // its folder, so the parent is created on demand.
                                                                if (entryDir != null && !entryDir.exists()) {
                                                                        entryDir.mkdirs();
                                                                }

                                                                // Both streams are closed for each entry whether it
                                                                // succeeds or fails; an existing file at the output
                                                                // path is overwritten.
                                                                try (InputStream is = zipFile.getInputStream(entry);
                                                                     FileOutputStream fos = new FileOutputStream(outputFile)) {
                                                                        byte[] buffer = new byte[8192];
                                                                        int len;
                                                                        while ((len = is.read(buffer)) > 0) {
                                                                                fos.write(buffer, 0, len);
                                                                                processedBytes += len;

                                                                                // Throttle progress updates to one per 1 MiB extracted
                                                                                if (processedBytes - lastProgressUpdate >= 1024 * 1024) {
                                                                                        // Keeps the exact count at the crossing; because
                                                                                        // processedBytes runs across all entries, posts fall
                                                                                        // at 1 MiB, 2 MiB and so on of the whole extraction,
                                                                                        // not of each entry.
                                                                                        lastProgressUpdate = processedBytes;
                                                                                        new Handler(Looper.getMainLooper()).post(
                                                                                                        new ArchiveProgressReporter(
                                                                                                                        totalSize > 0
                                                                                                                                        ? (double) processedBytes
                                                                                                                                                        / (double) totalSize
                                                                                                                                        : 0.0,
                                                                                                                        entryName,
                                                                                                                        processedFiles,
                                                                                                                        totalFiles,
                                                                                                                        processedBytes,
                                                                                                                        totalSize,
                                                                                                                        this.channel));
                                                                                }
                                                                        }
                                                                }
                                                                // Increased only for file entries and only after all
                                                                // of an entry's data is written.
                                                                processedFiles++;
                                                        } else {
                                                                // Directory entries pass the same containment check,
                                                                // so a folder name like "../x" also aborts the run.
                                                                File dir = resolveEntry(outputDir, entryName);
                                                                if (!dir.exists()) {
                                                                        dir.mkdirs();
                                                                }
                                                        }
                                                }

                                                // Posted inside the try, with the final counts, the
                                                // channel and the Result.
                                                new Handler(Looper.getMainLooper()).post(
                                                                new ExtractionCompleteNotifier(processedFiles, totalFiles,
                                                                                processedBytes, totalSize,
                                                                                this.channel,
                                                                                this.result));

                                                // Closing again when the try-with-resources ends has
                                                // no further effect on a ZipFile already closed
                                                // here.
                                                zipFile.close();
                                        }
                                } catch (Exception e) {
                                        // Errors from opening, resolveEntry, reading entries or
                                        // writing files are all posted with the Result and the
                                        // exception.
                                        Log.e("ArchiveManager", "ZIP extraction error", e);
                                        new Handler(Looper.getMainLooper()).post(
                                                        new ErrorReportRunnable(this.result, e, 0));
                                }
                        }

                        /**
                         * Both paths are canonicalised, which resolves ".", ".." and symbolic
                         * links, and the target must be the base itself or lie under base plus a
                         * separator; the plain join of baseDir and entryName is returned.
                         */
                        private static File resolveEntry(File baseDir, String entryName) throws IOException {
                                File base = new File(baseDir, ".").getCanonicalFile();
                                File target = new File(baseDir, entryName).getCanonicalFile();
                                // Without the separator, base /data/out would accept "../out2/x",
                                // which resolves to /data/out2/x and starts with "/data/out"; with
                                // it, that name throws.
                                String prefix = base.getPath().endsWith(File.separator)
                                                ? base.getPath()
                                                : base.getPath() + File.separator;
                                // equals lets a name resolving to the base itself, such as ".",
                                // through; "a/../b" resolves to a path inside the base and passes.
                                if (!target.equals(base) && !target.getPath().startsWith(prefix)) {
                                        throw new IOException("Entry is outside of the target directory: " + entryName);
                                }
                                return new File(baseDir, entryName);
                        }
                }
