/*
 * Drives a RecyclerView checkout screen from a flat list of CheckoutModelItem rows. Each row
 * carries an integer type, which picks both the holder built in onCreateViewHolder and the bind
 * routine that onBindViewHolder dispatches to. Rows arrive through updateCheckoutModel, which also
 * scans the list for a selected store-pickup shipping method; that result decides whether product
 * rows show pickup availability. Taps leave the nested holders through the shared
 * CartCheckoutListener with the row's adapter position, and the public getters let the caller read
 * the model behind that position. The adapter keeps the last bound card form and the last
 * expedited-shipping values as shared state, so validateCardForm and the attach/detach hooks
 * depend on the matching row having been bound first.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.braintreepayments.cardform.OnCardFormSubmitListener;
import com.braintreepayments.cardform.OnCardFormValidListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem;
import com.seldetra.core.android.R;
import com.seldetra.core.android.addressBook.model.AddressBookItem;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.customView.BaseCartBundleView;
import com.seldetra.core.android.base_ui.customView.cardForm.ExtendCardForm;
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener;
import com.seldetra.core.android.base_ui.listener.CartCheckoutListener;
import com.seldetra.core.android.base_ui.model.AdditionalPaymentMethodItem;
import com.seldetra.core.android.base_ui.model.PaymentMethodItem;
import com.seldetra.core.android.base_ui.model.ShippingMethodItem;
import com.seldetra.core.android.base_ui.model.checkout.CardFormData;
import com.seldetra.core.android.base_ui.model.checkout.CheckoutModelItem;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO;
import com.seldetra.core.android.cart.SectionCMSPageViewHolder;
import com.seldetra.core.android.cart.SectionOrderTotal;
import com.seldetra.core.android.cart.SectionRewardsEarnViewHolder;
import com.seldetra.core.android.cart.SectionSubscribeToNewsletter;
import com.seldetra.core.android.cart.model.CartProductItem;
import com.seldetra.core.android.cart.model.CartTotal;
import com.seldetra.core.android.cart.model.GiftCardModel;
import com.seldetra.core.android.cart.model.MagentoOptionDTO;
import com.seldetra.core.android.cms.CMSPageInterface;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.network.model.main.RCNewsletterCheckout;
import com.seldetra.core.android.databinding.BaseCartExpeditedShippingBinding;
import com.seldetra.core.android.databinding.BaseRowAdditionalPaymentMethodsBinding;
import com.seldetra.core.android.databinding.BaseRowAdditionalPaymentMethodsBtnBinding;
import com.seldetra.core.android.databinding.BaseRowCardFormViewIdBinding;
import com.seldetra.core.android.databinding.BaseRowCartCheckoutProductItemBinding;
import com.seldetra.core.android.databinding.BaseRowCartCheckoutSelectAddressBinding;
import com.seldetra.core.android.databinding.BaseRowCartSelectPaymetnMethodBinding;
import com.seldetra.core.android.databinding.BaseRowCartTitleBinding;
import com.seldetra.core.android.databinding.BaseRowCreditCardItemViewIdBinding;
import com.seldetra.core.android.databinding.BaseRowPickUpDescriptionBinding;
import com.seldetra.core.android.databinding.BaseRowSelectShippingMethodBinding;
import com.seldetra.core.android.networks.magento.model.expedited.ExpeditedScheduleDTO;
import com.seldetra.core.android.store.model.StoreLocatorItems;
import com.seldetra.core.android.utils.UserStore;

import java.util.List;

import kotlin.Pair;

/**
 * Extends the raw RecyclerView.Adapter type, so every holder arrives as a plain
 * RecyclerView.ViewHolder. Each bind branch must cast it to the class that onCreateViewHolder
 * creates for the same view type.
 */
public class BaseCheckoutAdapter extends RecyclerView.Adapter {

    /**
     * Backing rows, replaced as a whole by updateCheckoutModel; every bind routine and getter
     * reads this list by position.
     */
    protected List<CheckoutModelItem> checkoutModelItems;
    protected CartCheckoutListener checkoutListener;
    /**
     * Set by updateCheckoutModel when a selected store-pickup shipping method exists. Product rows
     * read it to decide whether to show the in-stock or out-of-stock pickup message at all.
     */
    protected boolean allowPickupLabesl = false;
    /**
     * Position of the last bound card form row, with extendCardForm holding that row's form view.
     * Both are overwritten on each card form bind and read by getCardFormPosition and
     * validateCardForm.
     */
    protected int cardFormPosition = 0;
    protected ExtendCardForm extendCardForm = null;
    /**
     * Shared Glide options: a gray placeholder shown while product and saved-card images load,
     * reused for every row.
     */
    private RequestOptions imageOptions = new RequestOptions().placeholder(R.color.gray);

    /**
     * Pickup availability messages, read once from UserStore in the constructor and reused by both
     * product rows and store-pickup shipping rows.
     */
    protected String textInStock;
    protected String textOutStock;
    protected ClickableHtmlTextViewListener clickableHtmlTextViewListener;
    protected CMSPageInterface cmsPageInterface;
    private UIConfig uiConfig;

    protected BaseActivity baseActivity;

    /**
     * Copy of the expedited shipping values from the last bound expedited row. It is kept so
     * onViewAttachedToWindow can restart the timer after onViewDetachedFromWindow has stopped it.
     * A null expediteShippingUse means the timer stays hidden on attach.
     */
    private String expeditedReleaseDate, expeditedTodayText, expeditedTomorrowText, expeditedCommonText, expeditedVendorName;
    private Boolean expediteShippingUse;
    private String expeditedTimeZone;
    private String expeditedOnDayMessage;
    private ExpeditedScheduleDTO expeditedScheduleDTO;

    /**
     * The UI config, HTML link listener and CMS page listener are fetched from the activity here,
     * once, so the activity must already provide them when the adapter is built. The Compose
     * section holders receive them later at creation.
     */
    public BaseCheckoutAdapter(CartCheckoutListener checkoutListener, BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
        this.checkoutListener = checkoutListener;
        textInStock = UserStore.getInfoPickupMessageInstock();
        textOutStock = UserStore.getInfoPickupMessageOutstock();
        uiConfig = baseActivity.getUiConfig();
        clickableHtmlTextViewListener = baseActivity.getHtmlTextViewListener();
        cmsPageInterface = baseActivity.getCmsPageListener();
    }

    /**
     * Builds a standalone bundle option view from the option's label, value and size; the view is
     * created with the given context and is not attached to any parent here.
     */
    private View getBundleView(Context context, MagentoOptionDTO optionDTO) {

        BaseCartBundleView bundleView = new BaseCartBundleView(context);
        bundleView.setBundleInformation(optionDTO.getLabel(), optionDTO.getValue(), optionDTO.getSize());

        return bundleView;
    }

    /**
     * Fills an additional payment method row: the icon and label always, then either the text
     * button or the plain action view, depending on whether the item has an action label.
     */
    private void onBindAdditionalPaymentMethodsViewHolder(AdditionalPaymentMethodViewHolder holder, int position) {

        AdditionalPaymentMethodItem additionalPaymentMethodItem = checkoutModelItems.get(position).getAdditionalPaymentMethodItem();
        holder.binding.icon.setImageResource(additionalPaymentMethodItem.getMethodIcon());
        holder.binding.title.setText(additionalPaymentMethodItem.getMethodLabel());

        // The two branches are exclusive. A non-null action label shows btnAction and hides
        // action; otherwise the button text is cleared and hidden, so a recycled holder does not
        // keep an earlier row's label.
        if (additionalPaymentMethodItem.getActionLabel() != null) {
            holder.binding.btnAction.setText(additionalPaymentMethodItem.getActionLabel());
            holder.binding.btnAction.setVisibility(View.VISIBLE);
            holder.binding.action.setVisibility(View.GONE);
        } else {
            holder.binding.btnAction.setText("");
            holder.binding.btnAction.setVisibility(View.GONE);
            holder.binding.action.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Configures the embedded card form on every bind. Card number, expiry and CVV are required,
     * the tooltips follow the row's flags and texts, and the action label is fixed.
     */
    private void onBindCardFormViewHolder(CheckoutCardFormViewHolder holder, int position) {
        CheckoutModelItem checkoutModelItem = checkoutModelItems.get(position);
        checkoutModelItem.getCardFormData();

        // Tags the card number field with the credit card number autofill hint, so the system
        // autofill service can offer stored cards.
        holder.binding.cardForm.getCardEditText().setAutofillHints("creditCardNumber");
        holder.binding.cardForm
                .cardRequired(true)
                .expirationRequired(true)
                .cvvRequired(true)
                .showQuestionIcon(checkoutModelItem.isShowSaveLaterQuestionTooltip())
                .showBottomTooltipn(checkoutModelItem.isShowSaveLaterBottomTooltip())
                .questionText(checkoutModelItem.getSaveForLaterTooltip())
                .showCVVTooltip(checkoutModelItem.isShowCVVTooltip())
                .cvvTooltipText(checkoutModelItem.getCvvTooltip())
                .actionLabel("Place order")
                .setup(baseActivity, false, holder.binding.getRoot().getContext());

        // Hands the listener and this row's position to the form, so the events it reports are
        // tied to the right row.
        holder.binding.cardForm.setCartCheckoutListener(checkoutListener, position);

        // On submit from the keyboard, the form validates its fields and then hides the soft
        // keyboard.
        holder.binding.cardForm.setOnCardFormSubmitListener(
                new OnCardFormSubmitListener() {
                    @Override
                    public void onCardFormSubmit() {
                        holder.binding.cardForm.validate();
                        holder.binding.cardForm.closeSoftKeyboard();
                    }
                });

        holder.binding.cardForm.setOnCardFormValidListener(new OnCardFormValidListener() {
            @Override
            public void onCardFormValid(boolean valid) {

            }
        });

        // Records which row and view hold the card form so validateCardForm can validate it later.
        // If more than one card form row is bound, the last one bound wins.
        cardFormPosition = position;
        this.extendCardForm = holder.binding.cardForm;
    }

    /**
     * Shows the row's label as the section title.
     */
    private void onBindCartCheckoutTitleViewHolder(CartCheckoutTitleViewHolder holder, int position) {

        CheckoutModelItem checkoutModelItem = checkoutModelItems.get(position);
        String title = checkoutModelItem.getLabel();
        holder.binding.addressBookTitle.setText(title);
    }

    /**
     * Formats the shipping and billing addresses as three text lines each and sets which sections
     * are visible. Line one is first and last name. Line two is the first street line. Line three
     * joins the second street line, the city and the country id, skipping null parts.
     */
    private void onBindCartShippingAndBillingViewHolder(CartShippingAndBillingViewHolder holder, int position) {
        if (checkoutModelItems.get(position).getShippingAddress() != null) {
            AddressBookItem addressBookItem = checkoutModelItems.get(position).getShippingAddress();

            String line_1 = "";
            if (addressBookItem.getFirstName() != null) {
                line_1 += addressBookItem.getFirstName();
            }

            if (addressBookItem.getLastName() != null) {
                line_1 = line_1 + " ";
                line_1 += addressBookItem.getLastName();
            }
            holder.binding.saLine1.setText(line_1);

            String line_2 = "";
            if (addressBookItem.getAddressLine1() != null) {
                line_2 += addressBookItem.getAddressLine1();
            }

            holder.binding.saLine2.setText(line_2);

            // Each part gets a ", " separator only when something comes before it. With
            // addressLine2 null, city "Austin" and countryId "US" the result is "Austin, US"; with
            // addressLine2 "Apt 4" it is "Apt 4, Austin, US".
            String line_3 = "";
            if (addressBookItem.getAddressLine2() != null) {
                line_3 += addressBookItem.getAddressLine2();
            }
            if (addressBookItem.getCity() != null) {
                if (line_3.equalsIgnoreCase("")) {
                    line_3 = line_3 + addressBookItem.getCity();
                } else {
                    line_3 += ", ";
                    line_3 = line_3 + addressBookItem.getCity();
                }
            }

            if (addressBookItem.getCountryId() != null) {
                if (line_3.equalsIgnoreCase("")) {
                    line_3 = line_3 + addressBookItem.getCountryId();
                } else {
                    line_3 += ", ";
                    line_3 = line_3 + addressBookItem.getCountryId();
                }
            }

            holder.binding.saLine3.setText(line_3);
        }
        // The billing block is shown only when billing is not flagged as the same as shipping and
        // a billing address exists. The virtual product branch below runs later and can still
        // force it visible.
        if (!checkoutModelItems.get(position).isUseBillingAsShipping() && checkoutModelItems.get(position).getBillingAddress() != null) {
            holder.binding.selectBillingAddressLl.setVisibility(View.VISIBLE);
        } else {
            holder.binding.selectBillingAddressLl.setVisibility(View.GONE);
        }

        // Same three-line format as the shipping address, written to the billing text views.
        if (checkoutModelItems.get(position).getBillingAddress() != null) {
            AddressBookItem addressBookItem = checkoutModelItems.get(position).getBillingAddress();

            String line_1 = "";
            if (addressBookItem.getFirstName() != null) {
                line_1 += addressBookItem.getFirstName();
            }
            if (addressBookItem.getLastName() != null) {
                line_1 = line_1 + " ";
                line_1 += addressBookItem.getLastName();
            }
            holder.binding.baLine1.setText(line_1);

            String line_2 = "";
            if (addressBookItem.getAddressLine1() != null) {
                line_2 += addressBookItem.getAddressLine1();
            }

            holder.binding.baLine2.setText(line_2);

            String line_3 = "";
            if (addressBookItem.getAddressLine2() != null) {
                line_3 += addressBookItem.getAddressLine2();
            }

            if (addressBookItem.getCity() != null) {
                if (line_3.equalsIgnoreCase("")) {
                    line_3 = line_3 + addressBookItem.getCity();
                } else {
                    line_3 += ", ";
                    line_3 = line_3 + addressBookItem.getCity();
                }
            }

            if (addressBookItem.getCountryId() != null) {
                if (line_3.equalsIgnoreCase("")) {
                    line_3 = line_3 + addressBookItem.getCountryId();
                } else {
                    line_3 += ", ";
                    line_3 = line_3 + addressBookItem.getCountryId();
                }
            }

            holder.binding.baLine3.setText(line_3);
        }

        // The checkbox mirrors the model flag. Its click goes to the listener; the model is not
        // changed here.
        holder.binding.checkboxBilling.setChecked(checkoutModelItems.get(position).isUseBillingAsShipping());

        // For a virtual product, the shipping address block, both dividers, the billing title and
        // the checkbox are hidden. This branch runs last, so it overrides the billing visibility
        // chosen above and always shows the billing block.
        if (checkoutModelItems.get(position).isVirtualProduct()) {
            holder.binding.selectShippingAddressLl.setVisibility(View.GONE);
            holder.binding.divider.setVisibility(View.GONE);
            holder.binding.divider2.setVisibility(View.GONE);
            holder.binding.orderBillingTitle.setVisibility(View.GONE);
            holder.binding.checkboxBilling.setVisibility(View.GONE);
            holder.binding.selectBillingAddressLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds a saved card row. The radio state comes from the card's selected flag, the title is
     * built from the masked number and the expiration date, and the card image is loaded through
     * Glide.
     */
    private void onBindCheckoutCreditCardItemViewHolder(CheckoutCreditCardItemViewHolder holder, int position) {
        SubscriptionCardsDTO subscriptionCardsDTO = checkoutModelItems.get(position).getSubscriptionCardsDTO();
        holder.binding.radioBtn.setChecked(subscriptionCardsDTO.getSelected());
        // The title reads "ENDING ", then the masked number, then " (EXPIRES: ", then the
        // expiration date, then " )".
        String creditCardItemTitle = "ENDING " + subscriptionCardsDTO.getConfig().getDetails().getMaskedCC() + " (EXPIRES: " + subscriptionCardsDTO.getConfig().getDetails().getExpirationDate() + " )";
        holder.binding.titlePayment.setText(creditCardItemTitle);

        Glide.with(holder.itemView.getContext())
                .load(subscriptionCardsDTO.getConfig().getDetails().getImageUrl())
                .apply(imageOptions)
                .into(holder.binding.paymentMethodIcon);
    }

    /**
     * The coupon row reuses the additional-payment layout with a fixed title and the coupon icon
     * from the UI config; the position is not read.
     */
    private void onBindCouponsViewHolder(CouponsViewHolder holder, int position) {
        holder.binding.icon.setImageResource(uiConfig.getCouponsCodeIconResId());
        holder.binding.title.setText("Apply Coupon code");
    }

    /**
     * Checks the radio from the item's own selected flag first, then overrides it when the row
     * also carries a selected payment method.
     */
    private void onBindPaymentMethodsViewHolder(CartPaymentMethodsViewHolder holder, int position) {

        PaymentMethodItem paymentMethodItem = checkoutModelItems.get(position).getPaymentMethodItem();
        holder.binding.radioBtn.setChecked(paymentMethodItem.isSelected());

        // The override compares canonical names case-insensitively. Once a selected method is
        // present, only the row whose type name matches it stays checked, whatever each item's own
        // flag says.
        if (checkoutModelItems.get(position).getSelectedPaymentMethod() != null) {
            if (checkoutModelItems.get(position).getSelectedPaymentMethod().getType().getCanonicalName().equalsIgnoreCase(paymentMethodItem.getType().getCanonicalName())) {
                holder.binding.radioBtn.setChecked(true);
            } else {
                holder.binding.radioBtn.setChecked(false);
            }
        }

        // The type's canonical name doubles as the visible title, and the type also supplies the
        // icon drawable.
        holder.binding.titlePayment.setText(paymentMethodItem.getType().getCanonicalName());
        holder.binding.paymentMethodIcon.setImageResource(paymentMethodItem.getType().getDrawable());
    }

    /**
     * Binds a product row: name, size, quantity, subtotal, image, and an optional pickup
     * availability line.
     */
    private void onBindProductItemViewHolder(CheckoutProductItemViewHolder holder, int position) {
        // Pickup status is hidden first, so a recycled holder starts from a known state before the
        // checks below.
        holder.binding.methodPickupStatus.setVisibility(View.GONE);
        CartProductItem cartProductItem = checkoutModelItems.get(position).getCartProductItem();
        holder.binding.productName.setText(cartProductItem.getProductName());
        // The size text is written even when the value is null or "-"; the visibility check below
        // decides whether it is shown.
        holder.binding.size.setText("Size: " + cartProductItem.getSizeValue());

        // Size is hidden for null or for the value "-", and shown for anything else.
        if (cartProductItem.getSizeValue() == null) {
            holder.binding.size.setVisibility(View.GONE);
        } else if (cartProductItem.getSizeValue().equalsIgnoreCase("-")) {
            holder.binding.size.setVisibility(View.GONE);
        } else {
            holder.binding.size.setVisibility(View.VISIBLE);
        }

        holder.binding.qtyValue.setText("Quantity: " + String.valueOf(cartProductItem.getQty()));
        // The subtotal gets a literal "$" prefix; a getSubTotal value of 25.00 shows as "Total:
        // $25.00".
        holder.binding.subtotal.setText("Total: $" + cartProductItem.getSubTotal());

        Glide.with(holder.itemView.getContext())
                .load(cartProductItem.getProductImage())
                .apply(imageOptions)
                .into(holder.binding.productImage);

        // The pickup line needs two things: a known availability for this product, and a selected
        // store-pickup method (allowPickupLabesl). Availability then picks textInStock or
        // textOutStock.
        if (cartProductItem.getAvailableForPickUp() != null && allowPickupLabesl) {
            holder.binding.methodPickupStatus.setVisibility(View.VISIBLE);

            if (cartProductItem.getAvailableForPickUp()) {
                holder.binding.methodPickupStatus.setText(textInStock);
            } else {
                holder.binding.methodPickupStatus.setText(textOutStock);
            }
        } else {
            holder.binding.methodPickupStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the expedited shipping timer when the row's shipping method carries an expedited-use
     * flag. All the timer inputs are first copied into adapter fields, so onViewAttachedToWindow
     * can reapply them later.
     */
    private void onBindSectionExpeditedShipping(SectionExpiditedShippingViewHolder holder, int position) {
        ShippingMethodItem shippingMethodItem = checkoutModelItems.get(position).getShippingMethodItem();

        if (shippingMethodItem != null && shippingMethodItem.getExpeditedShippingUse() != null) {

            expeditedReleaseDate = shippingMethodItem.getExpeditedShippingDate();
            expeditedTodayText = shippingMethodItem.getExpeditedShippingTodayMessage();
            expeditedTomorrowText = shippingMethodItem.getExpeditedShippingTomorrowMessage();
            expeditedCommonText = shippingMethodItem.getExpeditedShippingCommonMessage();
            expeditedVendorName = shippingMethodItem.getExpeditedShippingVendorName();
            expediteShippingUse = shippingMethodItem.getExpeditedShippingUse();
            expeditedTimeZone = shippingMethodItem.getExpeditedTimeZone();
            expeditedOnDayMessage = shippingMethodItem.getExpeditedOnDayMessage();
            expeditedScheduleDTO = shippingMethodItem.getExpeditedScheduleDTO();

            // The timer receives exactly the values just cached, in the same order that
            // onViewAttachedToWindow passes them.
            holder.binding.productReleaseTimer.setExpeditedTime(
                    expediteShippingUse, expeditedReleaseDate,
                    expeditedTodayText, expeditedTomorrowText,
                    expeditedCommonText, expeditedVendorName, expeditedTimeZone, expeditedOnDayMessage, expeditedScheduleDTO);

            holder.binding.productReleaseTimer.setVisibility(View.VISIBLE);

        } else {
            // Clearing the flag makes onViewAttachedToWindow keep the timer hidden when no
            // expedited data is present.
            expediteShippingUse = null;
            holder.binding.productReleaseTimer.setVisibility(View.GONE);
        }
    }

    /**
     * Binds one shipping method row. Amount, store button and pickup status start hidden, and the
     * radio starts unchecked, because holders are recycled.
     */
    private void onBindShippingMethodsViewHolder(CartShippingMethodsViewHolder holder, int position) {
        holder.binding.amount.setVisibility(View.GONE);
        holder.binding.btnPickYourStore.setVisibility(View.GONE);
        holder.binding.methodPickupStatus.setVisibility(View.GONE);
        ShippingMethodItem shippingMethodItem = checkoutModelItems.get(position).getShippingMethodItem();

        String methodTitle = "";
        String carrierTitle = "";
        holder.binding.radioBtn.setChecked(false);

        if (shippingMethodItem != null) {
            if (shippingMethodItem.getMethodTitle() != null) {
                methodTitle += shippingMethodItem.getMethodTitle();
            }

            if (shippingMethodItem.getCarrierTitle() != null) {
                carrierTitle += shippingMethodItem.getCarrierTitle();
            }

            // The amount is joined to the carrier title with a space, or stands alone. Carrier
            // "UPS" with amount string "9.99" gives "UPS $9.99"; with no carrier title it gives
            // "$9.99".
            if (shippingMethodItem.getAmount() != null) {
                String priceTxt = "$" + shippingMethodItem.getAmountString();
                if (carrierTitle.equalsIgnoreCase("")) {
                    carrierTitle = carrierTitle + priceTxt;
                } else {
                    carrierTitle = carrierTitle + " " + priceTxt;
                }
            }

            if (shippingMethodItem.isSelected()) {
                holder.binding.radioBtn.setChecked(true);
            }

            // For store pickup methods the store button appears. If a store is already chosen, the
            // method title becomes the store name on one line and the address and phone on the
            // next, and the button reads "Change store". Otherwise the button reads "Select
            // store".
            if (shippingMethodItem.isStorePickupMethod()) {
                holder.binding.btnPickYourStore.setVisibility(View.VISIBLE);

                if (checkoutModelItems.get(position).getStoreForPickUp() != null) {
                    StoreLocatorItems locatorItem = checkoutModelItems.get(position).getStoreForPickUp();
                    methodTitle = locatorItem.getStoreName() + "\n" + locatorItem.getAddress() + " " + locatorItem.getPhone();

                    // Pickup availability is shown only when the row has a non-empty quantity
                    // list; the row's isAvailableForPickUp flag then picks the message.
                    if (checkoutModelItems.get(position).getQtyjsonDTOs() != null && !checkoutModelItems.get(position).getQtyjsonDTOs().isEmpty()) {
                        holder.binding.methodPickupStatus.setVisibility(View.VISIBLE);

                        if (checkoutModelItems.get(position).isAvailableForPickUp()) {
                            holder.binding.methodPickupStatus.setText(textInStock);
                        } else {
                            holder.binding.methodPickupStatus.setText(textOutStock);
                        }
                    }

                    holder.binding.btnPickYourStore.setText("Change store");
                    // Read by the store button's click handler to decide whether to open the store
                    // picker.
                    holder.allowChangeStore = true;
                } else {
                    holder.binding.btnPickYourStore.setText("Select store");
                    holder.allowChangeStore = false;
                }
            }
        }
        holder.binding.methodTitle.setText(methodTitle);
        holder.binding.carrierTitle.setText(carrierTitle);

        // An unavailable method hides its radio, carrier title, amount and store button, and shows
        // its error message, or an empty string if none is given. An available method shows the
        // radio and carrier title and hides the error.
        if (shippingMethodItem != null && !shippingMethodItem.getAvailable()) {
            holder.binding.radioBtn.setVisibility(View.GONE);
            holder.binding.errorText.setVisibility(View.VISIBLE);
            String errorMessage = "";
            if (shippingMethodItem.getErrorMessage() != null)
                errorMessage = shippingMethodItem.getErrorMessage();
            holder.binding.errorText.setText(errorMessage);
            holder.binding.amount.setVisibility(View.GONE);
            holder.binding.btnPickYourStore.setVisibility(View.GONE);
            holder.binding.carrierTitle.setVisibility(View.GONE);
        } else {
            holder.binding.radioBtn.setVisibility(View.VISIBLE);
            holder.binding.errorText.setVisibility(View.GONE);
            holder.binding.carrierTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lookup helpers like this one, and the getters below, return the model piece behind a
     * position. Listener callbacks receive only a position, so they use these to reach the data.
     */
    public AdditionalPaymentMethodItem getAdditionalPaymentMethodItem(int position) {
        return checkoutModelItems.get(position).getAdditionalPaymentMethodItem();
    }

    /**
     * Position recorded at the last card form bind; it is zero before any card form is bound.
     */
    public int getCardFormPosition() {
        return cardFormPosition;
    }

    public SubscriptionCardsDTO getCreditCardItem(int position) {
        return checkoutModelItems.get(position).getSubscriptionCardsDTO();
    }

    /**
     * Returns the code of the first gift card in the row's cart total. The element is cast to
     * GiftCardModel, so the row must hold a cart total with at least one gift card.
     */
    public String getGiftCardCode(int position) {
        return ((GiftCardModel) checkoutModelItems.get(position).getCartTotal().getGiftCards().get(0)).getCode();
    }

    /**
     * Reports zero rows while no list has been supplied, so nothing is bound before the first
     * updateCheckoutModel.
     */
    @Override
    public int getItemCount() {
        if (checkoutModelItems != null) {
            return checkoutModelItems.size();
        }

        return 0;
    }

    /**
     * The type stored in the model row is used directly as the view type, so onCreateViewHolder
     * and onBindViewHolder must use the same numbers.
     */
    @Override
    public int getItemViewType(int position) {
        return checkoutModelItems.get(position).getType();
    }

    public PaymentMethodItem getPaymentMethod(int position) {
        return checkoutModelItems.get(position).getPaymentMethodItem();
    }

    public CartProductItem getProduct(int position) {
        return checkoutModelItems.get(position).getCartProductItem();
    }

    public ShippingMethodItem getShippingMethodItem(int position) {
        return checkoutModelItems.get(position).getShippingMethodItem();
    }

    // view types are the values returned by CheckoutModelItem.getType()
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each case casts the holder to the class that onCreateViewHolder creates for the same
        // number. Type 16 is created but has no case here, so its row shows only its inflated
        // layout and click handler.
        switch (getItemViewType(position)) {
            case 0:
                onBindCartShippingAndBillingViewHolder((CartShippingAndBillingViewHolder) holder, position);
                break;
            case 1:
                onBindShippingMethodsViewHolder((CartShippingMethodsViewHolder) holder, position);
                break;
            case 2:
                onBindCouponsViewHolder((CouponsViewHolder) holder, position);
                break;
            case 3:
                onBindPaymentMethodsViewHolder((CartPaymentMethodsViewHolder) holder, position);
                break;
            case 4:
                onBindAdditionalPaymentMethodsViewHolder((AdditionalPaymentMethodViewHolder) holder, position);
                break;
            case 5:
                // The order total holder takes the cart total and the order agreement text
                // together as one pair.
                String orderAgreement = checkoutModelItems.get(position).getOrderAgreement();
                CartTotal item = checkoutModelItems.get(position).getCartTotal();
                ((SectionOrderTotal) holder).bind(new Pair<>(item, orderAgreement));
                break;
            case 6:
                onBindCartCheckoutTitleViewHolder((CartCheckoutTitleViewHolder) holder, position);
                break;
            case 7:
                onBindCheckoutCreditCardItemViewHolder((CheckoutCreditCardItemViewHolder) holder, position);
                break;
            case 13:
                onBindCardFormViewHolder((CheckoutCardFormViewHolder) holder, position);
                break;
            case 12:
                onBindProductItemViewHolder((CheckoutProductItemViewHolder) holder, position);
                break;
            case 14:
                onBindSectionExpeditedShipping((SectionExpiditedShippingViewHolder) holder, position);
                break;
            case 17:
                CartTotal rewardsEarn = checkoutModelItems.get(position).getCartTotal();
                ((SectionRewardsEarnViewHolder) holder).bind(rewardsEarn);
                break;
            case 18:
                List<CMSBlockListItem> cmsBlockListItems = checkoutModelItems.get(position).getCmsBlockListItems();
                ((SectionCMSPageViewHolder) holder).bind(cmsBlockListItems);
                break;
            case 19:
                // The newsletter holder takes the checked state first and the newsletter config
                // second.
                RCNewsletterCheckout newsLetterData = checkoutModelItems.get(position).getNewsLetterConfig();
                Boolean isChecked = checkoutModelItems.get(position).getSubscribeToNewsLetter();
                ((SectionSubscribeToNewsletter) holder).bind(new Pair<>(isChecked, newsLetterData));
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // XML rows are inflated through view binding with attachToRoot false, because RecyclerView
        // attaches each row itself. Compose-based sections instead get a new ComposeView built
        // from the parent's context.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 1:
                return new CartShippingMethodsViewHolder(BaseRowSelectShippingMethodBinding.inflate(inflater, parent, false), checkoutListener);
            case 2:
                return new CouponsViewHolder(BaseRowAdditionalPaymentMethodsBinding.inflate(inflater, parent, false), checkoutListener);
            case 3:
                return new CartPaymentMethodsViewHolder(BaseRowCartSelectPaymetnMethodBinding.inflate(inflater, parent, false), checkoutListener);
            case 4:
                return new AdditionalPaymentMethodViewHolder(BaseRowAdditionalPaymentMethodsBtnBinding.inflate(inflater, parent, false), checkoutListener);
            case 5:
                // The order total, CMS block, newsletter and rewards sections are Compose holders.
                // Each gets the listeners it needs at creation, not at bind.
                return new SectionOrderTotal(new ComposeView(parent.getContext()), checkoutListener, clickableHtmlTextViewListener);
            case 0:
                return new CartShippingAndBillingViewHolder(BaseRowCartCheckoutSelectAddressBinding.inflate(inflater, parent, false), checkoutListener);
            case 6:
                return new CartCheckoutTitleViewHolder(BaseRowCartTitleBinding.inflate(inflater, parent, false));
            case 7:
                return new CheckoutCreditCardItemViewHolder(BaseRowCreditCardItemViewIdBinding.inflate(inflater, parent, false), checkoutListener);
            case 13:
                return new CheckoutCardFormViewHolder(BaseRowCardFormViewIdBinding.inflate(inflater, parent, false), checkoutListener);
            case 12:
                return new CheckoutProductItemViewHolder(BaseRowCartCheckoutProductItemBinding.inflate(inflater, parent, false), checkoutListener);
            case 16:
                return new CheckoutPickupMethodDescriptionViewHolder(BaseRowPickUpDescriptionBinding.inflate(inflater, parent, false), checkoutListener);
            case 14:
                return new SectionExpiditedShippingViewHolder(BaseCartExpeditedShippingBinding.inflate(inflater, parent, false));
            case 18:
                return new SectionCMSPageViewHolder(new ComposeView(parent.getContext()), clickableHtmlTextViewListener, cmsPageInterface);
            case 19:
                return new SectionSubscribeToNewsletter(new ComposeView(parent.getContext()), checkoutListener, clickableHtmlTextViewListener);
            case 17:
                return new SectionRewardsEarnViewHolder(new ComposeView(parent.getContext()));
        }

        return null;
    }

    /**
     * When an expedited row comes back on screen, the timer restarts from the cached adapter
     * fields, since onViewDetachedFromWindow stopped it. Without cached data it stays hidden.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {

        if (holder instanceof SectionExpiditedShippingViewHolder) {
            if (expediteShippingUse != null) {
                SectionExpiditedShippingViewHolder viewHolder = (SectionExpiditedShippingViewHolder) holder;
                viewHolder.binding.productReleaseTimer.setVisibility(View.VISIBLE);
                viewHolder.binding.productReleaseTimer.setExpeditedTime(
                        expediteShippingUse, expeditedReleaseDate,
                        expeditedTodayText, expeditedTomorrowText,
                        expeditedCommonText, expeditedVendorName, expeditedTimeZone, expeditedOnDayMessage, expeditedScheduleDTO);
            } else {
                SectionExpiditedShippingViewHolder viewHolder = (SectionExpiditedShippingViewHolder) holder;
                viewHolder.binding.productReleaseTimer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stops the expedited timer whenever its row leaves the window; other row types need no
     * cleanup here.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {

        if (holder instanceof SectionExpiditedShippingViewHolder) {
            SectionExpiditedShippingViewHolder viewHolder = (SectionExpiditedShippingViewHolder) holder;
            viewHolder.binding.productReleaseTimer.stop();
        }

    }

    /**
     * Stores card form input on the row model without notifying the adapter, so no rebind is
     * triggered.
     */
    public void updateCardFormData(CardFormData cardFormData, int position) {
        checkoutModelItems.get(position).setCardFormData(cardFormData);
    }

    /**
     * Replaces the rows and recomputes allowPickupLabesl before the full refresh, so product rows
     * bind with the new value.
     */
    public void updateCheckoutModel(List<CheckoutModelItem> _checkoutModelItems) {
        checkoutModelItems = _checkoutModelItems;
        // Reset first so the flag reflects only the new list. It becomes true when any row has a
        // shipping method with a carrier code that is both store pickup and selected.
        allowPickupLabesl = false;
        if (checkoutModelItems != null && !checkoutModelItems.isEmpty()) {
            for (CheckoutModelItem modelItem : checkoutModelItems) {
                if (modelItem.getShippingMethodItem() != null && modelItem.getShippingMethodItem().getCarrierCode() != null) {
                    if (modelItem.getShippingMethodItem().isStorePickupMethod() && modelItem.getShippingMethodItem().isSelected()) {
                        allowPickupLabesl = true;
                    }
                }
            }
        }
        // Rebinds every row; no item-level change events are sent.
        notifyDataSetChanged();
    }

    /**
     * Returns false until a card form has been bound. After that it runs validation on the stored
     * form, which lets the form show its field errors, and then reports the form's result.
     */
    public boolean validateCardForm() {
        boolean isValid = false;

        if (cardFormPosition != -1 && extendCardForm != null) {
            extendCardForm.validate();
            isValid = extendCardForm.isValid();
        }

        return isValid;
    }

    /**
     * The action button reports the position with true, and a tap anywhere else on the row reports
     * it with false, both through the same listener method.
     */
    public static class AdditionalPaymentMethodViewHolder extends RecyclerView.ViewHolder {

        BaseRowAdditionalPaymentMethodsBtnBinding binding;
        private CartCheckoutListener listener;

        public AdditionalPaymentMethodViewHolder(@NonNull BaseRowAdditionalPaymentMethodsBtnBinding binding, CartCheckoutListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;

            binding.btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.actionSelectAdditionalPaymentMethods(getBindingAdapterPosition(), true);
                }
            });

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.actionSelectAdditionalPaymentMethods(getBindingAdapterPosition(), false);
                }
            });
        }
    }

    /**
     * Title row holder; it has no click handling.
     */
    public static class CartCheckoutTitleViewHolder extends RecyclerView.ViewHolder {

        BaseRowCartTitleBinding binding;

        public CartCheckoutTitleViewHolder(@NonNull BaseRowCartTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Tapping the row or its radio both report the same payment method selection for this
     * position.
     */
    public static class CartPaymentMethodsViewHolder extends RecyclerView.ViewHolder {

        BaseRowCartSelectPaymetnMethodBinding binding;
        CartCheckoutListener listener;

        public CartPaymentMethodsViewHolder(@NonNull BaseRowCartSelectPaymetnMethodBinding binding, CartCheckoutListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;

            binding.mainViewPaymentMethod.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.actionSelectPaymentsMethod(getAdapterPosition());
                }
            });

            binding.radioBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.actionSelectPaymentsMethod(getAdapterPosition());
                }
            });
        }
    }

    /**
     * The shipping block, the billing block and the checkbox each report their own action with
     * this row's position.
     */
    public static class CartShippingAndBillingViewHolder extends RecyclerView.ViewHolder {

        BaseRowCartCheckoutSelectAddressBinding binding;
        CartCheckoutListener listener;

        public CartShippingAndBillingViewHolder(@NonNull BaseRowCartCheckoutSelectAddressBinding binding, CartCheckoutListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;

            binding.selectShippingAddressLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.actionSelectShippinAddress(getAdapterPosition());
                }
            });

            binding.selectBillingAddressLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.actionSelectBillingAddress(getAdapterPosition());
                }
            });

            binding.checkboxBilling.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.actionUseBillingAsShipping(getAdapterPosition());
                }
            });
        }
    }

    /**
     * The row body and the radio both select this shipping method.
     */
    public static class CartShippingMethodsViewHolder extends RecyclerView.ViewHolder {

        BaseRowSelectShippingMethodBinding binding;
        CartCheckoutListener listener;
        /**
         * Set during bind; it is true only when a store is already chosen for this pickup row.
         */
        boolean allowChangeStore = false;

        public CartShippingMethodsViewHolder(@NonNull BaseRowSelectShippingMethodBinding binding, CartCheckoutListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;

            binding.mainView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.actionSelectShippingMethod(getAdapterPosition());
                }
            });

            binding.radioBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.actionSelectShippingMethod(getAdapterPosition());
                }
            });
            // The store button always selects this shipping method first. The store picker opens
            // as well only when a store was already chosen, that is, when the button reads "Change
            // store".
            binding.btnPickYourStore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.actionSelectShippingMethod(getAdapterPosition());

                    if (allowChangeStore) {
                        listener.actionSelectPickUpStore();
                    }
                }
            });
        }
    }

    /**
     * Holds the card form binding; the form's configuration and listeners are applied at bind
     * time, not here.
     */
    public static class CheckoutCardFormViewHolder extends RecyclerView.ViewHolder {

        private CartCheckoutListener listener;
        BaseRowCardFormViewIdBinding binding;

        public CheckoutCardFormViewHolder(@NonNull BaseRowCardFormViewIdBinding binding, CartCheckoutListener listener) {
            super(binding.getRoot());
            this.listener = listener;
            this.binding = binding;
        }
    }

    /**
     * The row body and the radio both report selection of this saved card.
     */
    public static class CheckoutCreditCardItemViewHolder extends RecyclerView.ViewHolder {

        BaseRowCreditCardItemViewIdBinding binding;
        private CartCheckoutListener listener;

        public CheckoutCreditCardItemViewHolder(@NonNull BaseRowCreditCardItemViewIdBinding binding, CartCheckoutListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;

            binding.mainViewPaymentMethod.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.actionSelectCreditCardItem(getAdapterPosition());
                }
            });

            binding.radioBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.actionSelectCreditCardItem(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Tapping the product body reports this position so the listener can open the product.
     */
    public static class CheckoutProductItemViewHolder extends RecyclerView.ViewHolder {

        BaseRowCartCheckoutProductItemBinding binding;
        private CartCheckoutListener listener;

        public CheckoutProductItemViewHolder(@NonNull BaseRowCartCheckoutProductItemBinding binding, CartCheckoutListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
            binding.mainViewProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.actionOpenProduct(getAdapterPosition());
                }
            });
        }
    }

    /**
     * The coupon row reuses the additional payment methods layout; a tap reports the coupon action
     * with the row position.
     */
    public static class CouponsViewHolder extends RecyclerView.ViewHolder {

        BaseRowAdditionalPaymentMethodsBinding binding;
        private CartCheckoutListener listener;

        public CouponsViewHolder(@NonNull BaseRowAdditionalPaymentMethodsBinding binding, CartCheckoutListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
            binding.mainViewPaymentMethod.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.actionSelectCoupons(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Holds the expedited timer view, which the adapter drives from bind and from the
     * attach/detach hooks.
     */
    public static class SectionExpiditedShippingViewHolder extends RecyclerView.ViewHolder {
        BaseCartExpeditedShippingBinding binding;

        public SectionExpiditedShippingViewHolder(@NonNull BaseCartExpeditedShippingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Pickup description row. Its tvSeeRequirements view calls the listener's pickup description
     * action and needs no bound data.
     */
    public static class CheckoutPickupMethodDescriptionViewHolder extends RecyclerView.ViewHolder {
        BaseRowPickUpDescriptionBinding binding;

        public CheckoutPickupMethodDescriptionViewHolder(@NonNull BaseRowPickUpDescriptionBinding binding, CartCheckoutListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            binding.tvSeeRequirements.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.actionOpenPickupDescription();
                }
            });
        }
    }

}
