/*
 * Exercises the app's media side through Host. The media_controls channel drives both the playback
 * service and the activity's session manager. Tests then read back the service's fields, the media
 * session's state and metadata, the notifications Robolectric recorded, and the messages logged in
 * host.toDart. setUp writes a 64-byte .mp3 whose content never matters, because Host gives every
 * source a 180 000 ms duration. Session metadata and callbacks are read by reflection from the
 * support library's session implementation. Notifications are compared in Host's "title | text |
 * actions" form.
 */
package com.zentenix.neo_archive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** media_controls and media_events: the playback service, its notification and session, and the session manager. */
@RunWith(RobolectricTestRunner.class)
public class MediaControlsTest {
    private Host host;
    private String song;

    @Before
    public void setUp() throws IOException {
        host = new Host();
        // Only the path reaches the service; the 64 zero bytes are never decoded.
        File file = File.createTempFile("song", ".mp3");
        Files.write(file.toPath(), new byte[64]);
        song = file.getPath();
    }

    /**
     * Returns the error code when there is one and the value otherwise, so errors and
     * notImplemented compare as plain strings.
     */
    private Object call(String method, Object... pairs) {
        Host.Reply reply = host.call("media_controls", method, Host.args(pairs));
        assertEquals(method + " answers once", 1, reply.count);
        return reply.code == null ? reply.value : reply.code;
    }

    /**
     * Metadata is sent before LOAD_AND_PLAY, and later notification checks expect this title and
     * artist.
     */
    private void play() {
        call("UPDATE_METADATA", "title", "Song", "artist", "Band", "album", "Record", "mediaId", "42");
        call("LOAD_AND_PLAY", "audioPath", song);
    }

    /**
     * Read through the controller, which Robolectric does forward, unlike metadata.
     */
    private static int state(MediaSessionCompat session) {
        return session.getController().getPlaybackState().getState();
    }

    /**
     * A field of the session as it holds it (its metadata, its callback): Robolectric's framework
     * controller neither forwards metadata nor transport controls.
     */
    private static Object sessionPart(MediaSessionCompat session, String name) {
        try {
            java.lang.reflect.Field implField = MediaSessionCompat.class.getDeclaredField("mImpl");
            implField.setAccessible(true);
            Object impl = implField.get(session);
            Class<?> type = impl.getClass();
            // getDeclaredField does not search superclasses, so the class named
            // MediaSessionImplApi21 that declares these fields is found first.
            while (!type.getSimpleName().equals("MediaSessionImplApi21")) {
                type = type.getSuperclass();
            }
            java.lang.reflect.Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(impl);
        } catch (ReflectiveOperationException e) {
            // A reflective failure fails the test as an AssertionError instead of an error.
            throw new AssertionError(e);
        }
    }

    private static MediaMetadataCompat metadata(MediaSessionCompat session) {
        return (MediaMetadataCompat) sessionPart(session, "mMetadata");
    }

    private static MediaSessionCompat.Callback controls(MediaSessionCompat session) {
        return (MediaSessionCompat.Callback) sessionPart(session, "mCallback");
    }

    private MediaSessionManager manager() {
        return host.activity.mediaSessionManager;
    }

    private Notification notification() {
        NotificationManager nm = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Looks up the notification posted under id 1234.
        return shadowOf(nm).getNotification(1234);
    }

    @Test
    public void serviceCommandsLoadPlaySeekPauseAndStop() {
        play();
        AudioPlaybackService service = host.service;
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state(service.mediaSession));
        // The duration comes from the prepared player, 180 000 ms, since the metadata sent in play
        // carries none.
        assertEquals(180_000, metadata(service.mediaSession).getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
        // While playing, the second action reads Pause; after PAUSE_AUDIO it reads Play.
        assertEquals(Collections.singletonList("Song | Band | Previous, Pause, Next, Stop"), host.notifications());
        call("SEEK_TO", "position", 60_000);
        // getPosition answers a Long, even though SEEK_TO was sent an Integer.
        assertEquals(60_000L, call("getPosition"));
        call("PAUSE_AUDIO");
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state(service.mediaSession));
        assertEquals(Collections.singletonList("Song | Band | Previous, Play, Next, Stop"), host.notifications());
        call("RESUME_AUDIO");
        assertTrue(service.playing);
        call("STOP_AUDIO");
        assertFalse(service.playing);
        // STOP_AUDIO releases the player, leaving getMediaPlayer null.
        assertNull(service.getMediaPlayer());
    }

    @Test
    public void boundServiceCallsAnswerAndSpeedIsClamped() {
        play();
        assertEquals(180_000L, call("getDuration"));
        // Speeds are clamped to the range 0.5 to 2.0: 3.0 reads back as 2.0 and 0.25 as 0.5.
        call("setPlaybackSpeed", "speed", 3.0);
        assertEquals(2.0, call("getPlaybackSpeed"));
        call("setPlaybackSpeed", "speed", 0.25);
        assertEquals(0.5, call("getPlaybackSpeed"));
        call("setLooping", "enabled", true);
        assertEquals(true, call("isLooping"));
        call("setVolume", "volume", 100);
        // getVolume answers an Integer, unlike the Long answers of getDuration and getPosition.
        assertEquals(100, call("getVolume"));
        assertEquals("notImplemented", call("noSuchMethod"));
    }

    @Test
    public void notificationButtonsAndSessionCallbacksDriveTheService() {
        play();
        AudioPlaybackService service = host.service;
        // These intents go straight to onStartCommand, as Android delivers notification button
        // presses.
        host.intent("com.zentenix.neo_archive.ACTION_PAUSE");
        assertFalse(service.playing);
        host.intent("com.zentenix.neo_archive.ACTION_PLAY");
        assertTrue(service.playing);
        host.intent("com.zentenix.neo_archive.ACTION_NEXT");
        host.intent("com.zentenix.neo_archive.ACTION_PREVIOUS");
        // Next and previous are both reported to Dart as mediaAction messages.
        assertTrue(host.toDart.toString(), host.toDart.contains("media_controls mediaAction next"));
        assertTrue(host.toDart.toString(), host.toDart.contains("media_controls mediaAction previous"));
        // The session's callback is invoked directly and the looper idled afterwards, because
        // Robolectric's controller does not forward transport controls.
        controls(service.mediaSession).onPause();
        host.idle();
        assertFalse(service.playing);
        host.toDart.clear();
        controls(service.mediaSession).onSkipToNext();
        host.idle();
        // After the clear, exactly one message shows that onSkipToNext sends a single event and
        // nothing more.
        assertEquals(Collections.singletonList("media_controls mediaAction next"), host.toDart);
        host.intent("com.zentenix.neo_archive.ACTION_STOP");
        assertNull(service.getMediaPlayer());
    }

    @Test
    public void stateEventsReachAMediaEventsListener() {
        // Listening starts before play, so the first stateChanged event, at position 0 with a
        // duration of 180 000, is captured.
        host.listen("media_events");
        play();
        assertTrue(host.toDart.toString(), host.toDart.contains(
                "media_events event {\"type\":\"stateChanged\",\"isPlaying\":true,\"position\":0,\"duration\":180000}"));
    }

    @Test
    public void dartDrivesTheSessionManagersNotificationAndSession() {
        // The manager's session exists before any notification is shown, so it is captured up
        // front.
        MediaSessionCompat session = manager().mediaSession;
        call("showAudioNotification", "title", "Other", "artist", "Singer", "album", "LP", "filePath", song, "isPlaying", true, "mediaId", "7");
        assertEquals(Collections.singletonList("Other | Singer | Previous, Pause, Next, Stop"), host.notifications());
        assertTrue("updates do not alert again", (notification().flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
        // The art loads on a worker and publishes this track once more; let it land before the next track.
        long deadline = System.currentTimeMillis() + 5000;
        // Idles for at most 5 s while the session's metadata still has no album art.
        while (metadata(session).getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART) == null && System.currentTimeMillis() < deadline) {
            host.idle();
        }
        // Position 1000, duration 200 000 and isPlaying false leave the session paused and rename
        // the track.
        call("updateNotificationState", "isPlaying", false, "position", 1000, "duration", 200_000, "title", "Next one",
                "artist", "Singer", "album", "LP", "mediaId", "8", "isFavorite", false, "isLooping", false);
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state(session));
        assertEquals("Next one", metadata(session).getString(MediaMetadataCompat.METADATA_KEY_TITLE));
        assertEquals(Collections.singletonList("Next one | Singer | Previous, Play, Next, Stop"), host.notifications());
        // The colors are sent as Long values because they exceed the positive int range; the
        // manager keeps the int value.
        call("setNotificationColor", "primaryColor", 0xFF2196F3L, "secondaryColor", 0xFFFFFFFFL);
        assertEquals(Integer.valueOf(0xFF2196F3), manager().getCustomColor());
        call("updatePlaybackState", "isPlaying", true, "mediaId", "8");
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state(session));
        call("updatePosition", "position", 5000);
        assertEquals(5000, session.getController().getPlaybackState().getPosition());
        // trackStopped leaves the session paused at position 0 rather than stopped.
        call("trackStopped", "mediaId", "8");
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state(session));
        assertEquals(0, session.getController().getPlaybackState().getPosition());
        // Both modes answer true.
        assertEquals(true, call("setRepeatMode", "repeatMode", 1));
        assertEquals(true, call("setShuffleMode", "enabled", true));
        call("hideAudioNotification");
        assertEquals(Collections.emptyList(), host.notifications());
    }

    @Test
    public void notificationBroadcastsReachTheSessionManager() {
        call("showAudioNotification", "title", "Other", "artist", "Singer", "filePath", song, "isPlaying", true, "mediaId", "7");
        host.toDart.clear();
        // Extras arrive as strings; play/pause on a playing track is reported to Dart as pause.
        host.broadcast("com.zentenix.neo_archive.MEDIA_PLAY_PAUSE", Host.args("mediaId", "7"));
        host.broadcast("com.zentenix.neo_archive.MEDIA_NEXT", Host.args());
        host.broadcast("com.zentenix.neo_archive.MEDIA_PREVIOUS", Host.args());
        assertTrue(host.toDart.toString(), host.toDart.containsAll(java.util.Arrays.asList(
                "media_controls mediaAction pause", "media_controls mediaAction next", "media_controls mediaAction previous")));
        // Stop is reported to Dart and also removes the notification.
        host.broadcast("com.zentenix.neo_archive.MEDIA_STOP", Host.args());
        assertTrue(host.toDart.contains("media_controls mediaAction stop"));
        assertEquals(Collections.emptyList(), host.notifications());
    }

    @Test
    public void positionUpdatesKeepSkipActionsAndTakeTheNewDuration() {
        // Called on the manager directly rather than through the channel; idle settles any posted
        // work before the checks.
        manager().updatePosition(1000, 200_000, "7");
        host.idle();
        MediaSessionCompat session = manager().mediaSession;
        // The duration passed here is written into the metadata even though no track was shown
        // first.
        assertEquals(200_000, metadata(session).getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
        long actions = session.getController().getPlaybackState().getActions();
        // Only the two skip bits are masked, so other allowed actions cannot affect the check.
        assertEquals(PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS,
                actions & (PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS));
        // Over 24 hours is read as microseconds.
        manager().updatePosition(1000, 300_000_000L, "7");
        host.idle();
        // 300 000 000 read as microseconds is 300 000 ms.
        assertEquals(300_000, metadata(session).getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
    }

    @Test
    public void onlyATrackChangeOrPlayPauseFlipRedrawsTheNotification() {
        call("showAudioNotification", "title", "Other", "artist", "Singer", "filePath", song, "isPlaying", true, "mediaId", "7");
        // Keys and values alternate, so state[3] is the position and state[7] the title.
        Object[] state = {"isPlaying", true, "position", 1000, "duration", 200_000, "title", "Other", "artist", "Singer",
                "album", null, "mediaId", "7", "isFavorite", false, "isLooping", false};
        call("updateNotificationState", state);
        Notification shown = notification();
        state[3] = 2000;
        call("updateNotificationState", state);
        // A position change alone must leave the same Notification object posted, which shows
        // nothing was redrawn.
        assertSame(shown, notification());
        state[7] = "Changed";
        call("updateNotificationState", state);
        // A new title posts a new Notification object.
        assertNotSame(shown, notification());
    }

    @Test
    public void playAsksForFocusAndStopClearsTheTrackUntilTheNextOne() {
        MediaSessionManager manager = manager();
        call("showAudioNotification", "title", "Other", "artist", "Singer", "filePath", song, "isPlaying", false, "mediaId", "7");
        // play is handled on the manager directly; it must request audio focus, which Robolectric
        // records.
        manager.handleMediaAction("play");
        assertNotNull(shadowOf((AudioManager) host.app.getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest());
        assertTrue(manager.isPlaying);
        manager.handleMediaAction("stop");
        host.idle();
        // Stop resets the title to its default, clears the file path and deactivates the session.
        assertEquals("Unknown Title", manager.getTitle());
        assertNull(manager.getFilePath());
        assertFalse(manager.mediaSession.isActive());
        call("showAudioNotification", "title", "Again", "artist", "Singer", "filePath", song, "isPlaying", true, "mediaId", "9");
        assertTrue("a new track reactivates the session", manager.mediaSession.isActive());
    }

    @Test
    public void focusLossPausesTheService() {
        play();
        AudioManager audioManager = (AudioManager) host.app.getSystemService(Context.AUDIO_SERVICE);
        // Calling the listener of the last focus request simulates a permanent loss of focus.
        shadowOf(audioManager).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(host.service.playing);
    }

    @Test
    public void singlePlayModeStopsAfterOneTrackThenAdvancesAgain() {
        // Single-play mode is switched on before the track starts.
        call("SET_SINGLE_PLAY_MODE", "enabled", true);
        play();
        host.toDart.clear();
        // In single-play mode, completion sends nothing to Dart, releases the player and turns the
        // mode off.
        shadowOf(host.service.getMediaPlayer()).invokeCompletionListener();
        host.idle();
        assertEquals(Collections.emptyList(), host.toDart);
        assertFalse(host.service.singlePlayMode);
        assertNull(host.service.getMediaPlayer());
        // With the mode off again, the next completion asks Dart for the next track.
        call("LOAD_AND_PLAY", "audioPath", song);
        shadowOf(host.service.getMediaPlayer()).invokeCompletionListener();
        host.idle();
        assertTrue(host.toDart.toString(), host.toDart.contains("media_controls mediaAction next"));
    }
}
