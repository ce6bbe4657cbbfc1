/*
 * Runnable with two modes chosen by the constructor used. Kind 0 decodes album art from a file and
 * hands it to a MetadataOrWebViewRunnable on the session manager's main handler. Kind 1 passes a
 * WebView and URL to a static client helper. The three Object fields serve both modes and are cast
 * back in run().
 */
package app.archive;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.media.MediaMetadataCompat;
import android.util.Log;
import android.webkit.WebView;

import com.zentenix.neo_archive.MediaSessionManager;

import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

import java.io.File;

public final class ArtOrWebViewRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object target;
    public final String path;

    // MediaSession branch: loads album art from disk, publishes metadata with art
    public ArtOrWebViewRunnable(String artPath, MediaSessionManager manager, MediaMetadataCompat.Builder builder) {
        kind = 0;
        owner = manager;
        target = builder;
        path = artPath;
    }

    // WebView branch: forwards the WebView and URL to the client
    public ArtOrWebViewRunnable(WebViewClientProxyApi.WebViewClientCompatImpl client, WebView webView, String url) {
        kind = 1;
        owner = client;
        target = webView;
        path = url;
    }

    @Override
    public final void run() {
        // Only the constructors set kind, to 0 or 1, so the default branch is the WebView mode.
        switch (kind) {
            case 0: {
                String artPath = path;
                MediaSessionManager manager = (MediaSessionManager) owner;
                MediaMetadataCompat.Builder builder = (MediaMetadataCompat.Builder) target;
                try {
                    // A missing file ends the task with no art, no metadata post and no log.
                    if (new File(artPath).exists()) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Decodes at half width and height, so a 1000x800 image yields a 500x400
                        // bitmap using a quarter of the memory.
                        options.inSampleSize = 2;
                        Bitmap bitmap = BitmapFactory.decodeFile(artPath, options);
                        // decodeFile returns null for unreadable image data, and then nothing is
                        // stored or posted.
                        if (bitmap != null) {
                            // The art is stored before posting, so the manager already holds it
                            // when the metadata task runs.
                            manager.albumArt = bitmap;
                            manager.mainHandler.post(new MetadataOrWebViewRunnable(builder, bitmap, manager, 0));
                        }
                    }
                } catch (Exception e) {
                    Log.w("MediaSessionManager", "Failed to load album art", e);
                }
                break;
            }
            default: {
                String url = path;
                WebViewClientProxyApi.WebViewClientCompatImpl.i((WebViewClientProxyApi.WebViewClientCompatImpl) owner,
                        (WebView) target, url);
                break;
            }
        }
    }

}
