// Stand-in for flutter_image_compress (its logger's top-level function a): no job of this app reaches it.
package com.fluttercandies.flutter_image_compress.logger

fun a(message: Any?): Unit = throw UnsupportedOperationException("flutter_image_compress")
