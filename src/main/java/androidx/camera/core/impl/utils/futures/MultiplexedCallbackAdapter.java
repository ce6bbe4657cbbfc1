/*
 * Serves as the callback for five interfaces, forwarding each call with the stored target to a
 * static helper. accept, attachCompleter and onComplete ignore the selector and always cast the
 * target to one fixed type. onMessage and reply branch on the selector, so an instance used as a
 * channel handler or reply must carry a selector and target that agree. The selector is set once
 * at construction and never changes.
 */
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;

import io.flutter.embedding.engine.systemchannels.KeyEventChannel;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.camerax.PigeonApiAspectRatioStrategy;
import io.flutter.plugins.camerax.PigeonApiFocusMeteringActionBuilder;
import io.flutter.plugins.camerax.PigeonApiPreview;
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi;
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.inapppurchase.Messages;
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi;

/** Shared callback object; {@code selector} picks the handler used by the multi-case callbacks. */
public final class MultiplexedCallbackAdapter implements CallbackToFutureAdapter.Resolver, Consumer, BasicMessageChannel.Reply, BasicMessageChannel.MessageHandler, OnCompleteListener {
    /**
     * Read only by onMessage and reply, which number their cases separately, so for example 2
     * selects a reply branch but falls to the default in onMessage.
     */
    public final int selector;
    public final Object target;

    public MultiplexedCallbackAdapter(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    /**
     * Casts the incoming object to CuesWithTiming, so an argument of any other type fails here
     * rather than inside the helper.
     */
    @Override
    public void accept(Object cues) {
        SubtitleExtractor.a((SubtitleExtractor) target, (CuesWithTiming) cues);
    }

    /**
     * Returns Futures.f's result for the stored future and the given completer unchanged.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Futures.f((ListenableFuture) target, completer);
    }

    @Override
    public void onComplete(Task task) {
        FlutterFirebaseAuthUser.w((GeneratedAndroidFirebaseAuth.Result) target, task);
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Cases 5 to 9, 11 and 12 each route to one generated channel API. Selector 10 and every
        // other unlisted value, such as 0, fall to the shared-preferences default, so a mismatched
        // selector calls that API with a target of the wrong type and fails with
        // ClassCastException.
        switch (selector) {
            case 5:
                GeneratedCameraXLibrary.PreviewHostApi.b((GeneratedCameraXLibrary.PreviewHostApi) target, message, reply);
                return;
            case 6:
                PigeonApiAspectRatioStrategy.Companion.c((PigeonApiAspectRatioStrategy) target, message, reply);
                return;
            case 7:
                PigeonApiFocusMeteringActionBuilder.Companion.d((PigeonApiFocusMeteringActionBuilder) target, message, reply);
                return;
            case 8:
                PigeonApiPreview.Companion.c((PigeonApiPreview) target, message, reply);
                return;
            case 9:
                FirebaseAnalyticsHostApi.Companion.v((FirebaseAnalyticsHostApi) target, message, reply);
                return;
            case 11:
                GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.d((GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi) target, message, reply);
                return;
            case 12:
                Messages.InAppPurchaseApi.d((Messages.InAppPurchaseApi) target, message, reply);
                return;
            default:
                SharedPreferencesAsyncApi.Companion.n((SharedPreferencesAsyncApi) target, message, reply);
                return;
        }
    }

    @Override
    public void reply(Object message) {
        // Only 2 and 3 have cases here; any other value, including the 5 to 12 used by onMessage,
        // goes to the exposure-state reply helper.
        switch (selector) {
            case 2:
                KeyEventChannel.a((KeyEventChannel.EventResponseHandler) target, message);
                return;
            case 3:
                GeneratedCameraXLibrary.AnalyzerFlutterApi.b((GeneratedCameraXLibrary.AnalyzerFlutterApi.Reply) target, message);
                return;
            default:
                GeneratedCameraXLibrary.ExposureStateFlutterApi.a((GeneratedCameraXLibrary.ExposureStateFlutterApi.Reply) target, message);
                return;
        }
    }
}
