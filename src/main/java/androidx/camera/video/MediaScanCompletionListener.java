/*
 * Forwards each media scanner completion, with the scanned path and its URI, to a static helper on
 * Recorder.RecordingRecord.
 */
package androidx.camera.video;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Recorder.RecordingRecord.b(path, uri);
    }
}
