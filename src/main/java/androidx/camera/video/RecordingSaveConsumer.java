/*
 * Passes each accepted URI, together with the stored MediaStore output options and context, to a
 * static helper on Recorder.RecordingRecord.
 */
package androidx.camera.video;

import android.content.Context;
import android.net.Uri;

import androidx.core.util.Consumer;

public final class RecordingSaveConsumer implements Consumer {
    public final MediaStoreOutputOptions outputOptions;
    public final Context context;

    /**
     * The context comes first here, but the helper receives the options first.
     */
    public RecordingSaveConsumer(Context context, MediaStoreOutputOptions outputOptions) {
        this.outputOptions = outputOptions;
        this.context = context;
    }

    @Override
    public final void accept(Object uri) {
        Recorder.RecordingRecord.d(this.outputOptions, this.context, (Uri) uri);
    }
}
