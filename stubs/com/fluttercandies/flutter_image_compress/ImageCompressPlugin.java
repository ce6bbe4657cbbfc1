// Stand-in for flutter_image_compress (com.fluttercandies.flutter_image_compress.ImageCompressPlugin): only what the first commit calls; no job of this app reaches it.
package com.fluttercandies.flutter_image_compress;

@SuppressWarnings({"rawtypes", "unused"})
public final class ImageCompressPlugin {
    public static boolean c;
}
