// Stand-in for Lottie (com.airbnb.lottie.utils.Logger): only what this code calls; the app itself never reaches it.
package com.airbnb.lottie.utils;

@SuppressWarnings({"rawtypes", "unused"})
public final class Logger {
    public static void c(String message, Throwable error) { throw new UnsupportedOperationException("Lottie"); }
}
