// Stand-in for zxing-android-embedded (com.journeyapps.barcodescanner.CaptureManager): only what the first commit calls; no job of this app reaches it.
package com.journeyapps.barcodescanner;

@SuppressWarnings({"rawtypes", "unused"})
public class CaptureManager {
    public android.app.Activity a;
}
