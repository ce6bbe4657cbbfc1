/*
 * Connects a Flutter audio player to Android's media session, its media notification, audio focus
 * and a partial wake lock. Dart sends track details, play state and position through
 * updateMetadata, updatePlaybackState and updatePosition. These publish them to the
 * MediaSessionCompat and redraw one notification under id 1234, while album art loads on a single
 * worker thread and is published back on the main thread. User input from session callbacks,
 * media-button intents and action words given to handleMediaAction travels the other way, as
 * "mediaAction" or "seekTo" calls on the method channel. All these paths read and rewrite the
 * shared track and play-state fields below.
 */
package com.zentenix.neo_archive

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import android.util.Size
import android.view.KeyEvent

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.net.toUri
import androidx.palette.graphics.Palette

import app.archive.MediaAudioFocusListener

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Construction does all setup at once: it registers the event stream, creates the notification
 * channel, the wake lock and the focus request, then builds and activates the session, so every
 * method can be used once the constructor returns. release() undoes the session, wake lock, focus
 * and executor together.
 */
class MediaSessionManager(private val activity: MainAudioServiceActivity, private val messenger: BinaryMessenger) {
    
    /**
     * Assigned at the end of init, before any other member can run, so every method and callback
     * sees it initialized.
     */
    lateinit var mediaSession: MediaSessionCompat
    /**
     * Outgoing calls to Dart: "mediaAction" with an action word and "seekTo" with milliseconds as
     * an Int; every invokeMethod in this class is posted to the main looper.
     */
    @JvmField val methodChannel: MethodChannel = MethodChannel(messenger, "com.zentenix.neo_archive/media_controls")
    /**
     * Set and cleared only by the stream handler in init, and null whenever no Dart listener is
     * attached, so any writer to it must check for null first.
     */
    @JvmField var eventSink: EventChannel.EventSink? = null
    /**
     * Used to post album-art results back to the main thread; other methods create their own
     * main-looper Handler, which posts to the same message queue in the same order.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    /**
     * One worker thread: art loads run one at a time in the order updateMetadata submits them, so
     * their main-thread results are also posted in that order.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Created on first use, which is the channel creation in init on API 26+, or otherwise the
     * first notify.
     */
    private val notificationManager by lazy { activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }
    /**
     * Stays null if creating the lock fails in init; every use goes through ?. so a missing lock
     * only skips locking and releasing.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    private val audioManager by lazy { activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    /**
     * Built only on API 26+; below that it stays null and the deprecated stream-based focus calls
     * are used instead.
     */
    private var audioFocusRequest: AudioFocusRequest? = null
    
    /**
     * Current track state. showNotification reads these fields for the text and the tap intent,
     * updateMetadata rewrites them, and handleMediaAction("stop") resets them to these
     * placeholders.
     */
    var title: String = "Unknown Title"
    var artist: String = "Unknown Artist"
    var album: String? = null
    /**
     * Null means no track is loaded, and updatePlaybackState then publishes state without
     * redrawing the notification.
     */
    var filePath: String? = null
    @JvmField var mediaId: String = ""
    /**
     * Written on the executor thread in updateMetadata and read on the main thread by
     * showNotification and updatePosition; while it is null the notification has no large icon.
     */
    @JvmField var albumArt: Bitmap? = null
    @JvmField var isPlaying: Boolean = false
    /**
     * Last position in ms given to updatePosition; every other playback state built in this class
     * reuses it as its position.
     */
    var position: Long = 0
    /**
     * Track length in ms. Only updatePosition changes it; updateMetadata copies whatever value it
     * holds at call time into the new metadata.
     */
    @JvmField var duration: Long = 0
    /**
     * When set, showNotification uses it whether or not album art is loaded, ahead of any colour
     * taken from the art.
     */
    var customColor: Int? = null // Custom color from Flutter

    init {
        // State and seek events reach Dart through this stream while a listener is attached.
        EventChannel(messenger, "com.zentenix.neo_archive/media_events").setStreamHandler(object : EventChannel.StreamHandler {
            override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
                eventSink = events
            }

            override fun onCancel(arguments: Any?) {
                eventSink = null
            }
        })
        // This channel id must match the one given to NotificationCompat.Builder in
        // showNotification, since on API 26+ a notification posted to a channel that was never
        // created is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "com.zentenix.neo_archive.channel.audio",
                "Audio Playback Controls",
                NotificationManager.IMPORTANCE_MAX
            ).apply {
                description = "Controls for audio playback with album art"
                setShowBadge(false)
                lockscreenVisibility = android.app.Notification.VISIBILITY_PUBLIC
            }
            notificationManager.createNotificationChannel(channel)
            Log.d("MediaSessionManager", "Notification channel created")
        }

        // Initialize wake lock: allows audio playback while the screen is off
        try {
            val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
            wakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                "NeoArchive::AudioPlaybackWakeLock"
            )?.apply {
                // Not reference-counted: one release() drops the lock however many times
                // acquireFocusAndWakeLock took it, and each acquire restarts its timeout.
                setReferenceCounted(false)
            }
            Log.d("MediaSessionManager", "Wake lock setup completed")
        } catch (e: Exception) {
            Log.e("MediaSessionManager", "Error setting up wake lock", e)
        }

        // Initialize audio focus: ensures audio doesn't conflict with other apps
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Requests full, lasting focus for music. The same object is kept in a field
                // because abandonAudioFocusRequest must be given it again.
                audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).run {
                    setAudioAttributes(AudioAttributes.Builder().run {
                        setUsage(AudioAttributes.USAGE_MEDIA)
                        setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        build()
                    })
                    // The system reports focus changes to MediaAudioFocusListener, which is handed
                    // this manager.
                    setOnAudioFocusChangeListener(MediaAudioFocusListener(this@MediaSessionManager))
                    build()
                }
            }
            Log.d("MediaSessionManager", "Audio focus setup completed")
        } catch (e: Exception) {
            Log.e("MediaSessionManager", "Error setting up audio focus", e)
        }

        mediaSession = MediaSessionCompat(activity, "NeoArchive Audio").apply {
            // Lets the session receive media buttons and transport controls, which arrive in the
            // callback below.
            setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
            setCallback(object : MediaSessionCompat.Callback() {
                override fun onPause() {
                    super.onPause()
                    Log.d("MediaSessionManager", "MediaSession onPause called")
                    // sendActionToFlutter only posts the call, so Dart hears of the pause after
                    // this callback has already cleared isPlaying and redrawn the notification.
                    sendActionToFlutter("pause")
                    isPlaying = false  // ✅ Update internal state
                    // The wake lock goes as on a "pause" action; onPlay takes it again.
                    if (wakeLock?.isHeld == true) wakeLock?.release()
                    showNotification()
                }

                override fun onPlay() {
                    super.onPlay()
                    Log.d("MediaSessionManager", "MediaSession onPlay called")
                    sendActionToFlutter("play")
                    isPlaying = true  // ✅ Update internal state
                    // Focus and the wake lock, given up by a pause or stop, are taken as on a "play" action.
                    acquireFocusAndWakeLock()
                    showNotification()
                }

                override fun onSkipToNext() {
                    super.onSkipToNext()
                    Log.d("MediaSessionManager", "MediaSession onSkipToNext called")
                    sendActionToFlutter("next")
                }

                override fun onSkipToPrevious() {
                    super.onSkipToPrevious()
                    Log.d("MediaSessionManager", "MediaSession onSkipToPrevious called")
                    sendActionToFlutter("previous")
                }

                override fun onSeekTo(pos: Long) {
                    super.onSeekTo(pos)
                    Log.d("MediaSessionManager", "MediaSession onSeekTo called: $pos")
                    // Dart receives milliseconds as an Int. The position field and the session
                    // state are not changed here; they change only when updatePosition is called.
                    val seekPosition = pos.toInt()
                    
                    // Send seek command to Flutter
                    try {
                        Log.d("MediaSessionManager", "Sending seekTo to Flutter: $seekPosition ms")
                        Handler(Looper.getMainLooper()).post {
                            methodChannel.invokeMethod("seekTo", seekPosition)
                        }
                    } catch (e: Exception) {
                        Log.e("MediaSessionManager", "Error sending seekTo to Flutter", e)
                    }
                }

                override fun onStop() {
                    super.onStop()
                    Log.d("MediaSessionManager", "MediaSession onStop called")
                    sendActionToFlutter("stop")
                    // Stop hides the notification and gives up the wake lock and audio focus, as a
                    // "stop" action does.
                    if (wakeLock?.isHeld == true) wakeLock?.release()
                    abandonAudioFocus()
                    hideNotification()
                }
            })
            // Tapping the session, for example on the lock screen, opens MainAudioServiceActivity.
            // Request code 0 is shared with showNotification's tap intent, but that intent has an
            // action and this one has none, so the two PendingIntents stay separate.
            setSessionActivity(PendingIntent.getActivity(
                activity,
                0,
                Intent(activity, MainAudioServiceActivity::class.java),
                FLAG_IMMUTABLE
            ))
            // The session starts active. hideNotification and handleMediaAction("stop") deactivate
            // it, and updateMetadata activates it again.
            isActive = true
        }
    }


    /**
     * Publishes a track in two steps: text metadata and play state at once, then the same builder
     * again with album art once the worker thread has loaded it. Because filePath is never null
     * here, updatePlaybackState always redraws the notification. A changed track is therefore
     * drawn twice, once there and once below.
     */
    fun updateMetadata(title: String, artist: String, album: String?, filePath: String, isPlaying: Boolean, mediaId: String) {
        try {
            Log.d("MediaSessionManager", "Updating metadata: $title by $artist (ID: $mediaId)")
            
            // Check if metadata actually changed
            val metadataChanged = title != this.title || 
                                artist != this.artist || 
                                album != this.album || 
                                filePath != this.filePath || 
                                mediaId != this.mediaId
            
            // The comparison above must run before these assignments. For example, a repeat call
            // for the same track that only flips isPlaying leaves metadataChanged false.
            this.title = title
            this.artist = artist
            this.album = album
            this.filePath = filePath
            this.isPlaying = isPlaying
            this.mediaId = mediaId
            val metadata = MediaMetadataCompat.Builder().apply {
                putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
                putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, mediaId)
                // This duration may still belong to the previous track. For example, with 240000
                // stored and a new track of 185000, updatePosition later sees a 55000 difference
                // and replaces it.
                putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
                // The album key is left out for null, an empty string or the "Unknown Album"
                // placeholder, so the session then carries no album.
                if (album != null && album.isNotEmpty() && album != "Unknown Album") {
                    putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album)
                }
            }
            mediaSession.setMetadata(metadata.build())
            // A stop or swipe deactivates the session; a new track needs it active for media buttons.
            mediaSession.isActive = true
            updatePlaybackState(mediaId, isPlaying)
            
            // If metadata changed, update notification immediately
            if (metadataChanged) {
                Log.d("MediaSessionManager", "Metadata changed, updating notification immediately")
                showNotification()
            }

            // The task captures this builder and adds the bitmap to it later, so the title,
            // artist, id and duration set above are published again along with the art.
            executor.execute {
                // The field is assigned on the worker thread before the post. Any failure,
                // including from loadThumbnail or setDataSource, yields the drawn default bitmap
                // rather than null.
                albumArt = try {
                    // From API 32 the content resolver makes a 320x320 thumbnail of a content://
                    // Uri. Otherwise the embedded picture is decoded at its stored size.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 && filePath.startsWith("content://")) {
                        activity.contentResolver.loadThumbnail(filePath.toUri(), Size(320, 320), null)
                    } else {
                        MediaMetadataRetriever().use { retriever ->
                            val uri: Uri = if (filePath.startsWith("content://")) {
                                filePath.toUri()
                            } else {
                                val file = File(filePath)
                                if (file.exists()) file.toUri() else filePath.toUri()
                            }
                            retriever.setDataSource(activity, uri)
                            // A file with no embedded picture gets the default bitmap, the same as
                            // a failed load.
                            retriever.embeddedPicture?.let { art ->
                                android.graphics.BitmapFactory.decodeByteArray(art, 0, art.size)
                            } ?: run {
                                val defaultBitmap = createDefaultBitmap()
                                defaultBitmap
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.e("MediaSessionManager", "Error loading album art for ${this.title}", e)
                    val defaultBitmap = createDefaultBitmap()
                    defaultBitmap
                }

                mainHandler.post {
                    // A stop, hide or release while the art loaded leaves the session inactive;
                    // the old track is then neither published nor shown again.
                    if (!mediaSession.isActive) return@post
                    albumArt?.let { metadata.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, it) }
                    mediaSession.setMetadata(metadata.build())
                    // Always update notification when album art is loaded (or fails to load)
                    // This ensures notification is created and updated with current state
                    Log.d("MediaSessionManager", "Album art processed query, updating notification")
                    // Force update notification with new album art or fallback
                    showNotification()
                }
            }

            Log.d("MediaSessionManager", "Media metadata updated: $title by $artist (ID: $mediaId)")
        } catch (e: Exception) {
            Log.e("MediaSessionManager", "Error updating media metadata", e)
        }
    }

    /**
     * Publishes a complete playback state with the full action set at the stored position; a null
     * mediaId keeps the stored id. Any value other than playing is reported as paused, and only
     * the stop paths set STATE_STOPPED.
     */
    fun updatePlaybackState(mediaId: String?, isPlaying: Boolean) {
        try {
            // CRITICAL: Update mediaId if provided (may have changed)
            if (mediaId != null) {
                this.mediaId = mediaId
            }
            this.isPlaying = isPlaying
            val playbackState = if (isPlaying) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED
            // The queue item id is the mediaId's String hashCode widened to Long, so equal ids
            // always give the same item id, and two different ids can share one.
            val state = PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_STOP
                        or PlaybackStateCompat.ACTION_PLAY
                        or PlaybackStateCompat.ACTION_PAUSE
                        or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                        or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                        or PlaybackStateCompat.ACTION_SEEK_TO)
                .setState(playbackState, position, 1f)
                .setActiveQueueItemId(this.mediaId.hashCode().toLong()) // Also update queue item ID
            mediaSession.setPlaybackState(state.build())
            
            // Update notification to reflect new state and mediaId once a file is loaded
            if (filePath != null) {
                showNotification()
            }
            
            Log.d("MediaSessionManager", "Playback state updated: isPlaying=$isPlaying, position=$position, mediaId=${this.mediaId}")
        } catch (e: Exception) {
            Log.e("MediaSessionManager", "Error updating playback state", e)
        }
    }


    /**
     * The stored duration changes only in the posted block, after it is compared with the new one.
     */
    fun updatePosition(currentPosition: Long, totalDuration: Long, mediaId: String?) {
        try {
            // position and the session state change at once on the calling thread. The duration
            // check and the notification redraw are posted to the main thread.
            position = currentPosition
            // CRITICAL: Update mediaId if provided
            if (mediaId != null) {
                this.mediaId = mediaId
            }
            
            val playbackState = if (isPlaying) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED
            val state = PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_STOP
                        or PlaybackStateCompat.ACTION_PLAY 
                        or PlaybackStateCompat.ACTION_PAUSE 
                        or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                        or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                        or PlaybackStateCompat.ACTION_SEEK_TO)
                .setState(playbackState, currentPosition, 1f)
                .setActiveQueueItemId(this.mediaId.hashCode().toLong())
            mediaSession.setPlaybackState(state.build())

            // Update metadata duration and notification on the main thread
            Handler(Looper.getMainLooper()).post {
                // Only update metadata if duration is available and significantly different
                if (totalDuration > 0) {
                    // Values from 1 ms up to just under 24 hours are taken as milliseconds as they
                    // stand.
                    val durationMs = totalDuration
                    if (durationMs > 0 && durationMs < 86400000) { // Valid duration: > 0 and < 24 hours
                        val currentDuration = duration
                        // Example: with 0 stored, a new 185000 is stored. With 185000 stored, a
                        // new 185600 differs by 600 and the stored value is kept, so small jitter
                        // does not rewrite the metadata.
                        val durationDiff = kotlin.math.abs((currentDuration - durationMs).toDouble()).toLong()
                        // Update if duration changed significantly (>1s) or if current duration is 0/invalid
                        if (durationDiff > 1000 || currentDuration <= 0 || currentDuration > 86400000) {
                            duration = durationMs
                            // Get current metadata to preserve other fields
                            val currentMetadata = mediaSession.controller.metadata
                            // Starting from what the session holds keeps the title, artist and id.
                            // After hideNotification has cleared the metadata, this starts from an
                            // empty builder that gets only duration, album and art.
                            val metadata = if (currentMetadata != null) {
                                MediaMetadataCompat.Builder(currentMetadata)
                            } else {
                                MediaMetadataCompat.Builder()
                            }
                            metadata.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, durationMs)
                            if (album != null && album!!.isNotEmpty() && album != "Unknown Album") {
                                metadata.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album)
                            }
                            if (albumArt != null) {
                                metadata.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, albumArt!!)
                            }
                            mediaSession.setMetadata(metadata.build())
                            Log.d("MediaSessionManager", "Updated metadata with duration: $durationMs ms (${durationMs / 1000}s)")
                        }
                    } else if (durationMs <= 0) {
                        Log.w("MediaSessionManager", "Duration is 0 or negative: $durationMs and cannot update successfully so waiting another update")
                        // Duration is 0 or negative, will be updated when valid duration is received
                    } else if (durationMs >= 86400000) {
                        Log.w("MediaSessionManager", "Duration exceeds 24 hours: $durationMs and cannot update successfully so waiting another update")
                        // Duration exceeds 24 hours (likely in microseconds), convert to milliseconds
                        // Only convert if the value is reasonably large (avoid false positives)
                        if (durationMs > 1000000) {
                            // Example: 185000000 is over 24 hours as milliseconds; divided by 1000
                            // it becomes 185000 and is stored. Inputs of 86400000000 or more are
                            // still out of range after dividing and change nothing.
                            val correctedDurationMs = durationMs / 1000
                            // Unlike the branch above, this one does not compare with the stored
                            // duration, so every such value rewrites the metadata.
                            if (correctedDurationMs in 1..86399999) {
                                duration = correctedDurationMs
                                // Get current metadata to preserve other fields
                                val currentMetadata = mediaSession.controller.metadata
                                val metadata = if (currentMetadata != null) {
                                    MediaMetadataCompat.Builder(currentMetadata)
                                } else {
                                    MediaMetadataCompat.Builder()
                                }
                                metadata.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, correctedDurationMs)
                                if (album != null && album!!.isNotEmpty() && album != "Unknown Album") {
                                    metadata.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album)
                                }
                                if (albumArt != null) {
                                    metadata.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, albumArt!!)
                                }
                                mediaSession.setMetadata(metadata.build())
                                Log.d("MediaSessionManager", "Corrected duration from microseconds to milliseconds: $correctedDurationMs ms (${correctedDurationMs / 1000}s)")
                            }
                        }
                    }
                } else {
                    // Duration is 0 - this is OK, will be updated when player is ready
                    Log.d("MediaSessionManager", "Duration is 0, will update when player is ready")
                }

                // Runs on every position update, whether or not the metadata changed.
                showNotification()
            }
        } catch (e: Exception) {
            Log.e("MediaSessionManager", "Error updating position", e)
        }
    }


    /**
     * Posting to the main looper lets any thread call this, and the call reaches Dart after the
     * caller has returned. The catch covers only the posting; the channel call itself runs later,
     * outside it.
     */
    private fun sendActionToFlutter(action: String) {
        try {
            Log.d("MediaSessionManager", "Sending action $action to Flutter for mediaId: $mediaId")
            Handler(Looper.getMainLooper()).post {
                methodChannel.invokeMethod("mediaAction", action)
            }
        } catch (e: Exception) {
            Log.e("MediaSessionManager", "Error sending action to Flutter", e)
        }
    }



    /**
     * Draws a 320x320 placeholder: the ic_default_audio_art drawable when it loads as a platform
     * VectorDrawable, otherwise a blue disc with a white bar. Each path returns a new bitmap.
     */
    private fun createDefaultBitmap(): Bitmap? {
        // Check if vector drawables are supported (API 21+) and drawable is available
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            try {
                val vectorDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_default_audio_art)
                // Any other drawable type falls through to the hand-drawn fallback below.
                if (vectorDrawable is android.graphics.drawable.VectorDrawable) {
                    val bitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888)
                    val canvas = android.graphics.Canvas(bitmap)
                    vectorDrawable.setBounds(0, 0, 320, 320)
                    vectorDrawable.draw(canvas)
                    return bitmap
                }
            } catch (e: Exception) {
                Log.w("MediaSessionManager", "Failed to create default bitmap from vector drawable, using fallback", e)
            }
        }

        // Fallback: Create a simple colored bitmap with music note
        val bitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
            this.color = "#2196F3".toColorInt() // Default blue
        }

        // Draw background circle
        val centerX = 160f
        val centerY = 160f
        // A radius of 140 around the centre (160, 160) leaves a 20-pixel margin on every side of
        // the 320-pixel square.
        val radius = 140f
        canvas.drawCircle(centerX, centerY, radius, paint)

        // Draw simple music note (vertical line)
        paint.color = android.graphics.Color.WHITE
        paint.strokeWidth = 8f
        paint.style = android.graphics.Paint.Style.STROKE
        // An 80-pixel white stroke running down the centre from y 120 to y 200.
        canvas.drawLine(centerX, centerY - 40, centerX, centerY + 40, paint)

        return bitmap
    }

    /**
     * Rebuilds the whole notification from the current fields on each call and posts it under id
     * 1234, so each call replaces the one shown. If anything throws before notify, the error is
     * logged and the notification on screen is left unchanged.
     */
    fun showNotification() {
        try {
            // Each control is a broadcast carrying the mediaId and an action word. Request codes 1
            // to 4 keep the four PendingIntents apart, and FLAG_UPDATE_CURRENT swaps in the
            // current extras on every rebuild.
            val pauseIntent = Intent("com.zentenix.neo_archive.MEDIA_PLAY_PAUSE").apply {
                putExtra("mediaId", mediaId)
                // Chosen from isPlaying at build time, so the button sends what it shows: "pause"
                // while playing and "play" otherwise.
                putExtra("action", if (isPlaying) "pause" else "play")
            }
            val pausePendingIntent = PendingIntent.getBroadcast(
                activity, 1, pauseIntent, PendingIntent.FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE
            )

            val stopIntent = Intent("com.zentenix.neo_archive.MEDIA_STOP").apply {
                putExtra("mediaId", mediaId)
                putExtra("action", "stop")
            }
            val stopPendingIntent = PendingIntent.getBroadcast(
                activity, 2, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE
            )

            val previousIntent = Intent("com.zentenix.neo_archive.MEDIA_PREVIOUS").apply {
                putExtra("mediaId", mediaId)
                putExtra("action", "previous")
            }
            val previousPendingIntent = PendingIntent.getBroadcast(
                activity, 3, previousIntent, PendingIntent.FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE
            )

            val nextIntent = Intent("com.zentenix.neo_archive.MEDIA_NEXT").apply {
                putExtra("mediaId", mediaId)
                putExtra("action", "next")
            }
            val nextPendingIntent = PendingIntent.getBroadcast(
                activity, 4, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE
            )

            // CLEAR_TOP with SINGLE_TOP reuses a running MainAudioServiceActivity at the top of
            // its task and hands it these track details instead of starting another copy.
            val tapIntent = Intent(activity, MainAudioServiceActivity::class.java).apply {
                action = "com.zentenix.neo_archive.OPEN_AUDIO_PLAYER"
                putExtra("mediaId", mediaId)
                putExtra("filePath", filePath)
                putExtra("title", title)
                putExtra("artist", artist)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            val tapPendingIntent = PendingIntent.getActivity(
                activity, 0, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE
            )

            // The compact indexes follow the addAction order below: previous, play/pause and next
            // appear in the compact view, while stop at index 3 appears only when expanded.
            val mediaStyle = androidx.media.app.NotificationCompat.MediaStyle()
                .setMediaSession(mediaSession.sessionToken)
                .setShowActionsInCompactView(0, 1, 2)

            val notificationBuilder = NotificationCompat.Builder(activity, "com.zentenix.neo_archive.channel.audio")
                .setSmallIcon(activity.resources.getIdentifier("ic_stat_music_note", "drawable", activity.packageName))
                .setContentTitle(title)
                .setContentText(artist)
                .setSubText(album)
                .setContentIntent(tapPendingIntent)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOnlyAlertOnce(true) // Updates on the high-importance channel stay silent
                .setOngoing(false) // Allow user to dismiss
                .setAutoCancel(false) // Don't auto-cancel when clicked
                .setColorized(true) // Apply background color to notification card
                .setDeleteIntent(stopPendingIntent) // When user swipes away, stop playback and hide
                .apply {
                    addAction(android.R.drawable.ic_media_previous, "Previous", previousPendingIntent)
                    addAction(
                        if (isPlaying) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play,
                        if (isPlaying) "Pause" else "Play",
                        pausePendingIntent
                    )
                    addAction(android.R.drawable.ic_media_next, "Next", nextPendingIntent)
                    // Add stop action - properly stops playback and hides notification
                    addAction(android.R.drawable.ic_menu_close_clear_cancel, "Stop", stopPendingIntent)
                }
                
            // Priority order for icon and color:
            // 1. Custom color from Flutter (highest priority)
            // 2. Extracted color from album art
            // 3. Default blue color (fallback)
            var iconColor: Int = "#2196F3".toColorInt() // Default blue fallback
            
            if (albumArt != null) {
                notificationBuilder.setLargeIcon(albumArt)
                
                // Use custom color from Flutter if available (highest priority)
                if (customColor != null) {
                    iconColor = customColor!!
                    Log.d("MediaSessionManager", "✅ Using custom notification color from Flutter: #${Integer.toHexString(iconColor)}")
                } else {
                    // Extract color from album art as fallback
                    try {
                        // The vibrant swatch is used first, then the dominant swatch, then the
                        // default blue when neither exists.
                        val palette = Palette.from(albumArt!!).generate()
                        iconColor = palette.getVibrantColor(palette.getDominantColor("#2196F3".toColorInt()))
                        Log.d("MediaSessionManager", "🎨 Extracted notification color from album art: #${Integer.toHexString(iconColor)}")
                    } catch (e: Exception) {
                        Log.w("MediaSessionManager", "⚠️ Failed to extract color from album art, using default", e)
                    }
                }
            } else {
                // No album art, use custom color if available (from Flutter dynamic color)
                if (customColor != null) {
                    iconColor = customColor!!
                    Log.d("MediaSessionManager", "✅ Using custom notification color from Flutter (no album art): #${Integer.toHexString(iconColor)}")
                }
            }
            
            // Set the determined color as notification smallIconBackground color
            notificationBuilder.setColor(iconColor)
            notificationBuilder.setColorized(true)
            
            notificationBuilder.setStyle(mediaStyle)
            
            // Set notification color for Android 12+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Each colour channel is scaled to 80% and alpha is kept. For example, (33, 150,
                // 243) becomes (26, 120, 194). On API 31+ this replaces the colour set above.
                try {
                    // Create a darker version for better visibility
                    val darkerColor =  Color.argb(
                        Color.alpha(iconColor),
                        (Color.red(iconColor) * 0.8f).toInt().coerceAtMost(255),
                        (Color.green(iconColor) * 0.8f).toInt().coerceAtMost(255),
                        (Color.blue(iconColor) * 0.8f).toInt().coerceAtMost(255)
                    )
                    // setColorized was already set, so this darker colour also fills the card
                    // wherever colourizing applies.
                    notificationBuilder.setColor(darkerColor)
                    Log.d("MediaSessionManager", "Applied background color for Android 12+: #${Integer.toHexString(darkerColor)}")
                } catch (e: Exception) {
                    Log.w("MediaSessionManager", "Failed to set background color", e)
                }
            }

            val notification = notificationBuilder.build()

            // Display notification with the same ID (1234) whether playing or paused
            if (isPlaying) {
                try {
                    notificationManager.notify(1234, notification)
                } catch (e: Exception) {
                    Log.w("MediaSessionManager", "Failed to start foreground service, using normal notification", e)
                    // Fallback: just show normal notification
                    notificationManager.notify(1234, notification)
                }
            } else {
                notificationManager.notify(1234, notification)
            }

            Log.d("MediaSessionManager", "Notification updated: $title by $artist (ID: $mediaId)")
        } catch (e: Exception) {
            Log.e("MediaSessionManager", "Error updating notification", e)
        }
    }

        /**
         * The key event goes to the session controller, whose callback reports the action to
         * Flutter. Play, pause and stop keys are also routed through handleMediaAction, while next
         * and previous reach Flutter only through the callback. The play/pause key goes only to
         * handleMediaAction, whose toggle would otherwise undo the callback's action.
         */
        fun handleMediaButtonIntent(intent: Intent) {
            try {
                // An intent with no key event is ignored.
                val keyEvent = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
                keyEvent?.let {
                    if (it.keyCode != KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) mediaSession.controller.dispatchMediaButtonEvent(it)
                    when (it.keyCode) {
                        KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                            // Each handled key is posted, so handleMediaAction runs on the main
                            // thread after this method has returned.
                            Handler(Looper.getMainLooper()).post {
                                handleMediaAction("play_pause")
                            }
                        }
                        KeyEvent.KEYCODE_MEDIA_STOP -> {
                            Handler(Looper.getMainLooper()).post {
                                handleMediaAction("stop")
                            }
                        }
                        KeyEvent.KEYCODE_MEDIA_PLAY -> {
                            Handler(Looper.getMainLooper()).post {
                                handleMediaAction("play")
                            }
                        }
                        KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                            Handler(Looper.getMainLooper()).post {
                                handleMediaAction("pause")
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e("MediaSessionManager", "Error handling media button intent", e)
            }
        }

        /**
         * Handles the action words "previous", "next", "play_pause", "play", "pause" and "stop";
         * any other word is only logged. Every branch forwards to Dart through
         * sendActionToFlutter. The play, pause and stop branches also update isPlaying and the
         * session state locally, without waiting for Dart to report back.
         */
        fun handleMediaAction(action: String) {
            Log.d("MediaSessionManager", "Handling media action: $action, current state: isPlaying=$isPlaying")
            when (action) {
                "previous" -> {
                    Log.d("MediaSessionManager", "MediaSessionManager: Processing PREVIOUS command")
                    sendActionToFlutter(action)
                    // Auto-update notification will happen when Flutter responds with state update
                    Handler(Looper.getMainLooper()).post {
                        // Posted, so it runs after the queued "mediaAction" call. isPlaying and
                        // the track fields are unchanged at that point, so the redraw still shows
                        // the current track.
                        showNotification() // This will show the notification with loading state
                    }
                }
                "next" -> {
                    Log.d("MediaSessionManager", "MediaSessionManager: Processing NEXT command")
                    sendActionToFlutter(action)
                    // Auto-update notification will happen when Flutter responds with state update
                    Handler(Looper.getMainLooper()).post {
                        showNotification() // This will show the notification with loading state
                    }
                }
                "play_pause" -> {
                    // Toggle between play and pause based on current state
                    if (isPlaying) {
                        // The toggle reads isPlaying as last stored. Unlike the "play" and "pause"
                        // branches, it leaves the wake lock and audio focus as they are.
                        isPlaying = false
                        sendActionToFlutter("pause")
                        Handler(Looper.getMainLooper()).post {
                            // These posted states carry only state and position, without the
                            // action set from updatePlaybackState. They replace the session's
                            // whole state until updatePlaybackState or updatePosition runs again.
                            mediaSession.setPlaybackState(PlaybackStateCompat.Builder()
                                .setState(PlaybackStateCompat.STATE_PAUSED, position, 1f)
                                .build())
                        }
                    } else {
                        isPlaying = true
                        sendActionToFlutter("play")
                        Handler(Looper.getMainLooper()).post {
                            mediaSession.setPlaybackState(PlaybackStateCompat.Builder()
                                .setState(PlaybackStateCompat.STATE_PLAYING, position, 1f)
                                .build())
                        }
                    }
                    // Drawn at once with the new isPlaying, before the posted state reaches the
                    // session.
                    showNotification()
                }
                "play" -> {
                    // Focus and the wake lock are requested first. A refused focus still lets the
                    // play go through, only without the wake lock.
                    acquireFocusAndWakeLock()

                    isPlaying = true
                    sendActionToFlutter(action)

                    Handler(Looper.getMainLooper()).post {
                        mediaSession.setPlaybackState(PlaybackStateCompat.Builder()
                            .setState(PlaybackStateCompat.STATE_PLAYING, position, 1f)
                            .build())
                    }
                    showNotification()
                }
                "pause" -> {
                    // Release wake lock when paused
                    if (wakeLock?.isHeld == true) {
                        wakeLock?.release()
                        Log.d("MediaSessionManager", "Wake lock released on pause")
                    }

                    isPlaying = false
                    sendActionToFlutter(action)

                    Handler(Looper.getMainLooper()).post {
                        mediaSession.setPlaybackState(PlaybackStateCompat.Builder()
                            .setState(PlaybackStateCompat.STATE_PAUSED, position, 1f)
                            .build())
                    }
                    showNotification()
                }
                "stop" -> {
                    // Stop must completely stop playback and hide notification
                    isPlaying = false

                    // Release wake lock and audio focus
                    Log.d("MediaSessionManager", "MediaSessionManager: Processing STOP command")
                    if (wakeLock?.isHeld == true) {
                        wakeLock?.release()
                        Log.d("MediaSessionManager", "Wake lock released on stop")
                    }

                    // The order is wake lock and focus first, then Dart is told, and then the
                    // session is stopped and hidden.
                    abandonAudioFocus()

                    sendActionToFlutter(action)

                    Handler(Looper.getMainLooper()).post {
                        mediaSession.setPlaybackState(PlaybackStateCompat.Builder()
                            .setState(PlaybackStateCompat.STATE_STOPPED, 0, 0f)
                            .build())
                    }

                    // Hide notification immediately
                    hideNotification()
                    // hideNotification has already deactivated the session. While it stays
                    // inactive, any album-art result still in flight is dropped.
                    mediaSession.isActive = false

                    // Clear track metadata
                    title = "Unknown Title"
                    artist = "Unknown Artist"
                    album = null
                    // With filePath null, later updatePlaybackState calls publish state without
                    // redrawing, so the notification stays hidden until updateMetadata loads a
                    // track.
                    filePath = null
                    // Without art the next notification has no large icon until new art loads.
                    // mediaId, position, duration and customColor keep their values.
                    albumArt = null

                    Log.d("MediaSessionManager", "MediaSessionManager: Stop action processed completely")
                }
                else -> Log.w("MediaSessionManager", "Unknown media action: $action")
            }
        }

        /**
         * Acquire audio focus and wake lock for persistent playback
         */
        private fun acquireFocusAndWakeLock() {
            var focusGranted = false
            try {
                val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // If the focus request could not be built, focus counts as failed.
                    // Playback still starts; only the wake lock depends on focus being granted.
                    audioFocusRequest?.let { audioManager.requestAudioFocus(it) } ?: AudioManager.AUDIOFOCUS_REQUEST_FAILED
                } else {
                    @Suppress("DEPRECATION")
                    audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                }
                // Only AUDIOFOCUS_REQUEST_GRANTED counts; a delayed or failed grant, or an
                // exception, leaves focusGranted false.
                focusGranted = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
            } catch (e: Exception) {
                Log.e("MediaSessionManager", "Error requesting audio focus", e)
            }

            if (focusGranted) {
                // 3 * 60 * 60 * 1000 = 10,800,000 ms. The lock frees itself after three hours if
                // nothing releases it, and every new acquire starts that count again.
                wakeLock?.acquire(3 * 60 * 60 * 1000L /* 3 hours max */)
                Log.d("MediaSessionManager", "Wake lock acquired for playback")
            }
        }

        /**
         * Gives up focus using the same request object built in init. On older APIs, the null
         * listener matches the null listener that was passed when focus was requested.
         */
        private fun abandonAudioFocus() {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    audioFocusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
                } else {
                    @Suppress("DEPRECATION")
                    audioManager.abandonAudioFocus(null)
                }
            } catch (e: Exception) {
                Log.e("MediaSessionManager", "Error abandoning audio focus", e)
            }
        }

    /**
     * Removes the notification and leaves the session inactive, stopped at position 0 and without
     * metadata. handleMediaAction("stop"), the onStop callback and release all call it.
     */
    fun hideNotification() {
        try {
            // The cancelAll below removes every notification this app has posted, not only the
            // player's.
            Log.d("MediaSessionManager", "🗑️ Hiding notification (ID: 1234)")

            // Method 1: Cancel using NotificationManager with the exact ID used (1234)
            notificationManager.cancel(1234)

            // Method 2: Cancel all notifications of the app (more aggressive)
            notificationManager.cancelAll()

            // Method 3: Ensure media session is deactivated
            mediaSession.isActive = false
            // The stopped state carries no actions, so the session offers no transport controls
            // until updatePlaybackState or updatePosition publishes a full state again.
            mediaSession.setPlaybackState(PlaybackStateCompat.Builder()
                .setState(PlaybackStateCompat.STATE_STOPPED, 0, 0f)
                .build())

            // Method 4: Clear metadata to ensure notification doesn't persist
            mediaSession.setMetadata(null)

            Log.d("MediaSessionManager", "✅ Audio notification hidden and media session cleared")
        } catch (e: Exception) {
            Log.e("MediaSessionManager", "❌ Error hiding notification", e)
        }
    }

    /**
     * Tears down in this order: notification, wake lock, focus, then the session itself and the
     * executor.
     */
    fun release() {
        try {
            // Hide notification if visible
            hideNotification()

            // Release wake lock and audio focus when releasing the session
            if (wakeLock?.isHeld == true) {
                wakeLock?.release()
                Log.d("MediaSessionManager", "Wake lock released on release")
            }
            abandonAudioFocus()

            mediaSession.isActive = false
            mediaSession.release()
            // shutdown lets an art load that is already queued finish, but the executor takes no
            // new tasks after it.
            executor.shutdown()
            Log.d("MediaSessionManager", "MediaSessionManager released")
        } catch (e: Exception) {
            Log.e("MediaSessionManager", "Error releasing MediaSession", e)
        }
    }
}
