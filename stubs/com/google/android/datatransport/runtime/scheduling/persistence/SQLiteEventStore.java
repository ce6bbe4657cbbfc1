// Stand-in for datatransport (com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore): only what this code calls; the app itself never reaches it.
package com.google.android.datatransport.runtime.scheduling.persistence;

@SuppressWarnings({"rawtypes", "unused"})
public class SQLiteEventStore {
    public Object runCriticalSection(com.google.android.datatransport.runtime.synchronization.SynchronizationGuard$CriticalSection section) { throw new UnsupportedOperationException("datatransport"); }
    public void resetClientMetrics() { throw new UnsupportedOperationException("datatransport"); }
}
