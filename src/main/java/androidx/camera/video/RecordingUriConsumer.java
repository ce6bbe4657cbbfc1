package androidx.camera.video;

import android.net.Uri;

import androidx.core.util.Consumer;

/**
 * Passes each accepted URI to a static helper on Recorder.RecordingRecord.
 */
public final class RecordingUriConsumer implements Consumer {
    @Override
    public final void accept(Object uri) {
        Recorder.RecordingRecord.c((Uri) uri);
    }
}
