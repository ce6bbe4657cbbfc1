// Stand-in for Lottie (com.airbnb.lottie.LottieTask): only what this code calls; the app itself never reaches it.
package com.airbnb.lottie;

@SuppressWarnings({"rawtypes", "unused"})
public class LottieTask<T> {
    public final java.util.Set<LottieListener<T>> a = null;
    public final java.util.Set<LottieListener<Throwable>> b = null;
    public volatile LottieResult<T> d;
}
