// Stand-in for CameraX (androidx.camera.core.SessionConfig): only what this code calls; the app itself never reaches it.
package androidx.camera.core;

@SuppressWarnings({"rawtypes", "unused"})
public class SessionConfig {

}
