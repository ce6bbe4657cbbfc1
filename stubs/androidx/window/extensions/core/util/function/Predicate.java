// Stand-in for androidx.window (androidx.window.extensions.core.util.function.Predicate): only what the first commit calls; no job of this app reaches it.
package androidx.window.extensions.core.util.function;

@SuppressWarnings({"rawtypes", "unused"})
public interface Predicate<T> {
    boolean test(T value);
}
