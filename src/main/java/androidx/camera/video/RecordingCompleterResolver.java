/*
 * Binds a Recorder to one of its recording records. When the future adapter hands over a
 * completer, all three go to a static Recorder helper, and its return value becomes the resolver's
 * result.
 */
package androidx.camera.video;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class RecordingCompleterResolver implements CallbackToFutureAdapter.Resolver {
    public final Recorder recorder;
    public final Recorder.RecordingRecord recordingRecord;

    public RecordingCompleterResolver(Recorder recorder, Recorder.RecordingRecord recordingRecord) {
        this.recorder = recorder;
        this.recordingRecord = recordingRecord;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Recorder.m(this.recorder, completer, this.recordingRecord);
    }
}
