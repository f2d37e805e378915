/*
 * Supplies composable bodies for a checkout address dialog and picks one by caseIndex: a close
 * icon, a column holding a drag handle and an address form, or a text label for Country, Zip Code
 * or State. Each companion instance fixes one case, and Compose invokes it with the current
 * composer and its changed flags. Every branch checks those flags first and calls skipToGroupEnd
 * when nothing changed and the composer is skipping, which keeps the output from the last
 * composition. Apart from what the composer remembers, no state is kept between calls.
 */
package app.checkout.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.cache
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.actions.ActionLambda
import app.callbacks.CallbackLambda
import app.components.AddressForm
import app.components.fontSizeSp
import app.icons.getCloseIcon
import kotlin.jvm.functions.Function2

/**
 * caseIndex picks the branch in invoke. Values 0 to 4 each have their own branch, and any other
 * value, such as 5 from stateFieldCopy, takes the else branch.
 */
class CheckoutDialogContent(val caseIndex: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        when (caseIndex) {
            0 -> {
                // The body runs unless the low two bits of p2 equal 2 and the composer is
                // skipping. For example, p2 = 2 while skipping skips the body, but p2 = 0 or p2 =
                // 3 renders it.
                if ((p2 and 3) != 2 || !p1.skipping) {
                    // Draws the close icon with content description Close; no click handler is
                    // attached here.
                    Icon(getCloseIcon(), "Close", null, 0L, p1, 0x30, 12)
                } else {
                    p1.skipToGroupEnd()
                }
            }

            1 -> {
                if ((p2 and 3) != 2 || !p1.skipping) {
                    // Column layout node holding the drag handle and the address form.
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, p1, 0)
                    // The key hash, composition locals and materialized modifier are read before
                    // the node starts, so they describe this position in the tree and can be
                    // written into the node below.
                    val compositeKeyHash = p1.compoundKeyHash
                    val localMap = p1.currentCompositionLocalMap
                    val modifier = p1.materialize(Modifier)
                    val factory = ComposeUiNode.Constructor
                    // startReusableNode opens the node. The node is built with the ComposeUiNode
                    // constructor only on first insertion; later compositions reuse the existing
                    // node through useNode.
                    p1.startReusableNode()
                    if (p1.inserting) {
                        p1.createNode(factory)
                    } else {
                        p1.useNode()
                    }
                    Updater<ComposeUiNode>(p1).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(p1).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is applied again only on insertion or when it differs from the
                    // remembered copy, so an unchanged position causes no node update.
                    if (p1.inserting || p1.rememberedValue() != compositeKeyHash) {
                        p1.updateRememberedValue(compositeKeyHash)
                        p1.apply(compositeKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(p1).set(modifier, ComposeUiNode.SetModifier)
                    // The drag handle is the column's first child and is centered horizontally on
                    // its own, while the column's Alignment.Start still applies to the other
                    // children.
                    BottomSheetDefaults.DragHandle(
                        HorizontalAlignElement(Alignment.CenterHorizontally),
                        0.0f,
                        0.0f,
                        null,
                        0L,
                        p1,
                        196608,
                        30)
                    val emptyItems = emptyList<Nothing>()
                    // The list state is remembered by the composer, so the form's scroll position
                    // survives recomposition.
                    val listState = rememberLazyListState(p1)
                    // Each cached lambda sits in its own replaceable group, so its remembered slot
                    // keeps a fixed position. cache(false) builds the instance on first
                    // composition and returns the same object afterwards, which keeps the form's
                    // inputs stable.
                    p1.startReplaceableGroup(4236827)
                    val firstAction = p1.cache(false) { ActionLambda(1) }
                    p1.endReplaceableGroup()
                    p1.startReplaceableGroup(4238235)
                    val secondAction = p1.cache(false) { ActionLambda(2) }
                    p1.endReplaceableGroup()
                    p1.startReplaceableGroup(4239451)
                    val firstCallback = p1.cache(false) { CallbackLambda(24) }
                    p1.endReplaceableGroup()
                    p1.startReplaceableGroup(4240929)
                    val secondCallback = p1.cache(false) { CallbackLambda(25) }
                    p1.endReplaceableGroup()
                    p1.startReplaceableGroup(4242753)
                    val thirdCallback = p1.cache(false) { CallbackLambda(26) }
                    p1.endReplaceableGroup()
                    p1.startReplaceableGroup(4244475)
                    val fourthCallback = p1.cache(false) { CallbackLambda(27) }
                    p1.endReplaceableGroup()
                    p1.startReplaceableGroup(4245947)
                    val fifthCallback = p1.cache(false) { CallbackLambda(28) }
                    p1.endReplaceableGroup()
                    p1.startReplaceableGroup(4247483)
                    val sixthCallback = p1.cache(false) { CallbackLambda(29) }
                    p1.endReplaceableGroup()
                    // The same empty list is passed twice, followed by five nulls, three empty
                    // strings, the list state and the eight cached lambdas in a fixed order.
                    // Swapping any two lambdas changes which handler the form calls.
                    AddressForm(
                        emptyItems,
                        emptyItems,
                        null,
                        null,
                        null,
                        null,
                        null,
                        "",
                        "",
                        "",
                        listState,
                        firstAction,
                        secondAction,
                        firstCallback,
                        secondCallback,
                        thirdCallback,
                        fourthCallback,
                        fifthCallback,
                        sixthCallback,
                        p1,
                        920349750,
                        115043760,
                        4)
                    // endNode closes the column opened by startReusableNode. The drag handle and
                    // the form become its children only because they are emitted between these two
                    // calls.
                    p1.endNode()
                } else {
                    p1.skipToGroupEnd()
                }
            }

            2 -> {
                if ((p2 and 3) != 2 || !p1.skipping) {
                    // A 13 sp label; the Zip Code and State branches below differ only in the
                    // string.
                    Text(
                        "Country",
                        null,
                        0L,
                        fontSizeSp(13),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        p1,
                        3078,
                        0,
                        131062
                    )
                } else {
                    p1.skipToGroupEnd()
                }
            }

            3 -> {
                if ((p2 and 3) != 2 || !p1.skipping) {
                    Text(
                        "Zip Code",
                        null,
                        0L,
                        fontSizeSp(13),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        p1,
                        3078,
                        0,
                        131062
                    )
                } else {
                    p1.skipToGroupEnd()
                }
            }

            4 -> {
                if ((p2 and 3) != 2 || !p1.skipping) {
                    Text(
                        "State",
                        null,
                        0L,
                        fontSizeSp(13),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        p1,
                        3078,
                        0,
                        131062
                    )
                } else {
                    p1.skipToGroupEnd()
                }
            }

            else -> {
                if ((p2 and 3) != 2 || !p1.skipping) {
                    // Any caseIndex outside 0 to 4 lands here and renders the same State label as
                    // case 4.
                    Text(
                        "State",
                        null,
                        0L,
                        fontSizeSp(13),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        p1,
                        3078,
                        0,
                        131062
                    )
                } else {
                    p1.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * Shared instances, one per case index; stateFieldCopy uses 5 and so reaches the else branch.
     */
    companion object {
        @JvmField
        val stateFieldCopy = CheckoutDialogContent(5)
        @JvmField
        val stateField = CheckoutDialogContent(4)
        @JvmField
        val zipCodeField = CheckoutDialogContent(3)
        @JvmField
        val countryField = CheckoutDialogContent(2)
        @JvmField
        val addressForm = CheckoutDialogContent(1)
        @JvmField
        val closeButton = CheckoutDialogContent(0)
    }
}
