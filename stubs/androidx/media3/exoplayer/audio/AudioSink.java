// Stand-in for media3 (androidx.media3.exoplayer.audio.AudioSink): only what the first commit calls; no job of this app reaches it.
package androidx.media3.exoplayer.audio;

@SuppressWarnings({"rawtypes", "unused"})
public interface AudioSink {
    final class AudioTrackConfig {
    }
}
