/*
 * Implements NotifyProductDao against the notify_product table, which has two columns, sku and
 * date. The insert adapter is built once in init and used by insertNotifyProduct inside a writable
 * transaction. getNotifyProducts prepares a read-only SELECT, maps each row to a NotifyProduct by
 * fixed positions 0 and 1, and closes the statement in finally.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.seldetra.core.android.product.model.NotifyProduct
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class NotifyProductDao_Impl(
  __db: RoomDatabase,
) : NotifyProductDao {
  private val __db: RoomDatabase

  /**
   * Assigned in init right after __db, so it exists before any method runs.
   */
  private val __insertAdapterOfNotifyProduct: EntityInsertAdapter<NotifyProduct>
  init {
    this.__db = __db
    this.__insertAdapterOfNotifyProduct = object : EntityInsertAdapter<NotifyProduct>() {
      // No nullif is applied here: sku is bound exactly as given, and OR REPLACE overwrites any
      // row the new one conflicts with.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `notify_product` (`sku`,`date`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: NotifyProduct) {
        // sku is non-null and bound directly; date may be null and is then stored as SQL NULL.
        statement.bindText(1, entity.sku)
        val _tmpDate: String? = entity.date
        if (_tmpDate == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpDate)
        }
      }
    }
  }

  public override suspend fun insertNotifyProduct(product: NotifyProduct): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfNotifyProduct.insert(_connection, product)
  }

  public override suspend fun getNotifyProducts(): List<NotifyProduct> {
    val _sql: String = "SELECT `notify_product`.`sku` AS `sku`, `notify_product`.`date` AS `date` FROM notify_product"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfSku: Int = 0
        val _columnIndexOfDate: Int = 1
        val _result: MutableList<NotifyProduct> = mutableListOf()
        // An empty table yields an empty list.
        while (_stmt.step()) {
          val _item: NotifyProduct
          val _tmpSku: String
          // sku is read without a null check, matching its non-null type.
          _tmpSku = _stmt.getText(_columnIndexOfSku)
          val _tmpDate: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate)
          }
          _item = NotifyProduct(_tmpSku, _tmpDate)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
