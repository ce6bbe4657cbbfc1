// Stand-in for Lottie (com.airbnb.lottie.LottieListener): only what the first commit calls; no job of this app reaches it.
package com.airbnb.lottie;

@SuppressWarnings({"rawtypes", "unused"})
public interface LottieListener<T> {
    void onResult(T result);
}
