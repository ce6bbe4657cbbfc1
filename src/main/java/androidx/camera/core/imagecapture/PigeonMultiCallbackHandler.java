/*
 * Lets one stored target serve as a future resolver, a predicate, a channel reply, a channel
 * message handler and a task completion listener. Only onMessage looks at kind. The resolver,
 * completion, reply and predicate methods each cast target to one fixed type and pass it, with
 * their argument, to a static helper. A given instance is therefore usable only through the
 * interface that matches the target it was built with.
 */
package androidx.camera.core.imagecapture;

import android.util.Pair;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.embedding.SplitPairRule;
import androidx.window.extensions.core.util.function.Predicate;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.camerax.PigeonApiDeviceOrientationManager;
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.pathprovider.Messages;
import io.flutter.plugins.webviewflutter.PigeonApiCookieManager;
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings;
import io.flutter.plugins.webviewflutter.PigeonApiWebView;

/** Forwards callbacks, messages and predicate tests to the handler selected by {@code kind}. */
public final class PigeonMultiCallbackHandler implements CallbackToFutureAdapter.Resolver, Predicate, BasicMessageChannel.Reply, BasicMessageChannel.MessageHandler, OnCompleteListener {
    /**
     * onMessage matches kinds 3 to 5 and 7 to 12. Any other value, such as 6 or 13, falls through
     * to the web view branch.
     */
    public final int kind;
    public final Object target;

    public PigeonMultiCallbackHandler(Object ingredients, int kind) {
        this.kind = kind;
        this.target = ingredients;
    }

    /**
     * Calls RequestWithCallback.b, so target must be a RequestWithCallback. Kind plays no part
     * here.
     */
    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return RequestWithCallback.b((RequestWithCallback) this.target, completer);
    }

    /**
     * Passes target as a VoidResult, together with the finished task, to
     * FlutterFirebaseAuthPlugin.P, with no branch on kind.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(final Task task) {
        FlutterFirebaseAuthPlugin.P((GeneratedAndroidFirebaseAuth.VoidResult) this.target, task);
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public final void onMessage(final Object message, final BasicMessageChannel.Reply reply) {
        switch (this.kind) {
            case 3:
                GeneratedCameraXLibrary.LiveDataHostApi.c((GeneratedCameraXLibrary.LiveDataHostApi) this.target, message, reply);
                return;
            case 4:
                GeneratedCameraXLibrary.ResolutionFilterHostApi.a((GeneratedCameraXLibrary.ResolutionFilterHostApi) this.target,
                        message, reply);
                return;
            case 5:
                PigeonApiDeviceOrientationManager.Companion.d((PigeonApiDeviceOrientationManager) this.target, message, reply);
                return;
            case 7:
                GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.v((GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi) this.target,
                        message, reply);
                return;
            case 8:
                GeneratedAndroidFirebaseAuth.MultiFactorTotpHostApi.c((GeneratedAndroidFirebaseAuth.MultiFactorTotpHostApi) this.target,
                        message, reply);
                return;
            case 9:
                Messages.PathProviderApi.e((Messages.PathProviderApi) this.target, message, reply);
                return;
            // The video player Messages type needs its full name, because the simple name Messages
            // is already imported from the path provider package.
            case 10:
                io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi.c((io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi) this.target,
                        message, reply);
                return;
            case 11:
                PigeonApiCookieManager.Companion.b((PigeonApiCookieManager) this.target, message, reply);
                return;
            case 12:
                PigeonApiWebSettings.Companion.e((PigeonApiWebSettings) this.target, message, reply);
                return;
            default:
                PigeonApiWebView.Companion.o((PigeonApiWebView) this.target, message, reply);
                return;
        }
    }

    /**
     * Unlike onMessage, reply never consults kind, so target must be a CameraInfoFlutterApi.Reply.
     */
    @Override // io.flutter.plugin.common.BasicMessageChannel.Reply
    public final void reply(Object message) {
        GeneratedCameraXLibrary.CameraInfoFlutterApi.a((GeneratedCameraXLibrary.CameraInfoFlutterApi.Reply) this.target, message);
    }

    /**
     * Each call leaves the decision to EmbeddingAdapter.a, given the stored rule and the pair, and
     * returns its answer directly.
     */
    @Override // androidx.window.extensions.core.util.function.Predicate
    public final boolean test(Object pair) {
        // pair must be an android.util.Pair and target a SplitPairRule, or the cast throws instead
        // of returning false.
        return EmbeddingAdapter.a((SplitPairRule) this.target, (Pair) pair);
    }
}
