// Stand-in for CameraX (androidx.camera.core.impl.CameraCaptureCallback): only what this code calls; the app itself never reaches it.
package androidx.camera.core.impl;

@SuppressWarnings({"rawtypes", "unused"})
public abstract class CameraCaptureCallback {

}
