// Stand-in for media3 (androidx.media3.common.SimpleBasePlayer): only what this code calls; the app itself never reaches it.
package androidx.media3.common;

@SuppressWarnings({"rawtypes", "unused"})
public abstract class SimpleBasePlayer {
    public static final class State {
    }
    public static void b(State state, Player.Listener listener) { throw new UnsupportedOperationException("media3"); }
    public static void W(State state, Player.Listener listener) { throw new UnsupportedOperationException("media3"); }
}
