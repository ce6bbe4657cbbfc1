/*
 * Acts as the callback for five interfaces, passing the stored target and the call's argument to a
 * static helper. apply, attachCompleter, invoke and onComplete ignore the selector and each cast
 * the target to one fixed type; only onMessage branches on it. The numbering is local to this
 * class, so the same number can reach a different helper than in MultiplexedCallbackAdapter. For
 * example, 6 routes to PigeonApiAspectRatioStrategy.Companion.a here and to its c there.
 */
package androidx.camera.core.impl.utils.futures;

import androidx.arch.core.util.Function;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.camerax.PigeonApiAspectRatioStrategy;
import io.flutter.plugins.camerax.PigeonApiCameraSelector;
import io.flutter.plugins.camerax.PigeonApiSystemServicesManager;
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.inapppurchase.Messages;
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi;

/** Shared callback object; {@code selector} picks the handler used by {@link #onMessage}. */
public final class MultiplexedHandlerAdapter implements CallbackToFutureAdapter.Resolver, Function, ListenerSet.Event, BasicMessageChannel.MessageHandler, OnCompleteListener {
    public final int selector;
    public final Object target;

    public MultiplexedHandlerAdapter(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    /**
     * The target must be an androidx.camera.lifecycle.d, and apply returns the helper's result for
     * the incoming value unchanged.
     */
    @Override
    public Object apply(Object value) {
        return ProcessCameraProvider.Companion.a((androidx.camera.lifecycle.d) target, value);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Futures.c((ListenableFuture) target, completer);
    }

    /**
     * The argument is cast to Player.Listener and passed with the stored state, so any other
     * listener type fails the cast.
     */
    @Override
    public void invoke(Object listener) {
        SimpleBasePlayer.W((SimpleBasePlayer.State) target, (Player.Listener) listener);
    }

    /**
     * Task completion is passed, with the stored Firebase Auth result, to
     * FlutterFirebaseAuthUser.r.
     */
    @Override
    public void onComplete(Task task) {
        FlutterFirebaseAuthUser.r((GeneratedAndroidFirebaseAuth.Result) target, task);
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Cases 3 to 8, 10 and 11 map to one generated API each. Selector 9 has no case and, like
        // 0 to 2 or any other value, reaches the shared-preferences default.
        switch (selector) {
            case 3:
                GeneratedCameraXLibrary.AnalyzerHostApi.a((GeneratedCameraXLibrary.AnalyzerHostApi) target, message, reply);
                return;
            case 4:
                GeneratedCameraXLibrary.FocusMeteringActionHostApi.a((GeneratedCameraXLibrary.FocusMeteringActionHostApi) target, message, reply);
                return;
            case 5:
                GeneratedCameraXLibrary.ProcessCameraProviderHostApi.d((GeneratedCameraXLibrary.ProcessCameraProviderHostApi) target, message, reply);
                return;
            case 6:
                PigeonApiAspectRatioStrategy.Companion.a((PigeonApiAspectRatioStrategy) target, message, reply);
                return;
            case 7:
                PigeonApiCameraSelector.Companion.a((PigeonApiCameraSelector) target, message, reply);
                return;
            case 8:
                PigeonApiSystemServicesManager.Companion.c((PigeonApiSystemServicesManager) target, message, reply);
                return;
            case 10:
                GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.i((GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi) target, message, reply);
                return;
            case 11:
                Messages.InAppPurchaseApi.c((Messages.InAppPurchaseApi) target, message, reply);
                return;
            default:
                SharedPreferencesAsyncApi.Companion.p((SharedPreferencesAsyncApi) target, message, reply);
                return;
        }
    }
}
