/*
 * Holds a composable lambda that draws one RaffleUIItem inside a Column, built from a fixed
 * RaffleItem with sample size, product name, release date, status label and option label.
 */
package com.seldetra.core.android.raffle.raffleArchiveNew

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.seldetra.core.android.raffle.model.RaffleItem

val RaffleArchivePageLambda: @Composable () -> Unit = {
    Column {
        // wrapContentSize lets the item take only the space its content needs.
        RaffleUIItem(
            modifier = Modifier.wrapContentSize(),
            raffleItem = RaffleItem(
                selectedSize = "10.5",
                productName = "Air Jordan 11 Retro Cherry App Air Jordan 11 Retro Air Jordan 11 Retro Air Jordan 11 Retro ",
                releaseDateFormatted = "December 31, 2002",
                labelStatus = "Raffle Closed (Not a Winner)",
                optionLabel = "Team:",
            ),
        )
    }
}
