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
 * Runnable that dispatches on a. What b, c and d hold depends on the case, and a mismatch throws
 * ClassCastException when run.
 */
public final class i_2 implements Runnable {

    // Selects which action run() performs.
    public final int a;

    public final Object b;

    public final Object c;

    public final Object d;

    /**
     * The selector comes last; the first three arguments fill b, c and d in order.
     */
    public i_2(Object obj, Object obj2, Object obj3, int i) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
        this.d = obj3;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                BufferedAudioStream.e((BufferedAudioStream) this.b, (AudioStream.AudioStreamCallback) this.c, (Executor) this.d);
                return;
            case 1:
                MethodChannel.Result result = (MethodChannel.Result) this.b;
                MediaStoreScanner.MediaType mediaType = (MediaStoreScanner.MediaType) this.c;
                Exception exc = (Exception) this.d;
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
                // The plugin is taken from c and the map from b, the reverse of the argument order
                // used in case 3.
                FlutterFirebaseAnalyticsPlugin.b((FlutterFirebaseAnalyticsPlugin) this.c, (Map) this.b, (TaskCompletionSource) this.d);
                return;
            case 3:
                FlutterFirebaseAuthUser.F((GeneratedAndroidFirebaseAuth.AuthPigeonFirebaseApp) this.b, (GeneratedAndroidFirebaseAuth.Result) this.c, (Boolean) this.d);
                return;
            // Every selector above 3 lands here.
            default:
                FlutterFirebaseCorePlugin.g((String) this.b, (Boolean) this.c, (TaskCompletionSource) this.d);
                return;
        }
    }
}
