// Stand-in for datatransport (com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader): only what the first commit calls; no job of this app reaches it.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

@SuppressWarnings({"rawtypes", "unused"})
public class Uploader {
    public Object i;
}
