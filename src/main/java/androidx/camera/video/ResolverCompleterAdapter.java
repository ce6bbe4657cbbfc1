/*
 * Future resolver whose kind picks the owner. Kind 0 gives the completer to a Recorder helper
 * along with a recording record. Any other kind gives it to a VideoCapture helper along with a
 * session config builder, and the helper's return value is the resolver's result.
 */
package androidx.camera.video;

import androidx.camera.core.impl.SessionConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ResolverCompleterAdapter implements CallbackToFutureAdapter.Resolver {
    // Selects which callback body this instance runs.
    public final int kind;
    public final Object first;
    public final Object second;

    public ResolverCompleterAdapter(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 0:
                return Recorder.l((Recorder) this.first, completer, (Recorder.RecordingRecord) this.second);
            default:
                return VideoCapture.g((VideoCapture) this.first, (SessionConfig.Builder) this.second, completer);
        }
    }
}
