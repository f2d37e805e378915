/*
 * Parses two store credit history rows and maps them with StoreCreditHistoryMapper into display
 * rows, keeping their order. Action 3 shows as "Used" and action 1 as "Updated". The delta gets a
 * sign and dollar formatting, the balance dollar formatting, and updated_at is cut to its day.
 */
package com.seldetra.core.android.base_ui.mapper

import com.seldetra.core.android.networks.magento.model.StoreCreditHistoryItemDTO
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Test

/** The store credit history rows as the store credit screen lists them. */
class StoreCreditHistoryMapperTest {

    @Test
    fun historyRowsShowActionSignedChangeBalanceAndDay() {
        // The newer row comes first; destructuring relies on the mapper keeping this order.
        val json = """[{"history_id":2,"action":3,"balance_amount":15.5,"balance_delta":-9.5,"updated_at":"2024-02-01 09:30:00"},
            {"history_id":1,"action":1,"balance_amount":25.0,"balance_delta":25.0,"updated_at":"2023-11-20 10:00:00",
             "additional_info":"Return of order #000000080"}]"""
        val type = Types.newParameterizedType(List::class.java, StoreCreditHistoryItemDTO::class.java)
        val dtos = Moshi.Builder().build().adapter<List<StoreCreditHistoryItemDTO>>(type).fromJson(json)!!

        // Destructuring takes the first two mapped rows as used and credited.
        val (used, credited) = StoreCreditHistoryMapper().apply(dtos)

        assertEquals("Used", used.actionText)
        assertEquals("-$9.50", used.balanceChangeText)
        assertEquals("$15.50", used.balanceText)
        assertEquals("2024-02-01", used.dateText)
        assertEquals("Updated", credited.actionText)
        // A positive delta gets an explicit plus sign, while a negative one keeps its minus.
        assertEquals("+$25.00", credited.balanceChangeText)
    }
}
