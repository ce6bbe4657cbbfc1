package com.zentenix.neo_archive.handler;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.zentenix.neo_archive.MainAudioServiceActivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Loads APK icons for the Flutter side.
 * The Activity is held through a {@link WeakReference} so it is not kept alive by this handler.
 */
public final class ApkThumbnailHandler implements MethodChannel.MethodCallHandler {
    public MethodChannel channel;
    public final WeakReference activityRef;

    public ApkThumbnailHandler(MainAudioServiceActivity activity) {
        // Initiate the Weak Reference.
        this.activityRef = new WeakReference(activity);
    }

    /**
     * Loads an APK icon and returns it as a byte array.
     * @param context The context for accessing PackageManager
     * @param apkPath The absolute file path to the APK file
     * @return byte[] array containing the PNG image data of the APK icon, or null if error occurs
     */
    public static byte[] loadApkIcon(Context context, final String apkPath) {
        try {
            // getPackageArchiveInfo with activities and meta data flags
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageArchiveInfo(
                    apkPath,
                    PackageManager.GET_ACTIVITIES | PackageManager.GET_META_DATA
            );

            // Null when the file cannot be parsed as an APK, which the caller reports as
            // ICON_ERROR.
            if (packageInfo == null) {
                Log.e("ApkThumbnailHandler", "Gagal mendapatkan package info untuk: " + apkPath);
                return null;
            }

            // Dapatkan ApplicationInfo
            ApplicationInfo appInfo = packageInfo.applicationInfo;

            // Set path sumber penting untuk memuat sumber daya
            appInfo.sourceDir = apkPath;
            // An APK read with getPackageArchiveInfo is not installed, so its source paths must
            // point at the file before loadIcon can open its resources.
            appInfo.publicSourceDir = apkPath;

            Drawable icon;
            try {
                // Gunakan ApplicationInfo.loadIcon daripada pm.getApplicationIcon
                icon = appInfo.loadIcon(pm);
            } catch (Exception e) {
                // Fallback ke metode lain jika gagal
                Log.e("ApkThumbnailHandler", "Error memuat ikon, mencoba ikon aplikasi", e);
                try {
                    icon = pm.getApplicationIcon(appInfo);
                } catch (Exception e2) {
                    Log.e("ApkThumbnailHandler", "Error mendapatkan ikon aplikasi", e2);
                    return null;
                }
            }

            if (icon == null) {
                Log.e("ApkThumbnailHandler", "Ikon null");
                return null;
            }

            // Konversi Drawable ke Bitmap
            Bitmap bitmap;
            if (icon instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) icon).getBitmap();
            } else {
                // Buat bitmap dengan ukuran minimal 192x192
                int width = Math.max(icon.getIntrinsicWidth(), 192);
                int height = Math.max(icon.getIntrinsicHeight(), 192);
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                icon.draw(canvas);
            }

            // Skalakan bitmap ke 512x512 jika lebih besar
            int maxSize = 512;
            if (bitmap.getWidth() > maxSize || bitmap.getHeight() > maxSize) {
                // Both sides become 512 whatever the aspect ratio, so a 1024x768 icon comes out
                // 512x512.
                bitmap = Bitmap.createScaledBitmap(bitmap, maxSize, maxSize, true);
            }

            // Konversi ke PNG byte array
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();

            // Recycle only a bitmap made here; a BitmapDrawable's own bitmap belongs to the cached drawable.
            if (!(icon instanceof BitmapDrawable) || bitmap != ((BitmapDrawable) icon).getBitmap()) {
                bitmap.recycle();
            }

            return byteArray;
        } catch (Exception e) {
            // Any failure while loading gives null rather than an exception, so callers only need
            // to check the return value.
            Log.e("ApkThumbnailHandler", "Error mendapatkan ikon APK", e);
            return null;
        }
    }

    @Override
    public final void onMethodCall(
            final MethodCall call,
            final MethodChannel.Result result
    ) {
        // The Activity may already have been destroyed
        final Context activity = (Context) activityRef.get();
        // Answers with an error instead of calling PackageManager without a context.
        if (activity == null) {
            result.error("NO_CONTEXT", "Context tidak tersedia", null);
            return;
        }

        try {
            if (call.method.equals("getApkIcon")) {
                final String apkPath = call.argument("apkPath");
                if (apkPath == null || apkPath.isEmpty()) {
                    result.error("INVALID_PATH", "Path APK tidak valid", null);
                    return;
                }

                // Check if file exists
                File apkFile = new File(apkPath);
                // Checked here so a missing path or a directory gets FILE_NOT_FOUND instead of the
                // generic ICON_ERROR.
                if (!apkFile.exists() || !apkFile.isFile()) {
                    result.error("FILE_NOT_FOUND", "File APK tidak ditemukan: " + apkPath, null);
                    return;
                }

                byte[] byteArray = loadApkIcon(activity, apkPath);
                // Null and empty results are both reported as ICON_ERROR.
                if (byteArray != null && byteArray.length > 0) {
                    result.success(byteArray);
                } else {
                    result.error("ICON_ERROR", "Gagal mendapatkan ikon dari APK", null);
                }
            } else {
                result.notImplemented();
            }
        } catch (Exception e) {
            Log.e("ApkThumbnailHandler", "Error handling method call: " + call.method, e);
            // getMessage can be null, which gives the text "Error: null".
            result.error("EXCEPTION", "Error: " + e.getMessage(), null);
        }
    }
}
