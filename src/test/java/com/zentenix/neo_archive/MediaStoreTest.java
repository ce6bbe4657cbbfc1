/*
 * Checks the media_store channel of a Host under Robolectric against real files in a JUnit
 * temporary folder. Files of a chosen byte length go in through refreshFile and come back through
 * the scan methods as JSON strings, which the tests read by position. Some rows go straight into
 * the content resolver, so scans and the change notice are tested apart from refreshFile.
 */
package com.zentenix.neo_archive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** media_store: refreshing one file's row, scanning each collection, and the change notice. */
@RunWith(RobolectricTestRunner.class)
public class MediaStoreTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private Host host;

    @Before
    public void setUp() {
        host = new Host();
    }

    /**
     * Files.write creates the file or truncates an existing one, so rewriting it with another
     * length, like 250 below, changes the size refreshFile reports.
     */
    private File file(String name, int size) throws IOException {
        File file = new File(temp.getRoot(), name);
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> refresh(File file) {
        // A successful refresh must give count 1; the value is cast to a map unchecked, so a value
        // of another type fails here.
        Host.Reply reply = host.call("media_store", "refreshFile", Map.of("filePath", file.getPath()));
        assertEquals(1, reply.count);
        return (Map<String, Object>) reply.value;
    }

    private JSONArray scan(String method) throws JSONException {
        return new JSONArray((String) host.call("media_store", method, null).value);
    }

    @Test
    public void refreshInsertsOnceUpdatesOnSizeChangeAndRejectsOthers() throws Exception {
        File photo = file("photo.jpg", 100);
        Map<String, Object> inserted = refresh(photo);
        // The first refresh of a path inserts, so no existing row is updated: updatedRows is 0.
        assertEquals(0, inserted.get("updatedRows"));
        assertEquals(100L, inserted.get("size"));
        assertTrue(((String) inserted.get("scannedUri")).startsWith("content://media/external/images/media/"));
        // Refreshing the same 100 bytes again must not add a row.
        refresh(photo);
        assertEquals("no second row for the same path", 1, scan("scanImages").length());
        // At 250 bytes the next refresh updates that one row: updatedRows 1, size 250, still one
        // image.
        Files.write(photo.toPath(), new byte[250]);
        Map<String, Object> updated = refresh(photo);
        assertEquals(1, updated.get("updatedRows"));
        assertEquals(250L, updated.get("size"));
        assertEquals(1, scan("scanImages").length());
        assertEquals("UNSUPPORTED_TYPE", host.call("media_store", "refreshFile", Map.of("filePath", file("notes.txt", 5).getPath())).code);
        assertEquals("FILE_NOT_FOUND", host.call("media_store", "refreshFile", Map.of("filePath", temp.getRoot() + "/none.jpg")).code);
    }

    @Test
    public void eachScanListsItsCollectionNewestFirst() throws Exception {
        File older = file("older.png", 10);
        // Dated 1,000,000 ms after the epoch, older.png is expected after newer.jpg in the images
        // scan.
        older.setLastModified(1_000_000L);
        refresh(older);
        refresh(file("newer.jpg", 20));
        refresh(file("clip.mp4", 30));
        refresh(file("song.mp3", 40));
        // This downloads row has no file behind it and skips refreshFile, so scanDownloads is
        // tested on its own.
        ContentValues download = new ContentValues();
        download.put(MediaStore.MediaColumns.DISPLAY_NAME, "file.pdf");
        download.put(MediaStore.MediaColumns.DATA, temp.getRoot() + "/file.pdf");
        host.app.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, download);
        JSONArray images = scan("scanImages");
        assertEquals("newer.jpg", images.getJSONObject(0).getString("name"));
        assertEquals("older.png", images.getJSONObject(1).getString("name"));
        assertEquals("video/mp4", scan("scanVideos").getJSONObject(0).getString("mimeType"));
        assertEquals(40, scan("scanAudio").getJSONObject(0).getLong("size"));
        assertEquals("file.pdf", scan("scanDownloads").getJSONObject(0).getString("name"));
        // scanAllMedia gives one object keyed by collection; lengths 2, 1, 1, 1 match the rows
        // added above.
        JSONObject all = new JSONObject((String) host.call("media_store", "scanAllMedia", null).value);
        assertEquals(2, all.getJSONArray("images").length());
        assertEquals(1, all.getJSONArray("videos").length());
        assertEquals(1, all.getJSONArray("audio").length());
        assertEquals(1, all.getJSONArray("downloads").length());
        assertEquals("notImplemented", host.call("media_store", "scanEverything", null).code);
    }

    @Test
    public void anInsertIntoImagesTellsDart() {
        // The image row is inserted directly, not through refreshFile, so the notice must come
        // from the insert itself; the assertion message prints toDart on failure.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, "/sdcard/DCIM/new.jpg");
        host.app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        host.idle();
        assertTrue(host.toDart.toString(), host.toDart.contains("media_store onImagesChanged null"));
    }
}
