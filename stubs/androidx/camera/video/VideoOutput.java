// Stand-in for CameraX (androidx.camera.video.VideoOutput): only what this code calls; the app itself never reaches it.
package androidx.camera.video;

@SuppressWarnings({"rawtypes", "unused"})
public interface VideoOutput {
    void onSurfaceRequested(androidx.camera.core.SurfaceRequest surfaceRequest);
    enum SourceState {
        /**
         * CameraX also has ACTIVE_NON_STREAMING, INACTIVE.
         */
        ACTIVE_STREAMING
    }
}
