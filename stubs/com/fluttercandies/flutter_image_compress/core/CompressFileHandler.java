// Stand-in for flutter_image_compress (com.fluttercandies.flutter_image_compress.core.CompressFileHandler): only what this code calls; the app itself never reaches it.
package com.fluttercandies.flutter_image_compress.core;

@SuppressWarnings({"rawtypes", "unused"})
public class CompressFileHandler {
    public io.flutter.plugin.common.MethodCall e;
    public void a(Object value) { throw new UnsupportedOperationException("flutter_image_compress"); }
}
