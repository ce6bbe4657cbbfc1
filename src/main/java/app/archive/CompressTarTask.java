package app.archive;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zentenix.neo_archive.ArchiveManager;

import io.flutter.plugin.common.MethodChannel;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;

/**
 * Runnable that packs one or more sources, joined by '|', into a tar archive in the given format
 * (TAR, TARGZ, TARBZ2, TARXZ or TARZST), with progress events and one reply on the main looper.
 */
public final class CompressTarTask implements Runnable {
    public final ArchiveManager archiveManager;
    public final String sourcePath;
    public final String destinationPath;
    public final String format;
    public final int level;
    public final MethodChannel channel;
    public final MethodChannel.Result result;

    public CompressTarTask(ArchiveManager archiveManager, String sourcePath, String destinationPath, String format, int level, MethodChannel channel, MethodChannel.Result result) {
        this.archiveManager = archiveManager;
        this.sourcePath = sourcePath;
        this.destinationPath = destinationPath;
        this.format = format;
        this.level = level;
        this.channel = channel;
        this.result = result;
    }

    @Override
    public final void run() {
        try {
            Log.d("ArchiveManager", "Starting TAR compression: format=" + this.format + ", dest=" + this.destinationPath);
            ArrayList<File> sources = new ArrayList<>();
            for (String path : this.sourcePath.split("\\|")) {
                sources.add(new File(path));
            }
            final long[] totalBytes = new long[]{0L};
            final int[] totalFiles = new int[]{0};
            for (File source : sources) {
                ArchiveManager.accumulateFileStats(source, totalBytes, totalFiles);
            }

            File dest = new File(this.destinationPath);
            File parent = dest.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }

            final long[] bytesProcessed = new long[]{0L};
            final int[] filesProcessed = new int[]{0};
            ArchiveManager.postProgress(0.0, "Mempersiapkan...", 0, totalFiles[0], 0L, totalBytes[0], this.channel);
            try (OutputStream compressorOut = ArchiveManager.createTarCompressorStream(new BufferedOutputStream(new FileOutputStream(dest)), this.format, this.level);
                 TarArchiveOutputStream tarOut = new TarArchiveOutputStream(compressorOut)) {
                tarOut.setLongFileMode(TarArchiveOutputStream.LONGFILE_POSIX);
                for (File source : sources) {
                    ArchiveManager.addToTar(source, "", tarOut, bytesProcessed, filesProcessed, totalBytes[0], totalFiles[0], 0L, this.channel);
                }
                tarOut.finish();
            }

            ArchiveManager.postProgress(1.0, "Complete", filesProcessed[0], totalFiles[0], totalBytes[0], totalBytes[0], this.channel);
            Log.d("ArchiveManager", "TAR compression completed successfully");
            new Handler(Looper.getMainLooper()).post(new ScanResultNotifier(this.result, 0));
        } catch (Exception e) {
            Log.e("ArchiveManager", "TAR compression error", e);
            new Handler(Looper.getMainLooper()).post(new androidx.camera.video.internal.encoder.CompressionErrorRunnable(1, this.result, e));
        }
    }
}
