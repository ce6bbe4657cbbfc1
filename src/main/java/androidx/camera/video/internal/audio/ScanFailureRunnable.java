package androidx.camera.video.internal.audio;

import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.zentenix.neo_archive.MediaStoreScanner;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin;
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Runnable that dispatches on kind. What first, second and third hold depends on the case, and a
 * mismatch throws ClassCastException when run.
 */
public final class ScanFailureRunnable implements Runnable {

    // Selects which action run() performs.
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * The selector comes last; the first three arguments fill first, second and third in order.
     */
    public ScanFailureRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BufferedAudioStream.e((BufferedAudioStream) this.first, (AudioStream.AudioStreamCallback) this.second, (Executor) this.third);
                return;
            case 1:
                MethodChannel.Result result = (MethodChannel.Result) this.first;
                MediaStoreScanner.MediaType mediaType = (MediaStoreScanner.MediaType) this.second;
                Exception exc = (Exception) this.third;
                // An exception raised while reporting, including a null mediaType, is logged and
                // does not escape run. A null exception message shows as "null".
                try {
                    result.error("SCAN_ERROR", "Failed to scan " + mediaType.name() + ": " + exc.getMessage(), null);
                    return;
                } catch (Exception e) {
                    Log.e("MediaStoreScanner", "❌ [KOTLIN] Error sending error result", e);
                    return;
                }
            case 2:
                // The plugin is taken from second and the map from first, the reverse of the
                // argument order used in case 3.
                FlutterFirebaseAnalyticsPlugin.b((FlutterFirebaseAnalyticsPlugin) this.second, (Map) this.first, (TaskCompletionSource) this.third);
                return;
            case 3:
                FlutterFirebaseAuthUser.F((GeneratedAndroidFirebaseAuth.AuthPigeonFirebaseApp) this.first, (GeneratedAndroidFirebaseAuth.Result) this.second, (Boolean) this.third);
                return;
            // Every selector above 3 lands here.
            default:
                FlutterFirebaseCorePlugin.g((String) this.first, (Boolean) this.second, (TaskCompletionSource) this.third);
                return;
        }
    }
}
