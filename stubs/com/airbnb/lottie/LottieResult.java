// Stand-in for Lottie (com.airbnb.lottie.LottieResult): only what the first commit calls; no job of this app reaches it.
package com.airbnb.lottie;

@SuppressWarnings({"rawtypes", "unused"})
public final class LottieResult<V> {
    public final V a = null;
    public final Throwable b = null;
}
