/*
 * Routes a click to one of several actions chosen by kind, using the three untyped slots as that
 * action's arguments. Kind 0 scrolls a ScrollableAdapter's RecyclerView to a position worked out
 * from a TestType and the current build variant. Kinds 1 to 3 pass the slots and the clicked view
 * to static handlers on the raffle detail, the product swatch row and the shipping order fragment.
 * Any other kind goes to TextViewUtils. The slots are cast only when a click arrives, so building
 * the listener with the wrong types for its kind fails with a ClassCastException on the first
 * click.
 */
package app.ui

import testing.TestType
import android.content.Context
import android.view.View
import android.widget.TextView
import app.callbacks2.AppHolder
import app.callbacks2.BuildVariant
import com.seldetra.android.views.fragment.raffle.SeldetraRaffleWinDetail
import com.seldetra.core.android.base_ui.adapter.catalog.ProductsMainListAdapter2
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.trackingOrders.ui.ShippingOrderFragment
import com.seldetra.core.android.utils.composeUtils.TextViewUtils
import kotlin.NoWhenBranchMatchedException
import kotlin.UInt

class ActionClickListener(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : View.OnClickListener {

    /** Delegate functions **/
    override fun onClick(viewClicked: View) {

        // The meaning of the stored values depends on the kind of action
        when (kind) {
            0 -> {
                // Kind 0 reads only first and second; third is ignored here.
                val adapter = first as ScrollableAdapter
                val type = second as TestType

                // Group the test type into a section of the list
                val section = when (type.ordinal) {
                    // For example, ordinal 4 maps to section 2 and then to position 5. Ordinals
                    // not listed fall to section 0, which maps to position 2.
                    1 -> 0
                    4 -> 2
                    7 -> 8
                    11 -> 2
                    15 -> 8
                    else -> 0
                }

                val correspondingPosition: UInt? = when (section) {
                    0 -> 2u
                    1 -> 3u
                    2 -> 5u
                    else -> {
                        // Only sections other than 0, 1 and 2 reach this point. AppHolder.instance
                        // must already be set, or the non-null assertion throws a
                        // NullPointerException.
                        val buildVariant = AppHolder.instance!!.buildVariant as BuildVariant

                        when (buildVariant.ordinal) {
                            0 -> when (section) {
                                3 -> 6u
                                4 -> 7u
                                5 -> 8u
                                6 -> 9u
                                7 -> 10u
                                // Section 8 comes from ordinals 7 and 15. It maps to position 12
                                // under variant 0, but variant 1 has no entry for it, so the
                                // position there is null.
                                8 -> 12u
                                9 -> 13u
                                10 -> 14u
                                else -> null
                            }
                            1 -> when (section) {
                                3 -> 6u
                                4 -> 7u
                                5 -> 8u
                                6 -> 10u
                                else -> null
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }

                // When the position is null, the click does nothing.
                correspondingPosition?.let {
                    // The unsigned position is converted to Int because the RecyclerView API takes
                    // an Int. The smooth scroll animates to the row instead of jumping.
                    adapter.recyclerView.smoothScrollToPosition(it.toInt())
                }
            }
            1 -> SeldetraRaffleWinDetail.onEnrollmentBlockClick(
                first as SeldetraRaffleWinDetail,
                second as String,
                third as String,
                viewClicked
            )
            2 -> ProductsMainListAdapter2.ViewHolderProductItemSwatch.onRowClick(
                first as ProductItem,
                second as ProductsMainListAdapter2.ViewHolderProductItemSwatch,
                third as ProductsMainListAdapter2,
                viewClicked
            )
            3 -> ShippingOrderFragment.onTrackButtonClick(
                first as ShippingOrderFragment,
                second as String,
                third as String,
                viewClicked
            )
            else -> TextViewUtils.onTextViewClick(
                first as Context,
                second as String,
                third as TextView,
                viewClicked
            )
        }
    }
}
