package com.seldetra.core.android.common.persistence

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.seldetra.core.android.raffle.model.RafflePushData
import com.seldetra.core.android.raffle.model.RafflePushState
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class RafflePushDataDao_Impl(
  __db: RoomDatabase,
) : RafflePushDataDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfRafflePushData: EntityInsertAdapter<RafflePushData>
  init {
    this.__db = __db
    this.__insertAdapterOfRafflePushData = object : EntityInsertAdapter<RafflePushData>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `raffle_push_data` (`raffle_id`,`state`,`title`,`message`,`type`,`user_id`,`token`,`token_for_buy`,`create_at`,`expiration_date`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: RafflePushData) {
        statement.bindText(1, entity.raffleID)
        val _tmpState: RafflePushState? = entity.state
        if (_tmpState == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, __RafflePushState_enumToString(_tmpState))
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpTitle)
        }
        val _tmpMessage: String? = entity.message
        if (_tmpMessage == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpMessage)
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
        val _tmpToken: String? = entity.token
        if (_tmpToken == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpToken)
        }
        val _tmpTokenForBuy: String? = entity.tokenForBuy
        if (_tmpTokenForBuy == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpTokenForBuy)
        }
        val _tmpCreateAt: Long? = entity.createAt
        if (_tmpCreateAt == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpCreateAt)
        }
        val _tmpExpirationDate: Long? = entity.expirationDate
        if (_tmpExpirationDate == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpExpirationDate)
        }
      }
    }
  }

  public override suspend fun insertRafflePushDate(rafflePushData: RafflePushData): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRafflePushData.insert(_connection, rafflePushData)
  }

  public override suspend fun getRafflePushData(): List<RafflePushData> {
    val _sql: String = "SELECT `raffle_push_data`.`raffle_id` AS `raffle_id`, `raffle_push_data`.`state` AS `state`, `raffle_push_data`.`title` AS `title`, `raffle_push_data`.`message` AS `message`, `raffle_push_data`.`type` AS `type`, `raffle_push_data`.`user_id` AS `user_id`, `raffle_push_data`.`token` AS `token`, `raffle_push_data`.`token_for_buy` AS `token_for_buy`, `raffle_push_data`.`create_at` AS `create_at`, `raffle_push_data`.`expiration_date` AS `expiration_date` FROM raffle_push_data"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfRaffleID: Int = 0
        val _columnIndexOfState: Int = 1
        val _columnIndexOfTitle: Int = 2
        val _columnIndexOfMessage: Int = 3
        val _columnIndexOfType: Int = 4
        val _columnIndexOfUserId: Int = 5
        val _columnIndexOfToken: Int = 6
        val _columnIndexOfTokenForBuy: Int = 7
        val _columnIndexOfCreateAt: Int = 8
        val _columnIndexOfExpirationDate: Int = 9
        val _result: MutableList<RafflePushData> = mutableListOf()
        while (_stmt.step()) {
          val _item: RafflePushData
          val _tmpRaffleID: String
          _tmpRaffleID = _stmt.getText(_columnIndexOfRaffleID)
          val _tmpState: RafflePushState?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = __RafflePushState_stringToEnum(_stmt.getText(_columnIndexOfState))
          }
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
          val _tmpToken: String?
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmpToken = null
          } else {
            _tmpToken = _stmt.getText(_columnIndexOfToken)
          }
          val _tmpTokenForBuy: String?
          if (_stmt.isNull(_columnIndexOfTokenForBuy)) {
            _tmpTokenForBuy = null
          } else {
            _tmpTokenForBuy = _stmt.getText(_columnIndexOfTokenForBuy)
          }
          val _tmpCreateAt: Long?
          if (_stmt.isNull(_columnIndexOfCreateAt)) {
            _tmpCreateAt = null
          } else {
            _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
          }
          val _tmpExpirationDate: Long?
          if (_stmt.isNull(_columnIndexOfExpirationDate)) {
            _tmpExpirationDate = null
          } else {
            _tmpExpirationDate = _stmt.getLong(_columnIndexOfExpirationDate)
          }
          _item = RafflePushData(_tmpRaffleID,_tmpState,_tmpTitle,_tmpMessage,_tmpType,_tmpUserId,_tmpToken,_tmpTokenForBuy,_tmpCreateAt,_tmpExpirationDate)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteRafflePushDate(date: String): Int {
    val _sql: String = "DELETE FROM raffle_push_data WHERE raffle_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, date)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __RafflePushState_enumToString(_value: RafflePushState): String = when (_value) {
    RafflePushState.IN_PROCESSING -> "IN_PROCESSING"
    RafflePushState.CONFIRMED -> "CONFIRMED"
  }

  private fun __RafflePushState_stringToEnum(_value: String): RafflePushState = when (_value) {
    "IN_PROCESSING" -> RafflePushState.IN_PROCESSING
    "CONFIRMED" -> RafflePushState.CONFIRMED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
