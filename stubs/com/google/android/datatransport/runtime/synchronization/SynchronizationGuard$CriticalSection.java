// Stand-in for datatransport (com.google.android.datatransport.runtime.synchronization.SynchronizationGuard$CriticalSection): only what the first commit calls; no job of this app reaches it.
package com.google.android.datatransport.runtime.synchronization;

@SuppressWarnings({"rawtypes", "unused"})
public interface SynchronizationGuard$CriticalSection<T> {
    T execute();
}
