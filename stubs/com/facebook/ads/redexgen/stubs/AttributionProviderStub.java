// Stand-in for another app's attribution ContentProvider (tests only), queried by AttributionProviderReader.
package com.facebook.ads.redexgen.stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers a query with one row holding, for each asked column, the value a test put in
 * {@link #ROW} (no row when it is empty); throws {@link #failure} when a test set one.
 * {@link #queries} counts the queries.
 */
public final class AttributionProviderStub extends ContentProvider {
    public static final Map<String, String> ROW = new HashMap<>();
    public static RuntimeException failure;
    public static int queries;

    /** Clears the row, the failure and the count. */
    public static void reset() {
        ROW.clear();
        failure = null;
        queries = 0;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        queries++;
        if (failure != null) {
            throw failure;
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        if (!ROW.isEmpty()) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                row[i] = ROW.get(projection[i]);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
