/*
 * Renders a SEE REQUIREMENTS button as a lazy list item and forwards taps to the onClick given to
 * the constructor. Both caseIndex branches emit the same button, with a plain Modifier and false
 * as its fourth argument, so caseIndex does not change the output.
 */
package app.checkout.address

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.seldetra.core.android.checkout.CheckoutUIButton
import kotlin.jvm.functions.Function3

class RequirementsButtonItem(val caseIndex: Int, val onClick: () -> Unit) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        when (caseIndex) {
            0 -> {
                // The button is rendered unless p3 masked with 0x11 equals 0x10 while the composer
                // is skipping.
                if ((p3 and 0x11) != 0x10 || !p2.skipping) {
                    CheckoutUIButton(
                        Modifier,
                        "SEE REQUIREMENTS",
                        onClick,
                        false,
                        p2,
                        0xc36,
                        0)
                } else {
                    p2.skipToGroupEnd()
                }
            }

            else -> {
                if ((p3 and 0x11) != 0x10 || !p2.skipping) {
                    CheckoutUIButton(
                        Modifier,
                        "SEE REQUIREMENTS",
                        onClick,
                        false,
                        p2,
                        0xc36,
                        0)
                } else {
                    p2.skipToGroupEnd()
                }
            }
        }
    }
}
