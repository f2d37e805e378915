/*
 * Renders the cart-merge sheet content with one guest-cart item and one user-cart item. It checks
 * the section headers and the formatted prices, then fires the two buttons through the semantics
 * tree to see which callback each one reaches.
 */
package app.checkout.ui

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.checkout.compose.AppTheme
import com.seldetra.core.android.R
import com.seldetra.core.android.cart.model.CartProductItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The cart-merge sheet lists the guest cart's items under "ADDED TO CART" and the user's
 * under "ALREADY IN YOUR CART"; REVIEW CART reports to the result callback, CONTINUE CHECKOUT only
 * closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class CartMergeSheetTest {

    /**
     * This test covers the sheet's listed items and the callback behind each of its two buttons.
     */
    @Test
    fun mergedItemsShownAndButtonsReport() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java)
        val activity = controller.get()
        // The theme is set before create, so the activity starts with the app's theme.
        activity.setTheme(R.style.Theme_Seldetra)
        controller.create()
        // Each result callback appends its Boolean here. Dismissals are counted separately, which
        // lets the test see which callback a button reached.
        val results = mutableListOf<Boolean>()
        var dismissals = 0
        // A price of 80.0 is expected to appear as "$80.00" for this item.
        val added = listOf(CartProductItem(brandName = "Acme", productName = "Runner", qty = 2, price = 80.0))
        // The subtotal "120.00" is expected to appear as "$120.00" for the item already in the
        // cart.
        val inCart = listOf(CartProductItem(brandName = "Acme", productName = "Boot", subTotal = "120.00"))
        val view = ComposeView(activity)
        view.setContent {
            AppTheme(darkTheme = false) {
                Column {
                    // The content object receives the text colour, both lists, the result callback
                    // and the dismiss callback. Its invoke is called inside the Column's scope.
                    with(CartSheetContent(Color.Black, added, inCart, { it: Boolean -> results += it }, { dismissals++ })) {
                        invoke()
                    }
                }
            }
        }
        activity.setContentView(view)
        controller.start().resume().visible()
        // Idling the main looper runs composition before the tree is read.
        shadowOf(Looper.getMainLooper()).idle()

        val nodes = mutableListOf<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            nodes += node
            node.children.forEach(::collect)
        }
        // The unmerged tree is walked depth first into a flat list.
        collect((view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
        val texts = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        // The check requires the header, both section titles, both product names and both
        // formatted prices. The failure message lists all texts found.
        assertTrue(texts.toString(), texts.containsAll(listOf("CART UPDATED", "ADDED TO CART", "Runner", "\$80.00", "ALREADY IN YOUR CART", "Boot", "\$120.00")))

        // A label counts when it sits on the node itself or on any descendant. This is needed
        // because in the unmerged tree a button's text can sit on a child node rather than on the
        // clickable one.
        fun SemanticsNode.shows(label: String): Boolean =
            config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } || children.any { it.shows(label) }
        // This invokes the first clickable node whose subtree shows the label, without a touch
        // event.
        fun click(label: String) = nodes.first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.shows(label) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        click("REVIEW CART")
        // REVIEW CART reports true exactly once.
        assertEquals(listOf(true), results)
        click("CONTINUE CHECKOUT")
        // CONTINUE CHECKOUT calls the dismiss callback once.
        assertEquals(1, dismissals)
    }
}
