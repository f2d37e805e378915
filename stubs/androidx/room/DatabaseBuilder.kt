// Stand-in for the Room internal that keeps the database handed to its open callback (not part of
// Room's public API in the served room-runtime): it only holds that database.
package androidx.room

import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseBuilder {
    var db: SupportSQLiteDatabase? = null
}
