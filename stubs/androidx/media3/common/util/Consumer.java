// Stand-in for media3 (androidx.media3.common.util.Consumer): only what the first commit calls; no job of this app reaches it.
package androidx.media3.common.util;

@SuppressWarnings({"rawtypes", "unused"})
public interface Consumer<T> {
    void accept(T value);
}
