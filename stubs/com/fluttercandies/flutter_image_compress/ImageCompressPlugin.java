// Stand-in for flutter_image_compress (com.fluttercandies.flutter_image_compress.ImageCompressPlugin): only what this code calls; the app itself never reaches it.
package com.fluttercandies.flutter_image_compress;

@SuppressWarnings({"rawtypes", "unused"})
public final class ImageCompressPlugin {
    public static boolean c;
}
