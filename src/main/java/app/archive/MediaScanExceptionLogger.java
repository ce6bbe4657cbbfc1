/*
 * Uncaught-exception handler that logs the dying thread's name and the throwable under the
 * MediaStoreScanner tag.
 */
package app.archive;

import android.util.Log;

public final class MediaScanExceptionLogger implements Thread.UncaughtExceptionHandler {
    final public void uncaughtException(final Thread thread, final Throwable throwable) {
        Log.e("MediaStoreScanner", "❌ [KOTLIN] Uncaught exception in thread " + thread.getName(), throwable);
    }
}
