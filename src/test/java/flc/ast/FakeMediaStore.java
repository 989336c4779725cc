/*
 * Stands in for the media store provider in Robolectric tests, backed by a static list of rows.
 * Tests call install first, then add rows for existing files, while the code under test queries,
 * inserts and opens files through the resolver. A row's index in the list is its id, and insert,
 * query and openFile all rely on that.
 */
package flc.ast;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/** The device's media store for tests: rows of files, and inserts that write real files. */
public class FakeMediaStore extends ContentProvider {
    /**
     * Static and shared across tests, so install clears it; entries are never removed, which keeps
     * every index valid as an id.
     */
    public static final List<String[]> rows = new ArrayList<>(); // {collection uri, path, duration}

    public static void install() {
        rows.clear();
        // Registers this class under the media store authority, so resolver calls in the test
        // reach it.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    public static void add(Uri collection, File file, long duration) {
        rows.add(new String[]{collection.toString(), file.getPath(), String.valueOf(duration)});
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        // Walks from the last row back, so the most recently added file comes first in the cursor.
        for (int i = rows.size() - 1; i >= 0; i--) {
            String[] row = rows.get(i);
            Uri item = ContentUris.withAppendedId(Uri.parse(row[0]), i);
            // Matches one row when the uri is its collection plus its index, or every row of a
            // collection when the uri is that collection.
            if (uri.equals(item) || uri.toString().equals(row[0])) {
                Object[] values = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    // Only DATA gets the path, and every other requested column gets the duration;
                    // asking for DATA and DURATION gives {path, "1234"}.
                    values[c] = projection[c].equals(MediaStore.MediaColumns.DATA) ? row[1] : row[2];
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery");
        dir.mkdirs();
        // The row points at gallery/<display name> in the cache dir, with duration 0; the file
        // appears once the caller opens the returned uri for writing.
        add(uri, new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)), 0);
        // The new row is last, so its id is size minus 1: 2 when two rows already existed.
        return ContentUris.withAppendedId(uri, rows.size() - 1);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The uri's id is used directly as the list index, tying openFile to the ids that insert
        // returns.
        File file = new File(rows.get((int) ContentUris.parseId(uri))[1]);
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Reports one row changed without storing anything.
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
