// Stand-in for firebase_auth (io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPluginException): only what this code calls; the app itself never reaches it.
package io.flutter.plugins.firebase.auth;

@SuppressWarnings({"rawtypes", "unused"})
public class FlutterFirebaseAuthPluginException extends Exception {
    // Always throws; the plugin's method returns the exception converted for Flutter instead.
    public static Throwable parserExceptionToFlutter(Exception exception) { throw new UnsupportedOperationException("firebase_auth"); }
}
