package com.zentenix.neo_archive

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.palette.graphics.Palette

import app.archive.AudioServiceFocusListener
import app.archive.LocalPreparedListener
import app.archive.PlaybackCompletionListener
import app.archive.PlaybackErrorListener
import app.archive.UrlPlaybackCompletionListener
import app.archive.UrlPlaybackErrorListener
import app.archive.UrlPreparedListener

import java.io.File

/**
 * This is a started and bound service that owns at most one MediaPlayer at a time. Its state is
 * mirrored to the MediaSession, the notification and onStateChanged.
 */
class AudioPlaybackService : Service() {

    // Service binder
    private val binder = AudioPlaybackBinder(this)

    // Media components
    var mediaPlayer: MediaPlayer? = null
    /**
     * This is null if creation failed in onCreate(). Every use goes through a safe call.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    private var audioFocusRequest: AudioFocusRequest? = null
    /**
     * This is true only after a granted request, and abandoning focus is skipped while it is
     * false.
     */
    private var hasAudioFocus = false

    // System audio manager access
    private val audioManager: AudioManager by lazy { getSystemService(AUDIO_SERVICE) as AudioManager }
    /**
     * Below O, focus is given back by passing the same listener that asked for it.
     */
    private val legacyFocusListener = AudioServiceFocusListener(this)

    // Notification components (MediaStyle linked to the MediaSession for lockscreen)
    private val notificationChannelId = "com.zentenix.neo_archive.channel.audio"
    /**
     * The same id is used for startForeground() and notify(), so every update replaces the
     * foreground notification instead of adding a second one.
     */
    private val notificationId = 1234
    lateinit var mediaSession: MediaSessionCompat

    // State tracking
    @JvmField var playing = false
    var title = "Unknown Title"
    var artist = "Unknown Artist"
    var albumName: String? = null
    var albumArt: Bitmap? = null
    var mediaId: String = ""

    // Position tracking
    var position = 0L
    @JvmField var duration = 0L
    private val mainHandler = Handler(Looper.getMainLooper())
    private var positionUpdater: Runnable? = null
    /**
     * The arguments are playing, position in ms and duration in ms. Position and duration come
     * from getCurrentPosition() and getDuration().
     */
    var onStateChanged: ((Boolean, Long, Long) -> Unit)? = null
    @JvmField var onNextTrack: (() -> Unit)? = null
    var onPreviousTrack: (() -> Unit)? = null

    // Playback settings
    private var playbackSpeed = 1.0f
    private var looping = false
    @JvmField var singlePlayMode = false // Track if single play mode is active

    /**
     * Logging tag
     */
    @JvmField val logTag: String = "AudioPlaybackService"

    /**
     * Binder giving bound clients access to this service
     */
    class AudioPlaybackBinder(val service: AudioPlaybackService) : Binder()

    /**
     * Listener for audio focus changes
     */
    private class AudioServiceFocusReceiver(
        private val service: AudioPlaybackService
    ) : AudioManager.OnAudioFocusChangeListener {
        /**
         * Handling stays in the service so focus changes share the pause path used by commands.
         */
        override fun onAudioFocusChange(focusChange: Int) {
            service.handleAudioFocusChange(focusChange)
        }
    }

    /**
     * Handle audio focus changes
     */
    fun handleAudioFocusChange(focusChange: Int) {
        // Regaining focus does not resume playback, which stays paused until a play or resume
        // command. Transient and permanent loss are handled the same way. Ducking changes no
        // volume here.
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                Log.d(logTag, "🎧 Audio focus gained")
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                Log.d(logTag, "🎧 Audio focus lost permanently - pausing")
                Log.d(logTag, "⏸️ Handling PAUSE from notification")
                pausePlayback()
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                Log.d(logTag, "🎧 Audio focus lost temporarily - pausing")
                Log.d(logTag, "⏸️ Handling PAUSE from notification")
                pausePlayback()
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                Log.d(logTag, "🎧 Audio focus ducked - continuing playback at lower volume")
            }
        }
    }

    /**
     * Sets up the notification channel, wake lock, audio focus and media session
     */
    override fun onCreate() {
        // The channel must exist before onStartCommand() posts the foreground notification,
        // because on O and later a notification for a missing channel cannot be shown.
        super.onCreate()
        Log.d(logTag, "🎵 AudioPlaybackService onCreate() - initializing...")

        // 1. Setup notification channel FIRST
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                notificationChannelId,
                "Audio Playback",
                NotificationManager.IMPORTANCE_LOW // Low importance = no sound/vibration
            ).apply {
                description = "Audio playback controls"
                setShowBadge(false)
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }
            notificationManager.createNotificationChannel(channel)
            Log.d(logTag, "✅ Notification channel created")
        }
        Log.d(logTag, "✅ Step 1/4: Notification channel created")

        // 2. Setup wake lock (prevents CPU sleep)
        try {
            val powerManager = getSystemService(POWER_SERVICE) as PowerManager
            wakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                "NeoArchive::AudioPlaybackWakeLock"
            ).apply {
                // The lock is not reference counted, so a single release() frees it however many
                // times acquire() ran. acquireWakeLock() also skips acquiring when the lock is
                // already held.
                setReferenceCounted(false)
            }
            Log.d(logTag, "✅ Wake lock setup completed")
        } catch (e: Exception) {
            Log.e(logTag, "❌ Error setting up wake lock", e)
        }
        Log.d(logTag, "✅ Step 2/4: Wake lock ready")

        // 3. Setup audio focus
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The same request object is kept for abandonAudioFocusRequest(), which must
                // receive the instance that was requested. Below O the field stays null and the
                // deprecated calls are used instead.
                audioFocusRequest = android.media.AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).apply {
                    setAudioAttributes(
                        android.media.AudioAttributes.Builder()
                            .setUsage(android.media.AudioAttributes.USAGE_MEDIA)
                            .setContentType(android.media.AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build()
                    )
                    setOnAudioFocusChangeListener(AudioServiceFocusReceiver(this@AudioPlaybackService))
                }.build()
            }
            Log.d(logTag, "✅ Audio focus setup completed")
        } catch (e: Exception) {
            Log.e(logTag, "❌ Error setting up audio focus", e)
        }
        Log.d(logTag, "✅ Step 3/4: Audio focus ready")

        // 4. Setup MediaSession (provides media info and transport controls to the system)
        mediaSession = MediaSessionCompat(
            this,
            "NeoArchive Audio"
        ).apply {
            // Set flags to handle media buttons and transport controls
            setFlags(
                MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or
                MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
            )

            // Set callback to handle button presses FROM system controls
            setCallback(object : MediaSessionCompat.Callback() {
                override fun onPlay() {
                    super.onPlay()
                    Log.d(logTag, "MediaSession onPlay")
                    Log.d(logTag, "▶️ Handling PLAY from notification")
                    resumePlayback()
                }

                override fun onPause() {
                    super.onPause()
                    Log.d(logTag, "MediaSession onPause")
                    Log.d(logTag, "⏸️ Handling PAUSE from notification")
                    pausePlayback()
                }

                override fun onStop() {
                    super.onStop()
                    Log.d(logTag, "MediaSession onStop")
                    Log.d(logTag, "⏹️ Handling STOP from notification")
                    stopPlayback()
                    // Unlike the STOP_AUDIO command, this also removes the foreground notification
                    // and stops the service.
                    stopForeground(true)
                    stopSelf()
                    Log.d(logTag, "✅ STOP handled - service stopped")
                }

                override fun onSeekTo(pos: Long) {
                    super.onSeekTo(pos)
                    Log.d(logTag, "MediaSession onSeekTo: $pos")
                    try {
                        seekToPosition(pos)
                        updatePlaybackState() // Update MediaSession state
                        notifyStateChanged() // Notify Flutter
                    } catch (e: Exception) {
                        Log.e(logTag, "Error handling onSeekTo", e)
                    }
                }

                override fun onSkipToNext() {
                    super.onSkipToNext()
                    Log.d(logTag, "MediaSession onSkipToNext")
                    Log.d(logTag, "⏭️ Handling NEXT")
                    onNextTrack?.invoke()
                }

                override fun onSkipToPrevious() {
                    super.onSkipToPrevious()
                    Log.d(logTag, "MediaSession onSkipToPrevious")
                    Log.d(logTag, "⏮️ Handling PREVIOUS")
                    onPreviousTrack?.invoke()
                }
            })

            // Set content intent to open app when user taps media controls on Lockscreen, notification shade, etc.
            val intent = Intent(this@AudioPlaybackService, MainAudioServiceActivity::class.java)
            // FLAG_IMMUTABLE prevents the receiver of this pending intent from filling in or
            // changing the intent.
            val pendingIntent = PendingIntent.getActivity(
                this@AudioPlaybackService, 0, intent,
                PendingIntent.FLAG_IMMUTABLE
            )
            setSessionActivity(pendingIntent)

            // The session must be active to receive media button events.
            isActive = true
        }
        Log.d(logTag, "✅ Media session setup completed")
        Log.d(logTag, "✅ Step 4/4: Media session ready")
        Log.d(logTag, "🎉 AudioPlaybackService fully initialized and ready for FOREGROUND operation")
    }

    /**
     * Called when service starts - THIS IS WHERE WE BECOME FOREGROUND
     * Handles different intent actions (LOAD, PLAY, PAUSE, STOP, etc.)
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(logTag ,"🎯 onStartCommand: action=${intent?.action}")
        val action = intent?.action
        // With START_STICKY the system may restart the service with a null intent. That path only
        // posts the notification again and does not recreate the player, so it shows whatever
        // title and artist the fields hold, defaults after a restart.
        if (intent == null || action == null || action == "com.zentenix.neo_archive.ACTION_START_FOREGROUND") {
            // No specific action or explicit foreground request - becoming FOREGROUND service with notification
            Log.d(logTag , "🚀 Starting as FOREGROUND service...")
            try {
                // Start foreground immediately to prevent service being killed
                startForeground(notificationId, buildNotification())
                Log.d(logTag, "✅ AudioPlaybackService is now FOREGROUND with notification ID: $notificationId")
                Log.d(logTag , "✅ Service will survive background - wake lock and audio focus ready")
            } catch (e: Exception) {
                Log.e(logTag,"❌ CRITICAL ERROR starting foreground", e)
                // Continue anyway - service might still work
            }
            return START_STICKY // Service will restart if killed
        }

        // Handle specific actions
        when (action) {
            "LOAD_AND_PLAY" -> {
                val audioPath = intent.getStringExtra("audioPath")
                if (audioPath != null) {
                    Log.d(logTag,"🎵 Received LOAD_AND_PLAY command: $audioPath")
                    // Start foreground immediately
                    try {
                        startForeground(notificationId, buildNotification())
                        Log.d(logTag, "✅ Service is FOREGROUND")
                    } catch (e: Exception) {
                        Log.e(logTag,"❌ Error starting foreground", e)
                    }
                    Log.d(logTag,"🎵 Loading audio in SERVICE context: $audioPath")
                    try {
                        // Reset position tracking for new track
                        position = 0L
                        duration = 0L
                        // Release existing player
                        releasePlayer()
                        // Notify Flutter immediately that load started (timeline will reset)
                        notifyStateChanged()
                        // Create MediaPlayer for LOCAL FILE playback
                        mediaPlayer = MediaPlayer().apply {
                            setAudioAttributes(
                                AudioAttributes.Builder()
                                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                    .setUsage(AudioAttributes.USAGE_MEDIA)
                                    .build()
                            )
                            // The player holds its own partial wake lock while playing, separate
                            // from the service's wakeLock.
                            setWakeMode(applicationContext, PowerManager.PARTIAL_WAKE_LOCK)
                            setDataSource(audioPath)
                            // MediaPlayer delivers its prepared, completion and error events
                            // through the looper of the thread that created it, here the main
                            // thread, so listeners set right after prepareAsync() in this same
                            // block still receive the prepared event.
                            prepareAsync()
                            setOnPreparedListener(
                                LocalPreparedListener(
                                    service = this@AudioPlaybackService,
                                    path = audioPath,
                                ))
                            setOnCompletionListener(PlaybackCompletionListener(this@AudioPlaybackService))
                            setOnErrorListener(PlaybackErrorListener(this@AudioPlaybackService))
                        }
                        Log.d(logTag,"✅ MediaPlayer created and preparing (timeline reset to 0:00)")
                    } catch (e: Exception) {
                        Log.e(logTag,"❌ Error loading audio in service", e)
                        // On failure the player is nulled, but the service stays in the foreground
                        // with the notification already posted.
                        releasePlayer()
                    }
                } else {
                    Log.e(logTag,"❌ LOAD_AND_PLAY: audioPath is null")
                }
            }
            "PAUSE_AUDIO" -> {
                Log.d(logTag,"⏸️ Received PAUSE command")
                pausePlayback()
            }
            "RESUME_AUDIO" -> {
                Log.d(logTag,"▶️ Received RESUME command")
                resumePlayback()
            }
            "STOP_AUDIO" -> {
                Log.d(logTag, "⏹️ Received STOP command")
                // Only the player, wake lock and focus are released here. The service stays in the
                // foreground and the notification is not rebuilt, so it keeps its last play/pause
                // state.
                stopPlayback()
            }
            "com.zentenix.neo_archive.ACTION_PAUSE" -> {
                Log.d(logTag, "⏸️ Handling PAUSE from notification")
                pausePlayback()
            }
            "com.zentenix.neo_archive.ACTION_PLAY" -> {
                Log.d(logTag, "▶️ Handling PLAY from notification")
                resumePlayback()
            }
            "com.zentenix.neo_archive.ACTION_STOP" -> {
                Log.d(logTag, "⏹️ Handling STOP from notification")
                stopPlayback()
                stopForeground(true)
                stopSelf()
                Log.d(logTag, "✅ STOP handled - service stopped")
            }
            "com.zentenix.neo_archive.ACTION_NEXT" -> {
                Log.d(logTag, "⏭️ Handling NEXT")
                onNextTrack?.invoke()
            }
            "com.zentenix.neo_archive.ACTION_PREVIOUS" -> {
                Log.d(logTag, "⏮️ Handling PREVIOUS")
                onPreviousTrack?.invoke()
            }
            "UPDATE_METADATA" -> {
                // Update metadata without playing
                val newTitle = intent.getStringExtra("title") ?: "Unknown"
                val newArtist = intent.getStringExtra("artist") ?: "Unknown"
                val newAlbum = intent.getStringExtra("album")
                val albumArtPath = intent.getStringExtra("albumArtPath")
                val newMediaId = intent.getStringExtra("mediaId") ?: ""
                Log.d(logTag,"📝 Received metadata update: $newTitle - $newArtist")
                // Update metadata BUT reset position since file not loaded yet
                title = newTitle
                artist = newArtist
                albumName = newAlbum
                mediaId = newMediaId
                // Only the position is reset here. The duration keeps its previous value until a
                // new load zeroes it.
                position = 0L  // Reset position - no file loaded yet
                // Load album art if provided
                if (albumArtPath != null && File(albumArtPath).exists()) {
                    try {
                        // decodeFile returns null for a file it cannot decode instead of throwing,
                        // so albumArt can end up null here too.
                        albumArt = BitmapFactory.decodeFile(albumArtPath)
                        Log.d(logTag, "✅ Album art loaded from: $albumArtPath")
                    } catch (e: Exception) {
                        Log.e(logTag, "❌ Error loading album art", e)
                        albumArt = null
                    }
                } else {
                    // No album art found - reset to null
                    albumArt = null
                }
                Log.d(logTag,"✅ Metadata stored: $title - $artist (waiting for MediaPlayer to get duration)")
                // Update session state (but position stays at 0)
                updatePlaybackState()
                // Update notification with new metadata (no duration yet)
                updateNotification()
                // Notify UI about metadata change (timeline will be at 0:00 until MediaPlayer prepared)
                notifyStateChanged()
                Log.d(logTag,"⏳ Metadata updated, timeline will appear after MediaPlayer prepared")
            }
            "SEEK_TO" -> {
                // Handle seek to specific position
                val pos = intent.getLongExtra("position", 0L)
                Log.d(logTag,"⏩ Received SEEK_TO: $pos ms")
                // If the extra is missing, this seeks to 0.
                seekToPosition(pos)
                updatePlaybackState() // Update MediaSession
                notifyStateChanged() // Notify Flutter
            }
            "LOAD_AND_PLAY_URL" -> {
                // Load and play audio from URL (for direct online links)
                val audioUrl = intent.getStringExtra("audioUrl")
                if (audioUrl != null) {
                    Log.d(logTag,"🎵 Received LOAD_AND_PLAY_URL command: $audioUrl")
                    // Start foreground immediately
                    try {
                        startForeground(notificationId, buildNotification())
                        Log.d(logTag,"✅ Service is FOREGROUND")
                    } catch (e: Exception) {
                        Log.e(logTag, "❌ Error starting foreground", e)
                    }
                    Log.d(logTag,"🎵 Loading audio from URL in SERVICE context: $audioUrl")
                    try {
                        // Reset position tracking for new track
                        position = 0L
                        duration = 0L
                        // Release existing player
                        releasePlayer()
                        // Notify Flutter immediately that load started (timeline will reset)
                        notifyStateChanged()
                        // Create MediaPlayer for URL playback
                        mediaPlayer = MediaPlayer().apply {
                            setAudioAttributes(
                                AudioAttributes.Builder()
                                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                    .setUsage(AudioAttributes.USAGE_MEDIA)
                                    .build()
                            )
                            setWakeMode(applicationContext, PowerManager.PARTIAL_WAKE_LOCK)
                            // Set data source with URL (MediaPlayer can stream from URL)
                            setDataSource(audioUrl)
                            // Use async prepare for URLs (they may need to be buffered first)
                            prepareAsync()
                            // Set listeners
                            setOnPreparedListener(
                                UrlPreparedListener(
                                    service = this@AudioPlaybackService,
                                    url = audioUrl,
                                ))
                            setOnCompletionListener(UrlPlaybackCompletionListener(this@AudioPlaybackService))
                            setOnErrorListener(
                                UrlPlaybackErrorListener(this@AudioPlaybackService),
                            )
                        }
                        Log.d(logTag, "✅ MediaPlayer created from URL and preparing (timeline reset to 0:00)")
                    } catch (e: Exception) {
                        Log.e(logTag, "❌ Error loading audio from URL in service", e)
                        releasePlayer()
                    }
                } else {
                    Log.e(logTag, "❌ LOAD_AND_PLAY_URL: audioUrl is null")
                }
            }
            "SET_SINGLE_PLAY_MODE" -> {
                // Mark whether single play mode is enabled
                val enabled = intent.getBooleanExtra("enabled", false)
                Log.d(logTag,"🎯 SET_SINGLE_PLAY_MODE: $enabled")
                singlePlayMode = enabled
            }
        }
        // This keeps the service eligible for restart, which is the null-intent case handled
        // above.
        return START_STICKY // Service will restart if killed by system
    }

    /**
     * Service binding for Flutter communication
     *
     * Called when a component binds to the service
     */
    override fun onBind(intent: Intent?): IBinder {
        Log.d(logTag, "Service bound")
        return binder
    }

    /**
     * Handle when app task is removed (user swipes app away)
     *
     * Stops playback and the service.
     */
    override fun onTaskRemoved(intent: Intent?) {
        super.onTaskRemoved(intent)
        Log.d(logTag, "📱 onTaskRemoved: App removed from task manager")
        // Whatever stopPlayback() released, onDestroy() runs the same releases again. Each of them
        // tolerates a null player, a lock that is not held, or focus that was not granted.
        stopPlayback()
        stopSelf()
    }

    /**
     * Service cleanup
     */
    override fun onDestroy() {
        Log.d(logTag, "🛑 AudioPlaybackService destroyed")
        // Position updates are stopped before the player is released so the runnable never reads a
        // released player. The session is released last, after everything that might publish state
        // to it.
        stopPositionUpdates()
        releasePlayer()
        releaseWakeLock()
        abandonAudioFocus()
        // Release media session
        mediaSession.apply {
            isActive = false
            release()
        }
        stopForeground(true)
        super.onDestroy()
    }

    // ==============================================================
    // PUBLIC METHODS
    // ==============================================================

    /**
     * Resume playback in SERVICE
     */
    fun resumePlayback() {
        try {
            mediaPlayer?.let { player ->
                if (!playing) {
                    player.start()
                    playing = true

                    // Request audio focus and wake lock
                    requestAudioFocus()
                    acquireWakeLock()

                    // Update UI and notification
                    updatePlaybackState()
                    updateNotification()
                    startPositionUpdates()
                    notifyStateChanged()

                    Log.d(logTag,"▶️ Audio resumed in SERVICE")
                }
            }
        } catch (e: Exception) {
            Log.e(logTag,"❌ Error resuming audio", e)
        }
    }

    /**
     * Pause playback in SERVICE
     */
    fun pausePlayback() {
        try {
            mediaPlayer?.let { player ->
                if (player.isPlaying) {
                    player.pause()
                    playing = false
                    // The pause point is cached so that position-based fallbacks and the session
                    // state show where playback stopped.
                    position = player.currentPosition.toLong()

                    // Release wake lock when paused
                    releaseWakeLock()

                    // Update UI and notification
                    updatePlaybackState()
                    updateNotification()
                    stopPositionUpdates()
                    notifyStateChanged()

                    Log.d(logTag, "⏸️ Audio paused in SERVICE")
                }
            }
        } catch (e: Exception) {
            Log.e(logTag,"❌ Error pausing audio", e)
        }
    }

    /**
     * Stop playback in SERVICE (also used by the notification STOP button)
     */
    fun stopPlayback() {
        try {
            // This does not update the session state or the notification; callers that need that
            // do it themselves.
            playing = false

            // Stop position updates
            stopPositionUpdates()

            // Release media player
            releasePlayer()

            // Release wake lock
            releaseWakeLock()

            // Abandon audio focus
            abandonAudioFocus()

            Log.d(logTag,"⏹️ Audio stopped in SERVICE")
        } catch (e: Exception) {
            Log.e(logTag,"❌ Error stopping audio", e)
        }
    }
    /**
     * Seek to position in SERVICE
     * @param positionMs Position in milliseconds
     */
    fun seekToPosition(positionMs: Long) {
        try {
            // positionMs must fit in an Int. Values above 2,147,483,647 ms wrap when converted.
            // The cached position is stored even when there is no player.
            mediaPlayer?.seekTo(positionMs.toInt())
            position = positionMs
            Log.d(logTag,"⏩ Seeked to: ${positionMs}ms")
        } catch (e: Exception) {
            // Seeking failed - can happen with invalid positions or corrupted files
            Log.e(logTag,"❌ Error seeking", e)
        }
    }

    /**
     * Set system media volume in SERVICE
     * @param volumePercent Volume 0-100
     */
    fun setVolumePercent(volumePercent: Int) {
        // Get maximum system volume level
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        // Cap volume percent at 100
        val clampedVolume = volumePercent.coerceAtMost(100)

        // Convert 0-100 scale to system volume scale (0 to max)
        // Example: If maxVolume is 15, and user sets 50%, this becomes 7
        val systemVolumeLevel = ((clampedVolume / 100.0f) * maxVolume).toInt()

        // Set the actual system media volume
        // STREAM_MUSIC = Media playback volume (not ringtone, notifications, etc.)
        // Flag 0 = No UI shown to user (silent change)
        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,  // Which volume stream (music/media)
            systemVolumeLevel,          // New volume level
            0                           // Flags (0 = no UI feedback)
        )
        Log.d(logTag,"🔊 System volume: $volumePercent%")
    }

    /**
     * Get current playback position in SERVICE
     */
    fun getCurrentPosition(): Long {
        return try {
            // Reading currentPosition can throw in some player states, so the cached position is
            // the fallback both when there is no player and when the read fails.
            mediaPlayer?.currentPosition?.toLong() ?: position
        } catch (_: Exception) {
            position
        }
    }

    /**
     * Get audio duration in SERVICE
     */
    fun getDuration(): Long {
        return try {
            // MediaPlayer reports -1 when no duration is available, and that value is passed
            // through unchanged.
            mediaPlayer?.duration?.toLong() ?: duration
        } catch (_: Exception) {
            duration
        }
    }

    /**
     * Get current system media volume level (0-100%)
     */
    fun getVolumePercent(): Int {
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // This converts back from the system scale and truncates. With max 15 and level 7 it gives
        // 46, so setting 50% and reading it back does not return 50. A max of 0 gives NaN, which
        // converts to 0.
        return ((currentVolume.toFloat() / maxVolume) * 100).toInt()
    }

    /**
     * Set playback speed (clamped to 0.5x - 2.0x)
     */
    fun setPlaybackSpeed(speed: Float) {
        // Speeds outside the range are clamped before storing, so 3.0 becomes 2.0 and 0.25 becomes
        // 0.5. The value is stored even when there is no player.
        playbackSpeed = speed.coerceIn(0.5f, 2.0f)
        try {
            mediaPlayer?.let { player ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Below M the speed is only stored and never applied to the player.
                    player.playbackParams = player.playbackParams?.setSpeed(playbackSpeed)!!
                    // A nonzero speed starts a paused player, so one that was paused is paused again.
                    if (!playing && player.isPlaying) player.pause()
                }
            }
            Log.d(logTag,"⚡ Playback speed: ${playbackSpeed}x")
        } catch (e: Exception) {
            Log.e(logTag,"Error setting playback speed", e)
        }
    }

    fun getPlaybackSpeed(): Float {
        return playbackSpeed
    }

    /**
     * Set loop mode
     */
    fun setLooping(enabled: Boolean) {
        looping = enabled
        // Only the current player gets the setting; the looping field keeps it.
        mediaPlayer?.isLooping = looping
        Log.d(logTag,"🔁 Loop mode: $enabled")
    }

    fun isLooping(): Boolean {
        return looping
    }

    // ==============================================================
    // PRIVATE HELPER METHODS
    // ==============================================================

    /**
     * Update MediaSession playback state with current position and playing status
     *
     * MEDIA SESSION IMPLEMENTATION:
     * - Updates PlaybackState: playing/paused, position, speed
     * - MediaSession provides this info to system via MediaStyle notification
     * - System displays this on lock screen, etc.
     */
    fun updatePlaybackState() {
        // Set MediaSession playback state
        // - STATE_PLAYING (3) or STATE_PAUSED (2) shows play/pause icon
        // - position: Shows current track position on seek bar
        // - 1.0f: Playback speed multiplier
        val state = if (playing) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED

        val playbackState = PlaybackStateCompat.Builder()
            .setActions(
                PlaybackStateCompat.ACTION_PLAY or
                PlaybackStateCompat.ACTION_PAUSE or
                PlaybackStateCompat.ACTION_STOP or
                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                PlaybackStateCompat.ACTION_SEEK_TO // Enable scrubbing on lockscreen!
            )
            .setState(state, position, 1.0f)
            .build()

        // The position reported to the session is the cached field, refreshed every 500 ms while
        // playing.
        mediaSession.setPlaybackState(playbackState)
    }

    /**
     * Update notification based on current state
     *
     * NOTIFICATION FEATURES:
     * - Shows album art if available (from metadata)
     * - Colorized background extracted from album art using Palette API
     * - Previous/Play/Pause/Next/Stop buttons
     * - Click notification to open app's audio player
     * - NO time display
     */
    fun updateNotification() {
        // The notification is rebuilt from scratch on every update, including Palette extraction
        // from the album art.
        val notification = buildNotification()
        notificationManager.notify(notificationId, notification)
        Log.d(logTag, "🔔 Notification updated")
    }

    private val notificationManager: NotificationManager by lazy { getSystemService(NOTIFICATION_SERVICE) as NotificationManager }

    /**
     * Build notification with current metadata and state
     *
     * NOTIFICATION COMPONENTS:
     * 1. Large icon: Album art (if available)
     * 2. Main text: Song title
     * 3. Sub text: Artist name
     * 4. Background color: Extracted from album art (Palette API)
     * 5. Action buttons: Previous, Play/Pause, Next, Stop
     * 6. Media style: Linked to the MediaSession, Previous/Play-Pause/Next in compact view
     */
    private fun buildNotification(): Notification {
        // PendingIntent to open audio player when notification is tapped
        val openIntent = Intent(this, MainAudioServiceActivity::class.java).apply {
            // Setting an action keeps this pending intent apart from the session activity intent,
            // which also uses request code 0 for the same activity, since intent matching compares
            // actions but not extras. FLAG_UPDATE_CURRENT then refreshes the mediaId extra on each
            // rebuild.
            action = "com.zentenix.neo_archive.OPEN_AUDIO_PLAYER"
            putExtra("mediaId", mediaId)
            // CRITICAL: This flag brings existing activity to front
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        val openPendingIntent = PendingIntent.getActivity(
            this,
            0,
            openIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // PendingIntents for action buttons (send actions back to this service)
        val pausePlayIntent = Intent(this, AudioPlaybackService::class.java).apply {
            // The action is fixed when the notification is built, so the notification must be
            // rebuilt after every change of playing for the button to send the right command.
            // Because the request code 1 and FLAG_UPDATE_CURRENT stay the same, the pending intent
            // is updated in place.
            action = if (playing) {
                "com.zentenix.neo_archive.ACTION_PAUSE"
            } else {
                "com.zentenix.neo_archive.ACTION_PLAY"
            }
        }
        // Each service action gets its own request code, 1 to 4, so the pending intents stay
        // distinct.
        val pausePlayPendingIntent = PendingIntent.getService(
            this,
            1,
            pausePlayIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val stopIntent = Intent(this, AudioPlaybackService::class.java).apply {
            action = "com.zentenix.neo_archive.ACTION_STOP"
        }
        // The same pending intent serves both the Stop button and the delete intent. Swiping the
        // notification away, which is possible only while paused because ongoing follows playing,
        // therefore stops the service.
        val stopPendingIntent = PendingIntent.getService(
            this,
            2,
            stopIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val prevIntent = Intent(this, AudioPlaybackService::class.java).apply {
            action = "com.zentenix.neo_archive.ACTION_PREVIOUS"
        }
        val prevPendingIntent = PendingIntent.getService(
            this,
            3,
            prevIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val nextIntent = Intent(this, AudioPlaybackService::class.java).apply {
            action = "com.zentenix.neo_archive.ACTION_NEXT"
        }
        val nextPendingIntent = PendingIntent.getService(
            this,
            4,
            nextIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Build notification
        val notificationBuilder = NotificationCompat.Builder(this, notificationChannelId)
            .setSmallIcon(resources.getIdentifier("ic_stat_music_note", "drawable", packageName))
            .setContentTitle(title) // Song title (main text)
            .setContentText(artist) // Artist name (sub text)
            .setSubText(albumName) // Optional album name (shows below artist)
            .setContentIntent(openPendingIntent) // Tap opens audio player
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setOngoing(playing)
            .setAutoCancel(false)
            .setColorized(true) // Enable colorized background
            .setDeleteIntent(stopPendingIntent) // Swipe to dismiss = STOP

        // ============================================================
        // ADD ACTION BUTTONS
        // ============================================================
        notificationBuilder.addAction(
            android.R.drawable.ic_media_previous,
            "Previous",
            prevPendingIntent
        )
        // The order in which actions are added fixes their indices: 0 Previous, 1 Play/Pause, 2
        // Next, 3 Stop. setShowActionsInCompactView(0, 1, 2) depends on this order, so Stop shows
        // only in the expanded view.
        notificationBuilder.addAction(
            if (playing) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play,
            if (playing) "Pause" else "Play",
            pausePlayPendingIntent
        )
        notificationBuilder.addAction(
            android.R.drawable.ic_media_next,
            "Next",
            nextPendingIntent
        )
        notificationBuilder.addAction(
            android.R.drawable.ic_menu_close_clear_cancel,
            "Stop",
            stopPendingIntent
        )
        // ============================================================
        // COLORIZED BACKGROUND: Extract color from album art using Palette API
        // ============================================================

        // Default color if no album art is available
        var backgroundColor = Color.parseColor("#2196F3") // Material Blue

        // Extract color from album art using Palette API
        albumArt?.let { art ->
            notificationBuilder.setLargeIcon(art)

            try {
                // Use Palette API to extract vibrant color from album art
                val palette = Palette.from(art).generate()

                // Extract the most vibrant color from the palette
                // Falls back to the dominant color, then to the default
                val dominantColor = palette.getDominantColor(Color.parseColor("#2196F3"))
                // The vibrant color is used first, then the dominant color, then the default blue.
                backgroundColor = palette.getVibrantColor(dominantColor)

                Log.d(logTag, "🎨 Extracted color from album art: #${Integer.toHexString(backgroundColor)}")
            } catch (e: Exception) {
                Log.w(logTag, "⚠️ Failed to extract color, using default", e)
            }
        }

        // Apply the extracted/default color to notification background
        notificationBuilder.setColor(backgroundColor)

        // ============================================================
        // MEDIA STYLE WITH COMPACT VIEW INDICES (WHAT ACTIONS SHOW IN SMALL VIEW)
        // ============================================================
        val style = androidx.media.app.NotificationCompat.MediaStyle()
            .setMediaSession(mediaSession.sessionToken) // Link to MediaSession
            .setShowActionsInCompactView(0, 1, 2) // Indices of actions to show in collapsed view

        notificationBuilder.setStyle(style)

        return notificationBuilder.build()
    }

    /**
     * Start updating playback position periodically
     *
     * Position updates run every 500ms for smooth UI updates.
     */
    fun startPositionUpdates() {
        // Cancelling first keeps at most one update chain scheduled on mainHandler.
        stopPositionUpdates()
        positionUpdater = object : Runnable {
                override fun run() {
                    // The chain ends without rescheduling when playing is false, when there is no
                    // player, or when reading the position throws.
                    if (!playing) return
                    mediaPlayer?.let { player ->
                        try {
                            position = player.currentPosition.toLong()
                            // Update MediaSession state
                            updatePlaybackState()
                            // Notify Flutter
                            notifyStateChanged()
                            // Schedule next update
                            mainHandler.postDelayed(this, 500)
                        } catch (e: Exception) {
                            Log.e(logTag, "Error updating position", e)
                        }
                    }
                }
            }
        // The first tick runs right away, and later ticks come 500 ms apart.
        mainHandler.post(positionUpdater!!)
        Log.d(logTag, "⏱️ Position updates started (500ms interval)")
    }

    /**
     * Stop position update handler.
     */
    fun stopPositionUpdates() {
        positionUpdater?.let { mainHandler.removeCallbacks(it) }
        positionUpdater = null
    }

    /**
     * Notify Flutter of state change with current position and duration.
     *
     * Calls the registered state callback
     */
    fun notifyStateChanged() {
        try {
            val currentPos = getCurrentPosition()
            val currentDuration = getDuration()
            // The callback runs on the thread of the caller. From the position updater and
            // onStartCommand() that is the main thread.
            onStateChanged?.invoke(playing, currentPos, currentDuration)
        } catch (e: Exception) {
            Log.e(logTag, "Error notifying Flutter", e)
        }
    }

    /**
     * Acquire wake lock to keep CPU running during playback.
     */
    fun acquireWakeLock() {
        try {
            if (wakeLock?.isHeld != true) {
                // 3 * 60 * 60 * 1000 = 10,800,000 ms. The lock expires on its own after three
                // hours even if playback continues, and it is only acquired again on the next
                // resume.
                wakeLock?.acquire(3 * 60 * 60 * 1000L) // Acquire for 3 hours max
                Log.d(logTag, "🔒 Wake lock acquired")
            }
        } catch (e: Exception) {
            Log.e(logTag, "❌ Error acquiring wake lock", e)
        }
    }

    /**
     * Release wake lock allowing CPU to sleep.
     */
    private fun releaseWakeLock() {
        try {
            if (wakeLock?.isHeld == true) {
                wakeLock?.release()
                Log.d(logTag, "🔓 Wake lock released")
            }
        } catch (e: Exception) {
            Log.e(logTag, "❌ Error releasing wake lock", e)
        }
    }

    /**
     * Request audio focus from system.
     */
    fun requestAudioFocus() {
        try {
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                audioFocusRequest?.let {
                    audioManager.requestAudioFocus(it)
                } ?: AudioManager.AUDIOFOCUS_REQUEST_FAILED
            } else {
                @Suppress("DEPRECATION")
                audioManager.requestAudioFocus(
                    legacyFocusListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
                )
            }
            // Only a granted result sets the flag, and abandonAudioFocus() checks it. Playback
            // has already started either way, so a denied request does not stop audio.
            hasAudioFocus = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
            if (hasAudioFocus) {
                Log.d(logTag, "🎧 Audio focus granted")
            } else {
                Log.w(logTag, "⚠️ Audio focus denied")
            }
        } catch (e: Exception) {
            Log.e(logTag, "❌ Error requesting audio focus", e)
        }
    }

    /**
     * Abandon audio focus.
     */
    private fun abandonAudioFocus() {
        try {
            // Only focus that was actually granted is given back.
            if (hasAudioFocus) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    audioFocusRequest?.let {
                        audioManager.abandonAudioFocusRequest(it)
                    }
                } else {
                    @Suppress("DEPRECATION")
                    audioManager.abandonAudioFocus(legacyFocusListener)
                }
                hasAudioFocus = false
                Log.d(logTag, "🎧 Audio focus abandoned")
            }
        } catch (e: Exception) {
            Log.e(logTag, "❌ Error abandoning audio focus", e)
        }
    }

    /**
     * Release media player resources.
     */
    fun releasePlayer() {
        try {
            // stop() is called only while playing. Setting the field to null afterwards makes
            // later release calls do nothing.
            mediaPlayer?.apply {
                if (isPlaying) {
                    stop()
                }
                release()
            }
            mediaPlayer = null
            Log.d(logTag, "✅ MediaPlayer released")
        } catch (e: Exception) {
            Log.e(logTag, "Error releasing MediaPlayer", e)
        }
    }

}
