/*
 * Uncaught-exception handler that logs the thread's name and the throwable under the
 * MediaStoreScanner tag.
 */
package app.archive;

import android.util.Log;

public final class UncaughtErrorLogger implements Thread.UncaughtExceptionHandler {
    final public void uncaughtException(final Thread thread, final Throwable throwable) {
        Log.e("MediaStoreScanner", "Uncaught exception in thread " + thread.getName(), throwable);
    }
}
