// Stand-in for the system media store (authority "media"): rows in SQLite, each file under the app's files
// dir; insert, query with selection, update, delete, open for read or write, and change notification.
// The README's start and the tests register it.
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

public final class MediaStoreProvider extends ContentProvider {
    private SQLiteDatabase db;
    private File files;

    @Override
    public boolean onCreate() {
        files = new File(getContext().getFilesDir(), "media");
        files.mkdirs();
        db = SQLiteDatabase.openOrCreateDatabase(new File(files, "media.db"), null);
        db.execSQL("CREATE TABLE IF NOT EXISTS files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT,"
                + " mime_type TEXT, relative_path TEXT, _data TEXT, is_pending INTEGER DEFAULT 0,"
                + " _size INTEGER DEFAULT 0, date_added INTEGER)");
        return true;
    }

    /** The row's own selection when the uri names one, else the caller's. */
    private String where(Uri uri, String selection) {
        if (uri.getPathSegments().size() < 4) return selection;
        return selection == null ? "_id = ?" : "_id = ? AND (" + selection + ")";
    }

    /** The row's id ahead of the caller's arguments when the uri names one, else the caller's. */
    private String[] args(Uri uri, String[] selectionArgs) {
        if (uri.getPathSegments().size() < 4) return selectionArgs;
        String id = String.valueOf(ContentUris.parseId(uri));
        if (selectionArgs == null) return new String[]{id};
        String[] args = new String[selectionArgs.length + 1];
        args[0] = id;
        System.arraycopy(selectionArgs, 0, args, 1, selectionArgs.length);
        return args;
    }

    private void changed(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        row.put("date_added", System.currentTimeMillis() / 1000);
        Uri inserted = ContentUris.withAppendedId(uri, db.insertOrThrow("files", null, row));
        changed(inserted);
        return inserted;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        try (Cursor ids = db.query("files", new String[]{"_id"}, null, null, null, null, null)) {
            while (ids.moveToNext()) {
                db.execSQL("UPDATE files SET _size = ? WHERE _id = ?",
                        new Object[]{new File(files, ids.getString(0)).length(), ids.getLong(0)});
            }
        }
        // Every uri reads the one files table, so a video collection query also returns rows
        // inserted under other collections, unlike the system store, which filters by collection.
        Cursor cursor = db.query("files", projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = db.update("files", values, where(uri, selection), args(uri, selectionArgs));
        if (count > 0) changed(uri);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String where = where(uri, selection);
        String[] args = args(uri, selectionArgs);
        try (Cursor ids = db.query("files", new String[]{"_id"}, where, args, null, null, null)) {
            while (ids.moveToNext()) new File(files, ids.getString(0)).delete();
        }
        int count = db.delete("files", where, args);
        if (count > 0) changed(uri);
        return count;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(new File(files, String.valueOf(ContentUris.parseId(uri))),
                ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        // This always answers video/mp4, whatever the row's mime_type; the system media store
        // reports each item's own type.
        return "video/mp4";
    }
}
