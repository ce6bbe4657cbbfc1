// Stand-in for datatransport (com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader): only what this code calls; the app itself never reaches it.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

@SuppressWarnings({"rawtypes", "unused"})
public class Uploader {
    public Object i;
}
