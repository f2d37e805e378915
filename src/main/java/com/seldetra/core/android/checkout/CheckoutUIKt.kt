/*
 * Builds the Compose checkout screen: CheckoutPage reads each LiveData the view model exposes as
 * Compose state and lays out, in one scrolling column under an Android toolbar, the address,
 * shipping or pickup, payment, discount, product, newsletter and order-total sections. Most
 * section rows are drawn by CheckoutUITitleSubtitle, a clickable icon, title and subtitle row.
 * Each remembered show* flag in CheckoutPage opens a sheet or InputDialog when its row sets it to
 * true, and closes it when the exit or dismiss callback sets it back to false. User choices leave
 * through the callbacks passed to CheckoutPage or through view-model methods such as
 * onGiftCardToggle and deletePromoCode; new values come back through the observed LiveData and
 * recompose the screen. The store-locator sheet and the merge overlay are composed after the
 * scrolling column in the outer Box, so they draw on top of it.
 */
@file:JvmName("CheckoutUIKt")
@file:JvmMultifileClass

package com.seldetra.core.android.checkout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.base_ui.model.PaymentMethodItem
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.Constant
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.payments.ExtendPaymentMethodType
import app.cms.pager.renderCmsColumns
import app.checkout.compose.cartMergeDialog
import com.seldetra.core.android.checkout.compose.InputDialog
import app.checkout.compose.ShippingMethodSheet
import com.seldetra.core.android.checkout.compose.storeLocatorList
import app.checkout.ui.paymentMethodSheet
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.R
import android.view.View
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.seldetra.core.android.base_ui.customView.releaseTimer.ExpeditedShippingTimerView
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.databinding.BaseCartExpeditedShippingBinding
import app.checkout.ui.DialogTextField
import app.checkout.compose.AppButton
import app.checkout.compose.OrDivider
import androidx.compose.foundation.shape.RoundedCornerShape
import app.checkout.compose.CheckboxWithLinkText
import app.checkout.compose.spSize
import com.braintreepayments.cardform.utils.CardType
import com.seldetra.core.android.base_ui.model.checkout.CardFormData
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO
import com.seldetra.core.android.common.network.model.main.RCNewsletterCheckout
import android.content.Context
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import com.seldetra.core.android.cart.BaseOrderTotalViewCompose
import com.seldetra.core.android.utils.composeUtils.SimpleHtmlCompose
import app.checkout.compose.BodyText
import app.checkout.compose.AppTheme
import app.checkout.compose.TextBlock
import app.checkout.compose.primaryFontFamily
import com.seldetra.core.android.cart.CartRewardsEarn
import com.seldetra.core.android.cart.model.RewardsEarn
import com.seldetra.core.android.profile.model.MagentoUser
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import app.checkout.ui.SegmentedControl
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

@Composable
fun CheckoutPage(
  viewModel: CheckoutViewModel,
  setupBackToolbarDefaults: (SSToolbar) -> Unit,
  clickableHtmlTextViewListener: ClickableHtmlTextViewListener,
  cmsPageInterface: CMSPageInterface,
  onSignIn: () -> Unit,
  onSelectShippingAddress: (AddressBookItem?) -> Unit,
  onSelectBillingAddress: () -> Unit,
  onSelectStoreForPickup: () -> Unit,
  onSelectPaymentMethod: (PaymentMethodItem) -> Unit,
  onPlaceOrder: () -> Unit,
  onBack: () -> Unit,
  onApplyCoupon: (String) -> Unit,
  onSelectShippingMethod: (ShippingMethodItem) -> Unit,
  onSelectPickupMethod: (ShippingMethodItem, StoreLocatorItems) -> Unit,
  onOpenProduct: (CartProductItem) -> Unit,
  onCheckSubscribeToNewsletter: (Boolean) -> Unit,
  onSelectShippingAndBillingSame: () -> Unit,
  onSeeRequirements: () -> Unit,
  uiConfig: UIConfig,
  onShowError: (String) -> Unit,
) {
  // States:
  val isPlindr = uiConfig.appInternalName == "Plndr"
  // The two app-name flags decide the rewards sections further down: the rewards message is hidden
  // when either flag is true, and the reward-points row only when the first flag is true.
  val isKarmaloop = uiConfig.appInternalName == "Karmaloop"
  // Decides whether the guest email and sign-in block is shown above the address sections.
  val isSignedIn = UserStore.checkUser()

  // Each observeAsState subscribes to a view-model LiveData for as long as CheckoutPage stays
  // composed. It starts from whatever value the LiveData holds, which may be null, so each use
  // below handles null.
  val blockTopListItem = viewModel.blockTopListItem.observeAsState()
  val blockSunbitListItem = viewModel.blockSunbitListItem.observeAsState()
  val shippingAddress = viewModel.shippingAddress.observeAsState()
  val billingAddress = viewModel.billingAddress.observeAsState()
  val selectedShippingMethodItem = viewModel.selectedShippingMethodItem.observeAsState()
  val selectedPaymentMethod = viewModel.selectedPaymentMethod.observeAsState()
  val selectedCreditCard = viewModel.selectedCreditCard.observeAsState()
  val cartTotal = viewModel.cartTotal.observeAsState()
  val availableShippingMethod = viewModel.availableShippingMethod.observeAsState()
  val expediteShippingMethod = viewModel.expediteShippingMethod.observeAsState()
  val savedCreditCard = viewModel.savedCreditCard.observeAsState()
  val availablePaymentMethod = viewModel.availablePaymentMethod.observeAsState()
  val cardFormData = viewModel.cardFormData.observeAsState()
  val storeForPickUp = viewModel.storeForPickUp.observeAsState()
  val cartProductItems = viewModel.productItems.observeAsState()
  val storeLocator = viewModel.storeLocator.observeAsState()
  val newLetterCheckout = viewModel.newsLetterConfig.observeAsState()
  val loading = viewModel.isLoading.observeAsState()
  val errorMessage = viewModel.errorMessage.observeAsState()
  // Given false as its initial value so the Place Order button's enabled flag is never null; the
  // button stays disabled until the LiveData holds true.
  val isValidate = viewModel.isValidCheckoutData.observeAsState(false)

  // These sheet and dialog flags use remember rather than rememberSaveable. They survive
  // recomposition, but they are lost when the activity is recreated, so every sheet and dialog
  // starts closed.
  var showShippingMethodList = remember {
    mutableStateOf(false)
  }

  var showPaymentMethodList = remember {
    mutableStateOf(false)
  }

  var showStoreLocatorList = remember {
    mutableStateOf(false)
  }

  var showPromoCodeDialog = remember {
    mutableStateOf(false)
  }

  var showGiftCardDialog = remember {
    mutableStateOf(false)
  }

  var showRedeemRewardDialog = remember {
    mutableStateOf(false)
  }

  var showStoreCreditDialog = remember {
    mutableStateOf(false)
  }

  // When any available payment method has the FREE type, the payment row and its divider are
  // skipped. A null method list counts as having no free method.
  val hasFree = availablePaymentMethod.value?.any {
    it.type == ExtendPaymentMethodType.FREE } ?: false

  // Fills the screen except the navigation-bar inset. Children composed later in this Box paint
  // over the scrolling column.
  Box(modifier = Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.navigationBars)) {
    // Toolbar:
    AndroidView(
      factory = { context ->
        SSToolbar(context).apply { setupBackToolbarDefaults(this) }
      },
      modifier = Modifier.fillMaxWidth()
    )

    // Placed at the same 60dp top offset that the column uses, so the bar lines up with the top of
    // the content rather than with the toolbar.
    if (loading.value == true) {
      LinearProgressIndicator(
        modifier = Modifier.fillMaxWidth().padding(top = 60.dp)
      )
    }

    // Everything from the sheets down to Place Order shares this one vertical scroll state, which
    // is remembered across recompositions.
    Column(modifier = Modifier.padding(top = 60.dp).verticalScroll(rememberScrollState())) {

      //  Shipping Method:
      if (showShippingMethodList.value) {
        // The delivery sheet lists only methods that are not store pickup; pickup methods are
        // offered through the store-locator sheet. For example, available methods [flat rate,
        // pickup] give a sheet with only [flat rate].
        val filterShippingMethod = availableShippingMethod.value
          .orEmpty()
          .filterNot { it.isStorePickupMethod() }

        // The chosen item goes straight to the caller's onSelectShippingMethod. Only
        // onDismissRequest clears the flag here.
        ShippingMethodSheet(
          selectedShippingMethod = selectedShippingMethodItem.value,
          items = filterShippingMethod,
          onDismissRequest = {
            showShippingMethodList.value = false
          },
          onResult = onSelectShippingMethod
        )
      }

      // Payment Method:
      if (showPaymentMethodList.value) {
        // Read again on every recomposition while the sheet is open, so a change to the available
        // methods or saved cards reaches the open sheet.
        var paymentItems = availablePaymentMethod.value.orEmpty()
        var savedCard = savedCreditCard.value.orEmpty()
        // The view model's isShowSavedCard is forwarded as the sheet's showSaveForLater option.
        var showSavedCard = viewModel.isShowSavedCard

        // The visibility flag is passed to handlePaymentMethodResult together with the view model
        // and the selection callback, so the result handler can write to it as well as
        // onDismissRequest.
        paymentMethodSheet(
          items = paymentItems,
          savedCards = savedCard,
          showSaveForLater = showSavedCard,
          selectedItem = selectedPaymentMethod.value,
          cardFormData = cardFormData.value,
          onDismissRequest = {
            showPaymentMethodList.value = false
          },
          // A picked method, a saved card or the swipe-away, as the checkout's result handler takes them.
          onResult = { handlePaymentMethodResult(onSelectPaymentMethod, viewModel, showPaymentMethodList as MutableState<Any?>, it) },
        )
      }

      // Cart Merge
      if (viewModel.showCartMergePopup ) {
        // Shown while the view model's showCartMergePopup is true. It lists the signed-in cart
        // beside the saved guest cart; dismissing goes through onCartMergeDismiss, and the
        // trailing action calls onBack.
        cartMergeDialog(
          userCartProducts = viewModel.mergedAfterLoginProductItems.value.orEmpty(),
          guestCartProducts = viewModel.preSavedGuestProducts.value.orEmpty(),
          onDismissRequest = {
            viewModel.onCartMergeDismiss()
                      },
        ) { onBack() }
      }

      // Reward Points:
      if (showRedeemRewardDialog.value) {
        // Points count as applied whenever rewardPointValue is anything other than 0.0. Because
        // null != 0.0, a missing cart total or a missing value also takes the applied branch.
        val hasAppliedRewardPoints = (cartTotal.value?.rewardPointValue != 0.0)

        val redeemTitle = if (hasAppliedRewardPoints) "REWARD POINTS"  else "REWARD POINTS"
        // In the unapplied branch the balance text and currency amount come from
        // cartTotal.magentoUser. With no user, both print as null inside the string template.
        val message = if (hasAppliedRewardPoints)
          "Store credit have been applied"
        else {
          "Available Reward Points: ${cartTotal.value?.magentoUser?.rewardPointBalanceText} " +
          "($${cartTotal.value?.magentoUser?.rewardCurrencyAmountText})"
        }
        // The button label mirrors the applied state, so the same confirm action either removes
        // points or uses them.
        val action = if (hasAppliedRewardPoints) "CANCEL REWARD POINTS" else "USE REWARD POINTS"
        val priceText = if (hasAppliedRewardPoints)
          "Applied ${cartTotal.value?.rewardPointsTitle} ($${cartTotal.value?.rewardPointValueTextWithoutMinus})"
        else
          null

        // This dialog works as a toggle: confirming passes the opposite of the applied state to
        // onRewardPointsToggle. For example, with points applied it sends false.
        InputDialog(
          title = redeemTitle,
          detailTitle = message,
          actionTitle = action,
          descriptionTitle = priceText,
          onExit =
          {
            showRedeemRewardDialog.value = false
          },
          onConfirm =
          {
            val allowUse = !hasAppliedRewardPoints
            viewModel.onRewardPointsToggle(allowUse)

          },
        )
      }

      // Gift Card:
      if ( showGiftCardDialog.value ) {
        // A gift card counts as applied only when giftCardsValue is non-null and non-zero. Unlike
        // reward points, a null value counts as not applied.
        val giftCardUsed = (cartTotal.value?.giftCardsValue != null &&
            cartTotal.value?.giftCardsValue != 0.0)

        val title = if (giftCardUsed) "GIFT CARD" else "GIFT CARD"
        val message = if (giftCardUsed) "Gift Card have been applied" else null
        val action = if (giftCardUsed) "CANCEL GIFT CARD" else "APPLY GIFT CARD"
        val priceText = if ( giftCardUsed ) "Amount applied: $${cartTotal.value?.giftCardsValueText}" else null
        // When a card is applied, the field shows the first gift card's code (or null if the list
        // is empty); otherwise the prompt text goes in as inputValueTitle.
        val value = if ( giftCardUsed ) cartTotal.value?.giftCards?.getOrNull(0)?.code else "Enter the gift card code"

        // The text field is editable only while no card is applied. Confirming passes the applied
        // flag and the dialog's text to onGiftCardToggle, which chooses between removing and
        // applying.
        InputDialog(
          title = title,
          detailTitle = message,
          actionTitle = action,
          inputValueTitle = value,
          descriptionTitle = priceText,
          enableTextField = !giftCardUsed,
          onExit = {
            showGiftCardDialog.value = false
          },
          onConfirm = {
            viewModel.onGiftCardToggle(giftCardUsed, it)

          },
        )
      }

      // Promo Code:
      if ( showPromoCodeDialog.value ) {

        // A null or empty couponCode means no coupon. For example, "" gives false and "X10" gives
        // true.
        val couponUsed = cartTotal.value?.couponCode.let {
          if (it == null || it.isEmpty()) false else true
        }

        val title = "Coupon Code".uppercase()
        val message = if (couponUsed) "Coupon Code have been applied" else null
        val action = if (couponUsed) "CANCEL Coupon Code".uppercase() else "APPLY Coupon Code".uppercase()
        // couponCodeValueText falls back to "0.0", so a missing amount reads "$0.0" instead of
        // "$null".
        val priceText = if (couponUsed) "Amount applied: $${cartTotal.value?.couponCodeValueText ?: "0.0" }" else null
        // When a coupon is applied the field shows the code; a null code falls back to an empty
        // string.
        val value = if (couponUsed) cartTotal.value?.couponCode ?: "" else "Enter a Coupon Code"

        // The field locks while a coupon is applied, so the only action then is to cancel it.
        InputDialog(
          title = title,
          detailTitle = message,
          actionTitle = action,
          inputValueTitle = value,
          descriptionTitle = priceText,
          enableTextField = !couponUsed,
          onExit = {
            showPromoCodeDialog.value = false
          },
          onConfirm = {
            // The cancel action removes the applied code.
            if (couponUsed) {
              viewModel.deletePromoCode()
            } else if ( viewModel.couponValid(it) ) {
              // Only a code that passes couponValid reaches onApplyCoupon, which is the caller's
              // path for applying it.
              onApplyCoupon(it)
            }
            else {
              // An invalid code writes true to the dialog flag again, so the dialog stays
              // requested for another entry.
              showPromoCodeDialog.value = true
            }
          },
        )
      }

      // Store Credit:
      if ( showStoreCreditDialog.value) {
        // Store credit counts as applied only when customerBalance is non-null and non-zero; null
        // counts as not applied.
        val hasAppliedStoreCredit = (cartTotal.value?.customerBalance != null &&
            cartTotal.value?.customerBalance != 0.0)

        val title = if (hasAppliedStoreCredit) "STORE CREDIT"  else "STORE CREDIT"
        // The unapplied message takes the available amount from
        // cartTotal.magentoUser.storeCreditText.
        val message = if (!hasAppliedStoreCredit)
          "$${cartTotal.value?.magentoUser?.storeCreditText} Store credit available"
        else
          "Store credit have been applied"

        val action = if (hasAppliedStoreCredit) "CANCEL STORE CREDIT" else "USE STORE CREDIT"
        val priceText = if (hasAppliedStoreCredit) "Amount applied: $${cartTotal.value?.customerBalanceTextWithNoMinus}" else null

        // Confirming passes the current applied state to onStoreCreditToggle, which decides
        // whether to remove the credit or use it.
        InputDialog(
          title = title,
          detailTitle = message,
          actionTitle = action,
          descriptionTitle = priceText,
          onExit = {
            showStoreCreditDialog.value = false
          },
          onConfirm = {
            viewModel.onStoreCreditToggle(hasAppliedStoreCredit)
          },
        )
      }

      // Show Error Message:
      errorMessage.value?.let {
        // Any non-null message, even an empty one, gets a padded red row above the CMS block.
        CheckoutUIErrorMessage(Modifier, it)
      }

      // CMS For Top:
      blockTopListItem.value?.takeIf { it.isNotEmpty() }?.let {
        // The top CMS columns render only for a non-null, non-empty list. The click and page
        // interfaces are passed through for links inside the blocks.
        renderCmsColumns(
          modifier = Modifier.fillMaxWidth(),
          it,
          clickableHtmlTextViewListener,
          cmsPageInterface
        )
      }


      /**
      Address selection, skipped when the cart holds only virtual products
       */
      if (!viewModel.isVirtualProductOnly) {
        // A cart whose fastCartType equals Constant.Cart.CART_TYPE_FAST sets isLogin on the guest
        // block, which hides the sign-in button but keeps the email field.
        val fastCartType = cartTotal.value?.fastCartType
        val isFastPass = fastCartType == Constant.Cart.CART_TYPE_FAST

        // Only guests see the email field. Each edit goes to onSetEmailForGuest, and the field
        // shows whatever emailForGuest the view model returns.
        if (!isSignedIn) {
          // Handle Guester Sign-In
          CheckoutUIGuestSignIn(
            modifier = Modifier,
            viewModel::onSetEmailForGuest,
            enteredEmail = viewModel.emailForGuest,
            onSignIn = onSignIn,
            isLogin = isFastPass
          )

          // Handle Divider
          CheckoutUIDivider(thickness = 10.dp)
        }

        // The shipping/pickup selector appears only for "Seldetra". Other apps keep whatever
        // selectedShippingType the view model already holds.
        if (uiConfig.appInternalName == "Seldetra") {

          // Handle Ship selection
          CheckoutUIShippingSelector(
            modifier = Modifier,
            onShippingTypeChange = { handleShippingTypeSelected(viewModel, selectedShippingMethodItem, it) },
            selectedShippingType = viewModel.selectedShippingType)
        }

        /**
        * Shipping address and shipping method
        */

        when(viewModel.selectedShippingType) {

            // The edit callback gets the shipping address shown at the time of the click, or null
            // while none is chosen.
            ShippingType.SHIPPING ->
            {
              // Handle Display Address
              CheckoutUIShippingAddress(
                modifier = Modifier,
                shippingAddress.value,
                onCheckoutItemClickListener = {
                  onSelectShippingAddress(shippingAddress.value)
                }
              )

              // Separates the address row from the delivery-method row that follows.
              CheckoutUIDivider()


              // The same non-pickup filter as the sheet, recomputed here because the sheet's list
              // exists only while the sheet is open.
              val filterShippingMethod = availableShippingMethod.value
                .orEmpty()
                .
              filterNot {
                it.isStorePickupMethod()
              }

              // With no delivery methods, the method row is left out, so the user cannot open an
              // empty sheet.
              if (filterShippingMethod.isNotEmpty()) {
                CheckoutUIShippingMethod(
                  modifier = Modifier,
                  shippingMethod = selectedShippingMethodItem.value,
                  onCheckoutItemClickListener = { showShippingMethodList.value = true },
                )
              }

            }

            // The pickup branch shows one of three things: the unavailable banner, the banner with
            // extra padding, or the store row and requirements button.
            ShippingType.PICKUP -> {

              // Keeps only store-pickup methods, the opposite of the delivery filter above.
              val filterShippingMethod = availableShippingMethod.value
                .orEmpty()
                .filter {
                  it.isStorePickupMethod()
                }

              // With no pickup method at all, the unavailable banner replaces the store row.
              if (filterShippingMethod.isEmpty()) {
                CheckoutUIPickUpMethodNotAvailable(
                  modifier = Modifier
                )
              }
              else {
                // Only the first pickup method's errorMessage is checked. A non-empty message
                // shows the same banner, with 8dp and 5dp padding, in place of the store row and
                // requirements button.
                var errorMessage = filterShippingMethod.firstOrNull()?.errorMessage
                var hasErrorMessage = !errorMessage.isNullOrEmpty()
                if (hasErrorMessage) {
                  CheckoutUIPickUpMethodNotAvailable(
                    modifier = Modifier
                      .padding(8.dp, 5.dp)
                  )
                }
                else {

                  //Handle Store Pickup
                  CheckoutUIPickUpMethod(
                    modifier = Modifier,
                    storeDetail = storeForPickUp.value,
                    shippingMethod =
                      selectedShippingMethodItem.value,
                    onClick = {
                      showStoreLocatorList.value = true
                    },
                  )

                  /**
                   * See Requirements
                   */
                  CheckoutUIButton(
                    modifier = Modifier,
                    title = "SEE REQUIREMENTS",
                    onSelect = onSeeRequirements
                  )
                }
              }
            }
        }

      }


      //Divider
      CheckoutUIDivider()

      // Handle Express Shipping Method
      CheckoutUIExpedite(
        modifier = Modifier,
        shippingMethod = expediteShippingMethod.value
      )

      // Divider
      CheckoutUIDivider(thickness = 10.dp)


      // Divider
      CheckoutUIDivider()

      // CMS For Sunbit:
      blockSunbitListItem.value?.takeIf { it.isNotEmpty() }?.let {
        // Uses the same rule as the top CMS block: nothing renders for a null or empty list.
        renderCmsColumns(
          modifier = Modifier.fillMaxWidth(),
          it,
          clickableHtmlTextViewListener,
          cmsPageInterface
        )
      }


      // Handle Payment Method
      if (!hasFree) {
        // The payment row needs at least one available method. The divider after it is still drawn
        // whenever no FREE method exists, even when the row itself is left out.
        if (!availablePaymentMethod.value.isNullOrEmpty()) {
          // The row's subtitle is chosen from the selected method first, then the selected saved
          // card, then a prompt. Tapping it opens the payment sheet.
          CheckoutUIPaymentMethod(
            modifier = Modifier,
            paymentMethod = selectedPaymentMethod.value,
            savedCard = selectedCreditCard.value,
            manualFormData = cardFormData.value,
            onClick = {
              showPaymentMethodList.value = true
            })
        }
      // divider
      CheckoutUIDivider()
      }

      // Handle Checkbox for address Option
      if (!viewModel.isVirtualProductOnly) {
        // Hidden for virtual-only carts, like the address section. The switch shows the view
        // model's useBillingAsShipping, and a toggle calls onSelectShippingAndBillingSame without
        // the new value, so the caller must flip the state.
        CheckoutUIAddressCheckbox(
          checked = viewModel.useBillingAsShipping,
          onSelect = onSelectShippingAndBillingSame,
          title = "My billing and shipping address are the same"
        )

        // Closes off the same-address switch; it is drawn only with that switch.
        CheckoutUIDivider()
      }
      

      // Handle Billing Address
      CheckoutUIBillingAddress(
        modifier = Modifier,
        billingAddress.value,
        onSelect = onSelectBillingAddress,
      )

      // Divider
      CheckoutUIDivider(thickness = 10.dp)

      // Message from Rewards:
      cartTotal.value?.rewardsEarn?.let {
        // The earn message needs a non-null rewardsEarn and both app flags false.
        if (!isPlindr && !isKarmaloop)
          CheckoutUIRewardsMessages(
            modifier = Modifier,
            rewardsEarn = it,
            user = cartTotal.value?.magentoUser
          )
      }

      //Divider
      CheckoutUIDivider()

      //Redeem Rewards Points
      if (!isPlindr) {
        // Composed whenever the first app flag is false. CheckoutUIRewardsPoint itself may draw
        // nothing, leaving only the divider below it.
        CheckoutUIRewardsPoint(
          modifier = Modifier,
          cartTotal = cartTotal.value,
          onCheckoutItemClickListener = {
            showRedeemRewardDialog.value = true
          }
        )

        //Divider
        CheckoutUIDivider()
      }

      // Gift Cards
      CheckoutUIGiftCard(
        modifier = Modifier,
        onSelect = {
          showGiftCardDialog.value = true
        },
        totalInfo = cartTotal.value
      )

      // Separates the gift-card row from the coupon row.
      CheckoutUIDivider()

      // Promo Code
      CheckoutUIPromoCode(
        modifier = Modifier,
        onCheckoutItemClickListener = {
          showPromoCodeDialog.value = true
        },
        cartTotal = cartTotal.value
      )

      // Separates the coupon row from the store-credit row, which may itself render nothing.
      CheckoutUIDivider()

      // Store Credit
      CheckoutUIStoreCredit(
        modifier = Modifier,
        total = cartTotal.value,
        onSelect = {
          showStoreCreditDialog.value = true
        },
      )

      // Divider
      CheckoutUIDivider(thickness = 10.dp)

      /**
       * All Product
       */
      CheckoutUIProducts(cartProductItems.value, onOpenProduct = onOpenProduct)

      // Divider
      CheckoutUIDivider(thickness = 10.dp)

      // Draws nothing unless the newsletter config is present and enabled. The checkbox state
      // comes from the view model's isNewLetterSubscribe.
      CheckoutUINewsletter(
        isChecked = viewModel.isNewLetterSubscribe,
        data = newLetterCheckout.value,
        clickableHtmlTextViewListener = clickableHtmlTextViewListener,
        onToggleChecked = onCheckSubscribeToNewsletter
      )

      // Divider
      CheckoutUIDivider()

      // Place Order
      cartTotal.value?.let {
        // Totals, the button and the agreement text appear only once a cart total exists. The
        // button shows loading while isLoading is true and is enabled only by isValidCheckoutData.
        CheckoutUIPlaceOrder(modifier = Modifier,
          htmlListener = clickableHtmlTextViewListener,
          cartTotal = it,
          orderAgreement = viewModel.orderAgreement,
          onPlaceOrder = onPlaceOrder,
          isLoading = loading.value == true,
          isEnabled = isValidate.value
        )
      }
    }

    // Composed in the outer Box after the column, so the sheet draws over the scrolled content. It
    // receives only the pickup methods.
    if (showStoreLocatorList.value) {
      storeLocatorList(
      storeLocator = storeLocator.value?.storeLocators,
      onDismiss = { showStoreLocatorList.value = false },
      shippingList = availableShippingMethod.value.orEmpty().filter {
        // Uses the same pickup filter as the pickup branch, so the sheet offers exactly the
        // methods that made the store row visible.
        it.isStorePickupMethod()
      },
      selectedShippingMethod = selectedShippingMethodItem.value,
      onSelectStore = { (shippingMethod, store) ->
        onSelectPickupMethod(shippingMethod, store)
        showStoreLocatorList.value = false
      },
      onSeeRequirements = onSeeRequirements
      )
    }

    // Dimmed overlay with a spinner while the carts are merged
    if (viewModel.cartMeringInProcess) {
      // Composed last in the Box, so this half-transparent black layer covers the toolbar and all
      // the content.
      Box(
        modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)),
        contentAlignment = Alignment.Center
      ) {
        // A fixed 48dp spinner, centred by the Box's contentAlignment.
        CircularProgressIndicator(modifier = Modifier.size(48.dp))
      }
    }

  }

}

/**
 * A full-width row with a label and a switch. The switch is controlled by the caller:
 * onCheckedChange ignores the new value, so the switch moves only when the caller passes a
 * different checked value.
 */
@Composable
fun CheckoutUIAddressCheckbox(
    modifier: Modifier = Modifier,
    title: String,
    checked: Boolean,
    onSelect: () -> Unit
) {
    // The label colour follows the system dark-theme setting, not the app theme.
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the label take all the width the switch leaves, so long text wraps
        // instead of pushing the switch off screen.
        TextBlock(
            modifier = Modifier.weight(1f).padding(end = 16.dp),
            text = title,
            fontSize = 14.sp,
            color = textColor,
            lineHeight = 14.sp
        )
        // Thumb colours are the same in both states; only the track alpha tells checked from
        // unchecked.
        Switch(
            checked = checked,
            onCheckedChange = {
                onSelect()
            },
            modifier = Modifier.wrapContentSize(),
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = Color(0xFF555555),
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = Color(0xFF555555).copy(alpha = 0.5f)
            )
        )
    }
}

/**
 * Formats a billing address into up to three lines for the shared title and subtitle row, or shows
 * a prompt when no address is given. The checked parameter is not used in the body.
 */
@Composable
fun CheckoutUIBillingAddress(
    modifier: Modifier = Modifier,
    item: AddressBookItem?,
    onSelect: () -> Unit,
    checked: Boolean = false,
) {
    // Filled inside the let block, so a null item never touches it and the Elvis fallback text is
    // used.
    val builder = StringBuilder()
    val address = item?.let {
        // The last name is printed only after a first name; with an empty first name, neither name
        // appears.
        if(!it.firstName.isNullOrEmpty()) {
            builder.append("${it.firstName}")
            if(!it.lastName.isNullOrEmpty()) builder.append(" ${it.lastName}")
        }
        // The newline is appended even when no name was written, so the street line always starts
        // on line two before trimming.
        builder.append("\n")

        // Each street part carries a trailing ", ". For example, "1 Main St" and "Town" give "1
        // Main St, Town, ".
        if(!it.addressLine1.isNullOrEmpty()) builder.append("${it.addressLine1}, ")
        if(!it.addressLine2.isNullOrEmpty()) builder.append("${it.addressLine2}, ")
        if(!it.city.isNullOrEmpty()) builder.append("${it.city}, ")
        // The second newline separates the street line from the region and zip line.
        builder.append("\n")

        if(!it.regionName.isNullOrEmpty()) builder.append("${it.regionName} ")
        if(!it.zip.isNullOrEmpty()) builder.append("${it.zip}")
        // Worked example: first name Ann, no last name, street "1 Main St", city "Town", region
        // "CA", zip "90001" build "Ann\n1 Main St, Town, \nCA 90001". If every field is empty the
        // text is "\n\n", which trims to "".
        builder.toString()
    } ?: "Select Billing Address"
    // trim removes only leading and trailing whitespace, so the inner ", " before the newline
    // stays.
    CheckoutUITitleSubtitle(
        modifier = modifier,
        title = "Billing Address *",
        subtitle = address.trim(),
        icon = R.drawable.icon_billing,
        onSelect = onSelect,
    )
}

@Composable
fun CheckoutUIButton(
    modifier: Modifier = Modifier,
    title: String,
    onSelect: () -> Unit,
    enabled: Boolean = true
) {
    // Theme lookup whose result is not used
    isSystemInDarkTheme()
    // With spacing at 0dp, the outer paddings add nothing. Because height(80.dp) comes before the
    // inner padding, the 16dp top and bottom padding sit inside the 80dp, leaving the button 48dp
    // tall and 24dp narrower than its slot.
    val spacing = 0.dp
    AppButton(
        modifier = modifier
            .padding(top = spacing)
            .height(80.dp)
            .padding(horizontal = spacing)
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 16.dp),
        text = title,
        onClick = onSelect,
        enabled = enabled,
        isLoading = false
    )
}

/**
 * A themed horizontal rule, 1dp by default. The page passes 10dp to mark section breaks.
 */
@Composable
fun CheckoutUIDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp,
) {
    // The colour is chosen from the system dark-theme flag on every composition.
    HorizontalDivider(
        modifier = modifier,
        thickness = thickness,
        color = if(isSystemInDarkTheme()) {
            Color(0xFF1C1C1E)
        } else  Color(0xFFE2E2E2)
    )
}

/**
 * Full-width red text with fixed 22dp and 10dp padding, used for the view model's checkout error.
 */
@Composable
fun CheckoutUIErrorMessage(
    modifier: Modifier = Modifier,
    errorText: String,
) {
    TextBlock(
        modifier = modifier.fillMaxWidth().padding(horizontal = 22.dp, vertical = 10.dp),
        text = errorText,
        fontSize = 13.sp,
        color = Color(0xFFE31837),
        lineHeight = 13.sp
    )
}

/**
 * Expedite Shipping Info
 */
@Composable
fun CheckoutUIExpedite(
    modifier: Modifier = Modifier,
    shippingMethod: ShippingMethodItem?,
) {
    // Holds the timer view created by the binding below, so the effects can reach it. It starts as
    // null until the binding's update block runs.
    var timerView by remember { mutableStateOf<ExpeditedShippingTimerView?>(null) }
    // Keyed on shippingMethod: when the method changes or this composable leaves, onDispose stops
    // whichever timer view is held at that moment, before the next effect sets it up again.
    DisposableEffect(shippingMethod) {
        onDispose {
            timerView?.stop()
        }
    }
    // Also keyed on shippingMethod, so the timer is reconfigured once per new method rather than
    // on every recomposition. The run block is skipped while timerView is still null.
    LaunchedEffect(shippingMethod) {
        timerView?.run {
            // The null-safe check also smart-casts shippingMethod to non-null for the arguments
            // below. A null method or a null expeditedShippingUse hides the view with GONE.
            if (shippingMethod?.expeditedShippingUse != null) {
                visibility = View.VISIBLE
                setExpeditedTime(
                    shippingMethod.expeditedShippingUse,
                    shippingMethod.expeditedShippingDate,
                    shippingMethod.expeditedShippingTodayMessage,
                    shippingMethod.expeditedShippingTomorrowMessage,
                    shippingMethod.expeditedShippingCommonMessage,
                    shippingMethod.expeditedShippingVendorName,
                    shippingMethod.expeditedTimeZone,
                    shippingMethod.expeditedOnDayMessage,
                    shippingMethod.expeditedScheduleDTO,
                )
            } else {
                visibility = View.GONE
            }
        }
    }

    // The background Box takes the full width even when the timer view inside is GONE.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .background(color = Color(0xFFFFFBE6)),
    ) {
        // The update block stores the inflated binding's productReleaseTimer in state, so the
        // effects above can reach the view.
        AndroidViewBinding(BaseCartExpeditedShippingBinding::inflate) {
            timerView = productReleaseTimer
        }
    }
}

/**
 * Gift Card
 */
@Composable
fun CheckoutUIGiftCard(
    modifier: Modifier = Modifier,
    onSelect: () -> Unit,
    totalInfo: CartTotal?,
    isEnable: Boolean = true,
) {
    // The subtitle uses the same rule as the gift-card dialog: "applied" only for a non-null,
    // non-zero giftCardsValue. The isEnable flag is inverted into the row's disabled flag.
    CheckoutUITitleSubtitle(
        modifier = modifier,
        title = "Gift Card",
        subtitle =
            if (totalInfo?.giftCardsValue != null && totalInfo.giftCardsValue != 0.0) {
                "Gift Card have been applied"
            } else {
                "Apply Gift Card"
            },
        icon = R.drawable.icon_checkout_gift_white,
        onSelect = onSelect,
        disabled = !isEnable,
    )
}

/**
 * Guest Sign In
 */
@Composable
fun CheckoutUIGuestSignIn(
    modifier: Modifier = Modifier,
    onEmailChange: (String) -> Unit,
    enteredEmail: String,
    onSignIn: () -> Unit,
    isLogin: Boolean?,
) {
    // The text colour follows the system dark-theme flag.
    val textColor =
        if (isSystemInDarkTheme()) {
            Color.White
        } else {
            Color.Black
        }

    // Column padding is 10dp horizontal and 5dp vertical around the heading, field and optional
    // sign-in button.
    Column(
        modifier = modifier.padding(10.dp, 5.dp),
    ) {
        TextBlock(text = "Continue as guest", color = textColor, fontSize = 16.sp, lineHeight = 16.sp)

        // A controlled single-line field: every keystroke goes to onEmailChange, and the shown
        // text is always the enteredEmail the caller passes back. Done only closes the IME action
        // without submitting anything.
        DialogTextField(
            modifier = Modifier.fillMaxWidth().padding(0.dp, 5.dp),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { /* Do nothing */ }),
            label = "Enter your email",
            value = enteredEmail,
            onValueChange = onEmailChange,
            singleLine = true,
        )
        // Only isLogin == true hides the or-divider and sign-in button; null and false both show
        // them.
        if (isLogin != true) {
            OrDivider(Modifier.padding(top = 5.dp))
            // The 16dp vertical padding is applied inside the 80dp height, as in CheckoutUIButton,
            // leaving a 48dp button.
            AppButton(
                modifier =
                    Modifier
                        .padding(top = 0.dp)
                        .height(80.dp)
                        .padding(horizontal = 0.dp)
                        .fillMaxWidth()
                        .padding(0.dp, 16.dp), // Vertical spacing around the button
                text = "Sign in",
                onClick = onSignIn,
                enabled = true,
                isLoading = false,
            )
        }
    }
}

/**
 * Renders the newsletter opt-in from the remote config, or nothing. The checked state and its
 * changes stay with the caller.
 */
@Composable
fun CheckoutUINewsletter(
    modifier: Modifier = Modifier,
    isChecked: Boolean = false,
    data: RCNewsletterCheckout? = null,
    clickableHtmlTextViewListener: ClickableHtmlTextViewListener,
    onToggleChecked: (Boolean) -> Unit,
) {
    // A null config or an isEnabled that is null or false hides the whole block.
    if (data != null && data.isEnabled == true) {

        // A missing config text falls back to the default title.
        val titleText = data.text ?: "Newsletter subscription"
        val linkText = data.bottomText ?: ""
        // The supporting link is shown only when bottomText is non-empty; the same text is also
        // the link text.
        val hasLink = data.bottomText.isNullOrEmpty().not()

        // Link clicks are sent to the HTML listener's external-browser opener with the clicked
        // value.
        CheckboxWithLinkText(
            modifier = modifier
                .padding(bottom = 10.dp)
                .padding(horizontal = 5.dp),
            text = titleText,
            linkText = linkText,
            showSupportingText = hasLink,
            checked = isChecked,
            onCheckedChange = { isChecked ->
                onToggleChecked(isChecked)
            },
            onOpenLink = {
                clickableHtmlTextViewListener.openUrlInExternalBrowser(it)
            }
        )
    }
}

/**
 * Chooses the payment row's subtitle from three sources in order: the selected method, then a
 * selected saved card, then a prompt.
 */
@Composable
fun CheckoutUIPaymentMethod(
    modifier: Modifier = Modifier,
    paymentMethod: PaymentMethodItem? = null,
    savedCard: SubscriptionCardsDTO? = null,
    manualFormData: CardFormData? = null,
    onClick: () -> Unit,
    isEnabled: Boolean = true
) {
    // A non-null paymentMethod always wins, even when a saved card is also passed.
    val displayText = when {
        paymentMethod != null -> {
            // An UNKNOWN method with a typed card number is shown as a masked card; any other
            // method shows its type's canonical name.
            if (paymentMethod.type == ExtendPaymentMethodType.UNKNOWN && manualFormData != null && !manualFormData.cardNumber.isNullOrEmpty()) {
                run {
                    val number = manualFormData.cardNumber

                    // CardType.forCardNumber from the card-form library detects the brand from the
                    // typed digits.
                    val type = CardType.forCardNumber(number)

                    // Brands outside this list fall back to the generic label "Card".
                    val name = when (type) {
                        CardType.VISA -> "Visa"
                        CardType.MASTERCARD -> "Mastercard"
                        CardType.AMEX -> "American Express"
                        CardType.DISCOVER -> "Discover"
                        CardType.DINERS_CLUB -> "Diners Club"
                        CardType.JCB -> "JCB"
                        CardType.MAESTRO -> "Maestro"
                        CardType.UNIONPAY -> "UnionPay"
                        CardType.HIPER -> "Hiper"
                        CardType.HIPERCARD -> "Hipercard"
                        else -> "Card"
                    }

                    // takeLast(4) returns the whole string when it is shorter than four
                    // characters. For example, a number detected as VISA ending in 1234 displays
                    // "Visa" plus three masked groups and "1234".
                    val last4 = number.takeLast(4)

                    "$name \u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 $last4"
                }
            } else {
                // A method with a null type gives an empty subtitle rather than the prompt.
                paymentMethod.type?.let {
                    it.canonicalName
                } ?: ""
            }
        }
        // Reached only when no paymentMethod is given. The saved card's type and maskedCC fill the
        // name and last-digits slots, and each defaults to an empty string.
        savedCard != null -> {
            val card = savedCard.config?.details
            if (card != null) {
                run {
                    val name = card.type ?: ""
                    val last4 = card.maskedCC ?: ""
                    "$name \u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 $last4"
                }
            } else {
                "Saved Card"
            }
        }
        else -> "Select Payment Method"
    }
    // The same icon and title are used for every payment kind; only the subtitle changes.
    CheckoutUITitleSubtitle(
        modifier = modifier,
        title = "Payment Method",
        subtitle = displayText,
        icon = R.drawable.ic_storecredit,
        disabled = !isEnabled,
        onSelect = onClick
    )
}

/**
 * Shows the chosen pickup store and its method, or a prompt when either one is missing.
 */
@Composable
fun CheckoutUIPickUpMethod(
    modifier: Modifier = Modifier,
    storeDetail: StoreLocatorItems? = null,
    shippingMethod: ShippingMethodItem? = null,
    onClick: () -> Unit,
    isEnabled: Boolean = true
) {
    // A missing amount string falls back to "0.00", so the fee reads "$0.00".
    val amount = shippingMethod?.amountString ?: "0.00"
    val shippingFee = "$${amount}"
    // Both the store and the method must be present. For example, a carrier title "Pickup", amount
    // "0.00", store "Main", address "1 St" and phone "(phone)" give "Pickup $0.00\n\nMain\n1 St,
    // (phone)".
    val displayText = if (storeDetail != null && shippingMethod != null) {
        // Store fields are trimmed and null parts become empty strings, so the ", " separator is
        // always printed.
        val pickupAt = shippingMethod.carrierTitle ?: ""
        val storeName = storeDetail.storeName?.trim() ?: ""
        val address = storeDetail.address?.trim() ?: ""
        val phone = storeDetail.phone?.trim() ?: ""
        "$pickupAt $shippingFee\n\n$storeName\n$address, $phone"
    } else {
        "Select store"
    }
    CheckoutUITitleSubtitle(
        modifier = modifier,
        title = "Pickup In-Store",
        subtitle = displayText,
        icon = R.drawable.ic_store_locator,
        disabled = !isEnabled,
        onSelect = onClick
    )
}

/**
 * A rounded orange banner with fixed text, used both when no pickup method exists and when the
 * first one carries an error.
 */
@Composable
fun CheckoutUIPickUpMethodNotAvailable(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(color = Color(0xFFFEEDD1), shape = RoundedCornerShape(4.dp))
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            )
    ) {
        TextBlock(
            text = "Product in cart not available for store pickup",
            fontSize = spSize(14),
            color = Color(0xFF7B532A)
        )
    }
}

/**
 * Stacks the order totals, the Place Order button and the agreement HTML in the caller's column.
 * Each child builds its own modifier.
 */
@Composable
fun CheckoutUIPlaceOrder(
    modifier: Modifier = Modifier,
    htmlListener: ClickableHtmlTextViewListener,
    cartTotal: CartTotal,
    orderAgreement: String,
    onPlaceOrder: () -> Unit,
    isLoading: Boolean = false,
    isEnabled: Boolean,
) {
    // The totals view receives the whole CartTotal and fills the width.
    BaseOrderTotalViewCompose(
        data = cartTotal,
        modifier = Modifier.fillMaxWidth()
    )

    // Padding is applied inside the 70dp height, so the button keeps its height while being inset
    // 10dp from the top and 15dp from each side.
    AppButton(
        modifier = Modifier
            .height(70.dp)
            .fillMaxWidth()
            .padding(top = 10.dp)
            .padding(horizontal = 15.dp),
        text = "Place Order",
        onClick = onPlaceOrder,
        true,
        isLoading = isLoading,
        enabled = isEnabled
    )

    // HTML Text
    val textColor = MaterialTheme.colorScheme.primary
    // The span style used for links in the agreement HTML: primary colour, underlined, 14sp
    // medium.
    val linkStyle = SpanStyle(
        color = textColor,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = primaryFontFamily,
        textDecoration = TextDecoration.Underline
    )

    // A local function so it can be passed as a function reference. Each link id is opened through
    // the listener's external-browser method.
    fun placeOrderLinkClick(linkId: String) {
        htmlListener.openUrlInExternalBrowser(linkId)
    }

    // The agreement text from the view model is rendered as simple HTML, centred, with the link
    // style applied to its links.
    SimpleHtmlCompose(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 5.dp, bottom = 10.dp),
        text = orderAgreement,
        textStyle = linkStyle,
        style = TextStyle(
            color = textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = primaryFontFamily,
            textAlign = TextAlign.Center,
            lineHeight = 14.sp
        ),
        onLinkClicked = ::placeOrderLinkClick
    )
}

/**
 * Renders two sample product rows inside AppTheme with an empty image URL; the second shows the
 * note badge.
 */
@Composable
fun CheckoutUIPreview() {
    AppTheme {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            CheckoutUIProduct(
                imageUrl = "",
                brand = "Brand",
                productName = "Product Name",
                size = "P",
                quantity = 1,
                price = "RM 199.00",
                inStock = true,
                showStock = true,
                textInStock = "In Stock",
                textOutStock = "Out Stock"
            )
            Spacer(modifier = Modifier.height(20.dp))
            CheckoutUIProduct(
                imageUrl = "",
                brand = "Brand",
                productName = "Product Name",
                size = "P",
                quantity = 1,
                price = "RM 199.00",
                inStock = true,
                showStock = true,
                textInStock = "In Stock",
                textOutStock = "Out Stock",
                note = "Tomorrow Delivery"
            )
        }
    }
}

/**
 * One cart line: an 80dp image with an optional corner badge, a text column with brand, name,
 * size, quantity and optional stock, and the price on the right.
 */
@Composable
fun CheckoutUIProduct(
    modifier: Modifier = Modifier,
    imageUrl: String,
    brand: String,
    productName: String,
    size: String?,
    quantity: Int,
    price: String,
    inStock: Boolean?,
    showStock: Boolean,
    textInStock: String,
    textOutStock: String,
    note: String? = null,
) {
    // Read once and reused for the size and text colours.
    val isDarkTheme = isSystemInDarkTheme()

    val sizeColor = Color(if (isDarkTheme) 0xE5E5EAFF else 0xFF878787)
    val textColor = if (isDarkTheme) Color.White else Color.Black

    // defaultMinSize keeps the row at least 80dp tall, the image's size, while wrapContentHeight
    // lets longer text grow it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 80.dp)
            .wrapContentHeight()
            .padding(horizontal = 0.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box {
            // The coil request asks for Size.ORIGINAL, and the result is drawn into an 80 by 80dp
            // box with FillBounds, so images that are not square are stretched. Load errors show
            // the placeholder colour.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .crossfade(true)
                    .placeholder(R.color.placeholder)
                    .error(R.color.placeholder)
                    .size(Size.ORIGINAL)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(80.dp, 80.dp)
                    .background(Color.White, RoundedCornerShape(8.dp))
                    .clip(RoundedCornerShape(8.dp)),
                placeholder = ColorPainter(Color.White),
                contentScale = ContentScale.FillBounds
            )

            // The badge is drawn only for a non-empty note. It is aligned to the image's top-end
            // corner and shifted 10dp right and 5dp up, so it overhangs the image.
            if (!note.isNullOrEmpty()) {
                TextBlock(
                    text = note,
                    fontSize = 10.sp,
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(x = 10.dp, y = (-5).dp)
                        .width(48.dp)
                        .background(Color.Black, RoundedCornerShape(8.dp))
                        .padding(vertical = 2.dp, horizontal = 4.dp)
                )
            }
        }

        // weight(1f) gives the text column all the width left after the image and the price.
        Column(
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f, fill = true)
                .fillMaxHeight(1f)
        ) {
            BodyText(
                text = brand,
                lineHeight = 14.sp,
                color = textColor,
                fontSize = 14.sp
            )

            TextBlock(
                text = productName,
                lineHeight = 14.sp,
                color = textColor,
                fontSize = 14.sp
            )

            // The size prefix is left out when size is null, empty or "-". For example, size "M"
            // with quantity 2 gives "Size: M | Qty: 2", and size "-" gives "Qty: 2".
            TextBlock(
                text = "${if (!size.isNullOrEmpty() && !size.equals("-")) "Size: $size | " else ""}Qty: $quantity",
                fontSize = 13.sp,
                color = sizeColor,
                lineHeight = 13.sp
            )

            // The stock line needs showStock and a non-null inStock. True uses the primary colour
            // and false the error colour.
            if (showStock && inStock != null) {
                TextBlock(
                    text = if (inStock) textInStock else textOutStock,
                    fontSize = 13.sp,
                    color = if (inStock) MaterialTheme.colorScheme.primary
                    else MaterialTheme.colorScheme.error,
                    lineHeight = 13.sp
                )
            }
        }

        // The price sits in its own box after the weighted column, so it keeps its natural width
        // at the end of the row.
        Box(
            modifier = Modifier
                .padding(start = 8.dp)
                .align(Alignment.CenterVertically)
        ) {
            BodyText(
                text = price,
                lineHeight = 16.sp,
                color = textColor,
                fontSize = 16.sp
            )
        }
    }
}

// Checkout UI composables for the product list, the promo code, the rewards message and points,
// and the shipping address and method.
@Composable
fun CheckoutUIProducts(
    cartProductItems: List<CartProductItem>?,
    isCommerceCheckout: Boolean = false,
    stockAvailable: String = "In Stock",
    stockNotAvailable: String = "Out of Stock",
    onOpenProduct: (CartProductItem) -> Unit,
    isOnlyForPickup: Boolean = false
) {
    // A null or empty list renders nothing, not even the count title.
    cartProductItems?.let {
        if (cartProductItems.isNotEmpty()) {
            // The title counts product lines, not quantities. For example, one line with quantity
            // 3 gives "1 Items in Cart".
            CheckoutUITitle(title = "${cartProductItems.size} Items in Cart")
            for (product in cartProductItems) {
                // A missing quantity shows as 1, and the price is "$" plus subTotal. Stock comes
                // from availableForPickUp but is shown only when isCommerceCheckout is true.
                CheckoutUIProduct(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    imageUrl = product.productImage.orEmpty(),
                    brand = product.brandName.orEmpty(),
                    productName = product.productName.orEmpty(),
                    size = product.sizeValue,
                    quantity = product.qty ?: 1,
                    price = "$${product.subTotal}",
                    inStock = product.availableForPickUp,
                    showStock = isCommerceCheckout,
                    textInStock = stockAvailable,
                    textOutStock = stockNotAvailable
                )
            }
        }
    }
}

/**
 * The coupon row's subtitle shows either the prompt or the applied code and amount.
 */
@Composable
fun CheckoutUIPromoCode(
    modifier: Modifier = Modifier,
    onCheckoutItemClickListener: () -> Unit,
    cartTotal: CartTotal?,
    showError: Boolean = false,
) {
    // A null or empty code shows the prompt. For example, code "X10" with no value text gives
    // "Applied X10 ($0.0)".
    val promoCode = if (cartTotal?.couponCode.isNullOrEmpty())
        "Apply Coupon Code"
    else "Applied ${cartTotal?.couponCode} ($${cartTotal?.couponCodeValueText ?: "0.0"})"
    CheckoutUITitleSubtitle(
        modifier = modifier,
        title = "Coupon Code",
        subtitle = promoCode,
        icon = R.drawable.icon_checkout_coupon_white,
        onSelect = onCheckoutItemClickListener,
    )
}

/**
 * Wraps CartRewardsEarn and adds 10dp vertical padding on top of the caller's modifier.
 */
@Composable
fun CheckoutUIRewardsMessages(
    modifier: Modifier = Modifier,
    rewardsEarn: RewardsEarn?,
    user: MagentoUser?
) {
    CartRewardsEarn(
        modifier = modifier.padding(vertical = 10.dp),
        earn = rewardsEarn,
        user = user
    )
}

/**
 * Shows the reward-points row only when the user has a balance to use or points are already
 * applied.
 */
@Composable
fun CheckoutUIRewardsPoint(
    modifier: Modifier = Modifier,
    cartTotal: CartTotal?,
    onCheckoutItemClickListener: () -> Unit,
    showError: Boolean = false,
) {
    // A null total renders nothing. hasRewardPoint also requires the balance, the currency amount
    // and the applied value all to be non-null.
    cartTotal?.let { total ->
        val hasRewardPoint = total.magentoUser?.rewardPointBalance != null
                && total.magentoUser?.rewardCurrencyAmount != null
                && cartTotal.rewardPointValue != null
        // The row appears when the currency amount is above zero or points are applied. For
        // example, amount 0.0 with value 0.0 hides it, and amount 5.0 with value 0.0 shows the
        // available text.
        if (hasRewardPoint && ((total.magentoUser?.rewardCurrencyAmount ?: 0.0) > 0.0 || cartTotal.rewardPointValue != 0.0)) {
            // Any non-zero rewardPointValue counts as applied, matching the dialog in
            // CheckoutPage.
            val rewardPoint = if (cartTotal.rewardPointValue != 0.0) {
                "Applied ${cartTotal.rewardPointsTitle} ($${cartTotal.rewardPointValueTextWithoutMinus})"
            } else {
                "${total.magentoUser?.rewardPointBalanceText} Available ($${total.magentoUser?.rewardCurrencyAmountText})"
            }
            CheckoutUITitleSubtitle(
                modifier = modifier,
                title = "Reward Points",
                subtitle = rewardPoint,
                icon = R.drawable.icon_checkout_rewards,
                onSelect = onCheckoutItemClickListener,
            )
        }
    }
}

/**
 * Formats the shipping address the same way as the billing row, but with buildString and
 * appendLine, and with its own prompt and icon.
 */
@Composable
fun CheckoutUIShippingAddress(
    modifier: Modifier = Modifier,
    addressBook: AddressBookItem?,
    onCheckoutItemClickListener: () -> Unit,
    showError: Boolean = false
) {
    // A null address shows the prompt; the trim applies to both branches.
    val address = if (addressBook == null) "Select Shipping Address" else {
        buildString {
            if (!addressBook.firstName.isNullOrEmpty()) {
                append(addressBook.firstName)
                // As in the billing row, the last name appears only after a non-empty first name.
                if (!addressBook.lastName.isNullOrEmpty()) append(" ${addressBook.lastName}")
            }
            appendLine()
            if (!addressBook.addressLine1.isNullOrEmpty()) append(addressBook.addressLine1).append(", ")
            if (!addressBook.addressLine2.isNullOrEmpty()) append(addressBook.addressLine2).append(", ")
            if (!addressBook.city.isNullOrEmpty()) append(addressBook.city).append(", ")
            // appendLine adds a newline, so the text keeps the name, street and region lines, and
            // trim removes only the outer whitespace.
            appendLine()
            if (!addressBook.regionName.isNullOrEmpty()) append(addressBook.regionName).append(" ")
            if (!addressBook.zip.isNullOrEmpty()) append(addressBook.zip)
        }
    }.trim()
    CheckoutUITitleSubtitle(
        modifier = modifier,
        title = "Shipping Address *",
        subtitle = address,
        onSelect = onCheckoutItemClickListener,
        icon = R.drawable.icon_shipping,
    )
}

/**
 * Shows the chosen delivery method as its title and price, or a prompt when none is chosen.
 */
@Composable
fun CheckoutUIShippingMethod(
    modifier: Modifier = Modifier,
    shippingMethod: ShippingMethodItem?,
    onCheckoutItemClickListener: () -> Unit,
    showError: Boolean = false
) {
    // For example, title "Ground" with a non-null amount gives "Ground $" plus amountString; with
    // no title, only the price; with neither, an empty string.
    val shipping = if (shippingMethod == null) "Select Shipping Method" else {
        buildString {
            if (shippingMethod.methodTitle != null) append(shippingMethod.methodTitle)
            if (shippingMethod.amount != null) {
                val price = "$${shippingMethod.amountString}"
                // The space is added only when a title was already written, so the text never
                // starts with a space.
                if (isNotEmpty()) append(" $price") else append(price)
            }
        }
    }.trim()
    CheckoutUITitleSubtitle(
        modifier = modifier,
        title = "Shipping method",
        subtitle = shipping,
        onSelect = onCheckoutItemClickListener,
        icon = R.drawable.ic_shipping
    )
}

/**
 * Maps the view model's ShippingType to one of two segment labels and maps a tapped label back to
 * a ShippingType for the caller.
 */
@Composable
fun CheckoutUIShippingSelector(
    modifier: Modifier = Modifier,
    onShippingTypeChange: (ShippingType) -> Unit,
    selectedShippingType: ShippingType,
) {
    val standardDeliveryLabel = "Standard Delivery"
    val freeStorePickupLabel = "Free Store Pickup"
    // Remembered with no keys; the labels are fixed strings, so the list never needs rebuilding.
    val items = remember {
        listOf(
            standardDeliveryLabel,
            freeStorePickupLabel,
        )
    }

    // The when covers both ShippingType values, so some segment is always selected.
    val selectedItem = when (selectedShippingType) {
        ShippingType.SHIPPING -> standardDeliveryLabel
        ShippingType.PICKUP -> freeStorePickupLabel
    }

    Column (
        modifier = modifier,
        Arrangement.Top,
        Alignment.Start,
    ) {

        // Rebuilt only when a different onShippingTypeChange is passed. A label that matches
        // neither option is ignored.
        val onItemSelected = remember(onShippingTypeChange) { { selectedName: String ->
            if (selectedName == standardDeliveryLabel) {
                onShippingTypeChange(ShippingType.SHIPPING)
            } else if (selectedName == freeStorePickupLabel) {
                onShippingTypeChange(ShippingType.PICKUP)
            }
            // Makes the lambda's result Unit so it fits the SegmentedControl callback.
            Unit
        } }

        // The segments are listed in the same order as the items list. Padding is applied before
        // the surface-coloured background, so the 8dp and 6dp margins stay outside the coloured
        // area.
        SegmentedControl(
            segments = items,
            selectedSegment = selectedItem,
            onSegmentSelected = onItemSelected,
            modifier = Modifier
                .padding(top = 8.dp)
                .padding(horizontal = 6.dp)
                .background(MaterialTheme.colorScheme.surface),
            content = CheckoutSegmentLabel.content
        )
    }
}

/**
 * Shows the store-credit row only when the user has store credit or a balance is already applied.
 * The disabled flag passes straight to the row.
 */
@Composable
fun CheckoutUIStoreCredit(
    modifier: Modifier = Modifier,
    total: CartTotal?,
    onSelect: () -> Unit,
    disabled: Boolean = false,
) {
    // Shadows the parameter with a non-null value and returns early, so the rest of the body never
    // sees a null total.
    val total = total ?: return
    val magentoUser = total.magentoUser
    // Shown only when the user has store credit or a balance is already applied
    if (magentoUser?.storeCredit == null || total.customerBalance == null) {
        return
    }
    // Both amounts at zero mean there is nothing to show. For example, storeCredit 10.0 with
    // balance 0.0 continues and shows the available text.
    if (magentoUser.storeCredit == 0.0 && total.customerBalance == 0.0) {
        return
    }
    // Any non-null, non-zero customerBalance counts as applied, matching the store-credit dialog's
    // rule.
    val description = if (total.customerBalance != null && total.customerBalance != 0.0) {
        "Applied Store Credit (\$${total.customerBalanceTextWithNoMinus})"
    } else {
        "Available Store Credit (\$${total.magentoUser?.storeCreditText})"
    }
    // The same wallet icon is used in both states.
    val icon = R.drawable.icon_checkout_wallet
    CheckoutUITitleSubtitle(
        modifier = modifier,
        title = "Store Credits",
        subtitle = description,
        icon = icon,
        onSelect = onSelect,
        disabled = disabled,
    )
}

/**
 * A one-line section heading. With a single child, SpaceEvenly centres the title horizontally in
 * the full-width row.
 */
@Composable
fun CheckoutUITitle(modifier: Modifier = Modifier, title: String) {
    val titleColor = if (isSystemInDarkTheme()) Color.White else Color.Black

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BodyText(
            text = title,
            fontSize = 15.sp,
            color = titleColor,
            lineHeight = 15.sp
        )
    }
}

/**
 * The shared checkout row: optional tinted icon, title over subtitle, optional chevron, and
 * optional red description below. Every section row on the page uses it.
 */
@Composable
fun CheckoutUITitleSubtitle(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    icon: Int?,
    onSelect: () -> Unit,
    disabled: Boolean = false,
    description: String? = null,
    hideChevron: Boolean = false,
) {
    // Colours are chosen from the system dark-theme flag. The description colour is the same red
    // in both themes.
    val isDark = isSystemInDarkTheme()
    val titleColor = if (isDark) Color(0xE5E5EAFF) else Color.Black
    val subtitleColor = if (isDark) Color.White else Color.Black
    val iconColor = if (isDark) Color.White else Color.Black
    val chevronColor = if (isDark) Color.White else Color(0xFF727272)
    val descriptionColor = Color(0xFFE31837)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // clickable comes before padding, so the tap and ripple area includes the 10dp padding.
        // While disabled, the row does not react to taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    enabled = !disabled,
                    onClick = onSelect
                )
                .padding(horizontal = 10.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null icon leaves out the image, and the text column starts at the row's left
            // padding.
            if (icon != null) {
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .padding(start = 5.dp),
                    colorFilter = ColorFilter.tint(iconColor)
                )
            }

            // weight(1f) takes all the width not used by the icon and chevron, so the chevron
            // stays at the end whatever the text length.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TextBlock(
                    text = title,
                    fontSize = 13.sp,
                    color = titleColor,
                    lineHeight = 13.sp,
                )

                Spacer(modifier = Modifier.height(4.dp))

                BodyText(
                    text = subtitle,
                    fontSize = 15.sp,
                    color = subtitleColor,
                    lineHeight = 15.sp,
                )
            }

            // Shown unless hideChevron is true.
            if (!hideChevron) {
                Icon(
                    imageVector = Icons.Filled.ChevronRight,
                    contentDescription = "chevron",
                    modifier = Modifier
                        .size(24.dp)
                        .padding(end = 5.dp),
                    tint = chevronColor,
                )
            }
        }

        // Drawn under the clickable row, outside its tap area, indented 22dp.
        if (description != null) {
            TextBlock(
                modifier = Modifier.padding(start = 22.dp, bottom = 10.dp),
                text = description,
                fontSize = 13.sp,
                color = descriptionColor,
                lineHeight = 13.sp,
            )
        }
    }
}
