/*
 * Extracts a 7z archive, optionally password-protected, into a destination folder on a background
 * thread, and reports to Flutter by posting runnables to the main looper. run reads the archive
 * twice. A first pass over the entry headers sums sizes and counts entries. The archive is then
 * reopened, and each entry is written under the destination, with progress posted before each
 * entry and again after each further MiB written. Each entry name goes through resolveEntry, which
 * rejects names that resolve outside the destination, and errors on any path are posted with the
 * MethodChannel.Result.
 */
package app.archive;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

public final class SevenZExtractTask implements Runnable {
                        public final String archivePath;
                        public final MethodChannel.Result result;
                        public final String destPath;
                        /**
                         * A null or empty password opens the archive without one; any other value
                         * is passed to SevenZFile as a char array, on both openings.
                         */
                        public final String password;
                        public final MethodChannel channel;

                        public SevenZExtractTask(String archivePath, MethodChannel.Result result,
                                        String destPath, String password,
                                        MethodChannel channel) {
                                this.archivePath = archivePath;
                                this.result = result;
                                this.destPath = destPath;
                                this.password = password;
                                this.channel = channel;
                        }

                        @Override // java.lang.Runnable
                        public final void run() {
                                // Declared outside the try so the finally block can close
                                // whichever SevenZFile is open when run exits, including the
                                // second one opened for extraction.
                                SevenZFile sevenZFile = null;
                                try {
                                        File archiveFile = new File(this.archivePath);
                                        // A missing archive ends the task before anything is
                                        // created under destPath: it posts an error runnable with
                                        // the Result and the code 1, then returns.
                                        if (!archiveFile.exists()) {
                                                new Handler(Looper.getMainLooper()).post(
                                                                new tasks.ErrorResultTask(this.result, 1));
                                                return;
                                        }

                                        File destDir = new File(this.destPath);
                                        if (!destDir.exists()) {
                                                // Created before the archive is opened, so an
                                                // archive that then fails to open still leaves this
                                                // folder behind; the result of mkdirs is not
                                                // checked.
                                                destDir.mkdirs();
                                        }

                                        // Opening has its own catch so that its errors can be
                                        // sorted into a password case and a general case; later
                                        // failures go to the outer catch instead.
                                        try {
                                                if (this.password != null
                                                                && !this.password.isEmpty()) {
                                                        sevenZFile = new SevenZFile(
                                                                        archiveFile,
                                                                        this.password.toCharArray());
                                                } else {
                                                        sevenZFile = new SevenZFile(
                                                                        archiveFile, (char[]) null);
                                                }
                                        } catch (Exception e) {
                                                // A null exception message is replaced by "Unknown
                                                // error", so the substring checks and the posted
                                                // message never see null.
                                                String errorMsg = e.getMessage() != null ? e.getMessage()
                                                                : "Unknown error";
                                                // The password branch is chosen by case-sensitive
                                                // substrings of the message: a message containing
                                                // "encrypted" or "password" goes to it, while one
                                                // that only says "Password" with a capital P matches
                                                // none of the four words and takes the general
                                                // branch.
                                                if (errorMsg.contains("password") || errorMsg.contains("encrypted")
                                                                || errorMsg.contains("wrong")
                                                                || errorMsg.contains("incorrect")) {
                                                        Log.e("ArchiveManager", "❌ Invalid password for 7z archive");
                                                        new Handler(Looper.getMainLooper())
                                                                        .post(new DispatchRunnable(this.result, 0));
                                                } else {
                                                        Log.e("ArchiveManager",
                                                                        "❌ Failed to open 7z archive: " + errorMsg);
                                                        new Handler(Looper.getMainLooper())
                                                                        .post(new androidx.camera.core.impl.utils.ResultDispatchRunnable(4, this.result,
                                                                                        errorMsg));
                                                }
                                                // sevenZFile is still null here because its
                                                // constructor threw, so the finally block has
                                                // nothing to close.
                                                return;
                                        }

                                        // Calculate total size and count
                                        long totalSize = 0;
                                        int totalFiles = 0;
                                        SevenZArchiveEntry countEntry;
                                        // Counts every entry, directories included, unlike the ZIP
                                        // extractor; for a 10-byte file, a folder and a 30-byte
                                        // file, totalFiles becomes 3 and totalSize is 40 plus
                                        // whatever size the folder entry reports.
                                        while ((countEntry = sevenZFile.getNextEntry()) != null) {
                                                totalSize += countEntry.getSize();
                                                totalFiles++;
                                        }
                                        // getNextEntry only moves forward, so the archive is
                                        // closed and opened again to restart at the first entry
                                        // for the extraction pass.
                                        sevenZFile.close();

                                        // Re-open for extraction
                                        if (this.password != null
                                                        && !this.password.isEmpty()) {
                                                // Uses the same password rule as the first opening,
                                                // but a failure here is not sorted into the password
                                                // branch; it reaches the outer catch as a general
                                                // error.
                                                sevenZFile = new SevenZFile(
                                                                archiveFile,
                                                                this.password.toCharArray());
                                        } else {
                                                sevenZFile = new SevenZFile(
                                                                archiveFile, (char[]) null);
                                        }

                                        // processedBytes counts decompressed bytes written across
                                        // all entries, and lastProgressUpdate holds its value at
                                        // the last size-based post, for throttling.
                                        long processedBytes = 0L;
                                        long lastProgressUpdate = 0L;
                                        int processedFiles = 0;
                                        SevenZArchiveEntry entry;

                                        while ((entry = sevenZFile.getNextEntry()) != null) {
                                                String entryName = entry.getName();

                                                // Posted before the entry's data is written, so the
                                                // very first post carries 0.0 and processedFiles
                                                // counts only finished entries; with totalSize 4 MiB
                                                // and 1 MiB written, the fraction is 0.25.
                                                new Handler(Looper.getMainLooper())
                                                                .post(new ExtractionCountProgressRunnable(
                                                                                totalSize > 0 ? (double) processedBytes
                                                                                                / totalSize : 0.0,
                                                                                entryName, processedFiles, totalFiles,
                                                                                processedBytes, totalSize,
                                                                                this.channel));

                                                if (!entry.isDirectory()) {
                                                        // If resolveEntry throws for a name that escapes
                                                        // destDir, the whole extraction stops through the
                                                        // outer catch, and entries already written stay on
                                                        // disk.
                                                        File outputFile = resolveEntry(destDir, entryName);
                                                        File entryDir = outputFile.getParentFile();
                                                        // A file entry may arrive without its own entry for
                                                        // its parent folder, so the parent is created on
                                                        // demand.
                                                        if (entryDir != null && !entryDir.exists()) {
                                                                entryDir.mkdirs();
                                                        }

                                                        // An existing file at the same path is overwritten;
                                                        // try-with-resources closes the stream for this
                                                        // entry even when a read or write fails.
                                                        try (FileOutputStream fos = new FileOutputStream(outputFile)) {
                                                                byte[] buffer = new byte[8192];
                                                                int len;
                                                                // SevenZFile.read returns data of the entry most
                                                                // recently returned by getNextEntry and gives -1 at
                                                                // that entry's end, which ends this loop.
                                                                while ((len = sevenZFile.read(buffer)) > 0) {
                                                                        fos.write(buffer, 0, len);
                                                                        processedBytes += len;

                                                                        // Throttle progress updates: one per 1 MiB of the
                                                                        // running total across all entries.
                                                                        if (processedBytes - lastProgressUpdate >= 1024 * 1024) {
                                                                                // Records the exact count at the crossing, so the
                                                                                // next post needs a further full MiB; with 8192-byte
                                                                                // reads into a 3.5 MiB entry, posts fall at 1, 2 and
                                                                                // 3 MiB.
                                                                                lastProgressUpdate = processedBytes;
                                                                                new Handler(Looper.getMainLooper()).post(
                                                                                                new ExtractionSizeProgressRunnable(
                                                                                                                totalSize > 0
                                                                                                                                ? (double) processedBytes
                                                                                                                                                / totalSize
                                                                                                                                : 0.0,
                                                                                                                entryName,
                                                                                                                processedFiles,
                                                                                                                totalFiles,
                                                                                                                processedBytes,
                                                                                                                totalSize, this.channel));
                                                                        }
                                                                }
                                                        }
                                                } else {
                                                        // Directory entries pass the same containment check
                                                        // as files, so a folder name such as "../x" also
                                                        // aborts the extraction.
                                                        File dir = resolveEntry(destDir, entryName);
                                                        if (!dir.exists()) {
                                                                dir.mkdirs();
                                                        }
                                                }
                                                // Counted for directories and files alike, matching
                                                // the first pass, so after a complete run
                                                // processedFiles equals totalFiles.
                                                processedFiles++;
                                        }

                                        // Posted before the second close, with the final counts,
                                        // the channel and the Result.
                                        new Handler(Looper.getMainLooper()).post(
                                                        new ExtractionDoneRunnable(processedFiles, totalFiles,
                                                                        processedBytes, totalSize,
                                                                        this.channel,
                                                                        this.result));

                                        sevenZFile.close();
                                } catch (Exception e) {
                                        // Any exception from either pass, the reopening,
                                        // resolveEntry or file I/O lands here and is posted with
                                        // the Result and the exception.
                                        Log.e("ArchiveManager", "7z extraction error", e);
                                        new Handler(Looper.getMainLooper())
                                                        .post(new ErrorReportRunnable(this.result, e, 0));
                                } finally {
                                        // The archive is closed on every path; closing it a second time does nothing.
                                        if (sevenZFile != null) {
                                                try {
                                                        sevenZFile.close();
                                                } catch (IOException ignored) {
                                                }
                                        }
                                }
                        }

                        /**
                         * Canonicalises both paths, which removes "." and ".." parts and resolves
                         * symbolic links, then requires the target to be baseDir itself or inside
                         * it; the returned File is the plain, non-canonical join of baseDir and
                         * entryName.
                         */
                        private static File resolveEntry(File baseDir, String entryName) throws IOException {
                                File base = new File(baseDir, ".").getCanonicalFile();
                                File target = new File(baseDir, entryName).getCanonicalFile();
                                // The trailing separator keeps a sibling with a longer name out:
                                // for base /data/out, "../outside/x" gives /data/outside/x, which
                                // starts with "/data/out" but not with "/data/out/", so it is
                                // rejected.
                                String prefix = base.getPath().endsWith(File.separator)
                                                ? base.getPath()
                                                : base.getPath() + File.separator;
                                // target.equals(base) lets a name such as "." or "a/.." that
                                // resolves to the base itself pass; "a/../b" becomes /data/out/b
                                // and passes the prefix check.
                                if (!target.equals(base) && !target.getPath().startsWith(prefix)) {
                                        throw new IOException("Entry is outside of the target directory: " + entryName);
                                }
                                return new File(baseDir, entryName);
                        }
                }
