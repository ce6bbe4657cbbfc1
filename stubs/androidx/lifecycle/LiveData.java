// Stand-in for androidx.lifecycle (androidx.lifecycle.LiveData): only what this code calls; the app itself never reaches it.
package androidx.lifecycle;

@SuppressWarnings({"rawtypes", "unused"})
public abstract class LiveData<T> {

}
