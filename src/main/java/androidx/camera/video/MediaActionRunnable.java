/*
 * Defers one of three single-target actions: kind 0 hands an encoder to a static Recorder helper,
 * kind 1 invokes a Kotlin no-argument function, and any other kind sends "pause" with no arguments
 * over the media session manager's method channel.
 */
package androidx.camera.video;

import androidx.camera.video.internal.encoder.Encoder;
import androidx.core.view.ViewKt;

import com.zentenix.neo_archive.MediaSessionManager;

import io.flutter.plugin.common.MethodChannel;

import kotlin.jvm.functions.Function0;

public final class MediaActionRunnable implements Runnable {
    // Selects which callback body this instance runs.
    public final int kind;
    public final Object target;

    public MediaActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Recorder.c((Encoder) this.target);
                return;
            case 1:
                ((Function0) this.target).invoke();
                return;
            default:
                MethodChannel methodChannel = ((MediaSessionManager) this.target).methodChannel;
                // When the channel is null, nothing is sent and no error is raised.
                if (methodChannel != null) {
                    methodChannel.invokeMethod("pause", null);
                    return;
                }
                return;
        }
    }
}
