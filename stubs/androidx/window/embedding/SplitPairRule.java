// Stand-in for androidx.window (androidx.window.embedding.SplitPairRule): only what the first commit calls; no job of this app reaches it.
package androidx.window.embedding;

@SuppressWarnings({"rawtypes", "unused"})
public final class SplitPairRule {

}
