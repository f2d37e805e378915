/*
 * Keeps pending requests as rows of an SQLite table, each holding an endpoint string and a JSON
 * body under a numeric _ID. saveRequest inserts one row, getAll reads every row back as
 * RequestRecord objects, deleteRecord removes one row by id, and clear empties the table. Each
 * write runs inside a transaction that is marked successful only if its body finishes without
 * throwing. If the body throws, endTransaction in the finally block rolls the change back.
 */
package com.selrotia.androidsdk;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import androidx.annotation.NonNull;

import dg.d_2;

import app.collector.telemetry.Messages;

import java.util.LinkedList;
import java.util.List;

class RequestStore {
    static final String TABLE_NAME = "requests";
    static final String COLUMN_NAME_REQUEST_ENDPOINT = "request_endpoint";
    static final String COLUMN_NAME_REQUEST_JSON = "request_json";

    /**
     * getAll looks values up by column name rather than position, so reordering this array does
     * not change what it returns.
     */
    static final String[] columns = new String[] {
            BaseColumns._ID,
            COLUMN_NAME_REQUEST_ENDPOINT,
            COLUMN_NAME_REQUEST_JSON,
    };
    /**
     * Rows come back with the lowest _ID first.
     */
    static final String sortOrder = BaseColumns._ID + " ASC";

    @NonNull
    private final RequestStoreSQLiteHelper dbHelper;

    public RequestStore(@NonNull final RequestStoreSQLiteHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    public void clear() {
        final SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            this.dbHelper.getWritableDatabase()
                    .delete(
                            TABLE_NAME,
                            null,  // delete all rows
                            null);
            // This point is reached only if delete did not throw; otherwise endTransaction
            // discards the deletion.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @NonNull
    public String createIdClause(final int id) {
        // deleteRecord passes no selection arguments, so the id has to be carried inside this
        // clause itself.
        return Messages.withPrefix(id, BaseColumns._ID + "=");
    }

    /**
     * Deletes the request with the given id.
     * @return number of records deleted
     */
    public int deleteRecord(final int id) {
        final SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        int deleted;
        try {
            db.beginTransaction();
            deleted = db.delete(TABLE_NAME, createIdClause(id), null);
            // A count of 0 means no row had this id; this is logged rather than thrown, and 0 is
            // returned to the caller.
            if (deleted == 1) {
                d_2.a("deleted record %d", id);
            } else {
                d_2.c.e("expected to delete 1 record (id %d), got %d", new Object[] {id, deleted});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        return deleted;
    }

    /**
     * Retrieves all requests stored in the {@link RequestStore}, in ascending id order.
     */
    public List<RequestRecord> getAll() {
        final SQLiteDatabase db = this.dbHelper.getReadableDatabase();

        final Cursor cursor = db.query(
                TABLE_NAME,
                columns,
                null,
                null,
                null,
                null,
                sortOrder);

        final List<RequestRecord> records = new LinkedList<>();
        // On an empty table moveToFirst returns false, so the list stays empty and the cursor is
        // still closed below.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                // The column indices are looked up again on every row; they are the same for each
                // row of this cursor.
                final int idAtIndex = cursor.getColumnIndex(BaseColumns._ID);
                int id = cursor.getInt(idAtIndex);

                final int endpointIndex = cursor.getColumnIndex(COLUMN_NAME_REQUEST_ENDPOINT);
                String endpoint = cursor.getString(endpointIndex);

                final int jsonIndex = cursor.getColumnIndex(COLUMN_NAME_REQUEST_JSON);
                String json = cursor.getString(jsonIndex);

                records.add(new RequestRecord(id, endpoint, json));
                cursor.moveToNext();
            }
        }
        // Closing here releases the cursor only if no exception was raised while reading the rows.
        cursor.close();

        d_2.a("retrieved %d requests", records.size());

        return records;
    }

    /**
     * Saves the given request to the {@link RequestStore}.
     */
    public boolean saveRequest(@NonNull String endpoint, final String json) {
        final SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        boolean saved;
        try {
            db.beginTransaction();

            final ContentValues values = new ContentValues();
            values.put(COLUMN_NAME_REQUEST_ENDPOINT, endpoint);
            values.put(COLUMN_NAME_REQUEST_JSON, json);

            final long id = db.insert(TABLE_NAME, null, values);
            // SQLiteDatabase.insert reports failure by returning -1 instead of throwing, so a
            // failed save still ends normally and returns false.
            if (id == -1) {
                d_2.c.e("unable to save request: %s", new Object[] {json});
                saved = false;
            } else {
                d_2.a("saved request %d: %s", id, json);
                saved = true;
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return saved;
    }
}
