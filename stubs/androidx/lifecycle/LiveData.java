// Stand-in for androidx.lifecycle (androidx.lifecycle.LiveData): only what the first commit calls; no job of this app reaches it.
package androidx.lifecycle;

@SuppressWarnings({"rawtypes", "unused"})
public abstract class LiveData<T> {

}
