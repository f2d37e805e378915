package com.seldetra.core.android.common.persistence

import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.seldetra.core.android.search.model.SearchHistory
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
public class SearchHistoryDao_Impl(
    __db: RoomDatabase,
) : SearchHistoryDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfSearchHistory: androidx.room.EntityInsertAdapter<SearchHistory>
    init {
        this.__db = __db
        this.__insertAdapterOfSearchHistory = object : androidx.room.EntityInsertAdapter<SearchHistory>() {
            override fun createQuery(): String = "INSERT OR REPLACE INTO `search_history` (`id`,`create_at`,`text`,`email`) VALUES (nullif(?, 0),?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: SearchHistory) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindText(2, entity.createAt)
                statement.bindText(3, entity.bodyText)
                statement.bindText(4, entity.email)
            }
        }
    }

    override suspend fun insertSearchHistoryItem(item: SearchHistory): Unit = run {
        val _result: Unit = performSuspending(__db, false, true, { _connection ->
            __insertAdapterOfSearchHistory.insert(_connection, item)
        })
    }

    override suspend fun getLastSearchHistoryItems(): List<SearchHistory> {
        val _sql: String = "SELECT `search_history`.`id` AS `id`, `search_history`.`create_at` AS `create_at`, `search_history`.`text` AS `text`, `search_history`.`email` AS `email` FROM search_history ORDER BY search_history.create_at DESC LIMIT 5"
        return performSuspending(__db, true, false, { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = 0
                val _columnIndexOfCreateAt: Int = 1
                val _columnIndexOfBodyText: Int = 2
                val _columnIndexOfEmail: Int = 3
                val _result: MutableList<SearchHistory> = mutableListOf<SearchHistory>()
                while (_stmt.step()) {
                    val _item: SearchHistory
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpCreateAt: String
                    _tmpCreateAt = _stmt.getText(_columnIndexOfCreateAt)
                    val _tmpBodyText: String
                    _tmpBodyText = _stmt.getText(_columnIndexOfBodyText)
                    val _tmpEmail: String
                    _tmpEmail = _stmt.getText(_columnIndexOfEmail)
                    _item = SearchHistory(_tmpId, _tmpCreateAt, _tmpBodyText, _tmpEmail)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        })
    }

    override suspend fun deleteSearchHistoryItem(text: String): Int {
        val _sql: String = "DELETE FROM search_history WHERE search_history.text = ?"
        return performSuspending(__db, false, true, { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, text)
                _stmt.step()
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        })
    }

    override suspend fun deleteAllSearchHistory(): Int {
        val _sql: String = "DELETE FROM search_history"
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

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
