// Stand-in for androidx.window (androidx.window.embedding.EmbeddingAdapter): only what this code calls; the app itself never reaches it.
package androidx.window.embedding;

@SuppressWarnings({"rawtypes", "unused"})
public final class EmbeddingAdapter {
    public static boolean a(SplitPairRule rule, android.util.Pair pair) { throw new UnsupportedOperationException("androidx.window"); }
}
