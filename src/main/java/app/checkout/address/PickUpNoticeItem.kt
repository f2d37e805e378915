/*
 * Renders the pick-up-unavailable notice as a lazy list item with 8 dp bottom padding. Both
 * caseIndex branches draw the same notice, so the two companion instances give identical output.
 * Each branch skips when p3 masked with 0x11 equals 0x10 and the composer is skipping.
 */
package app.checkout.address

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.seldetra.core.android.checkout.CheckoutUIPickUpMethodNotAvailable
import kotlin.jvm.functions.Function3

class PickUpNoticeItem(val caseIndex: Int) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        when (caseIndex) {
            0 -> {
                if ((p3 and 0x11) != 0x10 || !p2.skipping) {
                    CheckoutUIPickUpMethodNotAvailable(Modifier.padding(bottom = 8.dp), p2, 6, 0)
                } else {
                    p2.skipToGroupEnd()
                }
            }

            else -> {
                if ((p3 and 0x11) != 0x10 || !p2.skipping) {
                    CheckoutUIPickUpMethodNotAvailable(Modifier.padding(bottom = 8.dp), p2, 6, 0)
                } else {
                    p2.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * Shared instances for case 0 and case 1.
     */
    companion object {
        @JvmField
        val pickUpNotice = PickUpNoticeItem(0)
        @JvmField
        val pickUpNoticeCopy = PickUpNoticeItem(1)
    }
}
