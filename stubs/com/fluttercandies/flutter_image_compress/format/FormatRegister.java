// Stand-in for flutter_image_compress (com.fluttercandies.flutter_image_compress.format.FormatRegister): only what this code calls; the app itself never reaches it.
package com.fluttercandies.flutter_image_compress.format;

@SuppressWarnings({"rawtypes", "unused"})
public final class FormatRegister {
    public static android.util.SparseArray<com.fluttercandies.flutter_image_compress.handle.FormatHandler> a;
}
