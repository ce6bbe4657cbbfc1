/*
 * Runnable that picks one of two actions by code. Code 0 replies to a Flutter result with an
 * INVALID_PASSWORD error, and any other code enables immersive mode on an activity.
 */
package app.archive;

import com.zentenix.neo_archive.MainAudioServiceActivity;

import io.flutter.plugin.common.MethodChannel;

public final class DispatchRunnable implements Runnable {
    public final int code;
    public final Object target;

    public DispatchRunnable(Object target, int code) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void run() {
        // The target must match the code: a MethodChannel.Result with a nonzero code, or an
        // activity with code 0, throws ClassCastException at the cast.
        switch (code) {
            case 0:
                ((MethodChannel.Result) target).error("INVALID_PASSWORD", "Invalid password for 7z archive", null);
                break;
            default: {
                ((MainAudioServiceActivity) target).enableImmersiveMode();
                break;
            }
        }
    }
}
