/*
 * Stores and reads rows of three SQLite tables: green_rewards_challenge, green_rewards and
 * green_rewards_steps. The init block builds the insert and update adapters once, each pairing its
 * SQL with a binder that maps entity properties to 1-based parameters. Every public suspend method
 * hands performSuspending a lambda, and the lambda calls a companion helper with the DAO instance
 * and the connection it is given. Read helpers prepare a statement, bind the user id, map each row
 * to an entity and close the statement. Delete helpers step once and return the changed row count.
 * Two methods run interface default bodies inside one transaction.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.RoomDatabase
import com.seldetra.core.android.raffle.model.GreenRewards
import com.seldetra.core.android.raffle.model.GreenRewardsChallenge
import com.seldetra.core.android.raffle.model.GreenRewardsSteps
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Data access for the green rewards tables. Each public method passes a lambda to
 * performSuspending with explicit read-only and transaction flags. The lambda then calls a
 * companion helper with the connection it receives as it.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class GreenRewardsDao_Impl(
  __db: RoomDatabase,
) : GreenRewardsDao {
  /**
   * Database that every method hands to performSuspending or performInTransactionSuspending. The
   * adapters below hold no connection of their own and receive one per call.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every challenge insert, so the column list in its SQL and the
   * bind indexes in its binder must always change together.
   */
  private val __insertAdapterOfGreenRewardsChallenge: androidx.room.EntityInsertAdapter<GreenRewardsChallenge>

  private val __insertAdapterOfGreenRewards: androidx.room.EntityInsertAdapter<GreenRewards>

  /**
   * Inserts step rows one entity at a time, whether they arrive singly or as a list, with the same
   * OR REPLACE rule as the other inserts.
   */
  private val __insertAdapterOfGreenRewardsSteps: androidx.room.EntityInsertAdapter<GreenRewardsSteps>

  /**
   * UPDATE adapters keyed by id. An entity whose id matches no row changes nothing and raises no
   * error.
   */
  private val __updateAdapterOfGreenRewards: androidx.room.EntityDeleteOrUpdateAdapter<GreenRewards>

  private val __updateAdapterOfGreenRewardsSteps: androidx.room.EntityDeleteOrUpdateAdapter<GreenRewardsSteps>

  init {
    this.__db = __db
    this.__insertAdapterOfGreenRewardsChallenge = object : androidx.room.EntityInsertAdapter<GreenRewardsChallenge>() {
      // nullif turns an entity id of 0 into NULL, so an unsaved entity supplies no key. Any other
      // id is written as given, and OR REPLACE deletes an existing row that conflicts on a unique
      // column before inserting the new one.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `green_rewards_challenge` (`id`,`user_id`,`title`,`description`,`code`,`type`,`target`,`duration`,`reward_amount`,`text_title`,`text_goal`,`text_rewards`,`text_success`,`text_msg_0`,`text_msg_50`,`text_msg_100`,`text_msg_150`,`enroll_date`,`finish_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: GreenRewardsChallenge) {
        // Parameters follow the column list, with id at 1 and finish_date at 19. Each nullable
        // property binds SQL NULL when it is null, never a default value.
        statement.bindLong(1, entity.id.toLong())
        val _tmpUserId: String? = entity.userId
        if (_tmpUserId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpUserId)
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpTitle)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpDescription)
        }
        val _tmpCode: String? = entity.code
        if (_tmpCode == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCode)
        }
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpType)
        }
        // Int properties are widened to Long for binding, since SQLite integers are 64-bit and the
        // readers narrow them back.
        val _tmpTarget: Int? = entity.target
        if (_tmpTarget == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpTarget.toLong())
        }
        val _tmpDuration: Int? = entity.duration
        if (_tmpDuration == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpDuration.toLong())
        }
        val _tmpRewardAmount: Int? = entity.rewardAmount
        if (_tmpRewardAmount == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpRewardAmount.toLong())
        }
        val _tmpTextTitle: String? = entity.textTitle
        if (_tmpTextTitle == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpTextTitle)
        }
        val _tmpTextGoal: String? = entity.textGoal
        if (_tmpTextGoal == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpTextGoal)
        }
        val _tmpTextRewards: String? = entity.textRewards
        if (_tmpTextRewards == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpTextRewards)
        }
        val _tmpTextSuccess: String? = entity.textSuccess
        if (_tmpTextSuccess == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpTextSuccess)
        }
        val _tmpTextMsg0: String? = entity.textMsg0
        if (_tmpTextMsg0 == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpTextMsg0)
        }
        val _tmpTextMsg50: String? = entity.textMsg50
        if (_tmpTextMsg50 == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpTextMsg50)
        }
        val _tmpTextMsg100: String? = entity.textMsg100
        if (_tmpTextMsg100 == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpTextMsg100)
        }
        val _tmpTextMsg150: String? = entity.textMsg150
        if (_tmpTextMsg150 == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpTextMsg150)
        }
        // The entity's startDate property is written to the enroll_date column. The reader maps
        // enroll_date back into the startDate slot, so both sides must stay paired.
        val _tmpStartDate: String? = entity.startDate
        if (_tmpStartDate == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpStartDate)
        }
        val _tmpFinishDate: String? = entity.finishDate
        if (_tmpFinishDate == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpFinishDate)
        }
      }
    }
    this.__insertAdapterOfGreenRewards = object : androidx.room.EntityInsertAdapter<GreenRewards>() {
      // Same nullif and OR REPLACE handling as the challenge insert, over four columns.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `green_rewards` (`id`,`user_id`,`enroll_date`,`is_synced`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: GreenRewards) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpUserId: String? = entity.userId
        if (_tmpUserId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpUserId)
        }
        val _tmpEnrollDate: String? = entity.enrollDate
        if (_tmpEnrollDate == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpEnrollDate)
        }
        // A Boolean is stored as 1 or 0, and null stays NULL. The readers turn any nonzero value
        // back into true.
        val _tmp: Int? = entity.isSynced?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmp.toLong())
        }
      }
    }
    this.__insertAdapterOfGreenRewardsSteps = object : androidx.room.EntityInsertAdapter<GreenRewardsSteps>() {
      // Five parameters in column order, from id at 1 to is_synced at 5.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `green_rewards_steps` (`id`,`date`,`steps`,`user_id`,`is_synced`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: GreenRewardsSteps) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpDate: String? = entity.date
        if (_tmpDate == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpDate)
        }
        val _tmpSteps: Int? = entity.steps
        if (_tmpSteps == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpSteps.toLong())
        }
        val _tmpUserId: String? = entity.userId
        if (_tmpUserId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUserId)
        }
        val _tmp: Int? = entity.isSynced?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp.toLong())
        }
      }
    }
    this.__updateAdapterOfGreenRewards = object : androidx.room.EntityDeleteOrUpdateAdapter<GreenRewards>() {
      // The id is bound twice: at 1 for SET and at 5 for WHERE. Both slots take entity.id, so a
      // row always keeps its id and this adapter cannot move a row to a new key.
      protected override fun createQuery(): String = "UPDATE OR ABORT `green_rewards` SET `id` = ?,`user_id` = ?,`enroll_date` = ?,`is_synced` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: GreenRewards) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpUserId: String? = entity.userId
        if (_tmpUserId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpUserId)
        }
        val _tmpEnrollDate: String? = entity.enrollDate
        if (_tmpEnrollDate == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpEnrollDate)
        }
        val _tmp: Int? = entity.isSynced?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmp.toLong())
        }
        // This parameter supplies the WHERE id.
        statement.bindLong(5, entity.id.toLong())
      }
    }
    this.__updateAdapterOfGreenRewardsSteps = object : androidx.room.EntityDeleteOrUpdateAdapter<GreenRewardsSteps>() {
      // Same layout as the green_rewards update, with id at 1 for SET and at 6 for WHERE.
      protected override fun createQuery(): String = "UPDATE OR ABORT `green_rewards_steps` SET `id` = ?,`date` = ?,`steps` = ?,`user_id` = ?,`is_synced` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: GreenRewardsSteps) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpDate: String? = entity.date
        if (_tmpDate == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpDate)
        }
        val _tmpSteps: Int? = entity.steps
        if (_tmpSteps == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpSteps.toLong())
        }
        val _tmpUserId: String? = entity.userId
        if (_tmpUserId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUserId)
        }
        val _tmp: Int? = entity.isSynced?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp.toLong())
        }
        // Entity id bound again, this time for the WHERE clause.
        statement.bindLong(6, entity.id.toLong())
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction. Returns the rowid SQLite reports for the
   * row just inserted or replaced.
   */
  public override suspend fun insertGreenRewardsChallenge(greenRewardsChallenge: GreenRewardsChallenge): Long = performSuspending(__db, false, true, {
    insertGreenRewardsChallengeRow(this, greenRewardsChallenge, it)
  })

  /**
   * Goes through the same path as the challenge insert, using the green_rewards adapter.
   */
  public override suspend fun insertGreenRewards(greenRewards: GreenRewards): Long = performSuspending(__db, false, true, {
    insertGreenRewardsRow(this, greenRewards, it)
  })

  /**
   * vararg accepts any number of entities, including none. The whole batch runs in one
   * transaction, and Unit is returned instead of a changed-row count.
   */
  public override suspend fun updateGreenRewards(vararg greenRewards: GreenRewards): Unit = performSuspending(__db, false, true, {
    updateGreenRewardsRows(this, greenRewards, it)
  })

  /**
   * Inserts the whole list in one transaction, so an exception part-way rolls back the rows this
   * call already wrote. An empty list writes nothing.
   */
  public override suspend fun insetGreenRewardsStep(greenRewardsSteps: List<GreenRewardsSteps>): Unit = performSuspending(__db, false, true, {
    insetGreenRewardsStepRows(this, greenRewardsSteps, it)
  })

  /**
   * Batch update of step rows, in a transaction, like updateGreenRewards.
   */
  public override suspend fun updateGreenRewardsStep(vararg greenRewardsSteps: GreenRewardsSteps): Unit = performSuspending(__db, false, true, {
    updateGreenRewardsStepRows(this, greenRewardsSteps, it)
  })

  /**
   * Read-only and outside a transaction. The SQL text is passed in, so the helper only binds the
   * user id and maps rows.
   */
  public override suspend fun getGreenRewardsChallenges(userId: String): List<GreenRewardsChallenge> = performSuspending(__db, true, false, {
    getGreenRewardsChallengesByUser("SELECT * FROM green_rewards_challenge WHERE green_rewards_challenge.user_id = ?", userId, it)
  })

  /**
   * Clears every challenge row regardless of user and returns how many were removed.
   */
  public override suspend fun deleteGreenRewardsChallenges(): Int = performSuspending(__db, false, true, {
    deleteAllGreenRewardsChallenges("DELETE FROM green_rewards_challenge", it)
  })

  public override suspend fun getGreenRewardsEnroll(userId: String): List<GreenRewards> = performSuspending(__db, true, false, {
    getGreenRewardsEnrollByUser("SELECT * FROM green_rewards WHERE green_rewards.user_id = ?", userId, it)
  })

  /**
   * This overload removes only rows whose user_id equals the argument. The no-argument overload
   * below empties the table.
   */
  public override suspend fun deleteGreenRewards(userId: String): Int = performSuspending(__db, false, true, {
    deleteGreenRewardsByUser("DELETE FROM green_rewards WHERE green_rewards.user_id = ?", userId, it)
  })

  public override suspend fun deleteGreenRewards(): Int = performSuspending(__db, false, true, {
    deleteAllGreenRewards("DELETE FROM green_rewards", it)
  })

  /**
   * Read path for step rows, filtered by user_id, with the same flags as the other reads.
   */
  public override suspend fun getGreenRewardsSteps(userId: String): List<GreenRewardsSteps> = performSuspending(__db, true, false, {
    getGreenRewardsStepsByUser("SELECT * FROM green_rewards_steps WHERE green_rewards_steps.user_id = ?", userId, it)
  })

  /**
   * The user-scoped overload deletes only that user's step rows. The no-argument overload below
   * removes all of them.
   */
  public override suspend fun deleteGreenRewardsSteps(userId: String): Int = performSuspending(__db, false, true, {
    deleteGreenRewardsStepsByUser("DELETE FROM green_rewards_steps WHERE green_rewards_steps.user_id = ?", userId, it)
  })

  public override suspend fun deleteGreenRewardsSteps(): Int = performSuspending(__db, false, true, {
    deleteAllGreenRewardsSteps("DELETE FROM green_rewards_steps", it)
  })

  // Runs the interface's default implementation inside a transaction.
  public override suspend fun updateAllGreensRewards(greenRewards: GreenRewards) {
    // Writes made by the default body on this DAO join this one transaction. If any of them
    // throws, everything the body wrote is rolled back together.
    performInTransactionSuspending(__db) {
      super@GreenRewardsDao_Impl.updateAllGreensRewards(greenRewards)
    }
  }

  // Runs the interface's default implementation inside a transaction.
  public override suspend fun updateAllGreensRewardsChallenges(greenRewardsChallenge: GreenRewardsChallenge) {
    // Same wrapping for the challenge default body: its steps commit together or not at all.
    performInTransactionSuspending(__db) {
      super@GreenRewardsDao_Impl.updateAllGreensRewardsChallenges(greenRewardsChallenge)
    }
  }

  public companion object {
    /**
     * Empty because every column maps to a String, Int or Boolean that the binders and readers
     * convert inline.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList<KClass<*>>()

    /**
     * Companion helpers take the DAO as _this to reach its private adapters, plus the connection
     * performSuspending supplied. They keep no state between calls.
     */
    private fun insertGreenRewardsChallengeRow(
      _this: GreenRewardsDao_Impl,
      greenRewardsChallenge: GreenRewardsChallenge,
      _connection: SQLiteConnection,
    ): Long = _this.__insertAdapterOfGreenRewardsChallenge.insertAndReturnId(_connection, greenRewardsChallenge)

    private fun insertGreenRewardsRow(
      _this: GreenRewardsDao_Impl,
      greenRewards: GreenRewards,
      _connection: SQLiteConnection,
    ): Long = _this.__insertAdapterOfGreenRewards.insertAndReturnId(_connection, greenRewards)

    /**
     * Array<out GreenRewards?> accepts the vararg array as passed. handleMultiple runs the UPDATE
     * for the elements on the connection it is given.
     */
    private fun updateGreenRewardsRows(
      _this: GreenRewardsDao_Impl,
      greenRewards: Array<out GreenRewards?>,
      _connection: SQLiteConnection,
    ) {
      _this.__updateAdapterOfGreenRewards.handleMultiple(_connection, greenRewards)
    }

    private fun insetGreenRewardsStepRows(
      _this: GreenRewardsDao_Impl,
      greenRewardsSteps: List<GreenRewardsSteps>,
      _connection: SQLiteConnection,
    ) {
      // Each element goes through the same INSERT OR REPLACE. The per-row ids the adapter could
      // report are not returned.
      _this.__insertAdapterOfGreenRewardsSteps.insert(_connection, greenRewardsSteps)
    }

    private fun updateGreenRewardsStepRows(
      _this: GreenRewardsDao_Impl,
      greenRewardsSteps: Array<out GreenRewardsSteps?>,
      _connection: SQLiteConnection,
    ) {
      _this.__updateAdapterOfGreenRewardsSteps.handleMultiple(_connection, greenRewardsSteps)
    }

    /**
     * Follows the same prepare, bind, read loop and close sequence as the other read helpers.
     */
    private fun getGreenRewardsChallengesByUser(
      query: String,
      userId: String,
      _connection: SQLiteConnection,
    ): List<GreenRewardsChallenge> {
      val _stmt: SQLiteStatement = _connection.prepare(query)
      try {
        var _argIndex: Int = 1
        // The query has a single placeholder, so the user id binds at index 1. A user with no rows
        // yields an empty list, not null.
        _stmt.bindText(_argIndex, userId)
        // Column positions are looked up by name once, before the loop. If a column is missing
        // from the result, the lookup throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTarget: Int = getColumnIndexOrThrow(_stmt, "target")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfRewardAmount: Int = getColumnIndexOrThrow(_stmt, "reward_amount")
        val _columnIndexOfTextTitle: Int = getColumnIndexOrThrow(_stmt, "text_title")
        val _columnIndexOfTextGoal: Int = getColumnIndexOrThrow(_stmt, "text_goal")
        val _columnIndexOfTextRewards: Int = getColumnIndexOrThrow(_stmt, "text_rewards")
        val _columnIndexOfTextSuccess: Int = getColumnIndexOrThrow(_stmt, "text_success")
        val _columnIndexOfTextMsg0: Int = getColumnIndexOrThrow(_stmt, "text_msg_0")
        val _columnIndexOfTextMsg50: Int = getColumnIndexOrThrow(_stmt, "text_msg_50")
        val _columnIndexOfTextMsg100: Int = getColumnIndexOrThrow(_stmt, "text_msg_100")
        val _columnIndexOfTextMsg150: Int = getColumnIndexOrThrow(_stmt, "text_msg_150")
        // The enroll_date column feeds the startDate argument, matching how the binder writes it.
        val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "enroll_date")
        val _columnIndexOfFinishDate: Int = getColumnIndexOrThrow(_stmt, "finish_date")
        val _result: MutableList<GreenRewardsChallenge> = mutableListOf<GreenRewardsChallenge>()
        // step returns true for each row and false after the last one, which ends the loop.
        while (_stmt.step()) {
          val _item: GreenRewardsChallenge
          val _tmpId: Int
          // The id is read without a null check and narrowed with toInt. A stored value beyond Int
          // range keeps only its low 32 bits, for example 4294967297 becomes 1.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpUserId: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpCode: String?
          if (_stmt.isNull(_columnIndexOfCode)) {
            _tmpCode = null
          } else {
            _tmpCode = _stmt.getText(_columnIndexOfCode)
          }
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpTarget: Int?
          if (_stmt.isNull(_columnIndexOfTarget)) {
            _tmpTarget = null
          } else {
            // Nullable integer columns are checked with isNull before reading, so NULL maps to
            // null rather than to 0.
            _tmpTarget = _stmt.getLong(_columnIndexOfTarget).toInt()
          }
          val _tmpDuration: Int?
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null
          } else {
            _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          }
          val _tmpRewardAmount: Int?
          if (_stmt.isNull(_columnIndexOfRewardAmount)) {
            _tmpRewardAmount = null
          } else {
            _tmpRewardAmount = _stmt.getLong(_columnIndexOfRewardAmount).toInt()
          }
          val _tmpTextTitle: String?
          if (_stmt.isNull(_columnIndexOfTextTitle)) {
            _tmpTextTitle = null
          } else {
            _tmpTextTitle = _stmt.getText(_columnIndexOfTextTitle)
          }
          val _tmpTextGoal: String?
          if (_stmt.isNull(_columnIndexOfTextGoal)) {
            _tmpTextGoal = null
          } else {
            _tmpTextGoal = _stmt.getText(_columnIndexOfTextGoal)
          }
          val _tmpTextRewards: String?
          if (_stmt.isNull(_columnIndexOfTextRewards)) {
            _tmpTextRewards = null
          } else {
            _tmpTextRewards = _stmt.getText(_columnIndexOfTextRewards)
          }
          val _tmpTextSuccess: String?
          if (_stmt.isNull(_columnIndexOfTextSuccess)) {
            _tmpTextSuccess = null
          } else {
            _tmpTextSuccess = _stmt.getText(_columnIndexOfTextSuccess)
          }
          val _tmpTextMsg0: String?
          if (_stmt.isNull(_columnIndexOfTextMsg0)) {
            _tmpTextMsg0 = null
          } else {
            _tmpTextMsg0 = _stmt.getText(_columnIndexOfTextMsg0)
          }
          val _tmpTextMsg50: String?
          if (_stmt.isNull(_columnIndexOfTextMsg50)) {
            _tmpTextMsg50 = null
          } else {
            _tmpTextMsg50 = _stmt.getText(_columnIndexOfTextMsg50)
          }
          val _tmpTextMsg100: String?
          if (_stmt.isNull(_columnIndexOfTextMsg100)) {
            _tmpTextMsg100 = null
          } else {
            _tmpTextMsg100 = _stmt.getText(_columnIndexOfTextMsg100)
          }
          val _tmpTextMsg150: String?
          if (_stmt.isNull(_columnIndexOfTextMsg150)) {
            _tmpTextMsg150 = null
          } else {
            _tmpTextMsg150 = _stmt.getText(_columnIndexOfTextMsg150)
          }
          val _tmpStartDate: String?
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _tmpStartDate = null
          } else {
            _tmpStartDate = _stmt.getText(_columnIndexOfStartDate)
          }
          val _tmpFinishDate: String?
          if (_stmt.isNull(_columnIndexOfFinishDate)) {
            _tmpFinishDate = null
          } else {
            _tmpFinishDate = _stmt.getText(_columnIndexOfFinishDate)
          }
          // Arguments are positional, so their order must match the GreenRewardsChallenge
          // constructor parameter by parameter.
          _item =
              GreenRewardsChallenge(_tmpId,_tmpUserId,_tmpTitle,_tmpDescription,_tmpCode,_tmpType,_tmpTarget,_tmpDuration,_tmpRewardAmount,_tmpTextTitle,_tmpTextGoal,_tmpTextRewards,_tmpTextSuccess,_tmpTextMsg0,_tmpTextMsg50,_tmpTextMsg100,_tmpTextMsg150,_tmpStartDate,_tmpFinishDate)
          _result.add(_item)
        }
        return _result
      } finally {
        // Closing in finally releases the prepared statement even when column lookup or row
        // mapping throws.
        _stmt.close()
      }
    }

    private fun deleteAllGreenRewardsChallenges(query: String, _connection: SQLiteConnection): Int {
      val _stmt: SQLiteStatement = _connection.prepare(query)
      try {
        // A DELETE returns no rows, so one step runs it to completion. getTotalChangedRows then
        // reports the count, for example 3 when three challenge rows existed.
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun getGreenRewardsEnrollByUser(
      query: String,
      userId: String,
      _connection: SQLiteConnection,
    ): List<GreenRewards> {
      val _stmt: SQLiteStatement = _connection.prepare(query)
      try {
        var _argIndex: Int = 1
        // The user id binds at index 1, the query's only placeholder.
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfEnrollDate: Int = getColumnIndexOrThrow(_stmt, "enroll_date")
        val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt, "is_synced")
        val _result: MutableList<GreenRewards> = mutableListOf<GreenRewards>()
        while (_stmt.step()) {
          val _item: GreenRewards
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpUserId: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          }
          val _tmpEnrollDate: String?
          if (_stmt.isNull(_columnIndexOfEnrollDate)) {
            _tmpEnrollDate = null
          } else {
            _tmpEnrollDate = _stmt.getText(_columnIndexOfEnrollDate)
          }
          val _tmpIsSynced: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsSynced)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsSynced).toInt()
          }
          // NULL maps to null, 0 to false, and 1 or any other nonzero value to true.
          _tmpIsSynced = _tmp?.let { it != 0 }
          // Arguments follow the GreenRewards constructor order: id, user id, enroll date and sync
          // flag.
          _item = GreenRewards(_tmpId,_tmpUserId,_tmpEnrollDate,_tmpIsSynced)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun deleteGreenRewardsByUser(
      query: String,
      userId: String,
      _connection: SQLiteConnection,
    ): Int {
      val _stmt: SQLiteStatement = _connection.prepare(query)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        // Only rows whose user_id equals the bound text are removed. A user with no rows makes
        // this return 0.
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun deleteAllGreenRewards(query: String, _connection: SQLiteConnection): Int {
      val _stmt: SQLiteStatement = _connection.prepare(query)
      try {
        // Runs the unfiltered DELETE and returns the number of rows it removed.
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun getGreenRewardsStepsByUser(
      query: String,
      userId: String,
      _connection: SQLiteConnection,
    ): List<GreenRewardsSteps> {
      val _stmt: SQLiteStatement = _connection.prepare(query)
      try {
        var _argIndex: Int = 1
        // Binds the user id at index 1, as in the other user-scoped reads.
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfSteps: Int = getColumnIndexOrThrow(_stmt, "steps")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt, "is_synced")
        val _result: MutableList<GreenRewardsSteps> = mutableListOf<GreenRewardsSteps>()
        while (_stmt.step()) {
          val _item: GreenRewardsSteps
          val _tmpId: Int
          // The id is narrowed to Int the same way as in the other readers.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpDate: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate)
          }
          val _tmpSteps: Int?
          if (_stmt.isNull(_columnIndexOfSteps)) {
            _tmpSteps = null
          } else {
            _tmpSteps = _stmt.getLong(_columnIndexOfSteps).toInt()
          }
          val _tmpUserId: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          }
          val _tmpIsSynced: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsSynced)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsSynced).toInt()
          }
          // Same 1/0 to Boolean mapping as in the green_rewards reader.
          _tmpIsSynced = _tmp?.let { it != 0 }
          // Arguments follow the GreenRewardsSteps constructor order: id, date, steps, user id and
          // sync flag.
          _item = GreenRewardsSteps(_tmpId,_tmpDate,_tmpSteps,_tmpUserId,_tmpIsSynced)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun deleteGreenRewardsStepsByUser(
      query: String,
      userId: String,
      _connection: SQLiteConnection,
    ): Int {
      val _stmt: SQLiteStatement = _connection.prepare(query)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        // Deletes only the bound user's step rows and returns how many were removed, which is 0
        // when none matched.
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun deleteAllGreenRewardsSteps(query: String, _connection: SQLiteConnection): Int {
      val _stmt: SQLiteStatement = _connection.prepare(query)
      try {
        _stmt.step()
        // Empties green_rewards_steps for every user and returns the removed row count.
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }
}
