// Stand-in for CameraX (androidx.camera.core.impl.SessionConfig): only what this code calls; the app itself never reaches it.
package androidx.camera.core.impl;

@SuppressWarnings({"rawtypes", "unused"})
public final class SessionConfig {
    public static class Builder {
    }
}
