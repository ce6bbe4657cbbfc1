/*
 * Starts playback of a URL source once MediaPlayer reports it prepared. The player's duration is
 * stored on the service and published in new media session metadata before the player is started.
 * After the start, the service runs its steps in a fixed order: audio focus, wake lock, playback
 * state, notification refresh, position updates, then a state-change notice.
 */
package app.archive

import android.media.MediaPlayer
import android.support.v4.media.MediaMetadataCompat
import android.util.Log
import com.zentenix.neo_archive.AudioPlaybackService

class UrlPreparedListener(val service: AudioPlaybackService, url: String) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        Log.d(service.logTag, "✅ MediaPlayer prepared from URL, starting playback...")
        service.duration = mp.getDuration().toLong()
        // The position resets because a freshly prepared player begins at the start of the stream.
        service.position = 0

        // 🎯 Now we have REAL duration from player!
        val metadataBuilder = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, service.title)
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, service.artist)
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, service.mediaId)
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, mp.getDuration().toLong()) // REAL DURATION HERE!

        // Album name and art are added only when the service holds non-null values; otherwise
        // those keys are absent.
        if (service.albumName != null) {
            metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, service.albumName)
        }
        if (service.albumArt != null) {
            metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, service.albumArt)
        }

        service.mediaSession.setMetadata(metadataBuilder.build())
        Log.d(service.logTag, "✅ MediaSession metadata updated with REAL duration: " + mp.getDuration() + "ms")

        // The metadata is already set at this point, so the playback state and notification
        // refreshed below describe the track with its duration. The playing flag is set before
        // those calls so they see true.
        mp.start()
        service.playing = true

        service.requestAudioFocus()
        service.acquireWakeLock()
        service.updatePlaybackState()
        service.updateNotification() // Show timeline now
        service.startPositionUpdates()
        service.notifyStateChanged()

        Log.d(service.logTag, "🎉 Audio from URL playing: duration=" + mp.getDuration() + "ms")
    }
}
