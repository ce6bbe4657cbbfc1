package com.zentenix.neo_archive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The activity's own jobs: apk_icon, storage and immersive mode. */
@RunWith(RobolectricTestRunner.class)
public class ActivityJobsTest {
    private Host host;

    @Before
    public void setUp() {
        host = new Host();
    }

    @Test
    public void apkIconIsPngEveryTimeAndBadPathsAreAnswered() {
        String apk = new File("src/test/resources/sample.apk").getAbsolutePath();
        Host.Reply first = host.call("apk_icon", "getApkIcon", Map.of("apkPath", apk));
        Host.Reply second = host.call("apk_icon", "getApkIcon", Map.of("apkPath", apk));
        byte[] png = {(byte) 0x89, 'P', 'N', 'G'};
        assertArrayEquals(png, Arrays.copyOf((byte[]) first.value, 4));
        assertArrayEquals("the same APK's icon again", png, Arrays.copyOf((byte[]) second.value, 4));
        // The icon's bitmap belongs to the drawable cache, which hands it out again.
        PackageManager pm = host.app.getPackageManager();
        ApplicationInfo info = pm.getPackageArchiveInfo(apk, 0).applicationInfo;
        info.sourceDir = apk;
        info.publicSourceDir = apk;
        assertFalse(((BitmapDrawable) info.loadIcon(pm)).getBitmap().isRecycled());
        assertEquals("FILE_NOT_FOUND", host.call("apk_icon", "getApkIcon", Map.of("apkPath", "/no/such.apk")).code);
        assertEquals("INVALID_PATH", host.call("apk_icon", "getApkIcon", Map.of("apkPath", "")).code);
    }

    @Test
    public void storageOpensAllFilesAccessForThisPackage() {
        assertEquals(true, host.call("storage", "openManageAllFilesSettings", Collections.emptyMap()).value);
        Intent started = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, started.getAction());
        assertEquals("package:com.zentenix.neo_archive", started.getDataString());
        assertTrue(host.activity.getAwaitingSettingsReturn());
        assertEquals("notImplemented", host.call("storage", "other", null).code);
    }

    @Test
    public void immersiveModeSetsTheSystemUiFlags() {
        assertEquals(true, host.call("media_controls", "enableImmersiveMode", null).value);
        assertEquals(MainAudioServiceActivity.DEFAULT_FLAGS, host.activity.getWindow().getDecorView().getSystemUiVisibility());
    }
}
