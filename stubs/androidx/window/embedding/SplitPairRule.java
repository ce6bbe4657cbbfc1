// Stand-in for androidx.window (androidx.window.embedding.SplitPairRule): only what this code calls; the app itself never reaches it.
package androidx.window.embedding;

@SuppressWarnings({"rawtypes", "unused"})
public final class SplitPairRule {

}
