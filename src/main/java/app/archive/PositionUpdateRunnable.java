/*
 * Forwards a playback position to the activity's media session manager when run.
 */
package app.archive;

import com.zentenix.neo_archive.MainAudioServiceActivity;
import com.zentenix.neo_archive.MediaSessionManager;

public final class PositionUpdateRunnable implements Runnable {
    public final MainAudioServiceActivity activity;
    public final long position;

    public PositionUpdateRunnable(MainAudioServiceActivity activity, long position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        // The manager is read at run time, so a manager created after posting is used, and a null
        // manager makes this a no-op.
        MediaSessionManager sessionManager = activity.mediaSessionManager;
        if (sessionManager != null) {
            sessionManager.updatePosition(position, 0L, null);
        }
    }
}
