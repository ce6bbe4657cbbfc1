/*
 * Routes archive method-channel calls to background workers, and also acts as a Task completion
 * listener. In the onMethodCall role, owner is an ArchiveManager and pending is the MethodChannel
 * that workers use for progress events. Each recognised method name reads its arguments, starts
 * one new Thread running a task object and returns at once, so the reply comes later from that
 * task. In the onComplete role, owner and pending are instead the App Check plugin and its waiting
 * Result, both handed to the plugin's static b.
 */
package app.archive;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.zentenix.neo_archive.ArchiveManager;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.appcheck.FlutterFirebaseAppCheckPlugin;

import java.util.ArrayList;
import java.util.List;

public final class ArchiveMethodHandler implements MethodChannel.MethodCallHandler, OnCompleteListener {
    /**
     * Cast to ArchiveManager in onMethodCall and to FlutterFirebaseAppCheckPlugin in onComplete,
     * so an instance works only in the role whose types it was built with; a mismatch throws
     * ClassCastException at the cast.
     */
    public final Object owner;
    /**
     * Cast to MethodChannel in onMethodCall, where every worker gets it for progress events, and
     * to MethodChannel.Result in onComplete.
     */
    public final Object pending;

    public ArchiveMethodHandler(Object owner, Object pending) {
        this.owner = owner;
        this.pending = pending;
    }

    @Override
    public void onComplete(Task task) {
        FlutterFirebaseAppCheckPlugin.b((FlutterFirebaseAppCheckPlugin) this.owner, (MethodChannel.Result) this.pending, task);
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        // The cast runs before dispatch on the method name, so even extract calls and unknown
        // names require owner to be an ArchiveManager.
        ArchiveManager ownerManager = (ArchiveManager) this.owner;
        if (methodCall.method.equals("compressZstd")) {
            String sourcePath = methodCall.argument("sourcePath");
            String destinationPath = methodCall.argument("destinationPath");
            String password = methodCall.argument("password");
            // Neither .zst nor .zip is written with encryption here, so a requested password is
            // refused rather than silently dropped.
            if (password != null && !password.isEmpty()) {
                result.error("COMPRESSION_ERROR", "Password protection is not supported for " + destinationPath, null);
                return;
            }
            // The catch covers only building the task and starting its thread; anything thrown
            // inside the worker's run happens on that thread, and the task must report it itself.
            try {
                new Thread(new ZstdCompressTask(ownerManager, sourcePath, destinationPath, (MethodChannel) this.pending, result)).start();
            } catch (Exception e) {
                result.error("COMPRESSION_ERROR", e.getMessage(), null);
            }
        } else if (methodCall.method.equals("decompressZstd")) {
            String sourcePath = methodCall.argument("sourcePath");
            String destinationPath = methodCall.argument("destinationPath");
            try {
                new Thread(new ZstdExtractTask(result, (MethodChannel) this.pending, sourcePath, destinationPath)).start();
            } catch (Exception e) {
                result.error("EXTRACTION_ERROR", e.getMessage(), null);
            }
        } else if (methodCall.method.equals("extractZstd")) {
            // Builds the same ZstdExtractTask as decompressZstd; only the argument key for the
            // input path differs, archivePath here and sourcePath there.
            String archivePath = methodCall.argument("archivePath");
            String destinationPath = methodCall.argument("destinationPath");
            try {
                new Thread(new ZstdExtractTask(result, (MethodChannel) this.pending, archivePath, destinationPath)).start();
            } catch (Exception e) {
                result.error("EXTRACTION_ERROR", e.getMessage(), null);
            }
        } else if (methodCall.method.equals("extractTar")) {
            String archivePath = methodCall.argument("archivePath");
            String destinationPath = methodCall.argument("destinationPath");
            try {
                new Thread(new TarExtractTask(result, (MethodChannel) this.pending, archivePath, destinationPath)).start();
            } catch (final Exception e) {
                // Here the error details carry e.toString(), where the other extract branches send
                // null.
                result.error("EXTRACTION_ERROR", e.getMessage(), e.toString());
            }
        } else if (methodCall.method.equals("compressTar")) {
            final String sourcePath = methodCall.argument("sourcePath");
            final String destinationPath = methodCall.argument("destinationPath");
            final String format = methodCall.argument("format");
            final Integer compressionLevel = methodCall.argument("compressionLevel");
            try {
                int level;
                // A missing compressionLevel becomes 6, while an explicit value such as 9 passes
                // through with no range check here.
                if (compressionLevel != null) {
                    level = compressionLevel;
                }
                else {
                    level = 6;
                }
                new Thread(new CompressTarTask(ownerManager, sourcePath, destinationPath, format, level, (MethodChannel) this.pending, result)).start();
            }
            catch (final Exception e) {
                Log.e("ArchiveManager", "Error handling compressTar", e);
                result.error("COMPRESSION_ERROR", e.getMessage(), e.toString());
            }
        } else if (methodCall.method.equals("extractZip")) {
            String archivePath = methodCall.argument("archivePath");
            String destinationPath = methodCall.argument("destinationPath");
            try {
                new Thread(new ZipExtractTask(result, (MethodChannel) this.pending, archivePath, destinationPath)).start();
            } catch (Exception e) {
                result.error("EXTRACTION_ERROR", e.getMessage(), null);
            }
        } else if (methodCall.method.equals("compressZip")) {
            // sourcePaths is a raw List, and its elements are whatever types the Dart side sent.
            List sourcePaths = methodCall.argument("sourcePaths");
            String destinationPath = methodCall.argument("destinationPath");
            Integer compressionLevel = methodCall.argument("compressionLevel");
            try {
                int level = compressionLevel != null ? compressionLevel : 6;
                new Thread(new ZipCompressTask(ownerManager, level, sourcePaths, destinationPath, (MethodChannel) this.pending, result)).start();
            } catch (Exception e) {
                result.error("COMPRESSION_ERROR", e.getMessage(), null);
            }
        } else if (methodCall.method.equals("extract7z")) {
            String archivePath = methodCall.argument("archivePath");
            String destinationPath = methodCall.argument("destinationPath");
            String password = methodCall.argument("password");
            try {
                // password is forwarded as received, and may be null or empty.
                new Thread(new SevenZExtractTask(archivePath, result, destinationPath, password, (MethodChannel) this.pending)).start();
            } catch (Exception e) {
                result.error("EXTRACTION_ERROR", e.getMessage(), null);
            }
        } else if (methodCall.method.equals("isSevenZipEncrypted")) {
            String archivePath = methodCall.argument("archivePath");
            // These two branches run static ArchiveManager helpers on a plain thread and post the
            // reply to the main looper, where Flutter expects Result calls. With no catch, an
            // exception from the helper ends the thread and no reply is sent.
            new Thread(() -> {
                boolean encrypted = ArchiveManager.isSevenZipEncrypted(archivePath);
                new Handler(Looper.getMainLooper()).post(() -> result.success(encrypted));
            }).start();
        } else if (methodCall.method.equals("findDuplicates7z")) {
            String archivePath = methodCall.argument("archivePath");
            String destinationPath = methodCall.argument("destinationPath");
            String password = methodCall.argument("password");
            new Thread(() -> {
                ArrayList<String> duplicates = ArchiveManager.findDuplicates7z(archivePath, destinationPath, password);
                new Handler(Looper.getMainLooper()).post(() -> result.success(duplicates));
            }).start();
        }
        else {
            // Any other method name answers notImplemented at once, without starting a thread.
            result.notImplemented();
        }
    }
}
