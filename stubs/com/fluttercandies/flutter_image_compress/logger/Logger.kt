// Stand-in for flutter_image_compress (its logger's top-level function a): the app itself never reaches it.
package com.fluttercandies.flutter_image_compress.logger

fun a(message: Any?): Unit = throw UnsupportedOperationException("flutter_image_compress")
