/*
 * Copies playback state reported from Flutter into the activity's media session manager and its
 * MediaSession. Position, duration and the playing flag are copied on every run, and the playback
 * state is re-published every time. Metadata is rebuilt and pushed only when the title, artist,
 * album or media id differs from what the manager holds. The notification is redrawn only on a
 * metadata change or a play/pause flip, so frequent position ticks do not rebuild it.
 */
package app.archive

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import com.zentenix.neo_archive.MainAudioServiceActivity

class NotificationStateTask(
    val activity: MainAudioServiceActivity,
    val playing: Boolean,
    val position: Int,
    val duration: Int,
    val title: String,
    val artist: String,
    val album: String?,
    val mediaId: String,
    isFavorite: Boolean,
    isLooping: Boolean
) : Runnable {
    override fun run() {
        // The manager is a lateinit property that may not be set up yet
        val mediaSessionManager = try {
            activity.mediaSessionManager
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        if (mediaSessionManager != null) {
            try {
                // wasPlaying must be read before the assignment below; otherwise the play/pause
                // comparison at the end would always see no change.
                val wasPlaying = mediaSessionManager.isPlaying
                mediaSessionManager.isPlaying = playing
                mediaSessionManager.position = position.toLong()
                mediaSessionManager.duration = duration.toLong()

                // Handle metadata - compare with current values to avoid unnecessary recreation
                val titleChanged = title != mediaSessionManager.title
                // The check short-circuits: a changed title skips comparing the other fields.
                // Comparisons use Kotlin ==, so a null album equals a null stored album.
                var metadataChanged = titleChanged
                if (!metadataChanged) {
                    metadataChanged = artist != mediaSessionManager.artist ||
                        album != mediaSessionManager.album ||
                        mediaId != mediaSessionManager.mediaId
                }
                val mediaSession = mediaSessionManager.mediaSession
                if (metadataChanged) {
                    mediaSessionManager.title = title
                    mediaSessionManager.artist = artist
                    mediaSessionManager.album = album
                    mediaSessionManager.mediaId = mediaId
                    val metadataBuilder = MediaMetadataCompat.Builder()
                        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                        .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
                        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, mediaId)
                        .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration.toLong())
                    // An empty album string is treated like null and left out of the metadata,
                    // although the manager still stores it.
                    if (album != null && album.isNotEmpty()) {
                        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album)
                    }

                    // Album art kept by the manager, if any
                    val albumArt = mediaSessionManager.albumArt
                    if (albumArt != null) {
                        metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, albumArt)
                    }
                    mediaSession.setMetadata(metadataBuilder.build())
                }
                // Any state other than playing is reported as paused, never as stopped. The
                // position is given with speed 1, so controllers work out elapsed time from it
                // until the next update.
                val state = if (playing) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED
                // The advertised actions are the same whatever the state. The active queue item id
                // is the media id's String hashCode widened to Long; for example, the id "a" gives
                // 97.
                mediaSession.setPlaybackState(
                    PlaybackStateCompat.Builder()
                        .setActions(
                            PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or
                            PlaybackStateCompat.ACTION_STOP or
                            PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                            PlaybackStateCompat.ACTION_SEEK_TO
                        )
                        .setState(state, position.toLong(), 1f)
                        .setActiveQueueItemId(mediaId.hashCode().toLong())
                        .build()
                )
                // For example, a position-only tick with the same track and an unchanged playing
                // flag updates the session state but leaves the notification alone.
                if (metadataChanged || playing != wasPlaying) {
                    mediaSessionManager.showNotification()
                }
            } catch (e: Exception) {
                // Errors are only logged, and any manager fields assigned before the failure keep
                // their new values.
                Log.e("MediaSessionManager", "Error updating notification state from Flutter", e)
            }
        }
    }
}
