/*
 * Extracts a tar archive, plain or wrapped in gzip, bzip2, xz or zstd, into a directory on a
 * worker thread, and reports to Flutter only through runnables posted to the main looper. run
 * reads the file twice. The first pass counts regular-file entries to size the progress. The
 * archive is then reopened from the start, and each entry is checked against the destination,
 * announced with an ExtractionProgressTask and written out. Success ends with
 * ExtractionCompleteTask. A missing source posts ErrorResultTask, and any other exception posts
 * ErrorReportTask with kind 0.
 */
package app.archive;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.github.luben.zstd.ZstdInputStream;

import tasks.ErrorResultTask;

import io.flutter.plugin.common.MethodChannel;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream;
import org.apache.commons.compress.compressors.xz.XZCompressorInputStream;

public final class TarExtractTask implements Runnable {
    public final MethodChannel.Result result;
    public final String sourcePath;
    public final MethodChannel channel;
    public final String destinationPath;

    public TarExtractTask(final MethodChannel.Result result, final MethodChannel channel, final String sourcePath, final String destinationPath) {
        this.sourcePath = sourcePath;
        this.destinationPath = destinationPath;
        this.result = result;
        this.channel = channel;
    }

    public final void run() {
        try {
            final File file = new File(sourcePath);
            final File destinationDir = new File(destinationPath);
            if (!file.exists()) {
                new Handler(Looper.getMainLooper()).post(new ErrorResultTask(result, 1));
                return;
            }
            // If creating the directory fails, the error only surfaces later, when the first
            // entry's file cannot be opened.
            if (!destinationDir.exists()) {
                destinationDir.mkdirs();
            }
            // The wrapper is picked by suffix on the lowercased name. "Backup.TGZ" becomes
            // "backup.tgz" and gets gzip; "x.tar.gz" fails the plain ".tar" test and falls through
            // to gzip. Any other name throws IOException, which is reported as EXTRACTION_ERROR.
            final String lowerCase = file.getName().toLowerCase();
            InputStream inputStream;
            if (lowerCase.endsWith(".tar")) {
                inputStream = new BufferedInputStream(new FileInputStream(file));
            }
            else if (!lowerCase.endsWith(".tar.gz") && !lowerCase.endsWith(".tgz")) {
                if (!lowerCase.endsWith(".tar.bz2") && !lowerCase.endsWith(".tbz2")) {
                    if (!lowerCase.endsWith(".tar.xz") && !lowerCase.endsWith(".txz")) {
                        if (!lowerCase.endsWith(".tar.zst") && !lowerCase.endsWith(".tzst")) {
                            throw new IOException("Unsupported archive format: ".concat(lowerCase));
                        }
                        inputStream = new ZstdInputStream(new BufferedInputStream(new FileInputStream(file)));
                    }
                    else {
                        inputStream = new XZCompressorInputStream(new BufferedInputStream(new FileInputStream(file)));
                    }
                }
                else {
                    inputStream = new BZip2CompressorInputStream(new BufferedInputStream(new FileInputStream(file)));
                }
            }
            else {
                inputStream = new GzipCompressorInputStream(new BufferedInputStream(new FileInputStream(file)));
            }
            final TarArchiveInputStream tarArchiveInputStream = new TarArchiveInputStream(inputStream);
            // totalSize is the archive's length on disk, while processedBytes counts bytes written
            // out, so for compressed archives the two are on different scales.
            final long totalSize = file.length();
            // First pass: count the regular file entries for progress reporting
            int fileCount = 0;
            try {
                while (true) {
                    final TarArchiveEntry entry = tarArchiveInputStream.getNextTarEntry();
                    if (entry == null) {
                        break;
                    }
                    // Directories are left out so the total matches processedFiles, which counts
                    // only written files.
                    if (entry.isDirectory()) {
                        continue;
                    }
                    ++fileCount;
                }
            }
            catch (final Exception ex) {
                Log.w("ArchiveManager", "Error during TAR file count scan: " + ex.getMessage());
                // If the scan throws partway, 100 is used as the total so progress still divides
                // by a nonzero number; progress then reads processedFiles / 100.
                fileCount = 100;
            }
            final int totalFiles = fileCount;
            // The first pass used up the stream, and a tar stream cannot be rewound, so it is
            // closed and a fresh stream is built below with the same suffix test.
            tarArchiveInputStream.close();
            inputStream.close();
            final InputStream extractInputStream;
            if (lowerCase.endsWith(".tar")) {
                extractInputStream = new BufferedInputStream(new FileInputStream(file));
            }
            else if (!lowerCase.endsWith(".tar.gz") && !lowerCase.endsWith(".tgz")) {
                if (!lowerCase.endsWith(".tar.bz2") && !lowerCase.endsWith(".tbz2")) {
                    if (!lowerCase.endsWith(".tar.xz") && !lowerCase.endsWith(".txz")) {
                        if (!lowerCase.endsWith(".tar.zst") && !lowerCase.endsWith(".tzst")) {
                            throw new IOException("Unsupported archive format: " + lowerCase);
                        }
                        extractInputStream = new ZstdInputStream(new BufferedInputStream(new FileInputStream(file)));
                    }
                    else {
                        extractInputStream = new XZCompressorInputStream(new BufferedInputStream(new FileInputStream(file)));
                    }
                }
                else {
                    extractInputStream = new BZip2CompressorInputStream(new BufferedInputStream(new FileInputStream(file)));
                }
            }
            else {
                extractInputStream = new GzipCompressorInputStream(new BufferedInputStream(new FileInputStream(file)));
            }
            // Second pass: extract the entries
            try (final TarArchiveInputStream extractTarStream = new TarArchiveInputStream(extractInputStream)) {
                // Resolved once, so every entry is compared against the destination with symlinks
                // and ".." already removed.
                final String destinationCanonicalPath = destinationDir.getCanonicalPath();
                final byte[] buffer = new byte[8192];
                long processedBytes = 0L;
                int processedFiles = 0;
                TarArchiveEntry tarArchiveEntry;
                while ((tarArchiveEntry = extractTarStream.getNextTarEntry()) != null) {
                    final String entryName = tarArchiveEntry.getName();
                    final File outputFile = new File(destinationDir, entryName);
                    // The check runs before anything is written for the entry. An entry such as
                    // "../x" that resolves outside the destination aborts the whole run, and files
                    // written before it stay in place.
                    if (!isInsideDirectory(destinationCanonicalPath, outputFile)) {
                        throw new IOException("Entry is outside of the target directory: " + entryName);
                    }
                    // Posted before the entry is handled, so it shows the files finished so far:
                    // with 12 files the fourth entry sends 3 / 12 = 0.25. Directory entries also
                    // post but do not advance the count.
                    final double progress = (totalFiles > 0) ? (processedFiles / (double)totalFiles) : 0.0;
                    new Handler(Looper.getMainLooper()).post(new ExtractionProgressTask(progress, entryName, processedFiles, totalFiles, processedBytes, totalSize, this.channel));
                    if (tarArchiveEntry.isDirectory()) {
                        if (!outputFile.exists()) {
                            outputFile.mkdirs();
                        }
                        continue;
                    }
                    final File parentFile = outputFile.getParentFile();
                    if (parentFile != null && !parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    try (final FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
                         final BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream)) {
                        int read;
                        // The tar stream returns -1 at the end of the current entry, which stops
                        // the loop; an empty entry yields an empty file.
                        while ((read = extractTarStream.read(buffer)) > 0) {
                            bufferedOutputStream.write(buffer, 0, read);
                            processedBytes += read;
                        }
                    }
                    ++processedFiles;
                }
                extractTarStream.close();
                extractInputStream.close();
                new Handler(Looper.getMainLooper()).post(new ExtractionCompleteTask(processedFiles, totalFiles, processedBytes, totalSize, this.channel, result));
            }
        }
        catch (final Exception ex) {
            Log.e("ArchiveManager", "TAR extraction error", ex);
            new Handler(Looper.getMainLooper()).post(new ErrorReportTask(result, ex, 0));
        }
    }

    /**
     * True when the file's canonical path equals the directory or lies below it. The separator is
     * appended before the prefix test so that "/data/out" does not accept "/data/outside/a". An
     * entry such as "." resolves to the directory itself and passes.
     */
    private static boolean isInsideDirectory(final String directoryCanonicalPath, final File file) throws IOException {
        final String filePath = file.getCanonicalPath();
        final String prefix = directoryCanonicalPath.endsWith(File.separator) ? directoryCanonicalPath : directoryCanonicalPath + File.separator;
        return filePath.equals(directoryCanonicalPath) || filePath.startsWith(prefix);
    }
}
