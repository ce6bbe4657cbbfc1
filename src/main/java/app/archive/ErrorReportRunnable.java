/*
 * Runnable that sends a stored exception back to Flutter as an error reply. Kind 0 uses code
 * EXTRACTION_ERROR with the raw message, and any other kind uses REFRESH_ERROR with a prefixed
 * message.
 */
package app.archive;

import android.util.Log;

import io.flutter.plugin.common.MethodChannel;

public final class ErrorReportRunnable implements Runnable {
    public final int kind;
    public final MethodChannel.Result result;
    public final Exception exception;

    public ErrorReportRunnable(MethodChannel.Result result, Exception exception, int kind) {
        this.kind = kind;
        this.result = result;
        this.exception = exception;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // getMessage() may return null, and the error is then sent with a null message.
                String message = exception.getMessage();
                result.error("EXTRACTION_ERROR", message, null);
                break;
            }
            default: {
                // Only this branch guards the reply, so a failure inside result.error is logged
                // under MediaStoreScanner instead of propagating.
                try {
                    result.error("REFRESH_ERROR", "Failed to refresh file: " + exception.getMessage(), null);
                } catch (Exception ex) {
                    Log.e("MediaStoreScanner", "Error sending error result", ex);
                }
                break;
            }
        }
    }
}
