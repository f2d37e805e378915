/*
 * Implements ProductViewedShortDao over a RoomDatabase. Writes go through performSuspending on a
 * writable connection inside a transaction, and the read uses a read-only connection with no
 * transaction. Inserts use the adapter set in init. The deletes run a prepared DELETE and return
 * getTotalChangedRows. The read maps each row to a ProductViewedShort, and every prepared
 * statement is closed in a finally block.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.seldetra.core.android.product.repo.model.ProductViewedShort
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "duplicated", "KotlinRedundantDiagnosticSuppress", "LocalVariableName", "RedundantVisibilityModifier", "RedundantUnitReturnType", "REDUNDANT_PROJECTION", "RemoveRedundantBackticks")
public class ProductViewedShortDao_Impl(
  private val db: RoomDatabase,
) : ProductViewedShortDao {
  /**
   * Runs INSERT OR REPLACE, where nullif(?, 0) turns an id of 0 into NULL, so 0 means "no id yet"
   * and a conflicting row is replaced.
   */
  private val insertAdapterOfProductViewedShort: EntityInsertAdapter<ProductViewedShort>

  public override suspend fun insertProductViewed(productViewedShort: ProductViewedShort): Unit =
      performSuspending(db, false, true) { _connection ->
    insertAdapterOfProductViewedShort.insert(_connection, productViewedShort)
  }

  public override suspend fun deleteViewedProduct(sku: String): Int {
    val _sql: String = "DELETE FROM product_viewed_short WHERE product_viewed_short.sku = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Bind positions start at 1, and this fills the single ? compared with sku.
        _stmt.bindText(_argIndex, sku)
        _stmt.step()
        // This is the count of rows removed, which is 0 when no row has this sku.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAllViewedProduct(): Int {
    val _sql: String = "DELETE FROM product_viewed_short"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        // This is the number of rows the DELETE removed, which is 0 for an empty table.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getProductViewedShort(): List<ProductViewedShort> {
    val _sql: String =
        "SELECT `product_viewed_short`.`id` AS `id`, `product_viewed_short`.`sku` AS `sku` FROM product_viewed_short"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // These fixed positions match the aliased column order in the SELECT and must change with
        // it.
        val _columnIndexOfId: Int = 0
        val _columnIndexOfSku: Int = 1
        val _result: MutableList<ProductViewedShort> = mutableListOf()
        while (_stmt.step()) {
          val _item: ProductViewedShort
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSku: String
          // sku is read with no isNull check, and passed straight to the constructor.
          _tmpSku = _stmt.getText(_columnIndexOfSku)
          _item = ProductViewedShort(_tmpId,_tmpSku)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  init {
    this.insertAdapterOfProductViewedShort = object : EntityInsertAdapter<ProductViewedShort>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `product_viewed_short` (`id`,`sku`) VALUES (nullif(?, 0),?)"

      protected override fun bind(statement: SQLiteStatement, entity: ProductViewedShort) {
        // An id of 0 becomes NULL through the nullif in the query.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.sku)
      }
    }
  }

  /**
   * No type converters are needed, since both columns are Int or String.
   */
  public companion object {
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
