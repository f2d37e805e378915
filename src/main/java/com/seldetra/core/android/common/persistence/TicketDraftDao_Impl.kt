/*
 * Reads, inserts and deletes rows in three Room tables holding ticket drafts, draft products and
 * draft images, mapping each row to and from a model class. Inserts go through prebuilt adapters
 * whose bind step writes the entity's fields into the placeholders in the same order as the column
 * list. Queries and deletes prepare raw SQL on the connection that performSuspending hands over.
 * Reads run read-only outside a transaction, while inserts and deletes run inside a write
 * transaction. Nullable fields are stored as SQL NULL and read back as null, and the class keeps
 * no state beyond the database and its three adapters.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.seldetra.core.android.raffle.model.TicketDraftData
import com.seldetra.core.android.raffle.model.TicketDraftImage
import com.seldetra.core.android.raffle.model.TicketDraftProduct
import kotlin.reflect.KClass

/**
 * Holds one RoomDatabase and builds the three insert adapters once per instance, so every insert
 * call reuses the same SQL text and binding code.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class TicketDraftDao_Impl(private val db: RoomDatabase) : TicketDraftDao {
    
    /**
     * The leading id placeholder is wrapped in nullif(?, 0), so a draft whose id is 0 is written
     * with a NULL id rather than 0, while a non-zero id is written as given; INSERT OR REPLACE
     * then replaces any existing row that conflicts with the new one instead of failing.
     */
    private val insertAdapterOfTicketDraftData =
        object : EntityInsertAdapter<TicketDraftData>() {
            override fun createQuery(): String = "INSERT OR REPLACE INTO `ticket_draft_data` (`id`,`email`,`super_type`,`type`,`store_code`,`created_at`,`updated_at`,`ticket_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"
            // Placeholder indexes are 1-based and follow the column order in createQuery. Each
            // nullable field binds NULL when absent, and ticketId is widened from Int to Long
            // because integers are bound as Long.
            override fun bind(statement: SQLiteStatement, entity: TicketDraftData) {
                statement.bindLong(1, entity.id.toLong())
                entity.email?.let { statement.bindText(2, it) } ?: statement.bindNull(2)
                entity.superType?.let { statement.bindText(3, it) } ?: statement.bindNull(3)
                entity.type?.let { statement.bindText(4, it) } ?: statement.bindNull(4)
                entity.storeCode?.let { statement.bindText(5, it) } ?: statement.bindNull(5)
                entity.createdAt?.let { statement.bindText(6, it) } ?: statement.bindNull(6)
                entity.updatedAt?.let { statement.bindText(7, it) } ?: statement.bindNull(7)
                entity.ticketId?.let { statement.bindLong(8, it.toLong()) } ?: statement.bindNull(8)
            }
        }

    /**
     * Image rows use the same nullif and replace behaviour as draft rows; productRaftId is bound
     * to the product_draft_id column at index 2.
     */
    private val insertAdapterOfTicketDraftImage =
        object : EntityInsertAdapter<TicketDraftImage>() {
            override fun createQuery(): String = "INSERT OR REPLACE INTO `ticket_draft_images` (`id`,`product_draft_id`,`device_path`,`name`,`path`,`file`,`url`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"
            override fun bind(statement: SQLiteStatement, entity: TicketDraftImage) {
                statement.bindLong(1, entity.id.toLong())
                entity.productRaftId?.let { statement.bindLong(2, it.toLong()) } ?: statement.bindNull(2)
                entity.devicePath?.let { statement.bindText(3, it) } ?: statement.bindNull(3)
                entity.name?.let { statement.bindText(4, it) } ?: statement.bindNull(4)
                entity.path?.let { statement.bindText(5, it) } ?: statement.bindNull(5)
                entity.file?.let { statement.bindText(6, it) } ?: statement.bindNull(6)
                entity.url?.let { statement.bindText(7, it) } ?: statement.bindNull(7)
                entity.createdAt?.let { statement.bindText(8, it) } ?: statement.bindNull(8)
                entity.updatedAt?.let { statement.bindText(9, it) } ?: statement.bindNull(9)
            }
        }

    /**
     * Product rows use the same pattern with thirteen columns; price is bound as text, while
     * status and productId are integers widened to Long.
     */
    private val insertAdapterOfTicketDraftProduct =
        object : EntityInsertAdapter<TicketDraftProduct>() {
            override fun createQuery(): String = "INSERT OR REPLACE INTO `ticket_draft_product` (`id`,`brand`,`color`,`condition`,`description`,`gender`,`name`,`price`,`size`,`status`,`created_at`,`updated_at`,`product_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"
            override fun bind(statement: SQLiteStatement, entity: TicketDraftProduct) {
                statement.bindLong(1, entity.id.toLong())
                entity.brand?.let { statement.bindText(2, it) } ?: statement.bindNull(2)
                entity.color?.let { statement.bindText(3, it) } ?: statement.bindNull(3)
                entity.condition?.let { statement.bindText(4, it) } ?: statement.bindNull(4)
                entity.description?.let { statement.bindText(5, it) } ?: statement.bindNull(5)
                entity.gender?.let { statement.bindText(6, it) } ?: statement.bindNull(6)
                entity.name?.let { statement.bindText(7, it) } ?: statement.bindNull(7)
                entity.price?.let { statement.bindText(8, it) } ?: statement.bindNull(8)
                entity.size?.let { statement.bindText(9, it) } ?: statement.bindNull(9)
                entity.status?.let { statement.bindLong(10, it.toLong()) } ?: statement.bindNull(10)
                entity.createdAt?.let { statement.bindText(11, it) } ?: statement.bindNull(11)
                entity.updatedAt?.let { statement.bindText(12, it) } ?: statement.bindNull(12)
                entity.productId?.let { statement.bindLong(13, it.toLong()) } ?: statement.bindNull(13)
            }
        }

    /**
     * Returns every row of the draft table, since the query has no WHERE clause; an empty table
     * gives an empty list. The flags ask Room for a read-only connection without a transaction.
     */
    override suspend fun getTicketDraftData(): List<TicketDraftData> {
        return performSuspending(db, true, false) { connection ->
            val sql = "SELECT `ticket_draft_data`.`id` AS `id`, `ticket_draft_data`.`email` AS `email`, `ticket_draft_data`.`super_type` AS `super_type`, `ticket_draft_data`.`type` AS `type`, `ticket_draft_data`.`store_code` AS `store_code`, `ticket_draft_data`.`created_at` AS `created_at`, `ticket_draft_data`.`updated_at` AS `updated_at`, `ticket_draft_data`.`ticket_id` AS `ticket_id` FROM ticket_draft_data"
            // use closes the prepared statement even if mapping a row throws, and the list built
            // inside becomes the block's value.
            connection.prepare(sql).use { statement ->
                val results = mutableListOf<TicketDraftData>()
                // step advances one row per call and returns false after the last row. Indexes 0
                // to 7 match the SELECT order, and id is read as Long and narrowed to Int. Each
                // nullable column is checked with isNull first, because getText and getLong return
                // non-null values.
                while (statement.step()) {
                    results.add(
                        TicketDraftData(
                            id = statement.getLong(0).toInt(),
                            email = if (statement.isNull(1)) null else statement.getText(1),
                            superType = if (statement.isNull(2)) null else statement.getText(2),
                            type = if (statement.isNull(3)) null else statement.getText(3),
                            storeCode = if (statement.isNull(4)) null else statement.getText(4),
                            createdAt = if (statement.isNull(5)) null else statement.getText(5),
                            updatedAt = if (statement.isNull(6)) null else statement.getText(6),
                            ticketId = if (statement.isNull(7)) null else statement.getLong(7).toInt()
                        )
                    )
                }
                results
            }
        }
    }

    /**
     * Loads all product draft rows with the same row mapping as the draft query; indexes 0 to 12
     * follow the thirteen selected columns, and status and productId are narrowed from Long to
     * Int.
     */
    override suspend fun getTicketDraftProduct(): List<TicketDraftProduct> {
        return performSuspending(db, true, false) { connection ->
            val sql = "SELECT `ticket_draft_product`.`id` AS `id`, `ticket_draft_product`.`brand` AS `brand`, `ticket_draft_product`.`color` AS `color`, `ticket_draft_product`.`condition` AS `condition`, `ticket_draft_product`.`description` AS `description`, `ticket_draft_product`.`gender` AS `gender`, `ticket_draft_product`.`name` AS `name`, `ticket_draft_product`.`price` AS `price`, `ticket_draft_product`.`size` AS `size`, `ticket_draft_product`.`status` AS `status`, `ticket_draft_product`.`created_at` AS `created_at`, `ticket_draft_product`.`updated_at` AS `updated_at`, `ticket_draft_product`.`product_id` AS `product_id` FROM ticket_draft_product"
            connection.prepare(sql).use { statement ->
                val results = mutableListOf<TicketDraftProduct>()
                while (statement.step()) {
                    results.add(
                        TicketDraftProduct(
                            id = statement.getLong(0).toInt(),
                            brand = if (statement.isNull(1)) null else statement.getText(1),
                            color = if (statement.isNull(2)) null else statement.getText(2),
                            condition = if (statement.isNull(3)) null else statement.getText(3),
                            description = if (statement.isNull(4)) null else statement.getText(4),
                            gender = if (statement.isNull(5)) null else statement.getText(5),
                            name = if (statement.isNull(6)) null else statement.getText(6),
                            price = if (statement.isNull(7)) null else statement.getText(7),
                            size = if (statement.isNull(8)) null else statement.getText(8),
                            status = if (statement.isNull(9)) null else statement.getLong(9).toInt(),
                            createdAt = if (statement.isNull(10)) null else statement.getText(10),
                            updatedAt = if (statement.isNull(11)) null else statement.getText(11),
                            productId = if (statement.isNull(12)) null else statement.getLong(12).toInt()
                        )
                    )
                }
                results
            }
        }
    }

    /**
     * Loads all image rows; column 1, product_draft_id, is read back into productRaftId, mirroring
     * placeholder 2 of the image adapter's bind.
     */
    override suspend fun getTicketDraftImage(): List<TicketDraftImage> {
        return performSuspending(db, true, false) { connection ->
            val sql = "SELECT `ticket_draft_images`.`id` AS `id`, `ticket_draft_images`.`product_draft_id` AS `product_draft_id`, `ticket_draft_images`.`device_path` AS `device_path`, `ticket_draft_images`.`name` AS `name`, `ticket_draft_images`.`path` AS `path`, `ticket_draft_images`.`file` AS `file`, `ticket_draft_images`.`url` AS `url`, `ticket_draft_images`.`created_at` AS `created_at`, `ticket_draft_images`.`updated_at` AS `updated_at` FROM ticket_draft_images"
            connection.prepare(sql).use { statement ->
                val results = mutableListOf<TicketDraftImage>()
                while (statement.step()) {
                    results.add(
                        TicketDraftImage(
                            id = statement.getLong(0).toInt(),
                            productRaftId = if (statement.isNull(1)) null else statement.getLong(1).toInt(),
                            devicePath = if (statement.isNull(2)) null else statement.getText(2),
                            name = if (statement.isNull(3)) null else statement.getText(3),
                            path = if (statement.isNull(4)) null else statement.getText(4),
                            file = if (statement.isNull(5)) null else statement.getText(5),
                            url = if (statement.isNull(6)) null else statement.getText(6),
                            createdAt = if (statement.isNull(7)) null else statement.getText(7),
                            updatedAt = if (statement.isNull(8)) null else statement.getText(8)
                        )
                    )
                }
                results
            }
        }
    }

    /**
     * Runs the adapter inside a write transaction and returns the rowid that insertAndReturnId
     * reports for the row just inserted or replaced.
     */
    override suspend fun insertTicketDraftData(data: TicketDraftData): Long {
        return performSuspending(db, false, true) { connection ->
            insertAdapterOfTicketDraftData.insertAndReturnId(connection, data)
        }
    }

    /**
     * Uses the same write-transaction insert as for drafts, through the product adapter.
     */
    override suspend fun insertTicketDraftProduct(product: TicketDraftProduct): Long {
        return performSuspending(db, false, true) { connection ->
            insertAdapterOfTicketDraftProduct.insertAndReturnId(connection, product)
        }
    }

    override suspend fun insertTicketDraftImage(image: TicketDraftImage): Long {
        return performSuspending(db, false, true) { connection ->
            insertAdapterOfTicketDraftImage.insertAndReturnId(connection, image)
        }
    }

    // Delete methods return the number of rows removed.
    override suspend fun deleteTicketDraftData(id: String): Int {
        // The id arrives as a String and is bound as text in the WHERE clause. A single DELETE
        // runs, and the count comes from the rows that statement changed, giving 0 when no row
        // matches.
        return performSuspending(db, false, true) { connection ->
            val sql = "DELETE FROM ticket_draft_data WHERE ticket_draft_data.id = ?"
            connection.prepare(sql).use { statement ->
                statement.bindText(1, id)
                // step must run before the count is read, since getTotalChangedRows reports on the
                // most recent statement on this connection.
                statement.step()
                getTotalChangedRows(connection)
            }
        }
    }

    /**
     * Uses the same bind, step and count sequence as the draft delete, in its own write
     * transaction.
     */
    override suspend fun deleteTicketDraftProduct(id: String): Int {
        return performSuspending(db, false, true) { connection ->
            val sql = "DELETE FROM ticket_draft_product WHERE ticket_draft_product.id = ?"
            connection.prepare(sql).use { statement ->
                statement.bindText(1, id)
                statement.step()
                getTotalChangedRows(connection)
            }
        }
    }

    /**
     * Uses the same sequence again for image rows; deleting one image leaves the other image and
     * product rows untouched here.
     */
    override suspend fun deleteTicketDraftImage(id: String): Int {
        return performSuspending(db, false, true) { connection ->
            val sql = "DELETE FROM ticket_draft_images WHERE ticket_draft_images.id = ?"
            connection.prepare(sql).use { statement ->
                statement.bindText(1, id)
                statement.step()
                getTotalChangedRows(connection)
            }
        }
    }

    companion object {
        /**
         * Returns an empty list because every mapped field is a String or Int that SQLite
         * statements bind and read directly, so Room needs no type converters for this DAO.
         */
        fun getRequiredConverters(): List<KClass<*>> {
            return emptyList()
        }
    }
}
