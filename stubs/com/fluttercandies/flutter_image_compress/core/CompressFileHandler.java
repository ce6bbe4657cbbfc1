// Stand-in for flutter_image_compress (com.fluttercandies.flutter_image_compress.core.CompressFileHandler): only what the first commit calls; no job of this app reaches it.
package com.fluttercandies.flutter_image_compress.core;

@SuppressWarnings({"rawtypes", "unused"})
public class CompressFileHandler {
    public io.flutter.plugin.common.MethodCall e;
    public void a(Object value) { throw new UnsupportedOperationException("flutter_image_compress"); }
}
