// Stand-in for CameraX (androidx.camera.core.impl.ImageReaderProxy): only what the first commit calls; no job of this app reaches it.
package androidx.camera.core.impl;

@SuppressWarnings({"rawtypes", "unused"})
public interface ImageReaderProxy {
    interface OnImageAvailableListener {
        void onImageAvailable(ImageReaderProxy imageReaderProxy);
    }
}
