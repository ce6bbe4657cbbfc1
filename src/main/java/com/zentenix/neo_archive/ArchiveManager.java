/*
 * Builds archives on Android from files and folders: tar streams, optionally wrapped in gzip,
 * bzip2, xz or Zstandard; DEFLATE ZIP files; and a single Zstandard stream whose records are
 * "path:size" header lines followed by raw bytes. It also scans 7z archives for entry names that
 * already exist in an output folder and probes them for encryption. The tree walkers
 * accumulateFileStats, countFiles and getTotalSize produce totals that the writers use as progress
 * denominators. Running counters travel as one-element arrays, so recursive calls add into the
 * caller's totals, and each writer posts throttled progress to the main thread through
 * postProgress and the given MethodChannel.
 */
package com.zentenix.neo_archive;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.github.luben.zstd.ZstdOutputStream;

import app.archive.CompressionProgressTask;

import io.flutter.plugin.common.MethodChannel;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.compressors.bzip2.BZip2CompressorOutputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorOutputStream;
import org.apache.commons.compress.compressors.gzip.GzipParameters;
import org.apache.commons.compress.compressors.xz.XZCompressorOutputStream;

/**
 * Holds only static members, so callers use it without an instance, and all running state lives in
 * the arrays and streams they pass in.
 */
public final class ArchiveManager {

    // Buffer size used for ZIP and Zstandard copying (16 MiB)
    private static final int COPY_BUF = 16 * 1024 * 1024;

    // --- Tar Compression Handlers ---
    public static OutputStream createTarCompressorStream(final BufferedOutputStream bufferedOut, String format, int compressionLevel) throws IOException {
        // Matching is on the upper-cased format, so "tarGz" selects the gzip branch, while a null
        // format fails with a NullPointerException before any stream is built. Only the gzip and
        // Zstandard branches use compressionLevel; bzip2 and xz take their library defaults. For
        // "TAR" the caller's own buffered stream comes back unwrapped, so closing the result
        // closes that stream directly, and any other name throws IOException.
        switch (format.toUpperCase()) {
            case "TARGZ":
                final GzipParameters params = new GzipParameters();
                params.setCompressionLevel(compressionLevel);
                return new GzipCompressorOutputStream(bufferedOut, params);
            case "TARBZ2":
                return new BZip2CompressorOutputStream(bufferedOut);
            case "TARXZ":
                return new XZCompressorOutputStream(bufferedOut);
            case "TARZST":
                return new ZstdOutputStream(bufferedOut, compressionLevel);
            case "TAR":
                return bufferedOut;
            default:
                throw new IOException("Unsupported compression format: " + format);
        }
    }

    // --- Helper Methods ---
    public static void postProgress(final double progressValue, final String currentFile, final int processedFiles, final int totalFiles, final long processedBytes, final long totalSize, final MethodChannel channel) {
        // Progress goes to the main looper because Flutter method channel calls belong on the
        // platform thread, while the writers run on whatever thread calls them. A new Handler is
        // built for each post, and the task runs later with the values captured at posting time.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new CompressionProgressTask(progressValue, currentFile, processedFiles, totalFiles, processedBytes, totalSize, channel));
    }

    /**
     * Walks depth first and appends only non-directories, so neither folders nor empty folders
     * ever appear in fileList. A folder whose listFiles returns null is skipped silently, and the
     * order follows whatever listFiles returns.
     */
    public static void collectFiles(final File folder, final ArrayList<File> fileList) {
        final File[] files = folder.listFiles();
        if (files != null) {
            for (final File file : files) {
                if (file.isDirectory()) {
                    collectFiles(file, fileList);
                } else {
                    fileList.add(file);
                }
            }
        }
    }

    /**
     * Writes one file or a whole folder into the tar, named under parentPath: parentPath "docs"
     * with file "a.txt" gives entry "docs/a.txt", and an empty parentPath gives just "a.txt".
     * lastUpdate is passed by value, so throttling restarts from the caller's timestamp in every
     * recursive call, and updates made inside a child never reach its siblings. Progress is
     * bytesProcessed over totalUncompressedSize, so 3 MiB of 12 MiB posts 0.25.
     */
    public static void addToTar(final File file, final String parentPath, final TarArchiveOutputStream tarOut, final long[] bytesProcessed, final int[] totalFilesProcessed, final long totalUncompressedSize, final int totalFilesToProcess, long lastUpdate, final MethodChannel channel) throws IOException {
        final String entryPath = parentPath.isEmpty() ? file.getName() : parentPath + "/" + file.getName();
        if (file.isFile()) {
            // The entry takes its size and modification time from the file, so the bytes copied
            // below have to add up to that size before the entry is closed.
            final TarArchiveEntry entry = new TarArchiveEntry(file, entryPath);
            tarOut.putArchiveEntry(entry);
            try (final FileInputStream fis = new FileInputStream(file);
                 final BufferedInputStream bis = new BufferedInputStream(fis, 8 * 1024 * 1024)) { // Buffered read
                // Each file gets a fresh 8 MiB array on top of the 8 MiB buffer inside
                // BufferedInputStream.
                final byte[] buffer = new byte[8 * 1024 * 1024];
                int count;
                while ((count = bis.read(buffer)) != -1) {
                    tarOut.write(buffer, 0, count);
                    bytesProcessed[0] += count;
                    final long now = System.currentTimeMillis();
                    if (now - lastUpdate > 250) {
                        postProgress((double) bytesProcessed[0] / totalUncompressedSize, entryPath, totalFilesProcessed[0], totalFilesToProcess, bytesProcessed[0], totalUncompressedSize, channel);
                        lastUpdate = now;
                    }
                }
            }
            // Only after its entry is closed is the file counted, so progress posted while a file
            // is being copied reports just the files finished before it.
            tarOut.closeArchiveEntry();
            totalFilesProcessed[0]++;
        } else if (file.isDirectory()) {
            final File[] childFiles = file.listFiles();
            // Empty or unreadable folders produce no entry at all and so vanish from the tar,
            // unlike addDirectoryToZip, which keeps empty subfolders.
            if (childFiles != null && childFiles.length > 0) { // Check if directory is not empty
                // The trailing slash marks the entry as a directory; it carries no data, so it is
                // closed at once and the children are then written beneath entryPath.
                final TarArchiveEntry entry = new TarArchiveEntry(file, entryPath + "/");
                tarOut.putArchiveEntry(entry);
                tarOut.closeArchiveEntry();
                for (final File child : childFiles) {
                    addToTar(child, entryPath, tarOut, bytesProcessed, totalFilesProcessed, totalUncompressedSize, totalFilesToProcess, lastUpdate, channel);
                }
            }
        }
    }

    /**
     * Adds into the caller's array slots rather than resetting them, so callers must start from
     * zeroed arrays. One walk yields the same totals as countFiles and getTotalSize together; a
     * folder holding a 10-byte and a 20-byte file grows totalBytes[0] by 30 and totalFilesCount[0]
     * by 2.
     */
    public static void accumulateFileStats(final File file, final long[] totalBytes, final int[] totalFilesCount) {
        if (file.isFile()) {
            totalBytes[0] += file.length();
            totalFilesCount[0]++;
        } else if (file.isDirectory()) {
            final File[] files = file.listFiles();
            if (files != null) for (final File child : files) accumulateFileStats(child, totalBytes, totalFilesCount);
        }
    }

    /**
     * Counts the non-directory paths below file, the same set the writers count one by one. A path
     * that is neither a file nor a directory, such as a missing one, counts as zero.
     */
    public static int countFiles(final File file) {
        if (file.isFile()) return 1;
        if (file.isDirectory()) {
            int count = 0;
            final File[] files = file.listFiles();
            if (files != null) for (final File f : files) count += countFiles(f);
            return count;
        }
        return 0;
    }

    /**
     * Sums file.length() over every file below, giving the denominator that the writers divide
     * bytes read by. It is read once, up front, so files that change size afterwards make the
     * final ratio differ from 1.0.
     */
    public static long getTotalSize(final File file) {
        if (file.isFile()) return file.length();
        if (file.isDirectory()) {
            long size = 0;
            final File[] files = file.listFiles();
            if (files != null) for (final File f : files) size += getTotalSize(f);
            return size;
        }
        return 0;
    }

    // --- 7z Helper Methods ---
    public static ArrayList<String> findDuplicates7z(final String archivePath, final String outputPath, final String password) {
        // Returns the names of non-directory entries whose path under outputPath already exists;
        // entry "docs/a.txt" with outputPath "/out" is reported when "/out/docs/a.txt" exists. A
        // missing archive gives an empty list, and a failure while reading is logged and returns
        // the names found before it.
        ArrayList<String> duplicates = new ArrayList<>();
        SevenZFile inputFile = null;

        try {
            File archiveFile = new File(archivePath);
            if (!archiveFile.exists()) {
                return duplicates;
            }

            File outputDir = new File(outputPath);

            // An empty password is treated the same as none, so the archive is opened without one.
            if (password != null && !password.isEmpty()) {
                inputFile = new SevenZFile(archiveFile, password.toCharArray());
            } else {
                inputFile = new SevenZFile(archiveFile, (char[]) null);
            }

            SevenZArchiveEntry entry;

            // Iterate through all entries
            while ((entry = inputFile.getNextEntry()) != null) {
                // Directory entries are skipped, so an existing folder is never reported, only
                // existing files.
                if (!entry.isDirectory()) {
                    String entryPath = entry.getName();

                    // Check if file already exists in output directory
                    File outputFile = new File(outputDir, entryPath);
                    if (outputFile.exists()) {
                        duplicates.add(entryPath);
                        Log.d("ArchiveManager", "Found duplicate: " + entryPath);
                    }
                }
            }

            Log.d("ArchiveManager", "Total duplicates found: " + duplicates.size());

        } catch (Exception e) {
            Log.e("ArchiveManager", "Error checking 7z duplicates", e);
        } finally {
            try {
                // Closing here covers both the normal and the failing path, and a close error is
                // ignored so that it cannot replace the list being returned.
                if (inputFile != null) inputFile.close();
            } catch (Exception ignored) {}
        }

        return duplicates;
    }

    // --- 7z Encryption Detection ---
    public static boolean isSevenZipEncrypted(final String archivePath) {
        // Simple approach: Try to read with null password
        // If it works = NOT encrypted
        // If it fails with password error = IS encrypted

        try {
            // Answers true only when opening or reading without a password fails with a message
            // that mentions a password or encryption. A missing archive, one that reads cleanly,
            // and one that fails for any other reason, such as corruption, all give false, so
            // false means no encryption was detected, not that the archive is readable.
            final File archiveFile = new File(archivePath);
            if (!archiveFile.exists()) {
                return false;
            }

            SevenZFile testFile = null;
            try {
                // Try to open with null password
                testFile = new SevenZFile(archiveFile, (char[]) null);

                // Try to read the first entry that has data: folders and empty files have nothing
                // to decrypt, so reading them proves nothing.
                SevenZArchiveEntry entry = testFile.getNextEntry();
                while (entry != null && !entry.hasStream()) {
                    entry = testFile.getNextEntry();
                }
                // Both the constructor above and this read can throw for an archive that needs a
                // password, so the single read covers archives whose content is encrypted even
                // when opening succeeded.
                if (entry != null) {
                    // Try to read some data - this triggers encryption check
                    testFile.read(new byte[1024]);

                    // If we got here without exception -> NOT encrypted
                    return false;
                }

                // No entry with data but can open -> NOT encrypted
                return false;

            } catch (Exception e) {
                // Check if it's a password/encryption related error
                String errorMsg = e.getMessage() != null ? e.getMessage().toLowerCase() : "";

                // These patterns indicate encryption
                boolean isPasswordError =
                        errorMsg.contains("password") ||
                                errorMsg.contains("encrypted") ||
                                errorMsg.contains("cannot read encrypted");

                // Matching is on the lower-cased message, so wording such as "Password required"
                // or "Cannot read encrypted content" matches either way, and a null message counts
                // as no match.
                if (isPasswordError) {
                    Log.d("ArchiveManager", "\u2705 7z is encrypted: " + errorMsg);
                    return true;
                }

                // Other exceptions (corrupt file, etc.)
                return false;

            } finally {
                if (testFile != null) {
                    try {
                        testFile.close();
                    } catch (Exception ignored) {}
                }
            }

        } catch (Exception e) {
            // Reached only by failures outside the inner try; those are logged and also report
            // false.
            Log.e("ArchiveManager", "Error checking 7z encryption", e);
            return false;
        }
    }

    // --- ZIP Compression with DEFLATE ---
    public static boolean compressToZip(final ArrayList<File> sourceFiles, final FileOutputStream fos, final long totalSize, final long[] unCompressedSize, final int[] totalFilesProcessed, final int totalFiles, final MethodChannel channel) {
        Log.d("ArchiveManager", "\u2705 Using ZIP compression with DEFLATE method (REAL COMPRESSION!)");

        ZipOutputStream zos = null;
        try {
            zos = new ZipOutputStream(new BufferedOutputStream(fos, COPY_BUF));
            zos.setLevel(6); // Medium compression level (0-9)
            zos.setMethod(ZipOutputStream.DEFLATED); // Enable compression

            // One throttle clock covers all top-level files, but each addDirectoryToZip call keeps
            // its own, so posts from inside folders are throttled separately.
            long lastProgressTime = System.currentTimeMillis();

            for (final File file : sourceFiles) {
                if (!file.exists()) {
                    Log.w("ArchiveManager", "Skipping non-existent file: " + file.getAbsolutePath());
                    continue;
                }

                if (file.isFile()) {
                    try {
                        Log.d("ArchiveManager", "Adding file to ZIP with DEFLATE: " + file.getName());

                        // Only the file name is used, so two top-level files with the same name
                        // from different folders collide. The second putNextEntry then throws a
                        // ZipException, and that file is skipped before it is counted.
                        final ZipEntry entry = new ZipEntry(file.getName());
                        // DEFLATED entries need no size or CRC before their data, unlike STORED
                        // ones, so a file of any size can be streamed in as it is read.
                        entry.setMethod(ZipOutputStream.DEFLATED); // Explicitly set DEFLATED
                        entry.setTime(file.lastModified());

                        zos.putNextEntry(entry);
                        // The file is counted as soon as its entry is open, before its bytes are
                        // written, so progress during the copy already includes it, unlike in
                        // addToTar.
                        totalFilesProcessed[0]++;

                        InputStream fis = null;
                        try {
                            fis = new FileInputStream(file);
                            final InputStream bis = new BufferedInputStream(fis, COPY_BUF);
                            // Each file allocates a fresh COPY_BUF array besides the same-sized
                            // buffer inside BufferedInputStream, so about 32 MiB is held while a
                            // file is copied.
                            final byte[] buffer = new byte[COPY_BUF];
                            int count;

                            while ((count = bis.read(buffer)) != -1) {
                                zos.write(buffer, 0, count);
                                unCompressedSize[0] += count;

                                final long now = System.currentTimeMillis();
                                if (now - lastProgressTime > 250) {
                                    // 50 MiB read of a 200 MiB totalSize posts 0.25, a fraction of
                                    // 1 rather than a percentage.
                                    final double progressValue = (double) unCompressedSize[0] / totalSize;
                                    postProgress(progressValue, file.getName(), totalFilesProcessed[0], totalFiles, unCompressedSize[0], totalSize, channel);
                                    lastProgressTime = now;
                                }
                            }
                        } finally {
                            // Only the FileInputStream is closed; the BufferedInputStream that
                            // wraps it holds nothing else to release.
                            if (fis != null) {
                                try {
                                    fis.close();
                                } catch (IOException e) {
                                    Log.w("ArchiveManager", "Error closing input stream", e);
                                }
                            }
                        }
                        // Finishes the deflated data for this entry; a ZipException thrown here is
                        // also treated as a refused entry and skipped.
                        zos.closeEntry();
                    } catch (ZipException e) {
                        // Only a refused entry, such as a duplicate name, is skipped. A file that
                        // cannot be read fails the whole archive instead of leaving it short.
                        Log.e("ArchiveManager", "Error adding file to ZIP: " + file.getName(), e);
                    }
                } else if (file.isDirectory()) {
                    try {
                        Log.d("ArchiveManager", "Adding directory to ZIP: " + file.getName());
                        // basePath is the folder's parent, so the folder's own name becomes the
                        // first path component of every entry below it. A source with no parent
                        // makes getParentFile() return null, and the resulting exception fails the
                        // whole archive through the outer catch.
                        final String basePath = file.getParentFile().getPath();
                        addDirectoryToZip(file, basePath, zos, totalSize, unCompressedSize, totalFilesProcessed, totalFiles, channel);
                    } catch (ZipException e) {
                        Log.e("ArchiveManager", "Error adding directory to ZIP: " + file.getName(), e);
                    }
                }
            }

            // The flush pushes buffered data down, but the archive is complete only once close in
            // finally has written the central directory.
            zos.flush();
            return true;

        } catch (Exception e) {
            Log.e("ArchiveManager", "Error in ZIP compression", e);
            return false;
        } finally {
            if (zos != null) {
                try {
                    zos.close();
                } catch (IOException e) {
                    Log.w("ArchiveManager", "Error closing ZipOutputStream", e);
                }
            }
        }
    }

    /**
     * Recursively adds folder's contents with names relative to basePath. Every subdirectory gets
     * its own entry ending in "/", even an empty one, but folder itself gets none here. A file whose
     * entry is refused, such as a duplicate name, is logged and skipped, while a file that cannot
     * be read and a failing directory entry throw to the caller.
     */
    public static void addDirectoryToZip(final File folder, final String basePath, final ZipOutputStream zos, final long totalSize, final long[] unCompressedSize, final int[] totalFilesProcessed, final int totalFiles, final MethodChannel channel) throws IOException {
        final File[] files = folder.listFiles();
        // A null from listFiles is treated as an empty folder rather than as an error.
        if (files == null) return;

        long lastProgressTime = System.currentTimeMillis();

        for (final File file : files) {
            // The +1 drops the separator after basePath. With basePath "/sdcard" and folder
            // "/sdcard/Photos/2020", 7 + 1 = 8 characters are cut, leaving "Photos/2020" as
            // parentPath.
            final int basePathAbs = basePath.length() + 1;
            final String parentPath = folder.getAbsolutePath().substring(basePathAbs);
            // Only file.getName() varies across the loop, so "a.jpg" in that folder becomes
            // "Photos/2020/a.jpg".
            final String zipEntryName = parentPath.isEmpty() ? file.getName() : parentPath + "/" + file.getName();

            if (file.isFile()) {
                try {
                    Log.d("ArchiveManager", "Adding file to ZIP with DEFLATE: " + zipEntryName);

                    final ZipEntry entry = new ZipEntry(zipEntryName);
                    entry.setMethod(ZipOutputStream.DEFLATED); // Explicitly set DEFLATED
                    entry.setTime(file.lastModified());

                    zos.putNextEntry(entry);
                    totalFilesProcessed[0]++;

                    InputStream fis = null;
                    try {
                        fis = new FileInputStream(file);
                        final InputStream bis = new BufferedInputStream(fis, COPY_BUF);
                        final byte[] buffer = new byte[COPY_BUF];
                        int count;

                        while ((count = bis.read(buffer)) != -1) {
                            zos.write(buffer, 0, count);
                            unCompressedSize[0] += count;

                            final long now = System.currentTimeMillis();
                            if (now - lastProgressTime > 250) {
                                final double progressValue = (double) unCompressedSize[0] / totalSize;
                                postProgress(progressValue, zipEntryName, totalFilesProcessed[0], totalFiles, unCompressedSize[0], totalSize, channel);
                                lastProgressTime = now;
                            }
                        }
                    } finally {
                        if (fis != null) {
                            try {
                                fis.close();
                            } catch (IOException e) {
                                Log.w("ArchiveManager", "Error closing input stream", e);
                            }
                        }
                    }
                    zos.closeEntry();
                } catch (ZipException e) {
                    Log.e("ArchiveManager", "Error adding file to ZIP: " + zipEntryName, e);
                }
            } else if (file.isDirectory()) {
                // The trailing slash is what marks the entry as a directory; it has no data, so it
                // is closed immediately.
                final ZipEntry entry = new ZipEntry(zipEntryName + "/");
                zos.putNextEntry(entry);
                zos.closeEntry();
                // basePath is passed down unchanged, so deeper levels keep naming entries relative
                // to the same root.
                addDirectoryToZip(file, basePath, zos, totalSize, unCompressedSize, totalFilesProcessed, totalFiles, channel);
            }
        }
    }

    // --- Zstandard Compression ---
    public static boolean compressToZstd(final ArrayList<File> sourceFiles, final FileOutputStream fos, final long totalSize, final long[] unCompressedSize, final int[] totalFilesProcessed, final int totalFiles, final MethodChannel channel) {
        // Records carry no index, so a reader must walk them in the order written and use each
        // header's size to know how many raw bytes follow. A failure on any source is rethrown,
        // logged, and turned into false, and the stream is closed in finally, which completes the
        // compressed data.
        Log.d("ArchiveManager", "Using Zstandard compression at level 3");

        ZstdOutputStream zos = null;
        try {
            // All files go into one Zstandard stream at level 3. The only framing is the header
            // lines written for files inside directories and, when there are several sources, for
            // top-level files.
            zos = new ZstdOutputStream(new BufferedOutputStream(fos, COPY_BUF), 3);

            long lastProgressTime = System.currentTimeMillis();

            // Sources that do not exist are skipped before any header is written, so they leave no
            // record.
            for (final File file : sourceFiles) {
                if (!file.exists()) {
                    Log.w("ArchiveManager", "Skipping non-existent file: " + file.getAbsolutePath());
                    continue;
                }

                try {
                    // A lone top-level file is written as raw bytes, so the stream unpacks to that
                    // file. With several sources it gets the same header line as files reached
                    // through a directory, so the records can be told apart.
                    if (file.isFile()) {
                        Log.d("ArchiveManager", "Processing file: " + file.getName());
                        // The input stream is opened before the try below, whose finally closes it
                        // even when the header write or a read fails.
                        final FileInputStream fis = new FileInputStream(file);
                        final InputStream bis = new BufferedInputStream(fis, COPY_BUF);
                        final byte[] buffer = new byte[COPY_BUF];
                        int count;
                        // Counted before its bytes are written, as in compressToZip.
                        totalFilesProcessed[0]++;

                        try {
                            // The test counts every source, including missing ones skipped above.
                            // For sources "a.txt" (5 bytes) and folder "docs", the stream starts
                            // with "a.txt:5\n", then those 5 bytes, then the records of docs. The
                            // header is encoded as UTF-8, so its byte length depends on the name's
                            // characters.
                            if (sourceFiles.size() > 1) {
                                zos.write((file.getName() + ":" + file.length() + "\n").getBytes("UTF-8"));
                            }
                            while ((count = bis.read(buffer)) != -1) {
                                zos.write(buffer, 0, count);
                                unCompressedSize[0] += count;

                                final long now = System.currentTimeMillis();
                                if (now - lastProgressTime > 250) {
                                    final double progressValue = (double) unCompressedSize[0] / totalSize;
                                    postProgress(progressValue, file.getName(), totalFilesProcessed[0], totalFiles, unCompressedSize[0], totalSize, channel);
                                    lastProgressTime = now;
                                }
                            }
                        } finally {
                            try {
                                fis.close();
                            } catch (IOException e) {
                                Log.w("ArchiveManager", "Error closing input stream", e);
                            }
                        }
                    } else if (file.isDirectory()) {
                        Log.d("ArchiveManager", "Processing directory: " + file.getName());
                        // The directory is passed as both baseDir and folder, so its own name
                        // starts every relative path written below it.
                        addDirectoryToZstd(file, zos, file, totalSize, unCompressedSize, totalFilesProcessed, totalFiles, channel);
                    }
                } catch (Exception e) {
                    // A header may already promise bytes that never came, so the stream is no
                    // longer readable and the whole compression fails.
                    Log.e("ArchiveManager", "Error processing source file: " + file.getAbsolutePath(), e);
                    throw e;
                }
            }

            // The flush only pushes data down; close in finally completes the Zstandard stream.
            zos.flush();
            return true;

        } catch (Exception e) {
            Log.e("ArchiveManager", "Error in Zstandard compression", e);
            return false;
        } finally {
            if (zos != null) {
                try {
                    zos.close();
                } catch (IOException e) {
                    Log.w("ArchiveManager", "Error closing ZstdOutputStream", e);
                }
            }
        }
    }

    /**
     * Writes every file below folder into one Zstandard stream as a header line followed by its
     * raw bytes. No directory records are written, so empty directories leave no trace. A per-file
     * failure is logged and thrown, since the header already promised the file's full size.
     */
    public static void addDirectoryToZstd(final File baseDir, final ZstdOutputStream zos, final File folder, final long totalSize, final long[] unCompressedSize, final int[] totalFilesProcessed, final int totalFiles, final MethodChannel channel) throws IOException {
        final File[] files = folder.listFiles();
        if (files == null) return;

        // Each recursive call starts its own throttle clock, so nested folders can post more often
        // than once per 250 ms overall.
        long lastProgressTime = System.currentTimeMillis();

        for (final File file : files) {
            // Paths are relative to baseDir's parent. With baseDir "/sdcard/docs" and file
            // "/sdcard/docs/sub/b.txt", 7 + 1 = 8 characters are dropped, giving "docs/sub/b.txt".
            final String relativePath = file.getAbsolutePath().substring(baseDir.getParentFile().getAbsolutePath().length() + 1);

            if (file.isFile()) {
                try {
                    // Header line "<relative path>:<size>" precedes the file's bytes
                    zos.write((relativePath + ":" + file.length() + "\n").getBytes("UTF-8"));
                    // Counted once its header is written and before its bytes.
                    totalFilesProcessed[0]++;

                    InputStream fis = null;
                    try {
                        fis = new FileInputStream(file);
                        final InputStream bis = new BufferedInputStream(fis, COPY_BUF);
                        final byte[] buffer = new byte[COPY_BUF];
                        int count;

                        while ((count = bis.read(buffer)) != -1) {
                            zos.write(buffer, 0, count);
                            unCompressedSize[0] += count;

                            final long now = System.currentTimeMillis();
                            if (now - lastProgressTime > 250) {
                                final double progressValue = (double) unCompressedSize[0] / totalSize;
                                postProgress(progressValue, relativePath, totalFilesProcessed[0], totalFiles, unCompressedSize[0], totalSize, channel);
                                lastProgressTime = now;
                            }
                        }
                    } finally {
                        if (fis != null) {
                            try {
                                fis.close();
                            } catch (IOException e) {
                                Log.w("ArchiveManager", "Error closing input stream", e);
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("ArchiveManager", "Error processing file in directory: " + relativePath, e);
                    // The rethrow reaches compressToZstd, which logs again, stops the whole run,
                    // and returns false.
                    throw e;
                }
            } else if (file.isDirectory()) {
                // The same baseDir is passed down, so every level names files relative to the top
                // folder's parent.
                addDirectoryToZstd(baseDir, zos, file, totalSize, unCompressedSize, totalFilesProcessed, totalFiles, channel);
            }
        }
    }
}
