/*
 * Main-thread action picked by kind, with target cast to match: 0 answers a Result with true, 1
 * turns on immersive mode on the activity, and any other value passes a PlatformViewsController to
 * its static c.
 */
package app.archive;

import com.zentenix.neo_archive.MainAudioServiceActivity;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformViewsController;

public final class ResultDispatchTask implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * A target whose type does not fit the kind fails with ClassCastException only when run
     * executes, not here.
     */
    public ResultDispatchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                ((MethodChannel.Result) this.target).success(true);
                return;
            case 1:
                ((MainAudioServiceActivity) this.target).enableImmersiveMode();
                return;
            default:
                PlatformViewsController.c((PlatformViewsController) this.target);
                return;
        }
    }
}
