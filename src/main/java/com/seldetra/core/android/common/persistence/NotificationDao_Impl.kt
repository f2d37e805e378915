/*
 * Stores and reads NotificationMessage rows in the notification_message table through a
 * RoomDatabase, implementing NotificationDao. Each public method runs its SQL inside
 * performSuspending, which supplies a connection. Writes run as non-read-only transactions, and
 * the read runs read-only without a transaction. The insert adapter binds the 21 entity fields to
 * positional parameters in the order the INSERT lists its columns. getAllNotificationMessages
 * reads those fields back by fixed column positions that match its SELECT aliases, so both orders
 * must stay in step with the NotificationMessage constructor. The only state held is the database
 * handle and the adapter, both set once at construction.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.seldetra.core.android.notifications.model.NotificationMessage
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class NotificationDao_Impl(
  __db: RoomDatabase,
) : NotificationDao {
  /**
   * Database handle that every method passes to performSuspending; it is assigned once in init
   * from the constructor parameter of the same name.
   */
  private val __db: RoomDatabase
  init {
    this.__db = __db
  }

  /**
   * Created once per DAO instance and reused by every insertNotificationMessage call; the adapter
   * prepares the SQL from createQuery on the given connection, fills it through bind and executes
   * it.
   */
  private val __insertAdapterOfNotificationMessage: EntityInsertAdapter<NotificationMessage> =
      object : EntityInsertAdapter<NotificationMessage>() {
        // OR REPLACE deletes any row the new one conflicts with and writes this one in its place.
        // nullif(?, 0) stores NULL for the key when id is 0, so id 0 is written as NULL rather
        // than 0, while id 7 replaces any existing row with key 7.
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `notification_message` (`id`,`title`,`body_text`,`save_date`,`expiration_date`,`image_url`,`user_email`,`type`,`deep_link`,`token_for_buy`,`sales_token_start_date`,`sales_token_expiration_date`,`use_start_time_sales_token`,`use_sales_token`,`raffle_id`,`token`,`is_from_image`,`priority`,`show_timer`,`important`,`important_showing`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Parameter positions are 1-based and follow the column list in createQuery, from id at 1
        // through important_showing at 21. Each nullable field is bound as SQL NULL when it is
        // null.
        protected override fun bind(statement: SQLiteStatement, entity: NotificationMessage) {
          // id is non-null and is bound on every call; the nullif in the SQL is what turns a 0
          // into NULL.
          statement.bindLong(1, entity.id.toLong())
          val _tmpTitle: String? = entity.title
          if (_tmpTitle == null) {
            statement.bindNull(2)
          } else {
            statement.bindText(2, _tmpTitle)
          }
          val _tmpBodyText: String? = entity.bodyText
          if (_tmpBodyText == null) {
            statement.bindNull(3)
          } else {
            statement.bindText(3, _tmpBodyText)
          }
          // save_date and expiration_date (positions 4 and 5) are bound as integers, unlike the
          // sales-token dates at 11 and 12, which are bound as text.
          val _tmpSaveDate: Long? = entity.saveDate
          if (_tmpSaveDate == null) {
            statement.bindNull(4)
          } else {
            statement.bindLong(4, _tmpSaveDate)
          }
          val _tmpExpirationDate: Long? = entity.expirationDate
          if (_tmpExpirationDate == null) {
            statement.bindNull(5)
          } else {
            statement.bindLong(5, _tmpExpirationDate)
          }
          val _tmpImageUrl: String? = entity.imageUrl
          if (_tmpImageUrl == null) {
            statement.bindNull(6)
          } else {
            statement.bindText(6, _tmpImageUrl)
          }
          val _tmpUserEmail: String? = entity.userEmail
          if (_tmpUserEmail == null) {
            statement.bindNull(7)
          } else {
            statement.bindText(7, _tmpUserEmail)
          }
          val _tmpType: String? = entity.type
          if (_tmpType == null) {
            statement.bindNull(8)
          } else {
            statement.bindText(8, _tmpType)
          }
          val _tmpDeepLink: String? = entity.deepLink
          if (_tmpDeepLink == null) {
            statement.bindNull(9)
          } else {
            statement.bindText(9, _tmpDeepLink)
          }
          val _tmpTokenForBuy: String? = entity.tokenForBuy
          if (_tmpTokenForBuy == null) {
            statement.bindNull(10)
          } else {
            statement.bindText(10, _tmpTokenForBuy)
          }
          val _tmpSalesTokenStartDate: String? = entity.salesTokenStartDate
          if (_tmpSalesTokenStartDate == null) {
            statement.bindNull(11)
          } else {
            statement.bindText(11, _tmpSalesTokenStartDate)
          }
          val _tmpSalesTokenExpirationDate: String? = entity.salesTokenExpirationDate
          if (_tmpSalesTokenExpirationDate == null) {
            statement.bindNull(12)
          } else {
            statement.bindText(12, _tmpSalesTokenExpirationDate)
          }
          // useStartTimeSalesToken, useSalesToken and isFromImage are Strings, so they are stored
          // as text rather than as integer flags.
          val _tmpUseStartTimeSalesToken: String? = entity.useStartTimeSalesToken
          if (_tmpUseStartTimeSalesToken == null) {
            statement.bindNull(13)
          } else {
            statement.bindText(13, _tmpUseStartTimeSalesToken)
          }
          val _tmpUseSalesToken: String? = entity.useSalesToken
          if (_tmpUseSalesToken == null) {
            statement.bindNull(14)
          } else {
            statement.bindText(14, _tmpUseSalesToken)
          }
          val _tmpRaffleId: String? = entity.raffleId
          if (_tmpRaffleId == null) {
            statement.bindNull(15)
          } else {
            statement.bindText(15, _tmpRaffleId)
          }
          val _tmpToken: String? = entity.token
          if (_tmpToken == null) {
            statement.bindNull(16)
          } else {
            statement.bindText(16, _tmpToken)
          }
          val _tmpIsFromImage: String? = entity.isFromImage
          if (_tmpIsFromImage == null) {
            statement.bindNull(17)
          } else {
            statement.bindText(17, _tmpIsFromImage)
          }
          // The four Int fields are widened to Long for bindLong; reading them back narrows them
          // with toInt.
          val _tmpPriority: Int? = entity.priority
          if (_tmpPriority == null) {
            statement.bindNull(18)
          } else {
            statement.bindLong(18, _tmpPriority.toLong())
          }
          val _tmpShowTimer: Int? = entity.showTimer
          if (_tmpShowTimer == null) {
            statement.bindNull(19)
          } else {
            statement.bindLong(19, _tmpShowTimer.toLong())
          }
          val _tmpImportant: Int? = entity.important
          if (_tmpImportant == null) {
            statement.bindNull(20)
          } else {
            statement.bindLong(20, _tmpImportant.toLong())
          }
          val _tmpImportantShowing: Int? = entity.importantShowing
          if (_tmpImportantShowing == null) {
            statement.bindNull(21)
          } else {
            statement.bindLong(21, _tmpImportantShowing.toLong())
          }
        }
      }

  /**
   * Runs the adapter in a writable transaction (read-only false, in-transaction true). It returns
   * Unit, so the caller cannot tell whether a row was added or replaced.
   */
  public override suspend fun insertNotificationMessage(message: NotificationMessage): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfNotificationMessage.insert(_connection, message)
  }

  public override suspend fun getAllNotificationMessages(): List<NotificationMessage> {
    // Names every column explicitly, with aliases in the entity's field order, which fixes the
    // positions 0 to 20 used below.
    val _sql: String =
        "SELECT `notification_message`.`id` AS `id`, `notification_message`.`title` AS `title`, `notification_message`.`body_text` AS `body_text`, `notification_message`.`save_date` AS `save_date`, `notification_message`.`expiration_date` AS `expiration_date`, `notification_message`.`image_url` AS `image_url`, `notification_message`.`user_email` AS `user_email`, `notification_message`.`type` AS `type`, `notification_message`.`deep_link` AS `deep_link`, `notification_message`.`token_for_buy` AS `token_for_buy`, `notification_message`.`sales_token_start_date` AS `sales_token_start_date`, `notification_message`.`sales_token_expiration_date` AS `sales_token_expiration_date`, `notification_message`.`use_start_time_sales_token` AS `use_start_time_sales_token`, `notification_message`.`use_sales_token` AS `use_sales_token`, `notification_message`.`raffle_id` AS `raffle_id`, `notification_message`.`token` AS `token`, `notification_message`.`is_from_image` AS `is_from_image`, `notification_message`.`priority` AS `priority`, `notification_message`.`show_timer` AS `show_timer`, `notification_message`.`important` AS `important`, `notification_message`.`important_showing` AS `important_showing` FROM notification_message"
    // Read-only access with no transaction; the value of the lambda becomes the method's result.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the statement whether stepping completes or throws.
      try {
        // These positions are hard-coded to the SELECT order. If the select list were reordered
        // without updating them, each read would hit the wrong column; for example, position 1
        // would then no longer hold title.
        val _columnIndexOfId: Int = 0
        val _columnIndexOfTitle: Int = 1
        val _columnIndexOfBodyText: Int = 2
        val _columnIndexOfSaveDate: Int = 3
        val _columnIndexOfExpirationDate: Int = 4
        val _columnIndexOfImageUrl: Int = 5
        val _columnIndexOfUserEmail: Int = 6
        val _columnIndexOfType: Int = 7
        val _columnIndexOfDeepLink: Int = 8
        val _columnIndexOfTokenForBuy: Int = 9
        val _columnIndexOfSalesTokenStartDate: Int = 10
        val _columnIndexOfSalesTokenExpirationDate: Int = 11
        val _columnIndexOfUseStartTimeSalesToken: Int = 12
        val _columnIndexOfUseSalesToken: Int = 13
        val _columnIndexOfRaffleId: Int = 14
        val _columnIndexOfToken: Int = 15
        val _columnIndexOfIsFromImage: Int = 16
        val _columnIndexOfPriority: Int = 17
        val _columnIndexOfShowTimer: Int = 18
        val _columnIndexOfImportant: Int = 19
        val _columnIndexOfImportantShowing: Int = 20
        // An empty table yields an empty list, not null.
        val _result: MutableList<NotificationMessage> = mutableListOf()
        // step returns true for each row and false once no rows remain.
        while (_stmt.step()) {
          val _item: NotificationMessage
          val _tmpId: Int
          // id has no null check. It is read as a Long and narrowed to Int, which keeps only the
          // low 32 bits, so a stored 4294967297 would read back as 1.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpBodyText: String?
          if (_stmt.isNull(_columnIndexOfBodyText)) {
            _tmpBodyText = null
          } else {
            _tmpBodyText = _stmt.getText(_columnIndexOfBodyText)
          }
          val _tmpSaveDate: Long?
          if (_stmt.isNull(_columnIndexOfSaveDate)) {
            _tmpSaveDate = null
          } else {
            _tmpSaveDate = _stmt.getLong(_columnIndexOfSaveDate)
          }
          val _tmpExpirationDate: Long?
          if (_stmt.isNull(_columnIndexOfExpirationDate)) {
            _tmpExpirationDate = null
          } else {
            _tmpExpirationDate = _stmt.getLong(_columnIndexOfExpirationDate)
          }
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpUserEmail: String?
          if (_stmt.isNull(_columnIndexOfUserEmail)) {
            _tmpUserEmail = null
          } else {
            _tmpUserEmail = _stmt.getText(_columnIndexOfUserEmail)
          }
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpDeepLink: String?
          if (_stmt.isNull(_columnIndexOfDeepLink)) {
            _tmpDeepLink = null
          } else {
            _tmpDeepLink = _stmt.getText(_columnIndexOfDeepLink)
          }
          val _tmpTokenForBuy: String?
          if (_stmt.isNull(_columnIndexOfTokenForBuy)) {
            _tmpTokenForBuy = null
          } else {
            _tmpTokenForBuy = _stmt.getText(_columnIndexOfTokenForBuy)
          }
          val _tmpSalesTokenStartDate: String?
          if (_stmt.isNull(_columnIndexOfSalesTokenStartDate)) {
            _tmpSalesTokenStartDate = null
          } else {
            _tmpSalesTokenStartDate = _stmt.getText(_columnIndexOfSalesTokenStartDate)
          }
          val _tmpSalesTokenExpirationDate: String?
          if (_stmt.isNull(_columnIndexOfSalesTokenExpirationDate)) {
            _tmpSalesTokenExpirationDate = null
          } else {
            _tmpSalesTokenExpirationDate = _stmt.getText(_columnIndexOfSalesTokenExpirationDate)
          }
          val _tmpUseStartTimeSalesToken: String?
          if (_stmt.isNull(_columnIndexOfUseStartTimeSalesToken)) {
            _tmpUseStartTimeSalesToken = null
          } else {
            _tmpUseStartTimeSalesToken = _stmt.getText(_columnIndexOfUseStartTimeSalesToken)
          }
          val _tmpUseSalesToken: String?
          if (_stmt.isNull(_columnIndexOfUseSalesToken)) {
            _tmpUseSalesToken = null
          } else {
            _tmpUseSalesToken = _stmt.getText(_columnIndexOfUseSalesToken)
          }
          val _tmpRaffleId: String?
          if (_stmt.isNull(_columnIndexOfRaffleId)) {
            _tmpRaffleId = null
          } else {
            _tmpRaffleId = _stmt.getText(_columnIndexOfRaffleId)
          }
          val _tmpToken: String?
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmpToken = null
          } else {
            _tmpToken = _stmt.getText(_columnIndexOfToken)
          }
          val _tmpIsFromImage: String?
          if (_stmt.isNull(_columnIndexOfIsFromImage)) {
            _tmpIsFromImage = null
          } else {
            _tmpIsFromImage = _stmt.getText(_columnIndexOfIsFromImage)
          }
          val _tmpPriority: Int?
          if (_stmt.isNull(_columnIndexOfPriority)) {
            _tmpPriority = null
          } else {
            _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          }
          val _tmpShowTimer: Int?
          if (_stmt.isNull(_columnIndexOfShowTimer)) {
            _tmpShowTimer = null
          } else {
            _tmpShowTimer = _stmt.getLong(_columnIndexOfShowTimer).toInt()
          }
          val _tmpImportant: Int?
          if (_stmt.isNull(_columnIndexOfImportant)) {
            _tmpImportant = null
          } else {
            _tmpImportant = _stmt.getLong(_columnIndexOfImportant).toInt()
          }
          val _tmpImportantShowing: Int?
          if (_stmt.isNull(_columnIndexOfImportantShowing)) {
            _tmpImportantShowing = null
          } else {
            _tmpImportantShowing = _stmt.getLong(_columnIndexOfImportantShowing).toInt()
          }
          // Arguments are positional and must follow the NotificationMessage constructor order,
          // which here matches the SELECT order.
          _item = NotificationMessage(_tmpId,
              _tmpTitle,
              _tmpBodyText,
              _tmpSaveDate,
              _tmpExpirationDate,
              _tmpImageUrl,
              _tmpUserEmail,
              _tmpType,
              _tmpDeepLink,
              _tmpTokenForBuy,
              _tmpSalesTokenStartDate,
              _tmpSalesTokenExpirationDate,
              _tmpUseStartTimeSalesToken,
              _tmpUseSalesToken,
              _tmpRaffleId,
              _tmpToken,
              _tmpIsFromImage,
              _tmpPriority,
              _tmpShowTimer,
              _tmpImportant,
              _tmpImportantShowing)
          _result.add(_item)
        }
        // No ORDER BY is applied, so the list comes back in whatever order the SELECT yields rows.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the rows whose save_date, title and body_text all equal the arguments, and returns how
   * many were removed. Because the match is by content rather than by id, every duplicate that
   * shares these three values is deleted.
   */
  public override suspend fun deleteMessage(
    saveDate: Long,
    title: String,
    bodyText: String,
  ): Int {
    val _sql: String =
        "DELETE FROM notification_message WHERE notification_message.save_date = ? AND notification_message.title = ? AND notification_message.body_text = ?"
    // Writable transaction; the count is read inside it, right after the DELETE runs.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Bind positions 1 to 3 follow the order of the ? placeholders in the WHERE clause.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, saveDate)
        _argIndex = 2
        _stmt.bindText(_argIndex, title)
        _argIndex = 3
        _stmt.bindText(_argIndex, bodyText)
        _stmt.step()
        // Reports the rows changed by the last statement on this connection: for example, 2 when
        // two rows matched and 0 when none did.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties the table and returns the number of rows removed, which is 0 when the table was
   * already empty.
   */
  public override suspend fun deleteAllMessages(): Int {
    val _sql: String = "DELETE FROM notification_message"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The empty list means this DAO needs no type converters, because every field maps directly to
     * a text or integer column.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
