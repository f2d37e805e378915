/*
 * Stores and reads user and seller profile rows in SQLite through Room, implementing UserDao. Two
 * insert adapters are built once in init. Each holds upsert SQL and binds an entity's fields to
 * positional parameters, and the suspend insert methods run them in a write transaction. One-shot
 * reads go through performSuspending as read-only work. The Flow reads go through createFlow,
 * which reruns the same query whenever the named table changes. Every query prepares a statement,
 * binds the email, steps through the rows turning columns into nullable fields, and closes the
 * statement in a finally block.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import com.seldetra.core.android.raffle.model.SellerProfile
import com.seldetra.core.android.raffle.model.UserProfile
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.coroutines.createFlow
import androidx.room.util.getTotalChangedRows
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class UserDao_Impl(
  __db: RoomDatabase,
) : UserDao {
  /**
   * Database handle shared by every method; performSuspending and createFlow take it and supply
   * the connection each block runs on.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every insertUserProfile call, so the SQL text and binding
   * logic are not recreated per insert.
   */
  private val __insertAdapterOfUserProfile: EntityInsertAdapter<UserProfile>

  private val __insertAdapterOfSellerProfile: EntityInsertAdapter<SellerProfile>
  init {
    this.__db = __db
    // The column list order fixes the parameter indexes used in bind: email is 1, id 2, last_name
    // 3, first_name 4, uid 5 and loyalty_card_active 6.
    __insertAdapterOfUserProfile = object : EntityInsertAdapter<UserProfile>() {
      // With OR REPLACE, a row that conflicts with an existing one on a primary key or unique
      // constraint replaces it instead of failing, so inserting acts as an upsert.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `user_profile` (`email`,`id`,`last_name`,`first_name`,`uid`,`loyalty_card_active`) VALUES (?,?,?,?,?,?)"

      // Email is bound directly because it is non-null on the entity; the other four fields bind
      // SQL NULL when absent, so getUserProfile reads them back as null rather than as text.
      public override fun bind(statement: SQLiteStatement, entity: UserProfile) {
        statement.bindText(1, entity.email)
        val _tmpId: String? = entity.id
        if (_tmpId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpId)
        }
        val _tmpLastName: String? = entity.lastName
        if (_tmpLastName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpLastName)
        }
        val _tmpFirstName: String? = entity.firstName
        if (_tmpFirstName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpFirstName)
        }
        val _tmpUid: String? = entity.uid
        if (_tmpUid == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpUid)
        }
        // SQLite has no boolean type, so true is stored as 1, false as 0, and null stays NULL;
        // getUserProfile reverses this mapping.
        val _tmpLoyaltyCardActive: Int? = entity.loyaltyCardActive?.let { _tmp ->
          if (_tmp) 1 else 0
        }
        if (_tmpLoyaltyCardActive == null) {
          statement.bindNull(6)
        } else {
          statement.bindInt(6, _tmpLoyaltyCardActive)
        }
      }
    }
    // Follows the same pattern for seller rows with three parameters: email at 1, user_name at 2,
    // and avatarUrl written into the avatar column at 3.
    __insertAdapterOfSellerProfile = object : EntityInsertAdapter<SellerProfile>() {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `seller_profile` (`email`,`user_name`,`avatar`) VALUES (?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: SellerProfile) {
        statement.bindText(1, entity.email)
        val _tmpUserName: String? = entity.userName
        if (_tmpUserName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpUserName)
        }
        val _tmpAvatar: String? = entity.avatarUrl
        if (_tmpAvatar == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpAvatar)
        }
      }
    }
  }

  /**
   * The false, true arguments run the insert as a write inside a transaction on a connection taken
   * from __db; the call returns after the insert completes.
   */
  public override suspend fun insertUserProfile(profile: UserProfile): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfUserProfile.insert(_connection, profile)
  }

  /**
   * Takes the same write-transaction path as insertUserProfile, through the seller adapter.
   */
  public override suspend fun insertSellerProfile(profile: SellerProfile): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfSellerProfile.insert(_connection, profile)
  }

  /**
   * Clears every row of seller_profile, not user_profile, and returns how many rows were removed;
   * an empty table yields 0.
   */
  public override suspend fun deleteAllUser(): Int = performSuspending(__db, false, true) {
      _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM seller_profile")
    try {
      _stmt.step()
      // getTotalChangedRows reads the number of rows changed by the statement just stepped, so it
      // must follow step on the same connection.
      getTotalChangedRows(_connection)
    } finally {
      // Closing in finally releases the prepared statement even when step throws.
      _stmt.close()
    }
  }

  /**
   * Clears user_profile in a write transaction and returns the deleted row count, which is 0 when
   * the table was already empty.
   */
  public override suspend fun deleteAllUserProfiles(): Int = performSuspending(__db, false, true) {
      _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM user_profile")
    try {
      _stmt.step()
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns every user_profile row whose email equals the argument, or an empty list when none
   * match; the result is read once and does not follow later changes.
   */
  public override suspend fun getUserProfile(email: String): List<UserProfile> {
    val _sql: String = "SELECT * FROM user_profile WHERE user_profile.email = ?"
    // The true, false arguments run the query as read-only work without opening a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, email)
        // Indexes are looked up by name because SELECT * gives no fixed column order; a missing
        // column throws before any row is read.
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfLoyaltyCardActive: Int = getColumnIndexOrThrow(_stmt, "loyalty_card_active")
        val _result: MutableList<UserProfile> = mutableListOf()
        // step returns true for each result row and false when rows run out, so zero matches
        // leaves _result empty.
        while (_stmt.step()) {
          val _item: UserProfile
          val _tmpEmail: String
          // Email is read without a null check because UserProfile takes it as non-null.
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpId: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          val _tmpLastName: String?
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          }
          val _tmpFirstName: String?
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          }
          val _tmpUid: String?
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid)
          }
          // loyalty_card_active is read as a long and narrowed to Int, then any nonzero value maps
          // to true: 1 gives true, 2 also gives true, 0 gives false, and NULL gives null.
          val _tmpLoyaltyCardActive: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfLoyaltyCardActive)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfLoyaltyCardActive).toInt()
          }
          _tmpLoyaltyCardActive = _tmp?.let { it != 0 }
          _item = UserProfile(_tmpEmail,_tmpId,_tmpLastName,_tmpFirstName,_tmpUid,_tmpLoyaltyCardActive)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same query and row mapping as getUserProfile, but createFlow emits the current rows
   * when collected and a fresh list whenever user_profile is written.
   */
  public override fun getUserProfileAsFlow(email: String): Flow<List<UserProfile>> {
    val _sql: String = "SELECT * FROM user_profile WHERE user_profile.email = ?"
    // The false argument runs each query without a transaction; the array names the only table
    // whose changes trigger a rerun.
    return createFlow(__db, false, arrayOf("user_profile")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, email)
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfLoyaltyCardActive: Int = getColumnIndexOrThrow(_stmt, "loyalty_card_active")
        val _result: MutableList<UserProfile> = mutableListOf()
        while (_stmt.step()) {
          val _item: UserProfile
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpId: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          val _tmpLastName: String?
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          }
          val _tmpFirstName: String?
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          }
          val _tmpUid: String?
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid)
          }
          val _tmpLoyaltyCardActive: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfLoyaltyCardActive)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfLoyaltyCardActive).toInt()
          }
          _tmpLoyaltyCardActive = _tmp?.let { it != 0 }
          _item = UserProfile(_tmpEmail,_tmpId,_tmpLastName,_tmpFirstName,_tmpUid,_tmpLoyaltyCardActive)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns all seller_profile rows for the email, putting the avatar column into the third
   * constructor argument; the list is empty when none match.
   */
  public override suspend fun getSellerProfile(email: String): List<SellerProfile> {
    val _sql: String = "SELECT * FROM seller_profile WHERE seller_profile.email = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, email)
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "user_name")
        val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
        val _result: MutableList<SellerProfile> = mutableListOf()
        while (_stmt.step()) {
          val _item: SellerProfile
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpUserName: String?
          if (_stmt.isNull(_columnIndexOfUserName)) {
            _tmpUserName = null
          } else {
            _tmpUserName = _stmt.getText(_columnIndexOfUserName)
          }
          val _tmpAvatar: String?
          if (_stmt.isNull(_columnIndexOfAvatar)) {
            _tmpAvatar = null
          } else {
            _tmpAvatar = _stmt.getText(_columnIndexOfAvatar)
          }
          _item = SellerProfile(_tmpEmail,_tmpUserName,_tmpAvatar)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reactive form of getSellerProfile: it is queried again and emitted again each time
   * seller_profile changes, so writes from insertSellerProfile or deleteAllUser reach collectors.
   */
  public override fun getSellerProfileAsFlow(email: String): Flow<List<SellerProfile>> {
    val _sql: String = "SELECT * FROM seller_profile WHERE seller_profile.email = ?"
    return createFlow(__db, false, arrayOf("seller_profile")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, email)
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "user_name")
        val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
        val _result: MutableList<SellerProfile> = mutableListOf()
        while (_stmt.step()) {
          val _item: SellerProfile
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpUserName: String?
          if (_stmt.isNull(_columnIndexOfUserName)) {
            _tmpUserName = null
          } else {
            _tmpUserName = _stmt.getText(_columnIndexOfUserName)
          }
          val _tmpAvatar: String?
          if (_stmt.isNull(_columnIndexOfAvatar)) {
            _tmpAvatar = null
          } else {
            _tmpAvatar = _stmt.getText(_columnIndexOfAvatar)
          }
          _item = SellerProfile(_tmpEmail,_tmpUserName,_tmpAvatar)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The empty list tells Room these queries need no type converters; the boolean conversion is
   * done inline above.
   */
  public companion object {
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
