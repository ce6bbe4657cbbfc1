// Stand-in for video_player (io.flutter.plugins.videoplayer.Messages): only what this code calls; the app itself never reaches it.
package io.flutter.plugins.videoplayer;

@SuppressWarnings({"rawtypes", "unused"})
public final class Messages {
    // These handlers always throw and never call reply; the plugin's handlers answer it.
    public interface VideoPlayerInstanceApi {
        public static void g(Messages.VideoPlayerInstanceApi api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) { throw new UnsupportedOperationException("video_player"); }
    }
    public interface AndroidVideoPlayerApi {
        public static void c(Messages.AndroidVideoPlayerApi api, Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) { throw new UnsupportedOperationException("video_player"); }
    }
}
