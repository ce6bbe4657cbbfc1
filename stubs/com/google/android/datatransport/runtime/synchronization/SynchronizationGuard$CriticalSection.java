// Stand-in for datatransport (com.google.android.datatransport.runtime.synchronization.SynchronizationGuard$CriticalSection): only what this code calls; the app itself never reaches it.
package com.google.android.datatransport.runtime.synchronization;

@SuppressWarnings({"rawtypes", "unused"})
public interface SynchronizationGuard$CriticalSection<T> {
    T execute();
}
