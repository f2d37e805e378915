package app.cms.ui

import androidx.compose.foundation.clickable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.unit.dp

/** The selected and the focused tab of a sheet's tab row (the last case of CmsSheetContentLambda). */
class TabRowState {
    var selectedIndex by mutableIntStateOf(0)
    var focusedIndex by mutableIntStateOf(0)
}

/** Spacing between the tabs of the row and padding on each side of a tab. */
object TabDimens {
    val TabSpacing = 0.dp
    val TabPadding = 16.dp
}

/** Semantics of one tab: its selected flag, the tab role, and a click that selects it. */
class TabSemanticsLambda(val selected: Boolean, val tabState: TabRowState, val index: Int) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.selected = selected
        receiver.role = Role.Tab
        receiver.onClick {
            tabState.selectedIndex = index
            true
        }
    }
}

/**
 * Composed modifier of one tab (a Function3 of modifier, composer and changed mask): a tap selects
 * the tab, and the indicator is a line under it.
 */
class TabModifierLambda(val indicatorVisible: Boolean, val tabState: TabRowState, val index: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = (p1 as Modifier).clickable { tabState.selectedIndex = index }
        return if (indicatorVisible) {
            modifier.drawBehind {
                drawLine(Color.Black, Offset(0f, size.height), Offset(size.width, size.height), 2.dp.toPx())
            }
        } else {
            modifier
        }
    }
}
