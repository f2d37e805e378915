/*
 * Turns one class into thirty different one-argument callbacks: the index given at construction
 * picks a branch of invoke, the two captured values supply that branch's context, and the call
 * argument supplies the event. The branches handle CMS link and product clicks, list selection,
 * segmented-control drawing and pointer selection, and shipping and checkout results. Others
 * compute chart ranges, bind view holders and product sections, register a keyboard listener and
 * run DAO writes on a connection. No state is kept besides the three constructor values, so one
 * instance always runs the same branch.
 */
package app.cms.pager

import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.checkout.address.SelectedShippingMethod
import app.checkout.address.ShippingMethodSelection
import app.checkout.ui.CheckoutPreviewBase
import app.checkout.ui.SegmentState
import app.checkout.ui.CheckoutPreviewData as StepResult
import app.checkout.ui.horizontalPadding
import app.checkout.ui.selectedOffset
import app.tasks.PointerHandlerLambda
import checkout.pickup.DialogResult
import com.seldetra.android.views.fragment.greenRewards.greenRewards.GreenRewardsFragment
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.addressBook.addressBookNew.AddressNewViewModel
import com.seldetra.core.android.addressBook.addressBookNew.onAddressFieldChanged
import com.seldetra.core.android.auth.bindSocialButtons
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.bindCustomerPhotos
import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.bindDetailInfos
import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.bindGiftDescription
import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.bindReviewsSection
import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.bindSizeGroup
import com.seldetra.core.android.base_ui.listener.OrderFinalConfirmationListener
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.listener.ShippingTrackingListener
import com.seldetra.core.android.base_ui.listener.TrackingOrderListener
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.base_ui.presenter.BaseAuthenticationPresenter
import com.seldetra.core.android.checkout.CheckoutViewModel
import com.seldetra.core.android.checkout.ShippingType
import com.seldetra.core.android.checkout.onAccountResult
import com.seldetra.core.android.checkout.onLoadResult
import com.seldetra.core.android.checkout.onSaveResult
import com.seldetra.core.android.checkout.onShippingTypeSelected
import com.seldetra.core.android.common.adapterDelegate.bindShippingTitle
import com.seldetra.core.android.common.adapterDelegate.bindTrackItem
import com.seldetra.core.android.common.adapterDelegate.setupProductItemHolder
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.common.persistence.CountryDao_Impl
import com.seldetra.core.android.common.persistence.GreenRewardsDao_Impl
import com.seldetra.core.android.common.registerKeyboardListener
import com.seldetra.core.android.databinding.ProductSectionCustomerPhotosBinding
import com.seldetra.core.android.databinding.ProductSectionDetailBinding
import com.seldetra.core.android.databinding.ProductSectionGiftCardDesciptionBinding
import com.seldetra.core.android.databinding.ProductSectionSizeBinding
import com.seldetra.core.android.databinding.SectionProductReviewsTurntoBinding
import com.seldetra.core.android.databinding.ViewSocialButtonsBinding
import com.seldetra.core.android.product.model.BaseProduct
import com.seldetra.core.android.product.model.GiftCardDescriptionMV
import com.seldetra.core.android.product.model.ProductItemMV
import com.seldetra.core.android.raffle.model.GreenRewards
import com.seldetra.core.android.raffle.model.GreenRewardsSteps
import com.seldetra.core.android.reviews.model.ReviewsModelView
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.cms.CMSPageInterface
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The index is fixed for the life of the instance; the two captured values must have the types
 * that the index's branch casts them to. A wrong pairing throws at the first cast, and a null
 * passed where the branch casts to a non-null type also throws there.
 */
class CaseDispatchLambda(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?
): Function1<Any?, Any?> {

    /**
     * Function and generic casts such as (BaseProduct) -> Unit or List<GreenRewardsSteps> only
     * check the raw type at runtime, so a wrong element or parameter type surfaces later, where
     * the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Cases 0 to 8 return Unit, case 9 returns one of two chart results, and cases 10 onward
        // return whatever their helper returns; the else arm takes every other index, negatives
        // included.
        return when (caseIndex) {
            // Only an isSunbitLink value of exactly true takes the Sunbit route, passing the
            // block's loginRequired along; false and null both open the URL as plain text-view
            // link.
            0 -> {
                val block = firstArg as CMSBlockListItem
                val listener = secondArg as ClickableHtmlTextViewListener
                val url = p1 as String
                if (block.isSunbitLink == true) {
                    listener.openSunbitLink(url, block.loginRequired)
                } else {
                    listener.openTextViewUrl(url)
                }
                Unit
            }
            1 -> {
                // With a null page interface the safe call makes this case do nothing; otherwise
                // the detail page opens by the sku of the captured product, not of the argument.
                val pageInterface = firstArg as CMSPageInterface?
                val originalProduct = secondArg as BaseProduct
                p1 as BaseProduct
                pageInterface?.actionOpenProductDetail(originalProduct.sku)
                Unit
            }
            2 -> {
                // The captured product, not the invoked argument, is handed to the click callback.
                val onProductClick = firstArg as (BaseProduct) -> Unit
                val originalProduct = secondArg as BaseProduct
                p1 as BaseProduct
                onProductClick(originalProduct)
                Unit
            }
            3 -> {
                val action = firstArg as (Any?) -> Unit
                val items = secondArg as List<*>
                // The argument is used as an index into the captured list, so a value outside 0
                // until items.size throws from List.get before the action runs.
                val selectedIndex = p1 as Int
                action(items[selectedIndex])
                Unit
            }
            4 -> {
                val segment = firstArg as SegmentState
                val displayColors = secondArg as ArrayList<*>
                val drawScope = p1 as DrawScope
                // Example: a width of 300 px with count 3 gives 100 px per segment, so lines fall
                // at x = 100 and 200 for indexes 0 and 1, and index 2 draws none.
                val segmentWidth = drawScope.size.width / segment.count
                // The padding is converted to pixels inside the draw scope and applied at both
                // ends, so each line runs from that inset down to the height minus the same inset.
                val xPadding = horizontalPadding + selectedOffset
                // One divider line between each pair of segments, faded by its animated alpha
                displayColors.forEachIndexed { index, item ->
                    if (index == displayColors.lastIndex) return@forEachIndexed
                    val x2 = segmentWidth * (index + 1)
                    // The colour is read from the segment's colour state on every iteration, so it
                    // follows the latest value at draw time.
                    val color = segment.colors.value.textColor
                    // Each list entry's value is read as a Number and converted to Float, so
                    // integer and float animation values both work; the list length, not the
                    // segment count, decides how many lines are drawn.
                    val animatedAlpha = ((item as M0.W0_2<*>).value as Number).toFloat()
                    with(drawScope) {
                        drawLine(
                            color = color,
                            start = Offset(x2, xPadding.toPx()),
                            end = Offset(x2, size.height - xPadding.toPx()),
                            alpha = animatedAlpha
                        )
                    }
                }
                Unit
            }
            5 -> {
                val segment = firstArg as SegmentState
                val scopeHolder = secondArg as s1.w_2
                val position = p1 as s1.t_2
                // The segment index under the pointer is computed from the captured holder, the
                // segment state and the pointer position.
                val newSelectedIndex = PointerHandlerLambda.indexAt(scopeHolder, segment, position)
                // Only a change of segment writes the active index and fires the callback, so
                // pressing the segment already selected does nothing.
                if (newSelectedIndex != segment.selectedIndex) {
                    segment.activeIndex.value = newSelectedIndex
                    // The callback is read from its state holder at the moment of the call, so the
                    // latest one registered is the one invoked.
                    segment.onSegmentSelected.value.invoke(segment.selectedIndex)
                }
                Unit
            }
            6 -> {
                val onShippingMethodSelected = firstArg as (SelectedShippingMethod) -> Unit
                val onContinueFunction = secondArg as () -> Unit
                val shippingMethodItem = p1 as ShippingMethodItem
                // The item is wrapped twice, first as a ShippingMethodSelection and then as a
                // SelectedShippingMethod, before being handed to the callback.
                val selectedShipping = ShippingMethodSelection(shippingMethodItem)
                // The method code is stored first, then the selection is reported, then the
                // continue action runs; the stored code is already saved when the two callbacks
                // execute.
                UserStore.setLastSelectedShippingMethodCode(shippingMethodItem.methodCode)
                onShippingMethodSelected(SelectedShippingMethod(selectedShipping))
                onContinueFunction()
                Unit
            }
            7 -> {
                val coroutineScope = firstArg as CoroutineScope
                val inputView = secondArg as Yb.c_2
                val amount = p1 as Float
                // The coroutine is launched in the captured scope and its Job is dropped, so
                // invoke returns Unit at once without waiting for the input work.
                coroutineScope.launch(block = F1.d_2(inputView, amount, null, 2) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            8 -> {
                val handler = firstArg as We.c_2
                val runnable = secondArg as Runnable
                // Removes the captured runnable from its handler's queue; it can be called when
                // nothing is posted.
                handler.e.removeCallbacks(runnable)
                Unit
            }
            9 -> {
                val chartValuesManager = firstArg as rc.b_2
                val chart = secondArg as jc.f_2
                val entryModel = p1 as Dc.a_2?
                chartValuesManager.a.values.forEach { it.a = null; it.b = null; it.d = null; it.e = null; it.c = null
                    it.f = rc.f_2()
                }
                if (entryModel != null) {
                    val minX = entryModel.d()
                    val maxX = entryModel.b()
                    // The chart's ordinal picks which pair of model methods gives the Y bounds: c
                    // and a for ordinal 0, g and h for ordinal 1; any other ordinal throws
                    // NoWhenBranchMatchedException.
                    val tempMinY = when(chart.i.ordinal){
                        0 -> entryModel.c()
                        1 -> entryModel.g()
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // A positive lower bound is pulled down to 0 so the axis starts at zero: 5
                    // becomes 0, while -3 stays -3.
                    val minY = if(tempMinY > 0) 0f else tempMinY
                    // When both bounds for the chart's ordinal are 0 the range would be 0..0, so 1
                    // is used instead. Otherwise a negative
                    // upper bound is raised to 0: -8..-2 becomes -8..0.
                    val maxY = if(tempMinY == 0f && (if(chart.i.ordinal == 0) entryModel.a() else entryModel.h()) == 0f) 1f else {
                        val tempMaxY = when(chart.i.ordinal) {
                            0 -> entryModel.a()
                            1 -> entryModel.h()
                            else -> throw NoWhenBranchMatchedException()
                        }
                        if(tempMaxY < 0) 0f else tempMaxY
                    }
                    val stepX = entryModel.e()
                    val key: ec.k_2? = null
                    // The null key holds the base entry; it is created if absent and then given
                    // the computed X and Y bounds, the step and the model.
                    chartValuesManager.a.getOrPut(key) { rc.g_2() }
                        .h(minX, maxX, minY, maxY, stepX, entryModel)
                    val baseValues = chartValuesManager.a(key)
                    // Every entry under a non-null key gets the base entry's d() and b() as its
                    // first two arguments, the places where minX and maxX went above, with nulls
                    // for Y bounds and step and its own f value.
                    chartValuesManager.a.forEach { (provider, values) ->
                        if (provider != null) {
                            values.h(baseValues.d(), baseValues.b(), null, null, null, values.f)
                        }
                    }
                    rc.c_2(chartValuesManager)
                } else rc.d_2.a
            }
            // This branch and the ones after it return whatever their helper returns, rather than
            // Unit.
            10 -> {
                val productInfoListener = firstArg as OrderFinalConfirmationListener
                val context = secondArg as S6.e_2
                val productListHolder = p1 as rb.b_2<*, *>
                setupProductItemHolder(productInfoListener,context,productListHolder)
            }
            11 -> {
                val holder = firstArg as rb.b_2<*, *>
                val shippingTrackingListener = secondArg as ShippingTrackingListener
                val shippingDetailItems = p1 as List<*>
                bindShippingTitle(holder,shippingTrackingListener,shippingDetailItems)
            }
            12 -> {
                val holder = firstArg as rb.b_2<*, *>
                val trackingOrderListener  = secondArg as TrackingOrderListener
                val trackOrderModelView = p1 as List<*>
                bindTrackItem(holder,trackingOrderListener,trackOrderModelView)
            }
            13 -> {
                val greenRewardsFragment = firstArg as GreenRewardsFragment
                val actionData = secondArg as RemoteConfigResponse
                val data = p1 as RemoteConfigResponse
                // Both the captured response and the incoming one are passed to the fragment's
                // static method along with the fragment.
                GreenRewardsFragment.applyRemoteConfig(greenRewardsFragment, actionData,data)
            }
            14 -> {
                val viewModel = firstArg as AddressNewViewModel
                val field = secondArg as M0.W0_2<Boolean>
                val rule = p1 as String
                onAddressFieldChanged(viewModel, field, rule)
            }
            15 -> {
                // The presenter may be null; the helper receives it as is.
                val presenter = firstArg as BaseAuthenticationPresenter?
                val onAppleSignIn = secondArg as () -> Unit
                val binding = p1 as ViewSocialButtonsBinding
                bindSocialButtons(presenter, onAppleSignIn, binding)
            }
            16 -> {
                val customerPhotos = firstArg as List<*>
                val productInfoListener = secondArg as ProductPageListener
                val productItemSizeGroupBinding = p1 as ProductSectionCustomerPhotosBinding
                bindCustomerPhotos(customerPhotos,productInfoListener,productItemSizeGroupBinding)
            }
            17 -> {
                val baseProduct = firstArg as ProductItem
                val clickListener = secondArg as ClickableHtmlTextViewListener
                val androidData = p1 as ProductSectionDetailBinding
                bindDetailInfos(baseProduct, clickListener,androidData)
            }
            18 -> {
                val productGiftDescription = firstArg as GiftCardDescriptionMV
                val productInfoListener = secondArg as ProductPageListener
                val androidData = p1 as ProductSectionGiftCardDesciptionBinding
                bindGiftDescription(productGiftDescription, productInfoListener, androidData)
            }
            19 -> {
                val reviewsModelView = firstArg as ReviewsModelView
                val productReviewListener = secondArg as ProductPageListener
                val androidData = p1 as SectionProductReviewsTurntoBinding
                bindReviewsSection(reviewsModelView,productReviewListener,androidData)
            }
            20 -> {
                val item = firstArg as ProductItemMV
                val info = secondArg as ProductPageListener
                val productItemSizeGroupBinding = p1 as ProductSectionSizeBinding
                bindSizeGroup(item,info,productItemSizeGroupBinding)
            }
            21 -> {
                val viewModel = firstArg as CheckoutViewModel
                val trackingJobState = secondArg as M0.W0_2<Job?>
                val shippingType = p1 as ShippingType
                // Gets the captured job state holder along with the view model and the chosen
                // shipping type.
                onShippingTypeSelected(viewModel,trackingJobState,shippingType)
            }
            22 -> {
                val navController = firstArg as (Any?,Any?) -> Unit
                val showAccountDialog = secondArg as M0.c0_2<Boolean>
                val it = p1 as DialogResult
                // Cases 22 to 24 each pass a captured callback and state holder together with the
                // incoming dialog or preview result.
                onAccountResult(navController, showAccountDialog, it)
            }
            23 -> {
                val showSavedPreviewsDialog = firstArg as (Any?) -> Unit
                val selectedPreview = secondArg as M0.c0_2<CheckoutPreviewBase?>
                val it = p1 as CheckoutPreviewBase
                onSaveResult(showSavedPreviewsDialog,selectedPreview,it)
            }
            24 -> {
                val showLoadingSpinner = firstArg as () -> Unit
                val confirmationText = secondArg as M0.c0_2<String?>
                val it = p1 as StepResult
                onLoadResult(showLoadingSpinner,confirmationText,it)
            }
            25 -> {
                val view = firstArg as View
                val randomStringFlow = secondArg as M0.c0_2<String?>
                val sharedFlow = p1 as M0.H_2
                // Passes the captured view, the captured state holder and the incoming value to
                // the keyboard listener registration.
                registerKeyboardListener(view, randomStringFlow, sharedFlow)
            }
            26 ->{
                val countryDao = firstArg as CountryDao_Impl
                val connection = secondArg as s5.a_2
                val relationMap = p1 as c0.e_2
                // Here the connection is the captured value and the map arrives as the argument;
                // in the cases below the order is reversed, with the connection arriving as the
                // argument.
                countryDao.runCountryTransaction(connection, relationMap)
            }
            27 ->{
                val greenRewardsDao = firstArg as GreenRewardsDao_Impl
                val steps = secondArg as List<GreenRewardsSteps>
                val connection = p1 as s5.a_2
                // The captured steps are written through the given connection in one DAO call.
                greenRewardsDao.runInsetGreenRewardsStep(steps, connection)
            }
            28 ->{
                val greenRewardsDao = firstArg as GreenRewardsDao_Impl
                val steps = secondArg as Array<out GreenRewardsSteps>
                val connection = p1 as s5.a_2
                greenRewardsDao.runUpdateGreenRewardsSteps(steps, connection)
            }
            else -> {
                // Any index other than 0 to 28 lands here, so an unknown index only succeeds when
                // its arguments happen to match this update's types.
                val greenRewardsDao = firstArg as GreenRewardsDao_Impl
                val rewards = secondArg as Array<out GreenRewards>
                val connection = p1 as s5.a_2
                greenRewardsDao.runUpdateGreenRewards(rewards, connection)
            }
        }
    }

}
