/*
 * Maps rows of the online_product table to OnlineProduct objects and back for the OnlineProductDao
 * contract, on top of a RoomDatabase. Every method hands its work to performSuspending. Reads ask
 * for a read-only connection with no transaction. Writes ask for a writable connection inside a
 * transaction. Reads step a prepared statement and build one OnlineProduct per row. Insert and
 * update go through the two adapters assigned in init, and the deletes run a plain DELETE and
 * report getTotalChangedRows. Every statement prepared here is closed in a finally block, whether
 * or not reading or binding throws.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.seldetra.core.android.raffle.model.OnlineProduct
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "duplicated", "KotlinRedundantDiagnosticSuppress", "LocalVariableName", "RedundantVisibilityModifier", "RedundantUnitReturnType", "REDUNDANT_PROJECTION", "RemoveRedundantBackticks")
public class OnlineProductDao_Impl(
  private val db: RoomDatabase,
) : OnlineProductDao {
  /**
   * Writes with INSERT OR REPLACE. nullif(?, 0) turns an id of 0 into NULL, so 0 acts as "no id
   * yet" rather than a literal key, and a row that clashes on a unique key is replaced instead of
   * failing.
   */
  private val insertAdapterOfOnlineProduct: EntityInsertAdapter<OnlineProduct>

  /**
   * Rewrites an existing row chosen by its id. UPDATE OR ABORT makes a constraint violation fail
   * the statement, and the failure propagates out of the write transaction.
   */
  private val updateAdapterOfOnlineProduct: EntityDeleteOrUpdateAdapter<OnlineProduct>

  /**
   * Returns every row, or an empty list for an empty table. The query has no ORDER BY, so callers
   * must not rely on row order.
   */
  public override suspend fun getOnlineRequests(): List<OnlineProduct> {
    val _sql: String =
        "SELECT `online_product`.`id` AS `id`, `online_product`.`parent_sku` AS `parent_sku`, `online_product`.`title` AS `title`, `online_product`.`selected_size` AS `selected_size`, `online_product`.`code` AS `code`, `online_product`.`date_release` AS `date_release`, `online_product`.`product_sku` AS `product_sku`, `online_product`.`brand` AS `brand`, `online_product`.`image` AS `image`, `online_product`.`sales_token_state` AS `sales_token_state` FROM online_product"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Each column is aliased explicitly in the SELECT, so its position is known: these fixed
        // indices must follow the column order of the query string exactly.
        val _columnIndexOfId: Int = 0
        val _columnIndexOfParentSku: Int = 1
        val _columnIndexOfTitle: Int = 2
        val _columnIndexOfSelectedSize: Int = 3
        val _columnIndexOfCode: Int = 4
        val _columnIndexOfDateRelease: Int = 5
        val _columnIndexOfProductSku: Int = 6
        val _columnIndexOfBrand: Int = 7
        val _columnIndexOfImage: Int = 8
        val _columnIndexOfSalesTokenState: Int = 9
        val _result: MutableList<OnlineProduct> = mutableListOf()
        // step() returns false once the rows are used up, which ends the loop.
        while (_stmt.step()) {
          val _item: OnlineProduct
          val _tmpId: Int
          // The integer is read as a Long and narrowed with toInt, which keeps only the low 32
          // bits. For example, a stored 4294967301 would come back as 5.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          // Each nullable text column is tested with isNull before getText, so an SQL NULL becomes
          // a Kotlin null rather than a read of a missing value.
          val _tmpParentSku: String?
          if (_stmt.isNull(_columnIndexOfParentSku)) {
            _tmpParentSku = null
          } else {
            _tmpParentSku = _stmt.getText(_columnIndexOfParentSku)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpSelectedSize: String?
          if (_stmt.isNull(_columnIndexOfSelectedSize)) {
            _tmpSelectedSize = null
          } else {
            _tmpSelectedSize = _stmt.getText(_columnIndexOfSelectedSize)
          }
          val _tmpCode: String?
          if (_stmt.isNull(_columnIndexOfCode)) {
            _tmpCode = null
          } else {
            _tmpCode = _stmt.getText(_columnIndexOfCode)
          }
          val _tmpDateRelease: String?
          if (_stmt.isNull(_columnIndexOfDateRelease)) {
            _tmpDateRelease = null
          } else {
            _tmpDateRelease = _stmt.getText(_columnIndexOfDateRelease)
          }
          val _tmpProductSku: String?
          if (_stmt.isNull(_columnIndexOfProductSku)) {
            _tmpProductSku = null
          } else {
            _tmpProductSku = _stmt.getText(_columnIndexOfProductSku)
          }
          val _tmpBrand: String?
          if (_stmt.isNull(_columnIndexOfBrand)) {
            _tmpBrand = null
          } else {
            _tmpBrand = _stmt.getText(_columnIndexOfBrand)
          }
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          // sales_token_state is an optional integer, narrowed to Int the same way as id.
          val _tmpSalesTokenState: Int?
          if (_stmt.isNull(_columnIndexOfSalesTokenState)) {
            _tmpSalesTokenState = null
          } else {
            _tmpSalesTokenState = _stmt.getLong(_columnIndexOfSalesTokenState).toInt()
          }
          // The arguments are positional and given in the same order as the SELECT columns.
          _item =
              OnlineProduct(_tmpId,_tmpParentSku,_tmpTitle,_tmpSelectedSize,_tmpCode,_tmpDateRelease,_tmpProductSku,_tmpBrand,_tmpImage,_tmpSalesTokenState)
          _result.add(_item)
        }
        // This last expression is the value of the lambda, and so the value that performSuspending
        // returns.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up the row by parent_sku. With SELECT *, the column positions are not fixed by the
   * query, so each is found by name.
   */
  public override suspend fun getOnlineRequest(parentSku: String): OnlineProduct? {
    val _sql: String = "SELECT * FROM online_product WHERE online_product.parent_sku = ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Bind positions start at 1, and this fills the single ? in the WHERE clause.
        val _bindIndex: Int = 1
        _stmt.bindText(_bindIndex, parentSku)
        // getColumnIndexOrThrow fails at once if the table lacks a named column, rather than
        // reading the wrong position.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfParentSku: Int = getColumnIndexOrThrow(_stmt, "parent_sku")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSelectedSize: Int = getColumnIndexOrThrow(_stmt, "selected_size")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfDateRelease: Int = getColumnIndexOrThrow(_stmt, "date_release")
        val _columnIndexOfProductSku: Int = getColumnIndexOrThrow(_stmt, "product_sku")
        val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfSalesTokenState: Int = getColumnIndexOrThrow(_stmt, "sales_token_state")
        val _result: OnlineProduct?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpParentSku: String?
          if (_stmt.isNull(_columnIndexOfParentSku)) {
            _tmpParentSku = null
          } else {
            _tmpParentSku = _stmt.getText(_columnIndexOfParentSku)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpSelectedSize: String?
          if (_stmt.isNull(_columnIndexOfSelectedSize)) {
            _tmpSelectedSize = null
          } else {
            _tmpSelectedSize = _stmt.getText(_columnIndexOfSelectedSize)
          }
          val _tmpCode: String?
          if (_stmt.isNull(_columnIndexOfCode)) {
            _tmpCode = null
          } else {
            _tmpCode = _stmt.getText(_columnIndexOfCode)
          }
          val _tmpDateRelease: String?
          if (_stmt.isNull(_columnIndexOfDateRelease)) {
            _tmpDateRelease = null
          } else {
            _tmpDateRelease = _stmt.getText(_columnIndexOfDateRelease)
          }
          val _tmpProductSku: String?
          if (_stmt.isNull(_columnIndexOfProductSku)) {
            _tmpProductSku = null
          } else {
            _tmpProductSku = _stmt.getText(_columnIndexOfProductSku)
          }
          val _tmpBrand: String?
          if (_stmt.isNull(_columnIndexOfBrand)) {
            _tmpBrand = null
          } else {
            _tmpBrand = _stmt.getText(_columnIndexOfBrand)
          }
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpSalesTokenState: Int?
          if (_stmt.isNull(_columnIndexOfSalesTokenState)) {
            _tmpSalesTokenState = null
          } else {
            _tmpSalesTokenState = _stmt.getLong(_columnIndexOfSalesTokenState).toInt()
          }
          _result =
              OnlineProduct(_tmpId,_tmpParentSku,_tmpTitle,_tmpSelectedSize,_tmpCode,_tmpDateRelease,_tmpProductSku,_tmpBrand,_tmpImage,_tmpSalesTokenState)
        } else {
          // No matching row gives null rather than an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The adapter binds the product into the INSERT OR REPLACE and runs it inside the write
   * transaction.
   */
  public override suspend fun insertOnlineRequest(product: OnlineProduct): Unit =
      performSuspending(db, false, true) { _connection ->
    insertAdapterOfOnlineProduct.insert(_connection, product)
  }

  /**
   * handleMultiple runs the UPDATE once for each product passed. A product whose id has no row
   * matches nothing and changes nothing.
   */
  public override suspend fun updateOnlineProduct(vararg products: OnlineProduct): Unit =
      performSuspending(db, false, true) { _connection ->
    updateAdapterOfOnlineProduct.handleMultiple(_connection, products)
  }

  /**
   * Returns how many rows the DELETE removed, which is 0 when no row has this id.
   */
  public override suspend fun deleteRequest(id: Int): Int {
    val _sql: String = "DELETE FROM online_product WHERE online_product.id = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        // The DELETE produces no result rows, so one step runs it to completion.
        _stmt.step()
        // getTotalChangedRows reads the change count from the same connection right after the
        // step, so it reflects this DELETE.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties the table and returns the number of rows removed, which is 0 if it was already empty.
   */
  public override suspend fun deleteAllRequests(): Int {
    val _sql: String = "DELETE FROM online_product"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The two adapter properties have no initializer, so they are set here during construction,
   * before any method can use them.
   */
  init {
    this.insertAdapterOfOnlineProduct = object : EntityInsertAdapter<OnlineProduct>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `online_product` (`id`,`parent_sku`,`title`,`selected_size`,`code`,`date_release`,`product_sku`,`brand`,`image`,`sales_token_state`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: OnlineProduct) {
        // An id of 0 is bound here, and the nullif in the query turns it into NULL.
        statement.bindLong(1, entity.id.toLong())
        val _tmpParentSku: String? = entity.parentSku
        // Each nullable field goes to bindNull or bindText, which keeps SQL NULLs distinct from
        // empty text.
        if (_tmpParentSku == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpParentSku)
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpTitle)
        }
        val _tmpSelectedSize: String? = entity.selectedSize
        if (_tmpSelectedSize == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpSelectedSize)
        }
        val _tmpCode: String? = entity.code
        if (_tmpCode == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCode)
        }
        val _tmpDateRelease: String? = entity.dateRelease
        if (_tmpDateRelease == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDateRelease)
        }
        val _tmpProductSku: String? = entity.productSku
        if (_tmpProductSku == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpProductSku)
        }
        val _tmpBrand: String? = entity.brand
        if (_tmpBrand == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpBrand)
        }
        val _tmpImage: String? = entity.image
        if (_tmpImage == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpImage)
        }
        // The optional Int is bound as a long integer, or as NULL when absent.
        val _tmpSalesTokenState: Int? = entity.salesTokenState
        if (_tmpSalesTokenState == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpSalesTokenState.toLong())
        }
      }
    }
    // The statement has 11 parameters: the ten SET values at 1 to 10, plus the id again at 11 for
    // the WHERE clause.
    this.updateAdapterOfOnlineProduct = object : EntityDeleteOrUpdateAdapter<OnlineProduct>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `online_product` SET `id` = ?,`parent_sku` = ?,`title` = ?,`selected_size` = ?,`code` = ?,`date_release` = ?,`product_sku` = ?,`brand` = ?,`image` = ?,`sales_token_state` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: OnlineProduct) {
        // The id is written back as its own value, so the key of the matched row stays the same.
        statement.bindLong(1, entity.id.toLong())
        val _tmpParentSku: String? = entity.parentSku
        if (_tmpParentSku == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpParentSku)
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpTitle)
        }
        val _tmpSelectedSize: String? = entity.selectedSize
        if (_tmpSelectedSize == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpSelectedSize)
        }
        val _tmpCode: String? = entity.code
        if (_tmpCode == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCode)
        }
        val _tmpDateRelease: String? = entity.dateRelease
        if (_tmpDateRelease == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDateRelease)
        }
        val _tmpProductSku: String? = entity.productSku
        if (_tmpProductSku == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpProductSku)
        }
        val _tmpBrand: String? = entity.brand
        if (_tmpBrand == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpBrand)
        }
        val _tmpImage: String? = entity.image
        if (_tmpImage == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpImage)
        }
        val _tmpSalesTokenState: Int? = entity.salesTokenState
        if (_tmpSalesTokenState == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpSalesTokenState.toLong())
        }
        // The row to change is the one whose id equals the entity's id.
        statement.bindLong(11, entity.id.toLong())
      }
    }
  }

  /**
   * No type converters are needed, since every column maps directly to Int or String.
   */
  public companion object {
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
