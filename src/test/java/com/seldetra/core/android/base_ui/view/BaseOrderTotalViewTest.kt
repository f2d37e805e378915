/*
 * Inflates the order info row in the app's theme and fills its order total view from a
 * FinalConfirmationModel with a subtotal, a zero discount, a tax and a total. The totals layout,
 * bound onto that view, must show the three amounts with a dollar sign. The discount, whose value
 * is 0.0, and the shipping title, for which the model gets no value, must be hidden.
 */
package com.seldetra.core.android.base_ui.view

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.model.FinalConfirmationModel
import com.seldetra.core.android.databinding.BaseCustomOrderTotalBinding
import com.seldetra.core.android.databinding.RowOrderInfoBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseOrderTotalViewTest {

    @Test
    fun orderTotalsShowOnlyTheAmountsAnOrderHas() {
        // The theme wrapper gives the inflated views the app theme's attributes, which a plain
        // application context lacks here.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Seldetra)
        val row = RowOrderInfoBinding.inflate(LayoutInflater.from(context))

        // Only subtotal, discount, tax and total are given; shipping is left out of the model.
        row.orderView.setupOrderTotalView(
            FinalConfirmationModel(
                subTotal = "120.00", subTotalValue = 120.0,
                _baseDiscountText = "0.00", baseDiscountValue = 0.0,
                tax = "9.60", taxValue = 9.6,
                total = "129.60", totalValue = 129.6
            )
        )

        // Binds the totals layout onto the order view that was just filled in, to read its child
        // views.
        val totals = BaseCustomOrderTotalBinding.bind(row.orderView)
        assertEquals("$120.00", totals.cartSubtotalValue.text.toString())
        assertEquals("$9.60", totals.cartTaxValue.text.toString())
        assertEquals("$129.60", totals.orderTotalValue.text.toString())
        // A zero discount is hidden rather than shown as $0.00.
        assertEquals(View.GONE, totals.cartDiscountValue.visibility)
        assertEquals(View.GONE, totals.cartShippingTitle.visibility)
    }
}
