/*
 * Persists the category list in the magento_category table through Room. One insert adapter, built
 * in the constructor, binds the twelve entity fields to numbered placeholders and is reused for
 * each element of a list insert. getMagentoCategory reads every row by fixed column position from
 * an explicitly ordered select, and deleteAllCategories empties the table and reports how many
 * rows changed. updateMagentoCategories wraps the interface's delete-then-insert sequence in one
 * transaction, so a failure partway through leaves the previous categories in place. All work
 * shares the RoomDatabase kept in __db.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.getTotalChangedRows
import com.seldetra.core.android.product.repo.model.MagentoCategory
import kotlin.reflect.KClass

@Suppress(
    "CAST_NEVER_SUCCEEDS",
    "UNCHECKED_CAST",
    "DEPRECATION",
)
public class MagentoCategoryDao_Impl(
    __db: RoomDatabase,
) : MagentoCategoryDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfMagentoCategory: EntityInsertAdapter<MagentoCategory>
    init {
        // this.__db sets the property from the constructor parameter of the same name.
        this.__db = __db
        this.__insertAdapterOfMagentoCategory = object : EntityInsertAdapter<MagentoCategory>() {
            // OR REPLACE means a category whose key clashes with a stored row overwrites that row
            // instead of raising a constraint error.
            protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `magento_category` (`uuid`,`id`,`title`,`image_url`,`level`,`link`,`position`,`parent_id`,`parent_uuid`,`display_mode`,`landing_page`,`category_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: MagentoCategory) {
                // uuid, position, parent_uuid and category_type are bound with no null branch
                // because their values are non-null. The nullable Int fields are widened with
                // toLong because integers are bound as 64-bit values.
                statement.bindText(1, entity.uuid)
                val _tmpId: Int? = entity.id
                if (_tmpId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, _tmpId.toLong())
                }
                val _tmpTitle: String? = entity.title
                if (_tmpTitle == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpTitle)
                }
                val _tmpImageUrl: String? = entity.imageUrl
                if (_tmpImageUrl == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpImageUrl)
                }
                val _tmpLevel: Int? = entity.level
                if (_tmpLevel == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmpLevel.toLong())
                }
                val _tmpLink: String? = entity.link
                if (_tmpLink == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpLink)
                }
                statement.bindLong(7, entity.position.toLong())
                val _tmpParentId: Int? = entity.parentId
                if (_tmpParentId == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, _tmpParentId.toLong())
                }
                statement.bindText(9, entity.parentUUId)
                val _tmpDisplayMode: String? = entity.displayMode
                if (_tmpDisplayMode == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpDisplayMode)
                }
                val _tmpLandingPage: Int? = entity.landingPage
                if (_tmpLandingPage == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, _tmpLandingPage.toLong())
                }
                statement.bindText(12, entity.categoryType)
            }
        }
    }

    /**
     * Binds and executes the prepared insert once per list element on a writable connection inside
     * a transaction. An empty list writes nothing, and an exception on any element means the whole
     * batch is not kept.
     */
    public override suspend fun insertMagentoCategories(entity: List<MagentoCategory>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfMagentoCategory.insert(_connection, entity)
    }

    /**
     * The select names each column explicitly in a fixed order, so the loop below can read by
     * index 0 to 11 without looking names up. Reordering this list means renumbering every getText
     * and getLong call.
     */
    public override suspend fun getMagentoCategory(): List<MagentoCategory> = performSuspending(__db, true, false) { _connection ->
        _connection.prepare("SELECT `magento_category`.`uuid` AS `uuid`, `magento_category`.`id` AS `id`, `magento_category`.`title` AS `title`, `magento_category`.`image_url` AS `image_url`, `magento_category`.`level` AS `level`, `magento_category`.`link` AS `link`, `magento_category`.`position` AS `position`, `magento_category`.`parent_id` AS `parent_id`, `magento_category`.`parent_uuid` AS `parent_uuid`, `magento_category`.`display_mode` AS `display_mode`, `magento_category`.`landing_page` AS `landing_page`, `magento_category`.`category_type` AS `category_type` FROM magento_category").use { _stmt ->
            val _result: MutableList<MagentoCategory> = mutableListOf()
            // Each step moves to the next row, and the loop ends when step returns false. An empty
            // table therefore yields an empty list rather than null.
            while (_stmt.step()) {
                val _item: MagentoCategory
                val _tmpUuid: String
                _tmpUuid = _stmt.getText(0)
                val _tmpId: Int?
                if (_stmt.isNull(1)) {
                    _tmpId = null
                } else {
                    // Integers come back as Long and are narrowed with toInt, the reverse of the
                    // toLong used when binding.
                    _tmpId = _stmt.getLong(1).toInt()
                }
                val _tmpTitle: String?
                if (_stmt.isNull(2)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _stmt.getText(2)
                }
                val _tmpImageUrl: String?
                if (_stmt.isNull(3)) {
                    _tmpImageUrl = null
                } else {
                    _tmpImageUrl = _stmt.getText(3)
                }
                val _tmpLevel: Int?
                if (_stmt.isNull(4)) {
                    _tmpLevel = null
                } else {
                    _tmpLevel = _stmt.getLong(4).toInt()
                }
                val _tmpLink: String?
                if (_stmt.isNull(5)) {
                    _tmpLink = null
                } else {
                    _tmpLink = _stmt.getText(5)
                }
                val _tmpPosition: Int
                _tmpPosition = _stmt.getLong(6).toInt()
                val _tmpParentId: Int?
                if (_stmt.isNull(7)) {
                    _tmpParentId = null
                } else {
                    _tmpParentId = _stmt.getLong(7).toInt()
                }
                val _tmpParentUUId: String
                // parent_uuid at index 8 is read without an isNull check, like uuid and
                // category_type, because the local it fills is non-null.
                _tmpParentUUId = _stmt.getText(8)
                val _tmpDisplayMode: String?
                if (_stmt.isNull(9)) {
                    _tmpDisplayMode = null
                } else {
                    _tmpDisplayMode = _stmt.getText(9)
                }
                val _tmpLandingPage: Int?
                if (_stmt.isNull(10)) {
                    _tmpLandingPage = null
                } else {
                    _tmpLandingPage = _stmt.getLong(10).toInt()
                }
                val _tmpCategoryType: String
                _tmpCategoryType = _stmt.getText(11)
                _item = MagentoCategory(_tmpUuid,_tmpId,_tmpTitle,_tmpImageUrl,_tmpLevel,_tmpLink,_tmpPosition,_tmpParentId,_tmpParentUUId,_tmpDisplayMode,_tmpLandingPage,_tmpCategoryType)
                _result.add(_item)
            }
            _result
        }
    }

    /**
     * Runs on a writable connection inside a transaction. After the DELETE steps once,
     * getTotalChangedRows reads that statement's change count, so a table of 7 rows returns 7 and
     * an empty one returns 0.
     */
    public override suspend fun deleteAllCategories(): Int = performSuspending(__db, false, true) { _connection ->
        _connection.prepare("DELETE FROM magento_category").use { _stmt ->
            _stmt.step()
        }
        getTotalChangedRows(_connection)
    }

    // Runs the interface's delete-then-insert inside one transaction.
    public override suspend fun updateMagentoCategories(entities: List<MagentoCategory>): Unit = performInTransactionSuspending(__db) {
        // The super call reaches the default body in MagentoCategoryDao, whose deleteAllCategories
        // and insertMagentoCategories calls dispatch back to this class. If the insert throws, the
        // transaction rolls back and the earlier delete is undone.
        super@MagentoCategoryDao_Impl.updateMagentoCategories(entities)
    }

    public companion object {
        /**
         * Empty, because every column binds directly as text or integer and needs no type
         * converter.
         */
        public val requiredConverters: List<KClass<out Any>>
            get() = emptyList()
    }
}
