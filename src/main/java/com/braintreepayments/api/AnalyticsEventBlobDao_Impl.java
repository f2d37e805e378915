/*
 * Stores, lists and removes JSON event records in the `analytics_event_blob` table through the
 * database handle given to the constructor. Inserts and deletes bind an entity's fields into fixed
 * SQL strings built once in the constructor. Each call runs in its own transaction, which is
 * marked successful only after the statement step returns. Reads select every row and map each one
 * to an AnalyticsEventBlob holding its JSON text and id.
 */
package com.braintreepayments.api;

import a8.N3_2;
import a8.O3_2;

import android.database.Cursor;

import androidx.room.E_2;
import androidx.room.j_2;
import androidx.room.k_2;
import androidx.room.w_2;

import i5.g_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AnalyticsEventBlobDao_Impl implements AnalyticsEventBlobDao {
  private final w_2 __db;

  private final k_2<AnalyticsEventBlob> __insertionAdapterOfAnalyticsEventBlob;

  private final j_2<AnalyticsEventBlob> __deletionAdapterOfAnalyticsEventBlob;

  public AnalyticsEventBlobDao_Impl(final w_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnalyticsEventBlob = new k_2<AnalyticsEventBlob>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 gets a fresh
        // AUTOINCREMENT `_id` while a nonzero id is stored as given. OR ABORT makes a duplicate
        // `_id` fail the insert.
        return "INSERT OR ABORT INTO `analytics_event_blob` (`json_string`,`_id`) VALUES (?,nullif(?, 0))";
      }

      @Override
      public void bind(final g_2 statement, final AnalyticsEventBlob entity) {
        // A null JSON string is bound as NULL, and the blob table's NOT NULL column then rejects
        // the row.
        if (entity.getJsonString() == null) {
          statement.c0(1);
        } else {
          statement.p(1, entity.getJsonString());
        }
        statement.G(2, entity.getId());
      }
    };
    this.__deletionAdapterOfAnalyticsEventBlob = new j_2<AnalyticsEventBlob>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `analytics_event_blob` WHERE `_id` = ?";
      }

      @Override
      public void bind(final g_2 statement, final AnalyticsEventBlob entity) {
        statement.G(1, entity.getId());
      }
    };
  }

  @Override
  public void deleteEventBlobs(final List<AnalyticsEventBlob> events) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are matched by `_id` only, so an entity whose id has no row deletes nothing. If any
      // step throws, no success mark is set and the whole batch is rolled back at endTransaction.
      __deletionAdapterOfAnalyticsEventBlob.handleMultiple(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertEventBlob(final AnalyticsEventBlob event) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnalyticsEventBlob.insert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AnalyticsEventBlob> getAllEventBlobs() {
    final String _sql = "SELECT * FROM analytics_event_blob";
    final E_2 _statement = E_2.a(0, _sql);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = O3_2.b(__db, _statement, false);
    try {
      final int _cursorIndexOfJsonString = N3_2.b(_cursor, "json_string");
      final int _cursorIndexOfId = N3_2.b(_cursor, "_id");
      // The list is presized to the row count, so an empty table yields an empty list, never null.
      final List<AnalyticsEventBlob> _result = new ArrayList<AnalyticsEventBlob>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AnalyticsEventBlob _item;
        final String _tmpJsonString;
        // A NULL `json_string` maps to a null field rather than an empty string.
        if (_cursor.isNull(_cursorIndexOfJsonString)) {
          _tmpJsonString = null;
        } else {
          _tmpJsonString = _cursor.getString(_cursorIndexOfJsonString);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item = new AnalyticsEventBlob(_tmpJsonString,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally releases the cursor even when mapping a row throws.
      _cursor.close();
      _statement.e();
    }
  }

  // No type converters are needed because both fields are plain text and long values.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
