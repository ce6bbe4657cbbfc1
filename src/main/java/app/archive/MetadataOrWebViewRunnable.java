package app.archive;

import android.graphics.Bitmap;
import android.support.v4.media.MediaMetadataCompat;
import android.webkit.WebView;

import com.zentenix.neo_archive.MediaSessionManager;

import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

/**
 * Kind 0 holds a metadata builder, album art and session manager; kind 1 holds a WebView client,
 * WebView and URL.
 */
public final class MetadataOrWebViewRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public MetadataOrWebViewRunnable(Object builderOrOwner, Object bitmapOrTarget, Object managerOrUrl, int kind) {
        this.kind = kind;
        this.first = builderOrOwner;
        this.second = bitmapOrTarget;
        this.third = managerOrUrl;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // kind == 0: attach album art and duration to the metadata, then post the notification
                MediaMetadataCompat.Builder metadataBuilder = ((MediaMetadataCompat.Builder) first)
                        .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, (Bitmap) second);
                MediaSessionManager sessionManager = (MediaSessionManager) third;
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
                String url = (String) third;
                WebViewClientProxyApi.WebViewClientImpl.m((WebViewClientProxyApi.WebViewClientImpl) first,
                        (WebView) second, url);
                break;
            }
        }
    }

}
