// Stand-in for CameraX (androidx.camera.core.SafeCloseImageReaderProxy): only what this code calls; the app itself never reaches it.
package androidx.camera.core;

@SuppressWarnings({"rawtypes", "unused"})
public class SafeCloseImageReaderProxy implements androidx.camera.core.impl.ImageReaderProxy {

}
