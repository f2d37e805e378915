package com.seldetra.core.android.checkout

import androidx.compose.runtime.Composable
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
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.payments.ExtendPaymentMethodType
import app.cms.pager.CmsBlockRenderer
import app.checkout.compose.CartMergeDialog
import com.seldetra.core.android.checkout.compose.InputDialog
import com.seldetra.core.android.checkout.compose.ShippingMethodSheet
import com.seldetra.core.android.checkout.compose.storeLocatorList
import app.checkout.ui.PaymentMethodsSheet

/**
 * Renders the checkout screen from the view model's LiveData and hands every user action to the
 * given callbacks. Only the open or closed state of each sheet and dialog is kept locally, in
 * remembered state.
 */
@Composable
fun CheckoutPage(
  viewModel: CheckoutViewModel,
  setupBackToolbarDefaults: (SSToolbar) -> Unit,
  clickableHtmlTextViewListener: ClickableHtmlTextViewListener,
  cmsPageInterface: CMSPageInterface,
  onSignIn: () -> Unit,
  onSelectShippingAddress: (AddressBookItem) -> Unit,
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
  val isKarmaloop = uiConfig.appInternalName == "Karmaloop"
  val isGuester = UserStore.checkUser()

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
  // The initial value is false, so the place-order button gets validate = false until this
  // LiveData first emits.
  val isValidate = viewModel.isValidCheckoutData().observeAsState(false)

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

  // True when any available method has type FREE. A null list gives false. When true, the payment
  // method row and its divider are left out.
  val hasFree = availablePaymentMethod.value?.any {
    it.type == ExtendPaymentMethodType.FREE } ?: false

  // The navigation-bar inset keeps the bottom of the page, including place order, clear of the
  // system bar.
  Box(modifier = Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.navigationBars)) {
    // Toolbar:
    AndroidView(
      factory = { context ->
        SSToolbar(context).apply { setupBackToolbarDefaults(this) }
      },
      modifier = Modifier.fillMaxWidth()
    )

    if (loading.value == true) {
      LinearProgressIndicator(
        modifier = Modifier.fillMaxWidth().padding(top = 60.dp)
      )
    }

    // The 60dp top offset leaves room for the toolbar above. The progress bar uses the same offset
    // so it sits just under the toolbar.
    Column(modifier = Modifier.padding(top = 60.dp).verticalScroll(rememberScrollState())) {

      //  Shipping Method:
      if (showShippingMethodList.value) {
        // Store-pickup methods are filtered out of this sheet. They are offered only through the
        // store locator list, which filters for the opposite set.
        val filterShippingMethod = availableShippingMethod.value
          .orEmpty()
          .filterNot { it.isStorePickupMethod }

        ShippingMethodSheet(
          shippingItem = selectedShippingMethodItem.value,
          shippingList = filterShippingMethod,
          onEditShippingMethod = {
            showShippingMethodList.value = false
          },
          onClickShippingMethod = onSelectShippingMethod
        )
      }

      // Payment Method:
      if (showPaymentMethodList.value) {
        var paymentItems = availablePaymentMethod.value.orEmpty()
        var savedCard = savedCreditCard.value.orEmpty()
        // Whether saved cards are listed is decided by the view model, not by whether savedCard is
        // empty.
        var showSavedCard = viewModel.isShowSavedCard()

        PaymentMethodsSheet.paymentMethodSheet(
          paymentList = paymentItems,
          saveList = savedCard,
          isShowSaveCard = showSavedCard,
          paymentMethodItem = selectedPaymentMethod.value,
          cardFormData = cardFormData.value,
          onEditPayment = {
            showPaymentMethodList.value = false
          },
          onClickPayment = onSelectPaymentMethod,
        )
      }

      // Cart Merge
      if (viewModel.showCartMergePopup ) {
        // Dismissing goes through the view model. The trailing lambda calls onBack instead.
        CartMergeDialog(
          products = viewModel.mergedAfterLoginProductItems.value.orEmpty(),
          oldProducts = viewModel.preSavedGuestProducts.value.orEmpty(),
          onDismiss = {
            viewModel.onCartMergeDismiss()
                      },
        ) { onBack() }
      }

      // Reward Points:
      if (showRedeemRewardDialog.value) {
        // Any value other than 0.0 counts as applied, and that includes null. So while cartTotal
        // is still null the dialog shows the cancel branch.
        val useStoreCredit = (cartTotal.value?.rewardPointValue != 0.0)

        val redeemTitle = if (useStoreCredit) "REWARD POINTS"  else "REWARD POINTS"
        val message = if (useStoreCredit)
          "Store credit have been applied"
        else {
          "Available Reward Points: ${cartTotal.value?.magentoUser?.rewardPointBalanceText} " +
          "($${cartTotal.value?.magentoUser?.rewardCurrencyAmountText})"
        }
        val action = if (useStoreCredit) "CANCEL REWARD POINTS" else "USE REWARD POINTS"
        val priceText = if (useStoreCredit)
          "Applied ${cartTotal.value?.rewardPointsTitle} ($${cartTotal.value?.rewardPointValueTextWithoutMinus})"
        else
          null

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
            val allowUse = !useStoreCredit
            viewModel.onRewardPointsToggle(allowUse)

          },
        )
      }

      // Gift Card:
      if ( showGiftCardDialog.value ) {
        // Applied only when the value is non-null and not 0.0. A null cartTotal shows the apply
        // branch with an editable code field.
        val giftCardUsed = (cartTotal.value?.giftCardsValue != null &&
            cartTotal.value?.giftCardsValue != 0.0)

        val title = if (giftCardUsed) "GIFT CARD" else "GIFT CARD"
        val message = if (giftCardUsed) "Gift Card have been applied" else null
        val action = if (giftCardUsed) "CANCEL GIFT CARD" else "APPLY GIFT CARD"
        val priceText = if ( giftCardUsed ) "Amount applied: $${cartTotal.value?.giftCardsValueText}" else null
        val value = if ( giftCardUsed ) cartTotal.value?.giftCards?.getOrNull(0)?.code else "Enter the gift card code"

        // onConfirm passes the current applied state. The reward-points dialog passes the inverse,
        // so the two toggles take opposite arguments.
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
            viewModel.onGiftCardToggle(giftCardUsed)

          },
        )
      }

      // Promo Code:
      if ( showPromoCodeDialog.value ) {

        // Plain let, not ?.let, so a null code reaches the block. Both null and "" count as no
        // coupon.
        val couponUsed = cartTotal.value?.couponCode.let {
          if (it == null || it.isEmpty()) false else true
        }

        val title = "Coupon Code".uppercase()
        val message = if (couponUsed) "Coupon Code have been applied" else null
        val action = if (couponUsed) "CANCEL Coupon Code".uppercase() else "APPLY Coupon Code".uppercase()
        val priceText = if (couponUsed) "Amount applied: $${cartTotal.value?.couponCodeValueText ?: "0.0" }" else null
        val value = if (couponUsed) cartTotal.value?.couponCode ?: "" else "Enter a Coupon Code"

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
            if ( viewModel.couponValid(it) ) {
              // Only a code that passes couponValid is forwarded. Otherwise the dialog flag stays
              // true, so the dialog remains open for another try.
              onApplyCoupon(it)
            }
            else {
              showPromoCodeDialog.value = true
            }
          },
        )
      }

      // Store Credit:
      if ( showStoreCreditDialog.value) {
        // Same rule as the gift card: non-null and not 0.0. Null falls back to the "available"
        // message.
        val hasAppleStoreCredit = (cartTotal.value?.customerBalance != null &&
            cartTotal.value?.customerBalance != 0.0)

        val title = if (hasAppleStoreCredit) "STORE CREDIT"  else "STORE CREDIT"
        val message = if (!hasAppleStoreCredit)
          "$${cartTotal.value?.magentoUser?.storeCreditText} Store credit available"
        else
          "Store credit have been applied"

        val action = if (hasAppleStoreCredit) "CANCEL STORE CREDIT" else "USE STORE CREDIT"
        val priceText = if (hasAppleStoreCredit) "Amount applied: $${cartTotal.value?.customerBalanceTextWithNoMinus}" else null

        InputDialog(
          title = title,
          detailTitle = message,
          actionTitle = action,
          descriptionTitle = priceText,
          onExit = {
            showStoreCreditDialog.value = false
          },
          onConfirm = {
            viewModel.onStoreCreditToggle(hasAppleStoreCredit)
          },
        )
      }

      // Show Error Message:
      errorMessage.value?.let {
        // Any non-null message is shown at the top of the scrolling content, ahead of the CMS
        // block.
        CheckoutUIErrorMessage(Modifier, it)
      }

      // CMS For Top:
      blockTopListItem.value?.takeIf { it.isNotEmpty() }?.let {
        CmsBlockRenderer.renderCmsColumns(
          modifier = Modifier.fillMaxWidth(),
          it,
          clickableHtmlTextViewListener,
          cmsPageInterface
        )
      }


      /**
      Address selection, skipped when the cart holds only virtual products
       */
      if (!viewModel.isVirtualProductOnly()) {
        val fastCartType = cartTotal.value?.fastCartType
        // The guest sign-in field is disabled when fastCartType is 1. A null cartTotal gives null
        // here, which makes this false.
        val isFastPass = fastCartType == 1

        // The guest sign-in block and its divider show only when UserStore.checkUser() returns
        // false.
        if (!isGuester) {
          // Handle Guester Sign-In
          CheckoutUIGuestSignIn(
            modifier = Modifier,
            viewModel::onSetEmailForGuest,
            emailFieldValue = viewModel.emailForGuest,
            onClickSingIn = onSignIn,
            disable = isFastPass
          )

          // Handle Divider
          CheckoutUIDivider(margin = 10.dp)
        }

        // The shipping/pickup selector appears only for "Seldetra". Other apps keep whatever
        // selectedShippingType the view model already holds.
        if (uiConfig.appInternalName == "Seldetra") {

          // Handle Ship selection
          CheckoutUIShippingSelector(
            modifier = Modifier,
            onClick = viewModel::onShippingTypeChanged,
            type = viewModel.selectedShippingType)
        }

        /**
        * Shipping address and shipping method
        */

        when(viewModel.selectedShippingType) {

            // The edit callback needs shippingAddress to be non-null when clicked, because the !!
            // throws NullPointerException otherwise.
            ShippingType.SHIPPING ->
            {
              // Handle Display Address
              CheckoutUIShippingAddress(
                modifier = Modifier,
                shippingAddress.value,
                onClickEditShippingAddress = {
                  onSelectShippingAddress(shippingAddress.value!!)
                }
              )

              CheckoutUIDivider()


              val filterShippingMethod = availableShippingMethod.value
                .orEmpty()
                .
              filterNot {
                it.isStorePickupMethod
              }

              // The method row is drawn only when at least one non-pickup method exists. With
              // none, nothing appears below the address.
              if (filterShippingMethod.isNotEmpty()) {
                CheckoutUIShippingMethod(
                  modifier = Modifier,
                  shippingItem = selectedShippingMethodItem.value,
                  onEdit = { onShowError("") },
                )
              }

            }

            ShippingType.PICKUP -> {

              val filterShippingMethod = availableShippingMethod.value
                .orEmpty()
                .filter {
                  it.isStorePickupMethod
                }

              // An empty pickup list shows the not-available view without padding. The
              // error-message case below adds 8dp by 5dp of padding.
              if (filterShippingMethod.isEmpty()) {
                CheckoutUIPickUpMethodNotAvailable(
                  modifier = Modifier
                )
              }
              else {
                // Only the first pickup method's errorMessage is checked. Any non-empty message
                // replaces the store picker with the not-available view.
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
                    storeForPickUp = storeForPickUp.value,
                    selectedShippingMethod =
                      selectedShippingMethodItem.value,
                    onClickEdit = {
                      showStoreLocatorList.value = true
                    },
                  )

                  /**
                   * See Requirements
                   */
                  CheckoutUIButton(
                    modifier = Modifier,
                    text = "SEE REQUIREMENTS",
                    onClickHandle = onSeeRequirements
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
        expediteItem = expediteShippingMethod.value
      )

      // Divider
      CheckoutUIDivider(margin = 10.dp)


      // Divider
      CheckoutUIDivider()

      // CMS For Sunbit:
      blockSunbitListItem.value?.takeIf { it.isNotEmpty() }?.let {
        CmsBlockRenderer.renderCmsColumns(
          modifier = Modifier.fillMaxWidth(),
          it,
          clickableHtmlTextViewListener,
          cmsPageInterface
        )
      }


      // Handle Payment Method
      if (!hasFree) {
        // Inside the non-free branch the row needs a non-empty list, but the divider after it is
        // drawn either way.
        if (!availablePaymentMethod.value.isNullOrEmpty()) {
          CheckoutUIPaymentMethod(
            modifier = Modifier,
            paymentMethodItem = selectedPaymentMethod.value,
            creditCardItem = selectedCreditCard.value,
            cardFormData = cardFormData.value,
            onEdit = {
              showPaymentMethodList.value = true
            })
        }
      // divider
      CheckoutUIDivider()
      }

      // Handle Checkbox for address Option
      if (!viewModel.isVirtualProductOnly()) {
        // Hidden for virtual-only carts, matching the address section above. The billing address
        // below is always shown.
        CheckoutUIAddressCheckbox(
          checked = viewModel.useBillingAsShipping,
          onCheck = onSelectShippingAndBillingSame,
          text = "My billing and shipping address are the same"
        )

        CheckoutUIDivider()
      }
      

      // Handle Billing Address
      CheckoutUIBillingAddress(
        modifier = Modifier,
        billingAddress.value,
        onClickEdit = onSelectBillingAddress,
      )

      // Divider
      CheckoutUIDivider(margin = 10.dp)

      // Message from Rewards:
      cartTotal.value?.rewardsEarn?.let {
        // The rewards message needs rewardsEarn to be non-null and neither isPlindr nor
        // isKarmaloop to be set.
        if (!isPlindr && !isKarmaloop)
          CheckoutUIRewardsMessages(
            modifier = Modifier,
            rewardsEarn = it,
            magentoUser = cartTotal.value?.magentoUser
          )
      }

      //Divider
      CheckoutUIDivider()

      //Redeem Rewards Points
      if (!isPlindr) {
        // The redeem row and its divider are dropped only when isPlindr is set. Karmaloop still
        // shows them.
        CheckoutUIRewardsPoint(
          modifier = Modifier,
          cartTotal = cartTotal.value,
          onClick = {
            showRedeemRewardDialog.value = true
          }
        )

        //Divider
        CheckoutUIDivider()
      }

      // Gift Cards
      CheckoutUIGiftCard(
        modifier = Modifier,
        onClick = {
          showGiftCardDialog.value = true
        },
        cartTotal = cartTotal.value
      )

      CheckoutUIDivider()

      // Promo Code
      CheckoutUIPromoCode(
        modifier = Modifier,
        onClick = {
          showPromoCodeDialog.value = true
        },
        cartTotal = cartTotal.value
      )

      CheckoutUIDivider()

      // Store Credit
      CheckoutUIStoreCredit(
        modifier = Modifier,
        cartTotal = cartTotal.value,
        onClick = {
          showStoreCreditDialog.value = true
        },
      )

      // Divider
      CheckoutUIDivider(margin = 10.dp)

      /**
       * All Product
       */
      CheckoutUIProducts(cartProductItems.value, onClickCartProduct = onOpenProduct)

      // Divider
      CheckoutUIDivider(margin = 10.dp)

      CheckoutUINewsletter(
        onChecked = viewModel.isNewLetterSubscribe,
        newLetterCheckout = newLetterCheckout.value,
        clickableHtmlTextViewListener = clickableHtmlTextViewListener,
        onCheckNewLetterSubscribed = onCheckSubscribeToNewsletter
      )

      // Divider
      CheckoutUIDivider()

      // Place Order
      cartTotal.value?.let {
        // Place order is drawn only once cartTotal is non-null. It is disabled while isLoading is
        // true.
        CheckoutUIPlaceOrder(modifier = Modifier,
          clickableHtmlTextViewListener = clickableHtmlTextViewListener,
          cartTotal = it,
          isOrderAgreement = viewModel.orderAgreement,
          onClickPlaceOrder = onPlaceOrder,
          disabled = loading.value == true,
          validate = isValidate.value
        )
      }
    }

    // This sits in the Box rather than the scrolling Column, so it draws over the page instead of
    // scrolling with it. Picking a store reports both the method and the store, then closes the
    // list.
    if (showStoreLocatorList.value) {
      storeLocatorList(
      storeLocator = storeLocator.value?.storeLocators,
      onDismiss = { showStoreLocatorList.value = false },
      shippingList = availableShippingMethod.value.orEmpty().filter {
        it.isStorePickupMethod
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
      // Declared last in the Box so it covers the toolbar, the content and the store list. The 0.5
      // alpha black dims them behind the spinner.
      Box(
        modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)),
        contentAlignment = Alignment.Center
      ) {
        CircularProgressIndicator(modifier = Modifier.size(48.dp))
      }
    }

  }

}
