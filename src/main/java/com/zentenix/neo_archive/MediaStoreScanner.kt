package com.zentenix.neo_archive

import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore

import androidx.camera.core.TaskDispatcher
import androidx.camera.video.RecorderTaskRunnable

import app.archive.ErrorReportTask
import app.archive.MediaScanExceptionLogger
import app.archive.MediaScanTask
import app.archive.ScanResultNotifier
import app.archive.UncaughtErrorLogger
import app.archive.UncaughtThreadLogger

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import org.json.JSONArray
import org.json.JSONObject

/**
 * The media_store channel's handler: scans MediaStore's collections on worker threads, refreshes
 * one file's row, and tells Dart when the images collection changes.
 */
class MediaStoreScanner(@JvmField val activity: MainAudioServiceActivity, @JvmField val channel: MethodChannel?) :
    MethodChannel.MethodCallHandler {

    /** MediaScanTask switches on the ordinal: keep this order. */
    enum class MediaType { IMAGES, VIDEOS, AUDIO, DOWNLOADS }

    init {
        val mainHandler = Handler(Looper.getMainLooper())
        activity.contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true,
            object : ContentObserver(mainHandler) {
                override fun onChange(selfChange: Boolean) {
                    mainHandler.post(ScanResultNotifier(this@MediaStoreScanner, 1))
                }
            })
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "scanImages" -> scan(MediaType.IMAGES, result)
            "scanVideos" -> scan(MediaType.VIDEOS, result)
            "scanAudio" -> scan(MediaType.AUDIO, result)
            "scanDownloads" -> scan(MediaType.DOWNLOADS, result)
            "scanAllMedia" -> worker(UncaughtErrorLogger()) {
                try {
                    val json = JSONObject()
                    json.put("images", JSONArray(queryImages()))
                    json.put("videos", JSONArray(queryVideos()))
                    json.put("audio", JSONArray(queryAudio()))
                    json.put("downloads", JSONArray(queryDownloads()))
                    Handler(Looper.getMainLooper()).post(RecorderTaskRunnable(2, result, json))
                } catch (e: Exception) {
                    Handler(Looper.getMainLooper()).post(ErrorReportTask(result, e, 1))
                }
            }
            "refreshFile" -> worker(UncaughtThreadLogger(), TaskDispatcher(call.argument<String>("filePath"), this, result, 3))
            else -> result.notImplemented()
        }
    }

    private fun scan(type: MediaType, result: MethodChannel.Result) =
        worker(MediaScanExceptionLogger(), MediaScanTask(type, this, result))

    private fun worker(handler: Thread.UncaughtExceptionHandler, task: Runnable) {
        val thread = Thread(task)
        thread.uncaughtExceptionHandler = handler
        thread.start()
    }

    fun queryImages(): ArrayList<JSONObject> = query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

    fun queryVideos(): ArrayList<JSONObject> = query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)

    fun queryAudio(): ArrayList<JSONObject> = query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)

    /** The Downloads collection exists from API 29; below that there is none to list. */
    fun queryDownloads(): ArrayList<JSONObject> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) query(MediaStore.Downloads.EXTERNAL_CONTENT_URI) else ArrayList()

    /** One JSONObject a row of the collection, newest first. */
    private fun query(collection: Uri): ArrayList<JSONObject> {
        val files = ArrayList<JSONObject>()
        val projection = arrayOf(
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_MODIFIED
        )
        activity.contentResolver.query(collection, projection, null, null,
            MediaStore.MediaColumns.DATE_MODIFIED + " DESC")?.use { cursor ->
            while (cursor.moveToNext()) {
                files.add(JSONObject()
                    .put("id", cursor.getLong(0))
                    .put("name", cursor.getString(1))
                    .put("path", cursor.getString(2))
                    .put("size", cursor.getLong(3))
                    .put("mimeType", cursor.getString(4))
                    .put("dateModified", cursor.getLong(5)))
            }
        }
        return files
    }
}
