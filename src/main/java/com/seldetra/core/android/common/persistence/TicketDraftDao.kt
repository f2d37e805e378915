/*
 * Declares Room access to three ticket draft tables: image, product and data. Each table has an
 * insert that replaces a clashing row and returns the row id, a read of every row, and a delete by
 * user_id that returns the number of rows removed. The reads take no user filter, so they return
 * the drafts of every user.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.seldetra.core.android.raffle.model.TicketDraftData
import com.seldetra.core.android.raffle.model.TicketDraftImage
import com.seldetra.core.android.raffle.model.TicketDraftProduct

@Dao
interface TicketDraftDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTicketDraftImage(ticketDraftImage: TicketDraftImage): Long

    @Query("SELECT * FROM ticket_draft_image")
    suspend fun getTicketDraftImage(): List<TicketDraftImage>

    /**
     * The id argument is bound to :id as a value, not spliced into the SQL text; an id that
     * matches no rows deletes nothing and returns 0.
     */
    @Query("DELETE FROM ticket_draft_image where user_id == :id")
    suspend fun deleteTicketDraftImage(id:String): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTicketDraftProduct(ticketDraftProduct: TicketDraftProduct):Long

    @Query("SELECT * FROM ticket_draft_product")
    suspend fun getTicketDraftProduct(): List<TicketDraftProduct>

    @Query("DELETE FROM ticket_draft_product where user_id == :id")
    suspend fun deleteTicketDraftProduct(id:String):Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTicketDraftData(ticketDraftData: TicketDraftData):Long

    @Query("SELECT * FROM ticket_draft_data")
    suspend fun getTicketDraftData():List<TicketDraftData>

    @Query("DELETE FROM ticket_draft_data where user_id == :id")
    suspend fun deleteTicketDraftData(id:String):Int
}
