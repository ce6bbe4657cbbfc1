// Stand-in for androidx.window (androidx.window.embedding.d): only what this code calls; the app itself never reaches it.
package androidx.window.embedding;

@SuppressWarnings({"rawtypes", "unused"})
public final class d implements com.google.android.datatransport.runtime.synchronization.SynchronizationGuard$CriticalSection {
    public d(Object target, int kind) { throw new UnsupportedOperationException("androidx.window"); }
    public Object execute() { throw new UnsupportedOperationException("androidx.window"); }
}
