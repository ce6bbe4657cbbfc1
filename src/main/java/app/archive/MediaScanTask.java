/*
 * Runs one MediaStore query off the main thread and returns its rows to Flutter. run picks the
 * scanner query from the media type's ordinal, copies the returned JSONObjects into a JSONArray,
 * and posts the reply to the main looper. Each of the three paths (success, Exception, or any
 * other Throwable) ends by posting a runnable that carries the Result, so the waiting Dart call is
 * always handed on for a reply.
 */
package app.archive;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.camera.core.impl.utils.DispatchRunnable;
import androidx.camera.core.impl.utils.ResultDispatchRunnable;
import androidx.camera.video.internal.audio.ScanFailureRunnable;

import com.zentenix.neo_archive.MediaStoreScanner;
import com.zentenix.neo_archive.MediaStoreScanner.MediaType;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MediaScanTask implements Runnable {
    public final MethodChannel.Result result;
    public final MediaStoreScanner scanner;
    public final MediaType mediaType;

    public MediaScanTask(MediaType mediaType, MediaStoreScanner scanner, MethodChannel.Result result) {
        this.mediaType = mediaType;
        this.scanner = scanner;
        this.result = result;
    }

    public final void run() {
        try {
            Log.i("MediaStoreScanner", "📱 [KOTLIN] Starting scan for " + mediaType.name() + "...");
            
            // Ordinals map 0 to images, 1 to videos, 2 to audio and 3 to downloads, so the enum's
            // declaration order must keep that sequence. Any other ordinal throws
            // NoWhenBranchMatchedException, a RuntimeException, which the Exception catch below
            // turns into a failure reply.
            int ordinal = mediaType.ordinal();
            ArrayList<JSONObject> mediaFiles;
            if (ordinal == 0) {
                Log.i("MediaStoreScanner", "📸 [KOTLIN] Calling scanImages()");
                mediaFiles = this.scanner.queryImages();
            }
            else if (ordinal == 1) {
                Log.i("MediaStoreScanner", "🎥 [KOTLIN] Calling scanVideos()");
                mediaFiles = this.scanner.queryVideos();
            }
            else if (ordinal == 2) {
                Log.i("MediaStoreScanner", "🎵 [KOTLIN] Calling scanAudio()");
                mediaFiles = this.scanner.queryAudio();
            }
            else if (ordinal == 3) {
                Log.i("MediaStoreScanner", "📥 [KOTLIN] Calling scanDownloads()");
                mediaFiles = this.scanner.queryDownloads();
            }
            else {
                throw new NoWhenBranchMatchedException();
            }
            
            Log.i("MediaStoreScanner", "✅ [KOTLIN] Scan completed for " + mediaType.name() + ", found " + mediaFiles.size() + " files");
            
            // Copying keeps the query's order. An empty list yields an empty array, which is still
            // posted as the success result.
            final JSONArray jsonArray = new JSONArray();
            for (final JSONObject jsonObject : mediaFiles) {
                jsonArray.put(jsonObject);
            }
            
            Log.i("MediaStoreScanner", "📤 [KOTLIN] Sending result back to Flutter...");
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(3, result, jsonArray));
            
        } catch (final Exception ex) {
            Log.e("MediaStoreScanner", "❌ [KOTLIN] Error scanning " + mediaType.name(), ex);
            new Handler(Looper.getMainLooper()).post(new ScanFailureRunnable(result, mediaType, ex, 1));
        } catch (final Throwable t) {
            Log.e("MediaStoreScanner", "❌ [KOTLIN] Fatal error in scan thread", t);
            new Handler(Looper.getMainLooper()).post(new ResultDispatchRunnable(5, result, t));
        }
    }
}
