/*
 * Stand-in for the Selrotia marketing SDK's database helper (the rest of the SDK beside the
 * classes in src/main/java; not served by the registry): the SQLite table RequestStore queues
 * requests in.
 */
package com.selrotia.androidsdk;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

class RequestStoreSQLiteHelper extends SQLiteOpenHelper {
    static final String DATABASE_NAME = "selrotia_requests.db";
    static final int DATABASE_VERSION = 1;

    RequestStoreSQLiteHelper(final Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + RequestStore.TABLE_NAME + " ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + RequestStore.COLUMN_NAME_REQUEST_ENDPOINT + " TEXT NOT NULL, "
                + RequestStore.COLUMN_NAME_REQUEST_JSON + " TEXT)");
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + RequestStore.TABLE_NAME);
        onCreate(db);
    }
}
