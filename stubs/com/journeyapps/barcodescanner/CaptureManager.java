// Stand-in for zxing-android-embedded (com.journeyapps.barcodescanner.CaptureManager): only what this code calls; the app itself never reaches it.
package com.journeyapps.barcodescanner;

@SuppressWarnings({"rawtypes", "unused"})
public class CaptureManager {
    public android.app.Activity a;
}
