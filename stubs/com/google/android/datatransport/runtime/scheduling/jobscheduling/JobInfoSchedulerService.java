// Stand-in for datatransport (com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService): only what this code calls; the app itself never reaches it.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

@SuppressWarnings({"rawtypes", "unused"})
public class JobInfoSchedulerService extends android.app.job.JobService {
    public boolean onStartJob(android.app.job.JobParameters params) { throw new UnsupportedOperationException("datatransport"); }
    public boolean onStopJob(android.app.job.JobParameters params) { throw new UnsupportedOperationException("datatransport"); }
}
