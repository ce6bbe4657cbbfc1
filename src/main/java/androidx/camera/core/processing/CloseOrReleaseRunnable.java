/*
 * Wraps five different deferred actions in one Runnable type. The kind passed to the constructor
 * decides, each time run executes, how target is cast and what is done with it. Kind 0 closes a
 * surface output and kind 1 hides a progress bar. Kinds 2 and 3 pass target to static helpers. Any
 * other kind sends "next" over the media session manager's method channel.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;
import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper;

import com.zentenix.neo_archive.MediaSessionManager;

import io.flutter.plugin.common.MethodChannel;

public final class CloseOrReleaseRunnable implements Runnable {
    // Selects which callback body this instance runs.
    public final int kind;
    /**
     * Cast in run to the type its kind expects, so a mismatched pair fails with ClassCastException
     * only when run executes, not at construction.
     */
    public final Object target;

    public CloseOrReleaseRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((SurfaceOutput) this.target).close();
                return;
            case 1:
                ((ContentLoadingProgressBar) this.target).hide();
                return;
            case 2:
                PreloadMediaSource.b((PreloadMediaSource) this.target);
                return;
            case 3:
                PlaybackVideoGraphWrapper.b((PlaybackVideoGraphWrapper) this.target);
                return;
            default:
                MethodChannel methodChannel = ((MediaSessionManager) this.target).methodChannel;
                // A null channel makes this kind a silent no-op.
                if (methodChannel != null) {
                    methodChannel.invokeMethod("next", null);
                    return;
                }
                return;
        }
    }
}
