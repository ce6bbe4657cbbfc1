/*
 * Defers one of four two-value tasks: updating a Recorder's source state, turning on immersive
 * mode in the audio service activity and replying true, sending a JSON object as a string result,
 * or telling the job scheduler service that a job finished. Unlike most of the runnables here, the
 * constructor takes kind first.
 */
package androidx.camera.video;

import android.app.job.JobParameters;
import android.util.Log;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.zentenix.neo_archive.MainAudioServiceActivity;

import io.flutter.plugin.common.MethodChannel;

import org.json.JSONObject;

public final class RecorderTaskRunnable implements Runnable {
    // Selects which callback body this instance runs.
    public final int kind;
    public final Object first;
    public final Object second;

    public RecorderTaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Recorder.g((Recorder) first, (VideoOutput.SourceState) second);
                return;
            case 1:
                ((MainAudioServiceActivity) first).enableImmersiveMode();
                ((MethodChannel.Result) second).success(Boolean.TRUE);
                return;
            case 2:
                MethodChannel.Result result = (MethodChannel.Result) first;
                JSONObject jsonObject = (JSONObject) second;
                try {
                    result.success(jsonObject.toString());
                    return;
                } catch (Exception e) {
                    Log.e("MediaStoreScanner", "Error sending result", e);
                    return;
                }
            default:
                ((JobInfoSchedulerService) first).jobFinished((JobParameters) second, false);
                return;
        }
    }
}
