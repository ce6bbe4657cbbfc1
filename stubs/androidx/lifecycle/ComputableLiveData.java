// Stand-in for androidx.lifecycle (androidx.lifecycle.ComputableLiveData): only what this code calls; the app itself never reaches it.
package androidx.lifecycle;

@SuppressWarnings({"rawtypes", "unused"})
public abstract class ComputableLiveData<T> {
    public static void b(ComputableLiveData data) { throw new UnsupportedOperationException("androidx.lifecycle"); }
}
