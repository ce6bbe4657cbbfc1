// Stand-in for media3 (androidx.media3.exoplayer.audio.AudioSink): only what this code calls; the app itself never reaches it.
package androidx.media3.exoplayer.audio;

@SuppressWarnings({"rawtypes", "unused"})
public interface AudioSink {
    final class AudioTrackConfig {
    }
}
