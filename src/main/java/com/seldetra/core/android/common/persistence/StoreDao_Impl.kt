/*
 * Implements StoreDao against a supplied RoomDatabase by binding each Store property to a column
 * of the store table and reading rows back into Store objects by position. Both insert methods
 * share one insert adapter, whose column list and bind order define the mapping from properties to
 * columns. The read query must list the same columns in the same order, because rows are read by
 * fixed index. Every operation runs its SQL inside performSuspending, which hands the block a
 * connection. Writes run as not read-only and inside a transaction; the read runs read-only and
 * outside one.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.seldetra.core.android.store.model.Store
import kotlin.reflect.KClass

/**
 * The database is used only to obtain connections through performSuspending; apart from the insert
 * adapter, the class keeps no state between calls.
 */
public class StoreDao_Impl(
  private val __db: RoomDatabase,
) : StoreDao {
  /**
   * insertStore and insertStores both use this adapter, so they write the same 35 columns with the
   * same binding rules. Adding a column to Store means changing the column list, the placeholders
   * and bind together.
   */
  private val insertAdapterOfStore: EntityInsertAdapter<Store> = object : EntityInsertAdapter<Store>() {
    // With INSERT OR REPLACE, SQLite deletes any existing row that clashes on a primary key or
    // unique constraint and then inserts the new one. A re-inserted store therefore overwrites
    // every column, including those the new object leaves null. The 35 placeholders match the
    // listed columns one to one, in order.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `store` (`store_locator_id`,`store_name`,`phone`,`address`,`latitude`,`longitude`,`state`,`city`,`zipcode`,`sort_order`,`image_small`,`image_large`,`store_code`,`time_zone`,`monday_status`,`tuesday_status`,`wednesday_status`,`thursday_status`,`friday_status`,`saturday_status`,`sunday_status`,`monday_open`,`tuesday_open`,`wednesday_open`,`thursday_open`,`friday_open`,`saturday_open`,`sunday_open`,`monday_close`,`tuesday_close`,`wednesday_close`,`thursday_close`,`friday_close`,`saturday_close`,`sunday_close`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Fills placeholders by 1-based position in the order of the column list: position 1 is
    // store_locator_id, 2 is store_name, and so on up to 35 for sunday_close. A value bound at the
    // wrong position lands in a neighbouring column with no error, since SQLite accepts mixed
    // types in a column.
    protected override fun bind(statement: SQLiteStatement, entity: Store) {
      // The locator id is non-nullable, so it is bound directly with no null branch; Int widens to
      // Long without loss.
      statement.bindLong(1, entity.storeLocatorId.toLong())
      // Each nullable property is handled the same way: a null binds SQL NULL explicitly, so a
      // replaced row ends up with NULL in that column, not its old value.
      val _tmpStoreName: String? = entity.storeName
      if (_tmpStoreName == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpStoreName)
      }
      val _tmpPhone: String? = entity.phone
      if (_tmpPhone == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpPhone)
      }
      val _tmpAddress: String? = entity.address
      if (_tmpAddress == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpAddress)
      }
      // Coordinates are bound as REAL values; a null latitude or longitude is stored as NULL, not
      // as 0.0.
      val _tmpLatitude: Double? = entity.latitude
      if (_tmpLatitude == null) {
        statement.bindNull(5)
      } else {
        statement.bindDouble(5, _tmpLatitude)
      }
      val _tmpLongitude: Double? = entity.longitude
      if (_tmpLongitude == null) {
        statement.bindNull(6)
      } else {
        statement.bindDouble(6, _tmpLongitude)
      }
      val _tmpState: String? = entity.state
      if (_tmpState == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpState)
      }
      val _tmpCity: String? = entity.city
      if (_tmpCity == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpCity)
      }
      val _tmpZipcode: String? = entity.zipcode
      if (_tmpZipcode == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpZipcode)
      }
      // The sort order and the daily status values are Int properties, stored as SQLite integers
      // after widening to Long.
      val _tmpSortOrder: Int? = entity.sortOrder
      if (_tmpSortOrder == null) {
        statement.bindNull(10)
      } else {
        statement.bindLong(10, _tmpSortOrder.toLong())
      }
      val _tmpImage_small: String? = entity.image_small
      if (_tmpImage_small == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpImage_small)
      }
      // The property image_larger is written to the column image_large, and getStores reads that
      // same column back into it, so the round trip is consistent even though the names differ.
      val _tmpImage_larger: String? = entity.image_larger
      if (_tmpImage_larger == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpImage_larger)
      }
      val _tmpStoreCode: String? = entity.storeCode
      if (_tmpStoreCode == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpStoreCode)
      }
      val _tmpTimeZone: String? = entity.timeZone
      if (_tmpTimeZone == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmpTimeZone)
      }
      // The seven status values take positions 15 to 21 in week order, Monday first. Open values
      // follow at 22 to 28 and close values at 29 to 35, in the same day order.
      val _tmpMondayStatus: Int? = entity.mondayStatus
      if (_tmpMondayStatus == null) {
        statement.bindNull(15)
      } else {
        statement.bindLong(15, _tmpMondayStatus.toLong())
      }
      val _tmpTuesdayStatus: Int? = entity.tuesdayStatus
      if (_tmpTuesdayStatus == null) {
        statement.bindNull(16)
      } else {
        statement.bindLong(16, _tmpTuesdayStatus.toLong())
      }
      val _tmpWednesdayStatus: Int? = entity.wednesdayStatus
      if (_tmpWednesdayStatus == null) {
        statement.bindNull(17)
      } else {
        statement.bindLong(17, _tmpWednesdayStatus.toLong())
      }
      val _tmpThursdayStatus: Int? = entity.thursdayStatus
      if (_tmpThursdayStatus == null) {
        statement.bindNull(18)
      } else {
        statement.bindLong(18, _tmpThursdayStatus.toLong())
      }
      val _tmpFridayStatus: Int? = entity.fridayStatus
      if (_tmpFridayStatus == null) {
        statement.bindNull(19)
      } else {
        statement.bindLong(19, _tmpFridayStatus.toLong())
      }
      val _tmpSaturdayStatus: Int? = entity.saturdayStatus
      if (_tmpSaturdayStatus == null) {
        statement.bindNull(20)
      } else {
        statement.bindLong(20, _tmpSaturdayStatus.toLong())
      }
      val _tmpSundayStatus: Int? = entity.sundayStatus
      if (_tmpSundayStatus == null) {
        statement.bindNull(21)
      } else {
        statement.bindLong(21, _tmpSundayStatus.toLong())
      }
      // Open and close values are bound as text exactly as Store holds them; nothing here parses
      // or checks them as times.
      val _tmpMondayOpen: String? = entity.mondayOpen
      if (_tmpMondayOpen == null) {
        statement.bindNull(22)
      } else {
        statement.bindText(22, _tmpMondayOpen)
      }
      val _tmpTuesdayOpen: String? = entity.tuesdayOpen
      if (_tmpTuesdayOpen == null) {
        statement.bindNull(23)
      } else {
        statement.bindText(23, _tmpTuesdayOpen)
      }
      val _tmpWednesdayOpen: String? = entity.wednesdayOpen
      if (_tmpWednesdayOpen == null) {
        statement.bindNull(24)
      } else {
        statement.bindText(24, _tmpWednesdayOpen)
      }
      val _tmpThursdayOpen: String? = entity.thursdayOpen
      if (_tmpThursdayOpen == null) {
        statement.bindNull(25)
      } else {
        statement.bindText(25, _tmpThursdayOpen)
      }
      val _tmpFridayOpen: String? = entity.fridayOpen
      if (_tmpFridayOpen == null) {
        statement.bindNull(26)
      } else {
        statement.bindText(26, _tmpFridayOpen)
      }
      val _tmpSaturdayOpen: String? = entity.saturdayOpen
      if (_tmpSaturdayOpen == null) {
        statement.bindNull(27)
      } else {
        statement.bindText(27, _tmpSaturdayOpen)
      }
      val _tmpSundayOpen: String? = entity.sundayOpen
      if (_tmpSundayOpen == null) {
        statement.bindNull(28)
      } else {
        statement.bindText(28, _tmpSundayOpen)
      }
      val _tmpMondayClose: String? = entity.mondayClose
      if (_tmpMondayClose == null) {
        statement.bindNull(29)
      } else {
        statement.bindText(29, _tmpMondayClose)
      }
      val _tmpTuesdayClose: String? = entity.tuesdayClose
      if (_tmpTuesdayClose == null) {
        statement.bindNull(30)
      } else {
        statement.bindText(30, _tmpTuesdayClose)
      }
      val _tmpWednesdayClose: String? = entity.wednesdayClose
      if (_tmpWednesdayClose == null) {
        statement.bindNull(31)
      } else {
        statement.bindText(31, _tmpWednesdayClose)
      }
      val _tmpThursdayClose: String? = entity.thursdayClose
      if (_tmpThursdayClose == null) {
        statement.bindNull(32)
      } else {
        statement.bindText(32, _tmpThursdayClose)
      }
      val _tmpFridayClose: String? = entity.fridayClose
      if (_tmpFridayClose == null) {
        statement.bindNull(33)
      } else {
        statement.bindText(33, _tmpFridayClose)
      }
      val _tmpSaturdayClose: String? = entity.saturdayClose
      if (_tmpSaturdayClose == null) {
        statement.bindNull(34)
      } else {
        statement.bindText(34, _tmpSaturdayClose)
      }
      val _tmpSundayClose: String? = entity.sundayClose
      if (_tmpSundayClose == null) {
        statement.bindNull(35)
      } else {
        statement.bindText(35, _tmpSundayClose)
      }
    }
  }

  /**
   * Runs the adapter's single-row insert on a writable connection inside a transaction. A row that
   * clashes is replaced as the insert query describes. A failure rolls the transaction back and
   * surfaces as an exception from this suspend call.
   */
  public override suspend fun insertStore(storeModel: Store): Unit = performSuspending(__db, false, true) {
      connection ->
      insertAdapterOfStore.insert(connection, storeModel)
  }

  /**
   * Removes every row of the store table and returns how many were removed; an empty table yields
   * 0. Like the inserts, it runs not read-only and inside a transaction.
   */
  public override suspend fun deleteAllStores(): Int = performSuspending(__db, false, true) {
      _connection ->
      val _result: Int
      // The statement is prepared on the connection given to this block, so the changed-row count
      // read afterwards on that connection belongs to this delete.
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM store")
      try {
        // A DELETE yields no result rows, so one step runs it to completion and the returned
        // boolean is not needed.
        _stmt.step()
        // Reads SQLite's count of rows changed by the most recent statement on this connection. It
        // has to run right after the delete, before any other write on the connection, or it would
        // report that write instead. Example: with 12 stores held, this returns 12.
        _result = getTotalChangedRows(_connection)
      } finally {
        // Closing in finally releases the prepared statement even when the step or the count
        // throws; in that case _result is never assigned and the exception propagates.
        _stmt.close()
      }
      _result
  }

  /**
   * Inserts the stores in list order within one transaction, so a failure part way leaves none of
   * them written. An empty list writes nothing. If two stores in the list clash on a key, the
   * later one is what remains, because each insert replaces the row before it.
   */
  public override suspend fun insertStores(stores: List<Store>): Unit = performSuspending(__db, false, true) {
      connection ->
      insertAdapterOfStore.insert(connection, stores)
  }

  /**
   * Runs read-only and outside a transaction, unlike the writes. The query has no ORDER BY, so the
   * list follows SQLite's scan order and is not sorted by sort_order. An empty table gives an
   * empty list, never null.
   */
  public override suspend fun getStores(): List<Store> = performSuspending(__db, true, false) {
      _connection ->
      val _sql: String =
          "SELECT `store`.`store_locator_id` AS `store_locator_id`, `store`.`store_name` AS `store_name`, `store`.`phone` AS `phone`, `store`.`address` AS `address`, `store`.`latitude` AS `latitude`, `store`.`longitude` AS `longitude`, `store`.`state` AS `state`, `store`.`city` AS `city`, `store`.`zipcode` AS `zipcode`, `store`.`sort_order` AS `sort_order`, `store`.`image_small` AS `image_small`, `store`.`image_large` AS `image_large`, `store`.`store_code` AS `store_code`, `store`.`time_zone` AS `time_zone`, `store`.`monday_status` AS `monday_status`, `store`.`tuesday_status` AS `tuesday_status`, `store`.`wednesday_status` AS `wednesday_status`, `store`.`thursday_status` AS `thursday_status`, `store`.`friday_status` AS `friday_status`, `store`.`saturday_status` AS `saturday_status`, `store`.`sunday_status` AS `sunday_status`, `store`.`monday_open` AS `monday_open`, `store`.`tuesday_open` AS `tuesday_open`, `store`.`wednesday_open` AS `wednesday_open`, `store`.`thursday_open` AS `thursday_open`, `store`.`friday_open` AS `friday_open`, `store`.`saturday_open` AS `saturday_open`, `store`.`sunday_open` AS `sunday_open`, `store`.`monday_close` AS `monday_close`, `store`.`tuesday_close` AS `tuesday_close`, `store`.`wednesday_close` AS `wednesday_close`, `store`.`thursday_close` AS `thursday_close`, `store`.`friday_close` AS `friday_close`, `store`.`saturday_close` AS `saturday_close`, `store`.`sunday_close` AS `sunday_close` FROM store"
      // Each column is aliased to its own name and read below by fixed index. The order of this
      // select list must therefore stay in step with the index constants and with the Store
      // constructor call.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // These indexes are 0-based, unlike the 1-based bind positions in the insert adapter:
        // store_name is bound at 2 but read from 1.
        val _columnIndexOfStoreLocatorId: Int = 0
        val _columnIndexOfStoreName: Int = 1
        val _columnIndexOfPhone: Int = 2
        val _columnIndexOfAddress: Int = 3
        val _columnIndexOfLatitude: Int = 4
        val _columnIndexOfLongitude: Int = 5
        val _columnIndexOfState: Int = 6
        val _columnIndexOfCity: Int = 7
        val _columnIndexOfZipcode: Int = 8
        val _columnIndexOfSortOrder: Int = 9
        val _columnIndexOfImageSmall: Int = 10
        val _columnIndexOfImageLarger: Int = 11
        val _columnIndexOfStoreCode: Int = 12
        val _columnIndexOfTimeZone: Int = 13
        val _columnIndexOfMondayStatus: Int = 14
        val _columnIndexOfTuesdayStatus: Int = 15
        val _columnIndexOfWednesdayStatus: Int = 16
        val _columnIndexOfThursdayStatus: Int = 17
        val _columnIndexOfFridayStatus: Int = 18
        val _columnIndexOfSaturdayStatus: Int = 19
        val _columnIndexOfSundayStatus: Int = 20
        val _columnIndexOfMondayOpen: Int = 21
        val _columnIndexOfTuesdayOpen: Int = 22
        val _columnIndexOfWednesdayOpen: Int = 23
        val _columnIndexOfThursdayOpen: Int = 24
        val _columnIndexOfFridayOpen: Int = 25
        val _columnIndexOfSaturdayOpen: Int = 26
        val _columnIndexOfSundayOpen: Int = 27
        val _columnIndexOfMondayClose: Int = 28
        val _columnIndexOfTuesdayClose: Int = 29
        val _columnIndexOfWednesdayClose: Int = 30
        val _columnIndexOfThursdayClose: Int = 31
        val _columnIndexOfFridayClose: Int = 32
        val _columnIndexOfSaturdayClose: Int = 33
        val _columnIndexOfSundayClose: Int = 34
        // A mutable list is filled row by row and returned as List<Store>.
        val _result: MutableList<Store> = mutableListOf()
        // step returns true while a row is available and false after the last one, so each pass
        // builds one Store from the current row.
        while (_stmt.step()) {
          val _item: Store
          val _tmpStoreLocatorId: Int
          // The locator id is read with no null check, which relies on the column never being
          // NULL. Integers come back as Long and are narrowed with toInt, which keeps only the low
          // 32 bits: a stored 4294967297 would read as 1.
          _tmpStoreLocatorId = _stmt.getLong(_columnIndexOfStoreLocatorId).toInt()
          val _tmpStoreName: String?
          if (_stmt.isNull(_columnIndexOfStoreName)) {
            _tmpStoreName = null
          } else {
            _tmpStoreName = _stmt.getText(_columnIndexOfStoreName)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            // Coordinates are read back as Double, mirroring bindDouble in the adapter.
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          }
          val _tmpLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          }
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmpCity: String?
          if (_stmt.isNull(_columnIndexOfCity)) {
            _tmpCity = null
          } else {
            _tmpCity = _stmt.getText(_columnIndexOfCity)
          }
          val _tmpZipcode: String?
          if (_stmt.isNull(_columnIndexOfZipcode)) {
            _tmpZipcode = null
          } else {
            _tmpZipcode = _stmt.getText(_columnIndexOfZipcode)
          }
          val _tmpSortOrder: Int?
          if (_stmt.isNull(_columnIndexOfSortOrder)) {
            _tmpSortOrder = null
          } else {
            // Uses the same Long to Int narrowing as the locator id; the seven status columns
            // below use it too.
            _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          }
          val _tmpImage_small: String?
          if (_stmt.isNull(_columnIndexOfImageSmall)) {
            _tmpImage_small = null
          } else {
            _tmpImage_small = _stmt.getText(_columnIndexOfImageSmall)
          }
          val _tmpImage_larger: String?
          if (_stmt.isNull(_columnIndexOfImageLarger)) {
            _tmpImage_larger = null
          } else {
            // The image_large column fills the image_larger value, the reverse of the mapping in
            // bind.
            _tmpImage_larger = _stmt.getText(_columnIndexOfImageLarger)
          }
          val _tmpStoreCode: String?
          if (_stmt.isNull(_columnIndexOfStoreCode)) {
            _tmpStoreCode = null
          } else {
            _tmpStoreCode = _stmt.getText(_columnIndexOfStoreCode)
          }
          val _tmpTimeZone: String?
          if (_stmt.isNull(_columnIndexOfTimeZone)) {
            _tmpTimeZone = null
          } else {
            _tmpTimeZone = _stmt.getText(_columnIndexOfTimeZone)
          }
          val _tmpMondayStatus: Int?
          if (_stmt.isNull(_columnIndexOfMondayStatus)) {
            _tmpMondayStatus = null
          } else {
            _tmpMondayStatus = _stmt.getLong(_columnIndexOfMondayStatus).toInt()
          }
          val _tmpTuesdayStatus: Int?
          if (_stmt.isNull(_columnIndexOfTuesdayStatus)) {
            _tmpTuesdayStatus = null
          } else {
            _tmpTuesdayStatus = _stmt.getLong(_columnIndexOfTuesdayStatus).toInt()
          }
          val _tmpWednesdayStatus: Int?
          if (_stmt.isNull(_columnIndexOfWednesdayStatus)) {
            _tmpWednesdayStatus = null
          } else {
            _tmpWednesdayStatus = _stmt.getLong(_columnIndexOfWednesdayStatus).toInt()
          }
          val _tmpThursdayStatus: Int?
          if (_stmt.isNull(_columnIndexOfThursdayStatus)) {
            _tmpThursdayStatus = null
          } else {
            _tmpThursdayStatus = _stmt.getLong(_columnIndexOfThursdayStatus).toInt()
          }
          val _tmpFridayStatus: Int?
          if (_stmt.isNull(_columnIndexOfFridayStatus)) {
            _tmpFridayStatus = null
          } else {
            _tmpFridayStatus = _stmt.getLong(_columnIndexOfFridayStatus).toInt()
          }
          val _tmpSaturdayStatus: Int?
          if (_stmt.isNull(_columnIndexOfSaturdayStatus)) {
            _tmpSaturdayStatus = null
          } else {
            _tmpSaturdayStatus = _stmt.getLong(_columnIndexOfSaturdayStatus).toInt()
          }
          val _tmpSundayStatus: Int?
          if (_stmt.isNull(_columnIndexOfSundayStatus)) {
            _tmpSundayStatus = null
          } else {
            _tmpSundayStatus = _stmt.getLong(_columnIndexOfSundayStatus).toInt()
          }
          val _tmpMondayOpen: String?
          if (_stmt.isNull(_columnIndexOfMondayOpen)) {
            _tmpMondayOpen = null
          } else {
            _tmpMondayOpen = _stmt.getText(_columnIndexOfMondayOpen)
          }
          val _tmpTuesdayOpen: String?
          if (_stmt.isNull(_columnIndexOfTuesdayOpen)) {
            _tmpTuesdayOpen = null
          } else {
            _tmpTuesdayOpen = _stmt.getText(_columnIndexOfTuesdayOpen)
          }
          val _tmpWednesdayOpen: String?
          if (_stmt.isNull(_columnIndexOfWednesdayOpen)) {
            _tmpWednesdayOpen = null
          } else {
            _tmpWednesdayOpen = _stmt.getText(_columnIndexOfWednesdayOpen)
          }
          val _tmpThursdayOpen: String?
          if (_stmt.isNull(_columnIndexOfThursdayOpen)) {
            _tmpThursdayOpen = null
          } else {
            _tmpThursdayOpen = _stmt.getText(_columnIndexOfThursdayOpen)
          }
          val _tmpFridayOpen: String?
          if (_stmt.isNull(_columnIndexOfFridayOpen)) {
            _tmpFridayOpen = null
          } else {
            _tmpFridayOpen = _stmt.getText(_columnIndexOfFridayOpen)
          }
          val _tmpSaturdayOpen: String?
          if (_stmt.isNull(_columnIndexOfSaturdayOpen)) {
            _tmpSaturdayOpen = null
          } else {
            _tmpSaturdayOpen = _stmt.getText(_columnIndexOfSaturdayOpen)
          }
          val _tmpSundayOpen: String?
          if (_stmt.isNull(_columnIndexOfSundayOpen)) {
            _tmpSundayOpen = null
          } else {
            _tmpSundayOpen = _stmt.getText(_columnIndexOfSundayOpen)
          }
          val _tmpMondayClose: String?
          if (_stmt.isNull(_columnIndexOfMondayClose)) {
            _tmpMondayClose = null
          } else {
            _tmpMondayClose = _stmt.getText(_columnIndexOfMondayClose)
          }
          val _tmpTuesdayClose: String?
          if (_stmt.isNull(_columnIndexOfTuesdayClose)) {
            _tmpTuesdayClose = null
          } else {
            _tmpTuesdayClose = _stmt.getText(_columnIndexOfTuesdayClose)
          }
          val _tmpWednesdayClose: String?
          if (_stmt.isNull(_columnIndexOfWednesdayClose)) {
            _tmpWednesdayClose = null
          } else {
            _tmpWednesdayClose = _stmt.getText(_columnIndexOfWednesdayClose)
          }
          val _tmpThursdayClose: String?
          if (_stmt.isNull(_columnIndexOfThursdayClose)) {
            _tmpThursdayClose = null
          } else {
            _tmpThursdayClose = _stmt.getText(_columnIndexOfThursdayClose)
          }
          val _tmpFridayClose: String?
          if (_stmt.isNull(_columnIndexOfFridayClose)) {
            _tmpFridayClose = null
          } else {
            _tmpFridayClose = _stmt.getText(_columnIndexOfFridayClose)
          }
          val _tmpSaturdayClose: String?
          if (_stmt.isNull(_columnIndexOfSaturdayClose)) {
            _tmpSaturdayClose = null
          } else {
            _tmpSaturdayClose = _stmt.getText(_columnIndexOfSaturdayClose)
          }
          val _tmpSundayClose: String?
          if (_stmt.isNull(_columnIndexOfSundayClose)) {
            _tmpSundayClose = null
          } else {
            _tmpSundayClose = _stmt.getText(_columnIndexOfSundayClose)
          }
          // Arguments are positional and must follow the order of Store's constructor parameters.
          // Many neighbouring arguments share a type (String? or Int?), so a reordering in Store
          // would still compile but would silently swap values.
          _item = Store(_tmpStoreLocatorId,_tmpStoreName,_tmpPhone,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpState,_tmpCity,_tmpZipcode,_tmpSortOrder,_tmpImage_small,_tmpImage_larger,_tmpStoreCode,_tmpTimeZone,_tmpMondayStatus,_tmpTuesdayStatus,_tmpWednesdayStatus,_tmpThursdayStatus,_tmpFridayStatus,_tmpSaturdayStatus,_tmpSundayStatus,_tmpMondayOpen,_tmpTuesdayOpen,_tmpWednesdayOpen,_tmpThursdayOpen,_tmpFridayOpen,_tmpSaturdayOpen,_tmpSundayOpen,_tmpMondayClose,_tmpTuesdayClose,_tmpWednesdayClose,_tmpThursdayClose,_tmpFridayClose,_tmpSaturdayClose,_tmpSundayClose)
          _result.add(_item)
        }
        // The list is the block's result, which performSuspending passes back to the caller; the
        // finally below still closes the statement first.
        _result
      } finally {
        // Runs on both normal completion and exceptions, so the prepared statement never outlives
        // this call.
        _stmt.close()
      }
  }

  /**
   * Lists the type converter classes this DAO needs. It is empty because every Store property is a
   * plain Int, Double or String that maps directly onto an SQLite type.
   */
  public companion object {
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
