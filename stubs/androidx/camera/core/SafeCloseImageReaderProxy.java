// Stand-in for CameraX (androidx.camera.core.SafeCloseImageReaderProxy): only what the first commit calls; no job of this app reaches it.
package androidx.camera.core;

@SuppressWarnings({"rawtypes", "unused"})
public class SafeCloseImageReaderProxy implements androidx.camera.core.impl.ImageReaderProxy {

}
