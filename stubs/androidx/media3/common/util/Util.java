// Stand-in for media3 (androidx.media3.common.util.Util): only what this code calls; the app itself never reaches it.
package androidx.media3.common.util;

@SuppressWarnings({"rawtypes", "unused"})
public final class Util {
    public static void b(com.google.common.util.concurrent.SettableFuture future, com.google.common.util.concurrent.ListenableFuture source) { throw new UnsupportedOperationException("media3"); }
}
