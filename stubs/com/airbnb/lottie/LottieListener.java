// Stand-in for Lottie (com.airbnb.lottie.LottieListener): only what this code calls; the app itself never reaches it.
package com.airbnb.lottie;

@SuppressWarnings({"rawtypes", "unused"})
public interface LottieListener<T> {
    void onResult(T result);
}
