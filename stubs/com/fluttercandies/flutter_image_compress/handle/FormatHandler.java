// Stand-in for flutter_image_compress (com.fluttercandies.flutter_image_compress.handle.FormatHandler): only what this code calls; the app itself never reaches it.
package com.fluttercandies.flutter_image_compress.handle;

@SuppressWarnings({"rawtypes", "unused"})
public interface FormatHandler {
    void b(android.content.Context context, String path, java.io.OutputStream outputStream, int minWidth, int minHeight, int quality, int rotate, boolean keepExif, int inSampleSize, int numberOfRetries);
}
