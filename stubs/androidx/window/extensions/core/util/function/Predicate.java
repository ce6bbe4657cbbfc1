// Stand-in for androidx.window (androidx.window.extensions.core.util.function.Predicate): only what this code calls; the app itself never reaches it.
package androidx.window.extensions.core.util.function;

@SuppressWarnings({"rawtypes", "unused"})
public interface Predicate<T> {
    boolean test(T value);
}
