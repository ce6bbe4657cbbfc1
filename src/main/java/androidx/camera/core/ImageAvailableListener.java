/*
 * Adapts the image reader's availability callback by handing each reader that reports a ready
 * image straight to ImageCapture.b.
 */
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;

public final class ImageAvailableListener implements ImageReaderProxy.OnImageAvailableListener {
    @Override // androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
    public final void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        ImageCapture.b(imageReaderProxy);
    }
}
