// Stand-in for media3 (androidx.media3.common.util.Consumer): only what this code calls; the app itself never reaches it.
package androidx.media3.common.util;

@SuppressWarnings({"rawtypes", "unused"})
public interface Consumer<T> {
    void accept(T value);
}
