/*
 * Builds the app's service and activity under Robolectric and gives tests one object through which
 * to act as both Dart and the Android system. The constructor sets the media player's reported
 * duration and registers the provider. It then binds the service, sets up the activity, and
 * installs a recorder for outgoing Dart messages. Every entry point idles until the main looper
 * and started services settle, so callers see finished results. toDart collects every message
 * native code sends, in order, and tests clear it between steps. Static helpers shape arguments
 * the way Flutter's codec delivers them and render values for the log.
 */
package com.zentenix.neo_archive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mediastore.MediaStoreProvider;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Does the host's part that Robolectric only records: plays Dart through the engine's messenger,
 * hands the playback service the intents the activity starts and answers its bind, stands in for
 * the media decoder (every data source plays for three minutes) and registers the MediaStore
 * stand-in. The activity itself is built and started by Robolectric, as Android would.
 */
public final class Host {
    /**
     * Channels registered by the app carry this prefix; tests and the log use only the part after
     * the first slash.
     */
    public static final String PREFIX = "com.zentenix.neo_archive/";
    public final Application app = RuntimeEnvironment.getApplication();
    public final AudioPlaybackService service;
    public final MainAudioServiceActivity activity;
    public final DartExecutor dart;
    /** Everything native code sent to Dart: "channel method arguments" or "channel event value". */
    public final List<String> toDart = new ArrayList<>();
    /**
     * Incremented for every delivered start, so each onStartCommand gets a new id as Android would
     * give.
     */
    private int startId;

    public Host() {
        // Every data source reports a duration of 180 000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180_000, 0));
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        service = Robolectric.buildService(AudioPlaybackService.class).create().get();
        // Set before the activity is set up, so any bind the activity makes during setup receives
        // this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AudioPlaybackService.class), service.onBind(null));
        activity = Robolectric.buildActivity(MainAudioServiceActivity.class).setup().get();
        dart = activity.getFlutterEngine().getDartExecutor();
        // Each outgoing message is logged as short channel, method and rendered arguments, e.g.
        // "media_controls mediaAction next".
        dart.dartSide = (channel, method, arguments) -> toDart.add(shortName(channel) + " " + method + " " + show(arguments));
        idle();
    }

    private static String shortName(String channel) {
        return channel.substring(channel.indexOf('/') + 1);
    }

    /** Runs what is posted to the main looper and hands started intents to the service. */
    public void idle() {
        // Repeats until the main looper is idle, because a started service may post more work and
        // that work may start another service.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedService()) != null) {
                // Robolectric only records started services; delivering each intent here is what
                // makes the service act on it.
                service.onStartCommand(intent, 0, ++startId);
            }
        } while (!shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Sends one method call from Dart and idles the main looper until its reply has come. */
    public Reply call(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        // The handler registered for the full channel name; the cast fails if that channel is an
        // event channel.
        Object handler = dart.handlerOf(PREFIX + channel);
        ((MethodChannel.MethodCallHandler) handler).onMethodCall(new MethodCall(method, arguments), reply);
        // A reply may arrive after onMethodCall returns, so the main looper is drained every 5 ms
        // until a reply arrives or 30 s pass; a timeout leaves count at 0.
        long end = System.currentTimeMillis() + 30_000;
        while (reply.count == 0 && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // A final idle lets work posted after the reply, such as progress or state events, land
        // before the caller reads toDart.
        idle();
        return reply;
    }

    /** Dart listens to an event channel; its events are added to toDart. */
    public void listen(String channel) {
        ((EventChannel.StreamHandler) dart.handlerOf(PREFIX + channel)).onListen(null, new EventChannel.EventSink() {
            @Override
            public void success(Object event) {
                // Events are logged under the channel name exactly as passed, which is already the
                // short form.
                toDart.add(channel + " event " + show(event));
            }

            @Override
            public void error(String code, String message, Object details) {
                toDart.add(channel + " error " + code + " " + message);
            }

            @Override
            public void endOfStream() {
                toDart.add(channel + " endOfStream");
            }
        });
    }

    /** A notification button or other intent addressed to the service, as Android delivers it. */
    public void intent(String action) {
        service.onStartCommand(new Intent(app, AudioPlaybackService.class).setAction(action), 0, ++startId);
        idle();
    }

    public void broadcast(String action, Map<String, Object> extras) {
        // The intent is limited to the app's package; every extra is put as a String, whatever
        // type it had in the map.
        Intent intent = new Intent(action).setPackage(app.getPackageName());
        extras.forEach((key, value) -> intent.putExtra(key, String.valueOf(value)));
        app.sendBroadcast(intent);
        idle();
    }

    /** Each posted notification as "title | text | action, action". */
    public List<String> notifications() {
        List<String> shown = new ArrayList<>();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            StringBuilder actions = new StringBuilder();
            for (Notification.Action action : n.actions == null ? new Notification.Action[0] : n.actions) {
                // Action titles are joined with commas in the order the notification holds them.
                actions.append(actions.length() == 0 ? "" : ", ").append(action.title);
            }
            // A missing title or text appears as null in the string.
            shown.add(n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | "
                    + n.extras.getCharSequence(Notification.EXTRA_TEXT) + " | " + actions);
        }
        return shown;
    }

    /** Call arguments from alternating keys and values. */
    public static Map<String, Object> args(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            // An odd number of arguments throws ArrayIndexOutOfBoundsException, and a repeated key
            // keeps its later value.
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** JSON as Flutter's codec delivers it: maps, lists, Integer or Long, Double, Boolean, String. */
    public static Object fromJson(Object json) {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            JSONObject object = (JSONObject) json;
            // Nested objects and arrays are converted recursively; numbers keep whatever Integer,
            // Long or Double type org.json parsed them as.
            object.keys().forEachRemaining(key -> map.put(key, fromJson(object.opt(key))));
            return map;
        } else if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(fromJson(((JSONArray) json).opt(i)));
            }
            return list;
        }
        // JSONObject.NULL becomes a Java null, as a JSON null reaches native code.
        return json == JSONObject.NULL ? null : json;
    }

    /**
     * Renders a value for the log: byte arrays as their length and first eight bytes in hex, maps
     * and lists as JSON, anything else through String.valueOf.
     */
    public static String show(Object value) {
        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            StringBuilder head = new StringBuilder("bytes[" + bytes.length + "]");
            for (int i = 0; i < Math.min(8, bytes.length); i++) {
                // %02x prints a negative byte as its unsigned value, so -1 shows as ff.
                head.append(String.format(" %02x", bytes[i]));
            }
            return head.toString();
        }
        return value instanceof Map || value instanceof List ? JSONObject.wrap(value).toString() : String.valueOf(value);
    }

    /** One call's reply; count shows how many times it was answered. */
    public static final class Reply implements MethodChannel.Result {
        /**
         * Every success, error or notImplemented adds one, so a double answer shows as 2; value,
         * code and message keep the last answer.
         */
        public int count;
        public Object value;
        public String code;
        public String message;

        @Override
        public void success(Object result) {
            count++;
            value = result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            count++;
            code = errorCode;
            message = errorMessage;
        }

        @Override
        public void notImplemented() {
            count++;
            // notImplemented is stored as a code so callers can compare it like an error code.
            code = "notImplemented";
        }

        @Override
        public String toString() {
            // count stays 0 only when call gave up after its 30-second wait.
            if (count == 0) {
                return "no reply within 30 s";
            } else if (code == null) {
                return "success " + show(value);
            }
            return code.equals("notImplemented") ? code : "error " + code + " " + message;
        }
    }
}
