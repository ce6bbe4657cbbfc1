/*
 * Implements eight unrelated callback interfaces over one stored target. One instance can act as a
 * track selection factory, a transport critical section, an analytics event, a Task completion
 * listener, a key event response handler, a message channel handler or reply, or a
 * transformation-info listener. Every method except onMessage ignores kind, casts target to the
 * single type it needs and forwards to a static helper. onMessage is the only place kind matters:
 * it picks which generated host API receives the incoming channel message and its reply. A target
 * of the wrong type for the method actually called fails with ClassCastException at call time.
 */
package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard$CriticalSection;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.flutter.embedding.android.KeyChannelResponder;
import io.flutter.embedding.android.KeyboardManager;
import io.flutter.embedding.engine.systemchannels.KeyEventChannel;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.camerax.PigeonApiCameraCharacteristicsKey;
import io.flutter.plugins.camerax.PigeonApiDeviceOrientationManager;
import io.flutter.plugins.camerax.PigeonApiLiveData;
import io.flutter.plugins.camerax.PigeonApiRecorder;
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.pathprovider.Messages;
import io.flutter.plugins.webviewflutter.PigeonApiCookieManager;
import io.flutter.plugins.webviewflutter.PigeonApiSslError;
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings;
import io.flutter.plugins.webviewflutter.PigeonApiWebView;

import kotlin.jvm.functions.Function1;

public final class PluginMessageHandler implements SurfaceRequest.TransformationInfoListener, ListenerSet.Event, TrackSelectionUtil.AdaptiveTrackSelectionFactory, KeyEventChannel.EventResponseHandler, BasicMessageChannel.MessageHandler, BasicMessageChannel.Reply, OnCompleteListener, SynchronizationGuard$CriticalSection {
    // Selects which callback body this instance runs.
    public final int kind;
    public final Object target;

    /**
     * Kind only needs a meaningful value when the instance is registered as a message handler;
     * every other role ignores it.
     */
    public PluginMessageHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.target, definition);
    }

    @Override
    public Object execute() {
        ((SQLiteEventStore) ((Uploader) this.target).i).resetClientMetrics();
        return null;
    }

    @Override
    public void invoke(Object listener) {
        // Target must be the event time; the listener set supplies each listener in turn.
        DefaultAnalyticsCollector.X((AnalyticsListener.EventTime) this.target, (AnalyticsListener) listener);
    }

    @Override
    public void onComplete(Task task) {
        // Target must be the auth result callback, which goes to the auth plugin helper together
        // with the finished task.
        FlutterFirebaseAuthPlugin.O((GeneratedAndroidFirebaseAuth.Result) this.target, task);
    }

    @Override
    public void onFrameworkResponse(boolean handled) {
        // The flag says whether the framework handled the key event, and it goes with the stored
        // callback to the responder helper.
        KeyChannelResponder.a((KeyboardManager.Responder.OnKeyEventHandledCallback) this.target, handled);
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Kinds 4–6, 8–10 and 12–18 each map to one host API. Any value not listed, such as 7 or
        // 11, falls to the web view API, where a target that is not a PigeonApiWebView throws
        // ClassCastException.
        switch (this.kind) {
            case 4:
                // In every case the raw message and reply are forwarded untouched.
                GeneratedCameraXLibrary.CameraHostApi.a((GeneratedCameraXLibrary.CameraHostApi) this.target, message, reply);
                return;
            case 5:
                GeneratedCameraXLibrary.JavaObjectHostApi.a((GeneratedCameraXLibrary.JavaObjectHostApi) this.target, message, reply);
                return;
            case 6:
                GeneratedCameraXLibrary.RecordingHostApi.a((GeneratedCameraXLibrary.RecordingHostApi) this.target, message, reply);
                return;
            case 8:
                PigeonApiDeviceOrientationManager.Companion.c((PigeonApiDeviceOrientationManager) this.target, message, reply);
                return;
            case 9:
                PigeonApiLiveData.Companion.b((PigeonApiLiveData) this.target, message, reply);
                return;
            case 10:
                PigeonApiRecorder.Companion.d((PigeonApiRecorder) this.target, message, reply);
                return;
            case 12:
                GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.q((GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi) this.target,
                        message, reply);
                return;
            case 13:
                GeneratedAndroidFirebaseAuth.GenerateInterfaces.a((GeneratedAndroidFirebaseAuth.GenerateInterfaces) this.target,
                        message, reply);
                return;
            case 14:
                Messages.PathProviderApi.c((Messages.PathProviderApi) this.target, message, reply);
                return;
            case 15:
                // Fully qualified because the path provider's Messages class is already imported
                // under the same simple name.
                io.flutter.plugins.urllauncher.Messages.UrlLauncherApi.b((io.flutter.plugins.urllauncher.Messages.UrlLauncherApi) this.target,
                        message, reply);
                return;
            case 16:
                PigeonApiCookieManager.Companion.a((PigeonApiCookieManager) this.target, message, reply);
                return;
            case 17:
                PigeonApiSslError.Companion.b((PigeonApiSslError) this.target, message, reply);
                return;
            case 18:
                PigeonApiWebSettings.Companion.c((PigeonApiWebSettings) this.target, message, reply);
                return;
            default:
                PigeonApiWebView.Companion.w((PigeonApiWebView) this.target, message, reply);
                return;
        }
    }

    @Override
    public void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo) {
        // Target must be the Recorder, which receives each transformation-info update through a
        // static Recorder helper.
        Recorder.o((Recorder) this.target, transformationInfo);
    }

    @Override
    public void reply(Object message) {
        // In the channel reply role, the stored Kotlin one-argument function and the reply message
        // go to a static helper on PigeonApiCameraCharacteristicsKey.
        PigeonApiCameraCharacteristicsKey.a((Function1) this.target, message);
    }
}
