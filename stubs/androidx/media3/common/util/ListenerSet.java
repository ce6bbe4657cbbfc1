// Stand-in for media3 (androidx.media3.common.util.ListenerSet): only what this code calls; the app itself never reaches it.
package androidx.media3.common.util;

@SuppressWarnings({"rawtypes", "unused"})
public final class ListenerSet<T> {
    public interface Event<T> {
        void invoke(T listener);
    }
}
