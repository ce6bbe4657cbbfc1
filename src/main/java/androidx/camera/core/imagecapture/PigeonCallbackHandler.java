/*
 * Adapts one stored target to four callback interfaces at once: a future resolver, a channel
 * message handler, a channel reply and a task completion listener. The resolver and completion
 * methods ignore the selector and always cast target to a fixed type. onMessage and reply instead
 * switch on kind to pick the static method that receives target together with the message. The
 * kind a caller picks therefore fixes both which interface is meant to be used and what type
 * target must be.
 */
package androidx.camera.core.imagecapture;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.camerax.PigeonApiCameraControl;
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

/** Forwards callbacks and messages to the handler selected by {@code kind}. */
public final class PigeonCallbackHandler implements CallbackToFutureAdapter.Resolver, BasicMessageChannel.MessageHandler, BasicMessageChannel.Reply, OnCompleteListener {
    /**
     * onMessage matches kinds 1, 3, 5 to 7 and 9 to 14, and reply matches 2. Any other value, such
     * as 4 or 8, takes the default branch of whichever method is called.
     */
    public final int kind;
    public final Object target;

    /**
     * Target comes first and kind second, and nothing here checks that they fit together.
     */
    public PigeonCallbackHandler(Object ingredients, int kind) {
        this.kind = kind;
        this.target = ingredients;
    }

    /**
     * Valid only when target is a RequestWithCallback. The target and completer go to
     * RequestWithCallback.a, and its result is returned as is.
     */
    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return RequestWithCallback.a((RequestWithCallback) this.target, completer);
    }

    /**
     * Target must be a VoidResult here. It is handed with the finished task to
     * FlutterFirebaseAuthPlugin.L, regardless of kind.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(final Task task) {
        FlutterFirebaseAuthPlugin.L((GeneratedAndroidFirebaseAuth.VoidResult) this.target, task);
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public final void onMessage(final Object message, final BasicMessageChannel.Reply reply) {
        switch (this.kind) {
            case 1:
                GeneratedCameraXLibrary.CameraHostApi.b((GeneratedCameraXLibrary.CameraHostApi) this.target, message, reply);
                return;
            case 3:
                GeneratedCameraXLibrary.RecordingHostApi.d((GeneratedCameraXLibrary.RecordingHostApi) this.target, message, reply);
                return;
            case 5:
                PigeonApiDeviceOrientationManager.Companion.e((PigeonApiDeviceOrientationManager) this.target, message, reply);
                return;
            case 6:
                PigeonApiLiveData.Companion.c((PigeonApiLiveData) this.target, message, reply);
                return;
            case 7:
                PigeonApiRecorder.Companion.c((PigeonApiRecorder) this.target, message, reply);
                return;
            case 9:
                GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.m((GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi) this.target,
                        message, reply);
                return;
            case 10:
                GeneratedAndroidFirebaseAuth.MultiFactoResolverHostApi.b((GeneratedAndroidFirebaseAuth.MultiFactoResolverHostApi) this.target,
                        message, reply);
                return;
            case 11:
                Messages.PathProviderApi.a((Messages.PathProviderApi) this.target, message, reply);
                return;
            case 12:
                PigeonApiCookieManager.Companion.e((PigeonApiCookieManager) this.target, message, reply);
                return;
            case 13:
                PigeonApiSslError.Companion.a((PigeonApiSslError) this.target, message, reply);
                return;
            case 14:
                PigeonApiWebSettings.Companion.j((PigeonApiWebSettings) this.target, message, reply);
                return;
            // Every unmatched kind, including 0 and 2, lands here and needs a PigeonApiWebView
            // target.
            default:
                PigeonApiWebView.Companion.x((PigeonApiWebView) this.target, message, reply);
                return;
        }
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.Reply
    public final void reply(Object message) {
        // Only kind 2 is matched. For example, kind 5 reaches the default branch and casts target
        // to Function1.
        switch (this.kind) {
            case 2:
                GeneratedCameraXLibrary.LiveDataFlutterApi.a((GeneratedCameraXLibrary.LiveDataFlutterApi.Reply) this.target, message);
                return;
            // A target that is not a Function1 throws ClassCastException when a reply arrives.
            default:
                PigeonApiCameraControl.a((Function1) this.target, message);
                return;
        }
    }
}
