// Stand-in for CameraX (androidx.camera.core.impl.ImageReaderProxy): only what this code calls; the app itself never reaches it.
package androidx.camera.core.impl;

@SuppressWarnings({"rawtypes", "unused"})
public interface ImageReaderProxy {
    interface OnImageAvailableListener {
        void onImageAvailable(ImageReaderProxy imageReaderProxy);
    }
}
