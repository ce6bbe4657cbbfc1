/*
 * Logs any exception that escapes a thread, with that thread's name, under the MediaStoreScanner
 * tag.
 */
package app.archive;

import android.util.Log;

public final class UncaughtThreadLogger implements Thread.UncaughtExceptionHandler {
    final public void uncaughtException(final Thread thread, final Throwable throwable) {
        Log.e("MediaStoreScanner", "Uncaught exception in thread " + thread.getName(), throwable);
    }
}
