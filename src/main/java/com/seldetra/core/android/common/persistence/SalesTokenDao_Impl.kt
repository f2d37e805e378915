package com.seldetra.core.android.common.persistence

import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.seldetra.core.android.raffle.model.SalesToken
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(
    value = ["androidx.room.RoomProcessor"],
)
@Suppress(
    names = [
        "UNCHECKED_CAST",
        "DEPRECATION",
        "REDUNDANT_PROJECTION",
        "RemoveRedundantQualifierName",
    ],
)
public class SalesTokenDao_Impl(
    __db: RoomDatabase,
) : SalesTokenDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfSalesToken: androidx.room.EntityInsertAdapter<SalesToken>

    private val __updateAdapterOfSalesToken: androidx.room.EntityDeleteOrUpdateAdapter<SalesToken>
    init {
        this.__db = __db
        this.__insertAdapterOfSalesToken = object : androidx.room.EntityInsertAdapter<SalesToken>() {
            override fun createQuery(): String = "INSERT OR REPLACE INTO `sales_token` (`id`,`title`,`message`,`raffle_id`,`type`,`user_id`,`token_for_buy`,`st_push_massage`,`st_push_message_short`,`is_show_banner`,`sku`,`expiration_date`,`finish_alert_timeout`,`is_online`,`finish_alert_message`,`image`,`configurable_sku`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: SalesToken) {
                statement.bindLong(1, entity.id.toLong())
                val _tmpTitle: String? = entity.title
                if (_tmpTitle == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpTitle)
                }
                val _tmpMessage: String? = entity.message
                if (_tmpMessage == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpMessage)
                }
                val _tmpRaffleId: String? = entity.raffleId
                if (_tmpRaffleId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpRaffleId)
                }
                val _tmpType: String? = entity.type
                if (_tmpType == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpType)
                }
                val _tmpUserId: String? = entity.userId
                if (_tmpUserId == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpUserId)
                }
                val _tmpTokenForBuy: String? = entity.tokenForBuy
                if (_tmpTokenForBuy == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpTokenForBuy)
                }
                val _tmpSalesTokenPushMessage: String? = entity.salesTokenPushMessage
                if (_tmpSalesTokenPushMessage == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpSalesTokenPushMessage)
                }
                val _tmpSalesTokenPushMessageShort: String? = entity.salesTokenPushMessageShort
                if (_tmpSalesTokenPushMessageShort == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpSalesTokenPushMessageShort)
                }
                val _tmp: Int?
                val _tmpIsShowBanner: Boolean? = entity.isShowBanner
                _tmp = if (_tmpIsShowBanner == null) {
                    null
                } else {
                    if (_tmpIsShowBanner) 1 else 0
                }
                if (_tmp == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, _tmp.toLong())
                }
                val _tmpSku: String? = entity.sku
                if (_tmpSku == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpSku)
                }
                val _tmpExpirationDate: String? = entity.expirationDate
                if (_tmpExpirationDate == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpExpirationDate)
                }
                val _tmpFinishAlertTimeout: Int? = entity.finishAlertTimeout
                if (_tmpFinishAlertTimeout == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindLong(13, _tmpFinishAlertTimeout.toLong())
                }
                val _tmp_1: Int?
                val _tmpIsOnline: Boolean? = entity.isOnline
                _tmp_1 = if (_tmpIsOnline == null) {
                    null
                } else {
                    if (_tmpIsOnline) 1 else 0
                }
                if (_tmp_1 == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindLong(14, _tmp_1.toLong())
                }
                val _tmpFinishAlertMessage: String? = entity.finishAlertMessage
                if (_tmpFinishAlertMessage == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, _tmpFinishAlertMessage)
                }
                val _tmpImage: String? = entity.image
                if (_tmpImage == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, _tmpImage)
                }
                val _tmpConfigurableSKU: String? = entity.configurableSKU
                if (_tmpConfigurableSKU == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, _tmpConfigurableSKU)
                }
            }
        }
        this.__updateAdapterOfSalesToken = object : androidx.room.EntityDeleteOrUpdateAdapter<SalesToken>() {
            override fun createQuery(): String = "UPDATE OR ABORT `sales_token` SET `id` = ?,`title` = ?,`message` = ?,`raffle_id` = ?,`type` = ?,`user_id` = ?,`token_for_buy` = ?,`st_push_massage` = ?,`st_push_message_short` = ?,`is_show_banner` = ?,`sku` = ?,`expiration_date` = ?,`finish_alert_timeout` = ?,`is_online` = ?,`finish_alert_message` = ?,`image` = ?,`configurable_sku` = ? WHERE `id` = ?"

            override fun bind(statement: SQLiteStatement, entity: SalesToken) {
                statement.bindLong(1, entity.id.toLong())
                val _tmpTitle: String? = entity.title
                if (_tmpTitle == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpTitle)
                }
                val _tmpMessage: String? = entity.message
                if (_tmpMessage == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpMessage)
                }
                val _tmpRaffleId: String? = entity.raffleId
                if (_tmpRaffleId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpRaffleId)
                }
                val _tmpType: String? = entity.type
                if (_tmpType == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpType)
                }
                val _tmpUserId: String? = entity.userId
                if (_tmpUserId == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpUserId)
                }
                val _tmpTokenForBuy: String? = entity.tokenForBuy
                if (_tmpTokenForBuy == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpTokenForBuy)
                }
                val _tmpSalesTokenPushMessage: String? = entity.salesTokenPushMessage
                if (_tmpSalesTokenPushMessage == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpSalesTokenPushMessage)
                }
                val _tmpSalesTokenPushMessageShort: String? = entity.salesTokenPushMessageShort
                if (_tmpSalesTokenPushMessageShort == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpSalesTokenPushMessageShort)
                }
                val _tmp: Int?
                val _tmpIsShowBanner: Boolean? = entity.isShowBanner
                _tmp = if (_tmpIsShowBanner == null) {
                    null
                } else {
                    if (_tmpIsShowBanner) 1 else 0
                }
                if (_tmp == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, _tmp.toLong())
                }
                val _tmpSku: String? = entity.sku
                if (_tmpSku == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpSku)
                }
                val _tmpExpirationDate: String? = entity.expirationDate
                if (_tmpExpirationDate == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpExpirationDate)
                }
                val _tmpFinishAlertTimeout: Int? = entity.finishAlertTimeout
                if (_tmpFinishAlertTimeout == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindLong(13, _tmpFinishAlertTimeout.toLong())
                }
                val _tmp_1: Int?
                val _tmpIsOnline: Boolean? = entity.isOnline
                _tmp_1 = if (_tmpIsOnline == null) {
                    null
                } else {
                    if (_tmpIsOnline) 1 else 0
                }
                if (_tmp_1 == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindLong(14, _tmp_1.toLong())
                }
                val _tmpFinishAlertMessage: String? = entity.finishAlertMessage
                if (_tmpFinishAlertMessage == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, _tmpFinishAlertMessage)
                }
                val _tmpImage: String? = entity.image
                if (_tmpImage == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, _tmpImage)
                }
                val _tmpConfigurableSKU: String? = entity.configurableSKU
                if (_tmpConfigurableSKU == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, _tmpConfigurableSKU)
                }
                statement.bindLong(18, entity.id.toLong())
            }
        }
    }

    override suspend fun insertSalesToken(salesToken: SalesToken): Unit = run {
        val _result: Unit = performSuspending(__db, false, true, { _connection ->
            __insertAdapterOfSalesToken.insert(_connection, salesToken)
        })
    }

    override fun updateSalesToken(vararg salesToken: SalesToken) {
        performBlocking(__db, false, true) { _connection ->
            __updateAdapterOfSalesToken.handleMultiple(_connection, salesToken)
        }
    }

    override suspend fun getSalesTokens(): List<SalesToken> {
        val _sql: String = "SELECT `sales_token`.`id` AS `id`, `sales_token`.`title` AS `title`, `sales_token`.`message` AS `message`, `sales_token`.`raffle_id` AS `raffle_id`, `sales_token`.`type` AS `type`, `sales_token`.`user_id` AS `user_id`, `sales_token`.`token_for_buy` AS `token_for_buy`, `sales_token`.`st_push_massage` AS `st_push_massage`, `sales_token`.`st_push_message_short` AS `st_push_message_short`, `sales_token`.`is_show_banner` AS `is_show_banner`, `sales_token`.`sku` AS `sku`, `sales_token`.`expiration_date` AS `expiration_date`, `sales_token`.`finish_alert_timeout` AS `finish_alert_timeout`, `sales_token`.`is_online` AS `is_online`, `sales_token`.`finish_alert_message` AS `finish_alert_message`, `sales_token`.`image` AS `image`, `sales_token`.`configurable_sku` AS `configurable_sku` FROM sales_token"
        return performSuspending(__db, true, false, { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = 0
                val _columnIndexOfTitle: Int = 1
                val _columnIndexOfMessage: Int = 2
                val _columnIndexOfRaffleId: Int = 3
                val _columnIndexOfType: Int = 4
                val _columnIndexOfUserId: Int = 5
                val _columnIndexOfTokenForBuy: Int = 6
                val _columnIndexOfSalesTokenPushMessage: Int = 7
                val _columnIndexOfSalesTokenPushMessageShort: Int = 8
                val _columnIndexOfIsShowBanner: Int = 9
                val _columnIndexOfSku: Int = 10
                val _columnIndexOfExpirationDate: Int = 11
                val _columnIndexOfFinishAlertTimeout: Int = 12
                val _columnIndexOfIsOnline: Int = 13
                val _columnIndexOfFinishAlertMessage: Int = 14
                val _columnIndexOfImage: Int = 15
                val _columnIndexOfConfigurableSKU: Int = 16
                val _result: MutableList<SalesToken> = mutableListOf<SalesToken>()
                while (_stmt.step()) {
                    val _item: SalesToken
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpTitle: String?
                    if (_stmt.isNull(_columnIndexOfTitle)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    }
                    val _tmpMessage: String?
                    if (_stmt.isNull(_columnIndexOfMessage)) {
                        _tmpMessage = null
                    } else {
                        _tmpMessage = _stmt.getText(_columnIndexOfMessage)
                    }
                    val _tmpRaffleId: String?
                    if (_stmt.isNull(_columnIndexOfRaffleId)) {
                        _tmpRaffleId = null
                    } else {
                        _tmpRaffleId = _stmt.getText(_columnIndexOfRaffleId)
                    }
                    val _tmpType: String?
                    if (_stmt.isNull(_columnIndexOfType)) {
                        _tmpType = null
                    } else {
                        _tmpType = _stmt.getText(_columnIndexOfType)
                    }
                    val _tmpUserId: String?
                    if (_stmt.isNull(_columnIndexOfUserId)) {
                        _tmpUserId = null
                    } else {
                        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                    }
                    val _tmpTokenForBuy: String?
                    if (_stmt.isNull(_columnIndexOfTokenForBuy)) {
                        _tmpTokenForBuy = null
                    } else {
                        _tmpTokenForBuy = _stmt.getText(_columnIndexOfTokenForBuy)
                    }
                    val _tmpSalesTokenPushMessage: String?
                    if (_stmt.isNull(_columnIndexOfSalesTokenPushMessage)) {
                        _tmpSalesTokenPushMessage = null
                    } else {
                        _tmpSalesTokenPushMessage = _stmt.getText(_columnIndexOfSalesTokenPushMessage)
                    }
                    val _tmpSalesTokenPushMessageShort: String?
                    if (_stmt.isNull(_columnIndexOfSalesTokenPushMessageShort)) {
                        _tmpSalesTokenPushMessageShort = null
                    } else {
                        _tmpSalesTokenPushMessageShort =
                            _stmt.getText(_columnIndexOfSalesTokenPushMessageShort)
                    }
                    val _tmpIsShowBanner: Boolean?
                    val _tmp: Int?
                    if (_stmt.isNull(_columnIndexOfIsShowBanner)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfIsShowBanner).toInt()
                    }
                    _tmpIsShowBanner = _tmp?.let { it != 0 }
                    val _tmpSku: String?
                    if (_stmt.isNull(_columnIndexOfSku)) {
                        _tmpSku = null
                    } else {
                        _tmpSku = _stmt.getText(_columnIndexOfSku)
                    }
                    val _tmpExpirationDate: String?
                    if (_stmt.isNull(_columnIndexOfExpirationDate)) {
                        _tmpExpirationDate = null
                    } else {
                        _tmpExpirationDate = _stmt.getText(_columnIndexOfExpirationDate)
                    }
                    val _tmpFinishAlertTimeout: Int?
                    if (_stmt.isNull(_columnIndexOfFinishAlertTimeout)) {
                        _tmpFinishAlertTimeout = null
                    } else {
                        _tmpFinishAlertTimeout = _stmt.getLong(_columnIndexOfFinishAlertTimeout).toInt()
                    }
                    val _tmpIsOnline: Boolean?
                    val _tmp_1: Int?
                    if (_stmt.isNull(_columnIndexOfIsOnline)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
                    }
                    _tmpIsOnline = _tmp_1?.let { it != 0 }
                    val _tmpFinishAlertMessage: String?
                    if (_stmt.isNull(_columnIndexOfFinishAlertMessage)) {
                        _tmpFinishAlertMessage = null
                    } else {
                        _tmpFinishAlertMessage = _stmt.getText(_columnIndexOfFinishAlertMessage)
                    }
                    val _tmpImage: String?
                    if (_stmt.isNull(_columnIndexOfImage)) {
                        _tmpImage = null
                    } else {
                        _tmpImage = _stmt.getText(_columnIndexOfImage)
                    }
                    val _tmpConfigurableSKU: String?
                    if (_stmt.isNull(_columnIndexOfConfigurableSKU)) {
                        _tmpConfigurableSKU = null
                    } else {
                        _tmpConfigurableSKU = _stmt.getText(_columnIndexOfConfigurableSKU)
                    }
                    _item = SalesToken(_tmpId,
                        _tmpTitle,
                        _tmpMessage,
                        _tmpRaffleId,
                        _tmpType,
                        _tmpUserId,
                        _tmpTokenForBuy,
                        _tmpSalesTokenPushMessage,
                        _tmpSalesTokenPushMessageShort,
                        _tmpIsShowBanner,
                        _tmpSku,
                        _tmpExpirationDate,
                        _tmpFinishAlertTimeout,
                        _tmpIsOnline,
                        _tmpFinishAlertMessage,
                        _tmpImage,
                        _tmpConfigurableSKU)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        })
    }

    override suspend fun deleteAllSalesTokens(): Int {
        val _sql: String = "DELETE FROM sales_token"
        return performSuspending(__db, false, true, { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        })
    }

    override suspend fun deleteSalesToken(id: Int): Int {
        val _sql: String = "DELETE FROM sales_token WHERE sales_token.id = ?"
        return performSuspending(__db, false, true, { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id.toLong())
                _stmt.step()
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        })
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
