package app.archive;

import android.graphics.Bitmap;
import android.support.v4.media.MediaMetadataCompat;
import android.webkit.WebView;

import com.zentenix.neo_archive.MediaSessionManager;

import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

/**
 * For kind 1 the field names mislead: builder holds the client, bitmap the WebView, manager the
 * URL.
 */
public final class MetadataOrWebViewRunnable implements Runnable {
    public final int kind;
    public final Object builder;
    public final Object bitmap;
    public final Object manager;

    public MetadataOrWebViewRunnable(Object builderOrOwner, Object bitmapOrTarget, Object managerOrUrl, int kind) {
        this.kind = kind;
        this.builder = builderOrOwner;
        this.bitmap = bitmapOrTarget;
        this.manager = managerOrUrl;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // kind == 0: attach album art and duration to the metadata, then post the notification
                MediaMetadataCompat.Builder metadataBuilder = ((MediaMetadataCompat.Builder) builder)
                        .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, (Bitmap) bitmap);
                MediaSessionManager sessionManager = (MediaSessionManager) manager;
                // Duration is read from the session manager when this runs, not when the art was
                // loaded.
                MediaMetadataCompat metadata = metadataBuilder
                        .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, sessionManager.duration)
                        .build();
                sessionManager.mediaSession.setMetadata(metadata);
                // Metadata is set before the notification is shown, and every art load re-shows
                // it.
                sessionManager.showNotification();
                break;
            }
            // Every kind other than 0 takes the WebView path.
            default: {
                // kind == 1: forward the WebView and URL to the client
                String url = (String) manager;
                WebViewClientProxyApi.WebViewClientImpl.m((WebViewClientProxyApi.WebViewClientImpl) builder,
                        (WebView) bitmap, url);
                break;
            }
        }
    }

}
