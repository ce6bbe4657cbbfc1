// Stand-in for Android's MediaStore provider (authority "media"), which Robolectric lacks: one SQLite table a collection.
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Serves content://media/external/{images,video,audio}/media and content://media/external/downloads
 * with the columns the scanner reads and writes, and notifies observers of each change.
 */
public class MediaStoreProvider extends ContentProvider {
    private static final String[] COLLECTIONS = {"images", "video", "audio", "downloads"};
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String table : COLLECTIONS) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT,"
                    + " _data TEXT, _size INTEGER, mime_type TEXT, date_added INTEGER, date_modified INTEGER, is_music INTEGER)");
        }
        return true;
    }

    /**
     * Only path segment 1 picks the table; the volume and any row id are ignored, so
     * .../images/media/5 acts on every images row, unlike Android's provider, which limits an item
     * URI to its row.
     */
    private static String table(Uri uri) {
        String collection = uri.getPathSegments().get(1);
        for (String table : COLLECTIONS) {
            if (table.equals(collection)) {
                return table;
            }
        }
        throw new IllegalArgumentException("Unknown collection: " + uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insert(table(uri), null, values);
        if (id < 0) {
            return null;
        }
        Uri row = ContentUris.withAppendedId(uri, id);
        getContext().getContentResolver().notifyChange(row, null);
        return row;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int rows = db.update(table(uri), values, selection, selectionArgs);
        if (rows > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return rows;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int rows = db.delete(table(uri), selection, selectionArgs);
        if (rows > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return rows;
    }

    @Override
    public String getType(Uri uri) {
        // Null here; Android's provider gives a MIME type.
        return null;
    }
}
