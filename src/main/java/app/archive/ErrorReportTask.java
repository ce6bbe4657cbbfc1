/*
 * Delivers a failure to a waiting Result, with the error code picked by kind. A kind of 0 gives
 * EXTRACTION_ERROR with the exception's text as details; any other value gives SCAN_ERROR with a
 * prefixed message.
 */
package app.archive;

import android.util.Log;

import io.flutter.plugin.common.MethodChannel;

public final class ErrorReportTask implements Runnable {
    public final int kind;
    public final MethodChannel.Result result;
    public final Exception error;

    public ErrorReportTask(MethodChannel.Result result, Exception exc, int kind) {
        this.kind = kind;
        this.result = result;
        this.error = exc;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                this.result.error("EXTRACTION_ERROR", this.error.getMessage(), this.error.toString());
                return;
            default:
                // A failure while replying is logged instead of thrown, so it does not escape the
                // posted runnable on the main thread.
                try {
                    this.result.error("SCAN_ERROR", "Failed to scan all media: " + this.error.getMessage(), null);
                }
                catch (final Exception ex) {
                    Log.e("MediaStoreScanner", "Error sending error result", ex);
                }
                return;
        }
    }
}
