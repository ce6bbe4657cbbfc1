/*
 * Starts playback of a local source once MediaPlayer reports it prepared. The prepared player's
 * duration is copied into the service, and the service's media session gets fresh metadata
 * carrying that duration before the player is started. After the start, the service's own methods
 * run in a fixed order: audio focus, wake lock, playback state, notification, position updates,
 * then a state-change notice to listeners.
 */
package app.archive

import android.media.MediaPlayer
import android.support.v4.media.MediaMetadataCompat
import android.util.Log
import com.zentenix.neo_archive.AudioPlaybackService

class LocalPreparedListener(val service: AudioPlaybackService, path: String) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        Log.d(service.logTag, "✅ MediaPlayer prepared, starting playback...")
        service.duration = mp.getDuration().toLong()
        // Position goes back to zero because a newly prepared player starts from the beginning of
        // the source.
        service.position = 0

        // 🎯 Now we have REAL duration from player!
        // Update metadata with correct duration
        val metadataBuilder = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, service.title)
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, service.artist)
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, service.mediaId)
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, mp.getDuration().toLong()) // REAL DURATION HERE!

        // Album name and album art are optional; when the service holds null for either, that key
        // is left out of the metadata.
        if (service.albumName != null) {
            metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, service.albumName)
        }
        if (service.albumArt != null) {
            metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, service.albumArt)
        }

        service.mediaSession.setMetadata(metadataBuilder.build())
        Log.d(service.logTag, "✅ MediaSession metadata updated with REAL duration: " + mp.getDuration() + "ms")

        // The player starts only after the metadata is set, so the session already carries the
        // duration when state and notification are refreshed below. The playing flag is set before
        // those calls, so any of them that reads service.playing sees true.
        mp.start()
        service.playing = true

        service.requestAudioFocus()
        service.acquireWakeLock()
        service.updatePlaybackState()
        service.updateNotification() // Show timeline now
        service.startPositionUpdates()
        service.notifyStateChanged()

        Log.d(service.logTag, "🎉 Audio playing: duration=" + mp.getDuration() + "ms, timeline will show in notification")
    }
}
