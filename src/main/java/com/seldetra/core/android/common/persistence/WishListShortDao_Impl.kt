/*
 * Implements WishListShortDao on Room by binding WishListShort objects into the wish_list_short
 * table and reading them back. One insert adapter, created in init, serves both the single and the
 * list insert, and each runs as a write transaction through performSuspending. Reads select id and
 * sku in a fixed order, either once through performSuspending or repeatedly through createFlow,
 * which emits again when the table changes. Deletes step a prepared statement and report the
 * changed row count.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import com.seldetra.core.android.product.repo.model.WishListShort
import androidx.room.util.performSuspending
import androidx.room.coroutines.createFlow
import androidx.room.util.getTotalChangedRows
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class WishListShortDao_Impl(
  __db: RoomDatabase,
) : WishListShortDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfWishListShort: EntityInsertAdapter<WishListShort>
  init {
    this.__db = __db
    // For example, WishListShort(0, "A1") binds 0 and nullif turns it into NULL, so the row gets a
    // fresh id; WishListShort(7, "A1") keeps id 7 and replaces any conflicting row.
    __insertAdapterOfWishListShort = object : EntityInsertAdapter<WishListShort>() {
      // An id of 0 is stored as NULL so that a new row id is assigned.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `wish_list_short` (`id`,`sku`) VALUES (nullif(?, 0),?)"

      public override fun bind(statement: SQLiteStatement, entity: WishListShort) {
        statement.bindInt(1, entity.id)
        statement.bindText(2, entity.sku)
      }
    }
  }

  /**
   * Every element goes through the same adapter inside one transaction, so the batch is committed
   * together; an empty list writes nothing.
   */
  public override suspend fun insertWishListShorts(list: List<WishListShort>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfWishListShort.insert(_connection, list)
  }

  public override suspend fun insertWishListShort(wls: WishListShort): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfWishListShort.insert(_connection, wls)
  }

  public override fun getWishListShortsAsFlow(): Flow<List<WishListShort>> {
    val _sql: String = "SELECT `wish_list_short`.`id` AS `id`, `wish_list_short`.`sku` AS `sku` FROM wish_list_short"
    return createFlow(__db, false, arrayOf("wish_list_short")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Fixed indexes hold because the SELECT names id then sku explicitly, so the result
        // columns are 0 and 1.
        val _columnIndexOfId: Int = 0
        val _columnIndexOfSku: Int = 1
        val _result: MutableList<WishListShort> = mutableListOf()
        while (_stmt.step()) {
          val _item: WishListShort
          val _tmpId: Int
          // id is read as a long and narrowed to Int to match the WishListShort constructor.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSku: String
          _tmpSku = _stmt.getText(_columnIndexOfSku)
          _item = WishListShort(_tmpId,_tmpSku)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getWishListShorts(): List<WishListShort> {
    val _sql: String = "SELECT `wish_list_short`.`id` AS `id`, `wish_list_short`.`sku` AS `sku` FROM wish_list_short"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = 0
        val _columnIndexOfSku: Int = 1
        val _result: MutableList<WishListShort> = mutableListOf()
        while (_stmt.step()) {
          val _item: WishListShort
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSku: String
          _tmpSku = _stmt.getText(_columnIndexOfSku)
          _item = WishListShort(_tmpId,_tmpSku)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row whose sku equals the argument and returns how many were removed, or 0 when
   * none match.
   */
  public override suspend fun deleteWishListShort(sku: String): Int {
    val _sql: String = "DELETE FROM wish_list_short WHERE wish_list_short.sku = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sku)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties the table in a write transaction; the count comes from getTotalChangedRows, called
   * right after step.
   */
  public override suspend fun deleteAllWishListShorts(): Int = performSuspending(__db, false, true) {
      _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM wish_list_short")
    try {
      _stmt.step()
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
