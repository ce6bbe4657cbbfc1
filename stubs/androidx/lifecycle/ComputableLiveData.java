// Stand-in for androidx.lifecycle (androidx.lifecycle.ComputableLiveData): only what the first commit calls; no job of this app reaches it.
package androidx.lifecycle;

@SuppressWarnings({"rawtypes", "unused"})
public abstract class ComputableLiveData<T> {
    public static void b(ComputableLiveData data) { throw new UnsupportedOperationException("androidx.lifecycle"); }
}
