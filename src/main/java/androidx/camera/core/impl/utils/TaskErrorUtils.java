/*
 * Two static helpers: one joins three strings in order, and the other reports a finished Task's
 * exception to a Firebase Auth result after the plugin's parser converts it.
 */
package androidx.camera.core.impl.utils;

import com.google.android.gms.tasks.Task;

import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPluginException;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;

public abstract class TaskErrorUtils {
    public static String concatStrings(String prefix, String separator, String suffix) {
        return prefix + separator + suffix;
    }

    public static void reportTaskError(GeneratedAndroidFirebaseAuth.Result<?> result, Task<?> task) {
        result.error(FlutterFirebaseAuthPluginException.parserExceptionToFlutter(task.getException()));
    }
}
