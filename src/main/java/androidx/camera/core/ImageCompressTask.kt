/*
 * Runs one of five actions chosen by kind: kinds 0 to 3 pass target and arg to static helpers on
 * camera and media classes, and any other kind runs an image compression job. The job reads eleven
 * positional values from handler.e.arguments, works out the rotation, looks up a FormatHandler by
 * format code and streams the result into targetPath. On the normal paths it ends by calling
 * handler.a with targetPath after a successful write, or with null when the format is unknown or
 * the write throws.
 */
package androidx.camera.core

import android.content.Context
import androidx.exifinterface.media.ExifInterface
import com.fluttercandies.flutter_image_compress.ImageCompressPlugin
import com.fluttercandies.flutter_image_compress.core.CompressFileHandler
import com.fluttercandies.flutter_image_compress.format.FormatRegister
import com.fluttercandies.flutter_image_compress.handle.FormatHandler
import com.fluttercandies.flutter_image_compress.logger.a
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class ImageCompressTask(val kind: Int, val target: Any, val arg: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> androidx.camera.core.SurfaceRequest.e(target as androidx.core.util.Consumer<android.view.Surface>, arg as android.view.Surface)
            1 -> androidx.camera.core.imagecapture.TakePictureRequest.a(target as androidx.camera.core.imagecapture.TakePictureRequest, arg as androidx.camera.core.ImageCaptureException)
            2 -> androidx.camera.video.internal.audio.AudioSource.i(target as androidx.camera.video.internal.audio.AudioSource, arg as androidx.camera.video.internal.audio.AudioSource.AudioSourceCallback)
            3 -> androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher.d(target as androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher, arg as androidx.media3.exoplayer.DecoderCounters)
            else -> {
                val context = arg as Context
                val handler = target as CompressFileHandler
                // Entries are positional (0 path, 1 and 2 minimum sizes, 3 quality, 4 target path,
                // 5 extra rotation, 6 auto-correct flag, 7 format, 8 keep EXIF, 9 sample size, 10
                // retries), and a missing or wrongly typed entry throws here, outside the try, so
                // handler.a is never called.
                val arguments = handler.e.arguments as List<*>
                var rotation = 0
                val imagePath = arguments[0] as String
                var minWidth = arguments[1] as Int
                var minHeight = arguments[2] as Int
                val quality = arguments[3] as Int
                val targetPath = arguments[4] as String
                val rotate = arguments[5] as Int
                val autoCorrectionAngle = arguments[6] as Boolean
                // Without auto-correction the rotation stays 0, so only the rotate argument
                // applies.
                if (autoCorrectionAngle) {
                    val file = File(imagePath)
                    try {
                        rotation = ExifInterface(file.absolutePath).rotationDegrees
                    } catch (e: Exception) {
                        // Unreadable EXIF data leaves the rotation at 0
                    }
                }
                val format = arguments[7] as Int
                val keepExif = arguments[8] as Boolean
                val inSampleSize = arguments[9] as Int
                val numberOfRetries = arguments[10] as Int

                // A format code with no registered handler yields null.
                val formatHandler = FormatRegister.a.get(format) as FormatHandler?
                if (formatHandler == null) {
                    a("No support format.")
                    handler.a(null)
                    return
                }
                // A sideways image swaps its target width and height
                if (rotation == 90 || rotation == 270) {
                    // For example, EXIF 90 with minWidth 1920 and minHeight 1080 gives minWidth
                    // 1080 and minHeight 1920.
                    val swap = minHeight
                    minHeight = minWidth
                    minWidth = swap
                }
                // The swap above uses only the EXIF angle, so rotate alone never swaps sizes; the
                // sum is not wrapped, so EXIF 270 plus rotate 180 passes 450.
                rotation += rotate
                var stream: OutputStream? = null
                try {
                    // The stream is opened inside the try, so an unwritable target path also ends
                    // in handler.a(null).
                    stream = FileOutputStream(File(targetPath))
                    formatHandler.b(
                        context, imagePath, stream, minWidth, minHeight, quality, rotation,
                        keepExif, inSampleSize, numberOfRetries
                    )
                    handler.a(targetPath)
                } catch (e: Exception) {
                    if (ImageCompressPlugin.c) {
                        e.printStackTrace()
                    }
                    handler.a(null)
                } finally {
                    // Close runs after handler.a has been called, and an exception from close
                    // escapes run.
                    stream?.close()
                }
            }
        }
    }
}
