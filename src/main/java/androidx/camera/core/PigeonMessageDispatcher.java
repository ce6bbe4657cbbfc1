/*
 * Routes incoming channel messages, and the attachment of a future completer, to one target object
 * fixed at construction. As a message handler it switches on kind and hands the message and its
 * reply to a static dispatch method on the matching API type. As a future resolver it passes the
 * completer to CameraX.d. Each branch casts the same target to a different type, so the kind and
 * target given to the constructor must agree.
 */
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.camerax.PigeonApiAnalyzer;
import io.flutter.plugins.camerax.PigeonApiCameraIntegerRange;
import io.flutter.plugins.camerax.PigeonApiFocusMeteringActionBuilder;
import io.flutter.plugins.camerax.PigeonApiPreview;
import io.flutter.plugins.camerax.PigeonApiResolutionStrategy;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.inapppurchase.Messages;
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi;
import io.flutter.plugins.webviewflutter.PigeonApiHttpAuthHandler;
import io.flutter.plugins.webviewflutter.PigeonApiWebStorage;

/** Forwards a message to the handler selected by {@code kind}. */
public final class PigeonMessageDispatcher implements CallbackToFutureAdapter.Resolver, BasicMessageChannel.MessageHandler {
    /**
     * Values 1 to 11 each pick a named API, and any other value falls to the web storage branch.
     */
    public final int kind;
    public final Object target;

    /**
     * Target comes first and kind second. Nothing is checked here, so a mismatched pair fails only
     * later, with a ClassCastException, when a message arrives.
     */
    public PigeonMessageDispatcher(Object registrar, int kind) {
        this.kind = kind;
        this.target = registrar;
    }

    /**
     * Ignores kind, so target must be a CameraX instance whatever kind was given. The value from
     * CameraX.d is returned unchanged.
     */
    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return CameraX.d((CameraX) this.target, completer);
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public final void onMessage(final Object message, final BasicMessageChannel.Reply reply) {
        switch (this.kind) {
            case 1:
                GeneratedCameraXLibrary.DeviceOrientationManagerHostApi.c((GeneratedCameraXLibrary.DeviceOrientationManagerHostApi) this.target,
                        message, reply);
                return;
            case 2:
                GeneratedCameraXLibrary.PreviewHostApi.f((GeneratedCameraXLibrary.PreviewHostApi) this.target, message, reply);
                return;
            case 3:
                PigeonApiAnalyzer.Companion.a((PigeonApiAnalyzer) this.target, message, reply);
                return;
            case 4:
                PigeonApiCameraIntegerRange.Companion.a((PigeonApiCameraIntegerRange) this.target, message, reply);
                return;
            case 5:
                PigeonApiFocusMeteringActionBuilder.Companion.e((PigeonApiFocusMeteringActionBuilder) this.target, message, reply);
                return;
            case 6:
                PigeonApiPreview.Companion.f((PigeonApiPreview) this.target, message, reply);
                return;
            case 7:
                PigeonApiResolutionStrategy.Companion.a((PigeonApiResolutionStrategy) this.target, message, reply);
                return;
            case 8:
                GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.j((GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi) this.target,
                        message, reply);
                return;
            case 9:
                Messages.InAppPurchaseApi.f((Messages.InAppPurchaseApi) this.target, message, reply);
                return;
            case 10:
                SharedPreferencesAsyncApi.Companion.o((SharedPreferencesAsyncApi) this.target, message, reply);
                return;
            case 11:
                PigeonApiHttpAuthHandler.Companion.c((PigeonApiHttpAuthHandler) this.target, message, reply);
                return;
            // For example, kind 0 or 12 reaches this branch, so target must then be a
            // PigeonApiWebStorage.
            default:
                PigeonApiWebStorage.Companion.a((PigeonApiWebStorage) this.target, message, reply);
                return;
        }
    }
}
