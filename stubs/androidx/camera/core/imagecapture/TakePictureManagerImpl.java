// Stand-in for CameraX (androidx.camera.core.imagecapture.TakePictureManagerImpl): only what this code calls; the app itself never reaches it.
package androidx.camera.core.imagecapture;

@SuppressWarnings({"rawtypes", "unused"})
public class TakePictureManagerImpl {
    // Throws; CameraX issues the next queued request.
    public void issueNextRequest() { throw new UnsupportedOperationException("CameraX"); }
    public static void b(TakePictureManagerImpl manager) { throw new UnsupportedOperationException("CameraX"); }
}
