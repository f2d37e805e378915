/*
 * Draws two optional-button top bars for Compose screens, both returning the chosen clicks through
 * caller-supplied callbacks. NewTicketTopBar is a bare padded Box with a back button pinned left
 * and a menu button pinned right. SSTopBar wraps the Material 3 TopAppBar, adding a title, the
 * same two buttons in its navigation slot and caller-provided action content. Neither keeps state
 * of its own.
 */
package com.seldetra.core.android.consignment.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.seldetra.core.android.R

/**
 * Both buttons show by default with no-op callbacks, so a caller that passes nothing gets two
 * icons that do nothing when tapped.
 */
@Composable
fun NewTicketTopBar(
    modifier: Modifier = Modifier,
    showBackButton: Boolean = true,
    showMenuButton: Boolean = true,
    onBack: () -> Unit = {},
    onMenu: () -> Unit = {}
) {
    // The padding is chained after the caller's modifier, so it insets the buttons inside whatever
    // size the caller sets.
    Box(
        modifier = modifier.padding(
            start = 16.dp,
            top = 5.dp,
            end = 16.dp
        )
    ) {
        if (showBackButton) {
            // A Box stacks its children, so the opposite alignments keep the two 40 dp buttons
            // from overlapping.
            IconButton(onClick = onBack, modifier = Modifier.align(Alignment.CenterStart).size(40.dp)) {
                Icon(painterResource(R.drawable.ic_arrow_back), "")
            }
        }
        if (showMenuButton) {
            IconButton(onClick = onMenu, modifier = Modifier.align(Alignment.CenterEnd).size(40.dp)) {
                Icon(painterResource(R.drawable.ic_menu_new), "")
            }
        }
    }
}

/**
 * The opt-in is needed because TopAppBar is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SSTopBar(
    modifier: Modifier = Modifier,
    showBackButton: Boolean = false,
    showMenuButton: Boolean = false,
    topBarActions: @Composable () -> Unit = {},
    onBack: () -> Unit = {},
    onMenu: () -> Unit = {},
    title: String
) {
    TopAppBar(
        title = {
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 5.dp)
            )
        },
        modifier = modifier.wrapContentHeight(),
        navigationIcon = {
            Row(modifier = Modifier.fillMaxHeight()) {
                if (showBackButton) {
                    // With weight(1f) each shown button takes an equal share of the Row, half each
                    // when both appear and all of it when only one does.
                    IconButton(onClick = onBack, modifier = Modifier.weight(1f)) {
                        Icon(painterResource(R.drawable.ic_arrow_back), "")
                    }
                }
                if (showMenuButton) {
                    IconButton(onClick = onMenu, modifier = Modifier.weight(1f)) {
                        Icon(painterResource(R.drawable.ic_menu_new), "")
                    }
                }
            }
        },
        actions = {
            topBarActions()
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.surface,
            scrolledContainerColor = Color.Black,
            navigationIconContentColor = Color.Black,
            titleContentColor = Color.Black,
            actionIconContentColor = Color.Black
        )
    )
}
