// Stand-in for Lottie (com.airbnb.lottie.LottieResult): only what this code calls; the app itself never reaches it.
package com.airbnb.lottie;

@SuppressWarnings({"rawtypes", "unused"})
public final class LottieResult<V> {
    public final V a = null;
    public final Throwable b = null;
}
