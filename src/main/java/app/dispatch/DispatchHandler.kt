/*
 * One adapter object serves several callback interfaces, each method casting target to the type
 * its call needs and forwarding to it. Only onMessage and reply branch on kind; apply, invoke,
 * perform and onMethodCall ignore it and assume target has the single type they cast to, throwing
 * ClassCastException otherwise. onMethodCall alone has its own logic: for the activity it opens
 * the system settings screen and reports the outcome through the channel result.
 */
package app.dispatch

class DispatchHandler(val target: Any, val kind: Int) :
    androidx.core.view.accessibility.AccessibilityViewCommand,
    androidx.arch.core.util.Function<Any?, Any?>,
    androidx.media3.common.util.ListenerSet.Event<Any?>,
    io.flutter.plugin.common.MethodChannel.MethodCallHandler,
    io.flutter.plugin.common.BasicMessageChannel.MessageHandler<Any?>,
    io.flutter.plugin.common.BasicMessageChannel.Reply<Any?> {
    /**
     * As a Function this object works only when target is a Range and input is a ZoomState.
     */
    override fun apply(input: Any?): Any? = androidx.camera.core.impl.AdapterCameraInfo.b(target as android.util.Range<*>, input as androidx.camera.core.ZoomState)

    override fun invoke(listener: Any?) {
        androidx.media3.common.SimpleBasePlayer.b(target as androidx.media3.common.SimpleBasePlayer.State, listener as androidx.media3.common.Player.Listener)
    }

    /**
     * Kinds 5 and 8 to 12 each select one host API; any other value, including 6 and 7, falls
     * through to PigeonApiWebSettings.
     */
    override fun onMessage(message: Any?, reply: io.flutter.plugin.common.BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            5 -> io.flutter.plugins.camerax.GeneratedCameraXLibrary.CaptureRequestOptionsHostApi.a(target as io.flutter.plugins.camerax.GeneratedCameraXLibrary.CaptureRequestOptionsHostApi, message, reply)
            8 -> io.flutter.plugins.camerax.PigeonApiResolutionSelector.b(target as io.flutter.plugins.camerax.PigeonApiResolutionSelector, message, reply)
            9 -> io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.l(target as io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi, message, reply)
            10 -> io.flutter.plugins.inapppurchase.Messages.InAppPurchaseApi.h(target as io.flutter.plugins.inapppurchase.Messages.InAppPurchaseApi, message, reply)
            11 -> io.flutter.plugins.sharedpreferences.Messages.SharedPreferencesApi.f(target as io.flutter.plugins.sharedpreferences.Messages.SharedPreferencesApi, message, reply)
            12 -> io.flutter.plugins.videoplayer.Messages.VideoPlayerInstanceApi.g(target as io.flutter.plugins.videoplayer.Messages.VideoPlayerInstanceApi, message, reply)
            else -> io.flutter.plugins.webviewflutter.PigeonApiWebSettings.q(target as io.flutter.plugins.webviewflutter.PigeonApiWebSettings, message, reply)
        }
    }

    /**
     * Any other method name gets notImplemented, which the Dart side receives as a missing plugin
     * error.
     */
    override fun onMethodCall(call: io.flutter.plugin.common.MethodCall, result: io.flutter.plugin.common.MethodChannel.Result) {
        val activity = target as com.zentenix.neo_archive.MainAudioServiceActivity
        if (call.method == "openManageAllFilesSettings") {
    // The flag is set before the intent starts, so it is already true when the activity comes back
    // from settings.
    try {
        // Mark that we're going to settings
        activity.awaitingSettingsReturn = true

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) { // Android 11 (API 30)
            // This opens "ALL FILES ACCESS" for THIS app only
            val intent = android.content.Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
            // The package URI opens the screen for this app rather than a list of all apps.
            intent.data = android.net.Uri.parse("package:${activity.packageName}")
            // NEW_TASK lets the settings screen start even when the activity is not running in the
            // foreground task.
            intent.flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
            // True means only that the screen was launched; whether the user grants access is not
            // known here.
            result.success(true)
            android.util.Log.d(activity.logTag, "Opened ALL FILES ACCESS settings for Android 11+")
        } else {
            // For older Android versions (10 and below)
            val intent = android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The same package URI makes the details screen show this app.
            intent.data = android.net.Uri.parse("package:${activity.packageName}")
            intent.flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
            result.success(true)
            android.util.Log.d(activity.logTag, "Opened app settings for Android 10 and below")
        }
    } catch (e: Exception) {
        // Clearing the flag stops the activity from waiting for a return from a screen that never
        // opened.
        activity.awaitingSettingsReturn = false
        android.util.Log.e(activity.logTag, "Error opening settings", e)
        // The Dart side receives error code ERROR with the exception message and no details.
        result.error("ERROR", "Failed to open settings: ${e.message}", null)
    }
} else {
    result.notImplemented()
}
    }

    override fun perform(view: android.view.View, arguments: androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments?): Boolean {
        // The view and arguments are ignored; the command's result is whatever a() on the drag
        // handle view returns.
        return (target as com.google.android.material.bottomsheet.BottomSheetDragHandleView).a()
    }

    override fun reply(message: Any?) {
        when (kind) {
            // Kind 6 forwards to the PlaneProxy reply handler; any other value goes to the
            // ZoomState one.
            6 -> io.flutter.plugins.camerax.GeneratedCameraXLibrary.PlaneProxyFlutterApi.a(target as io.flutter.plugins.camerax.GeneratedCameraXLibrary.PlaneProxyFlutterApi.Reply, message)
            else -> io.flutter.plugins.camerax.GeneratedCameraXLibrary.ZoomStateFlutterApi.a(target as io.flutter.plugins.camerax.GeneratedCameraXLibrary.ZoomStateFlutterApi.Reply, message)
        }
    }
}
