package tasks;

import io.flutter.plugin.common.MethodChannel;

/** Answers that the archive to extract does not exist. */
public final class ErrorResultTask implements Runnable {
    public final int kind;
    public final MethodChannel.Result result;

    public ErrorResultTask(MethodChannel.Result result, int kind) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final void run() {
        result.error("FILE_NOT_FOUND", "Archive file not found", null);
    }
}
