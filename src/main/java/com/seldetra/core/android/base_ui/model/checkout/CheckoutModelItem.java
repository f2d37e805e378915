/*
 * Holds one row of a checkout list. Each static factory creates an instance, sets an integer type
 * code and fills in the fields that kind of row uses, while every other field keeps its default.
 * Code that reads an item calls getType() to learn which getters carry data for it. The class does
 * no checking. Every field can be overwritten through its setter, and getters return the stored
 * references without copying them.
 */
package com.seldetra.core.android.base_ui.model.checkout;

import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem;
import com.seldetra.core.android.addressBook.model.AddressBookItem;
import com.seldetra.core.android.base_ui.model.AdditionalPaymentMethodItem;
import com.seldetra.core.android.base_ui.model.PaymentMethodItem;
import com.seldetra.core.android.base_ui.model.ShippingMethodItem;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO;
import com.seldetra.core.android.cart.model.CartProductItem;
import com.seldetra.core.android.cart.model.CartTotal;
import com.seldetra.core.android.common.network.model.main.RCNewsletterCheckout;
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoQtyjsonDTO;
import com.seldetra.core.android.profile.newsLetterSubscription.SubscribeStatus;
import com.seldetra.core.android.store.model.StoreLocatorItems;

import java.util.List;

public class CheckoutModelItem {
    private AdditionalPaymentMethodItem additionalPaymentMethodItem;
    private AddressBookItem billingAddress;
    private CardFormData cardFormData;
    private CartProductItem cartProductItem;
    private CartTotal cartTotal;
    private List<CMSBlockListItem> cmsBlockListItems;
    private String label;
    private PaymentMethodItem paymentMethodItem;
    private List<MagentoQtyjsonDTO> qtyjsonDTOs;
    private PaymentMethodItem selectedPaymentMethod;
    private AddressBookItem shippingAddress;
    private ShippingMethodItem shippingMethodItem;
    private StoreLocatorItems storeForPickUp;
    private SubscriptionCardsDTO subscriptionCardsDTO;
    /**
     * Type code that tells rows apart. The factories use 0, 1, 2, 3, 4, 5, 6, 7, 12, 13, 14, 16,
     * 17, 18 and 19. An instance built with the plain constructor and never given a type reads as
     * 0, the same code createAddressItem sets.
     */
    private int type;
    /**
     * Defaults to true, so every row not built by createAddressItem reports true from
     * isUseBillingAsShipping().
     */
    private boolean useBillingAsShipping = true;
    private boolean showSaveLaterQuestionTooltip = false;
    private boolean showSaveLaterBottomTooltip = false;
    /**
     * Starts as an empty string so the getter returns non-null text unless a caller stores null.
     */
    private String saveForLaterTooltip = "";
    private boolean showCVVTooltip = false;
    /**
     * Same empty-string default as saveForLaterTooltip. It changes only through createCardFormItem
     * or the setter.
     */
    private String cvvTooltip = "";
    private boolean availableForPickUp = false;
    /**
     * Boxed so it can be assigned from the config's default value. It starts as FALSE, but the
     * setter accepts null, so unboxing the getter's result can throw.
     */
    private Boolean isSubscribeToNewsLetter = Boolean.FALSE;
    /**
     * Stays null unless createSubscribeToNewsLetter or the setter assigns it.
     */
    private RCNewsletterCheckout newsLetterConfig = null;
    private boolean isVirtualProduct = false;
    private String orderAgreement = "";

    /**
     * Type 4 row. Only the additional payment method is stored.
     */
    public static CheckoutModelItem createAdditionalPaymentMethodItem(AdditionalPaymentMethodItem additionalPaymentMethodItem) {
        CheckoutModelItem model = new CheckoutModelItem();
        model.setType(4);
        model.setAdditionalPaymentMethodItem(additionalPaymentMethodItem);
        return model;
    }

    /**
     * Type 0 row. Both addresses are stored as given and may be null, and the flag overrides the
     * default of true set at the field.
     */
    public static CheckoutModelItem createAddressItem(AddressBookItem shippingAddress, AddressBookItem billingAddress, boolean useBillingAsShipping, boolean isVirtualProduct) {
        CheckoutModelItem model = new CheckoutModelItem();
        model.setType(0);
        model.setShippingAddress(shippingAddress);
        model.setBillingAddress(billingAddress);
        model.setUseBillingAsShipping(useBillingAsShipping);
        model.setVirtualProduct(isVirtualProduct);
        return model;
    }

    /**
     * Type 18 row holding a list of CMS blocks.
     */
    public static CheckoutModelItem createCMSBTopBlockItem(List<CMSBlockListItem> cmsBlockListItems) {
        CheckoutModelItem model = new CheckoutModelItem();
        model.setType(18);
        model.setCmsBlockListItems(cmsBlockListItems);
        return model;
    }

    /**
     * Same type code (18) and same field as createCMSBTopBlockItem. An item from either factory
     * can't be told apart by getType() or by its data.
     */
    public static CheckoutModelItem createCMSSunbitBlockItem(List<CMSBlockListItem> cmsBlockListItems) {
        CheckoutModelItem model = new CheckoutModelItem();
        model.setType(18);
        model.setCmsBlockListItems(cmsBlockListItems);
        return model;
    }

    /**
     * Type 13 row that copies the card form data along with both save-for-later tooltip flags, the
     * save-for-later text, the CVV text and the CVV flag. Passing null for either string replaces
     * its empty-string default.
     */
    public static CheckoutModelItem createCardFormItem(CardFormData cardFormData, String saveForLaterTooltip, boolean showSaveLaterBottomTooltip, boolean showSaveLaterQuestionTooltip, String cvvTooltip, boolean showCVVTooltip) {
        CheckoutModelItem model = new CheckoutModelItem();
        model.setType(13);
        model.setCardFormData(cardFormData);
        model.setSaveForLaterTooltip(saveForLaterTooltip);
        model.setShowSaveLaterBottomTooltip(showSaveLaterBottomTooltip);
        model.setShowSaveLaterQuestionTooltip(showSaveLaterQuestionTooltip);
        model.setCvvTooltip(cvvTooltip);
        model.setShowCVVTooltip(showCVVTooltip);
        return model;
    }

    /**
     * Type 7 row. The creditCards argument is stored as subscriptionCardsDTO.
     */
    public static CheckoutModelItem createCardItem(SubscriptionCardsDTO creditCards) {
        CheckoutModelItem model = new CheckoutModelItem();
        model.setType(7);
        model.setSubscriptionCardsDTO(creditCards);
        return model;
    }

    /**
     * Type 2 row with no data, so every field keeps its default.
     */
    public static CheckoutModelItem createCouponsItem() {
        CheckoutModelItem model = new CheckoutModelItem();
        model.setType(2);
        return model;
    }

    /**
     * Type 14 row. It uses the same shippingMethodItem field as the type 1 row, so a reader has to
     * check the type to know which row the method belongs to.
     */
    public static CheckoutModelItem createExpeditedShippingItem(ShippingMethodItem shippingMethodItem) {
        CheckoutModelItem model = new CheckoutModelItem();
        model.setType(14);
        model.setShippingMethodItem(shippingMethodItem);
        return model;
    }

    /**
     * Type 3 row that stores the method offered by the row and the currently selected method in
     * two separate fields.
     */
    public static CheckoutModelItem createPaymentMethodItem(PaymentMethodItem paymentMethodItem, PaymentMethodItem selectedPaymentMethod) {
        CheckoutModelItem model = new CheckoutModelItem();
        model.setType(3);
        model.setPaymentMethodItem(paymentMethodItem);
        model.setSelectedPaymentMethod(selectedPaymentMethod);
        return model;
    }

    /**
     * Type 5 row. cartTotal is the same field the type 17 rewards row fills.
     */
    public static CheckoutModelItem createPaymentPlaceOrderItem(CartTotal cartTotal, String orderAgreement) {
        CheckoutModelItem model = new CheckoutModelItem();
        model.setType(5);
        model.setOrderAgreement(orderAgreement);
        model.setCartTotal(cartTotal);
        return model;
    }

    /**
     * Type 16 row with no data.
     */
    public static CheckoutModelItem createPickupDescriptionItem() {
        CheckoutModelItem model = new CheckoutModelItem();
        model.setType(16);
        return model;
    }

    /**
     * Type 12 row wrapping one cart product.
     */
    public static CheckoutModelItem createProductItem(CartProductItem cartProductItem) {
        CheckoutModelItem model = new CheckoutModelItem();
        model.setType(12);
        model.setCartProductItem(cartProductItem);
        return model;
    }

    /**
     * Type 17 row. It reuses cartTotal, so type 5 and type 17 rows carry the same kind of data and
     * differ only by code.
     */
    public static CheckoutModelItem createRewardsEarn(CartTotal cartTotal) {
        CheckoutModelItem model = new CheckoutModelItem();
        model.setType(17);
        model.setCartTotal(cartTotal);
        return model;
    }

    /**
     * Type 1 row with the shipping method, the pickup store, the quantity list and the pickup
     * flag. Null arguments are stored as null.
     */
    public static CheckoutModelItem createShippingMethodsItem(ShippingMethodItem shippingMethodItem, StoreLocatorItems storeForPickUp, List<MagentoQtyjsonDTO> qtyjsonDTOS, boolean availableForPickUp) {
        CheckoutModelItem model = new CheckoutModelItem();
        model.setType(1);
        model.setShippingMethodItem(shippingMethodItem);
        model.setQtyjsonDTOs(qtyjsonDTOS);
        model.setStoreForPickUp(storeForPickUp);
        model.setAvailableForPickUp(availableForPickUp);
        return model;
    }

    /**
     * Type 19 row. It works out the newsletter checkbox state from the saved status, using the
     * config only when the status is DEFAULT.
     */
    public static CheckoutModelItem createSubscribeToNewsLetter(SubscribeStatus subscribeStatus, RCNewsletterCheckout newsletterConfig) {
        CheckoutModelItem model = new CheckoutModelItem();

        // For DEFAULT, a non-null config with a non-null default value decides. For example, a
        // default of true gives true, and a null config or a null default gives false.
        if (subscribeStatus == SubscribeStatus.DEFAULT) {
            if (newsletterConfig != null && newsletterConfig.getDefaultValue() != null) {
                model.setSubscribeToNewsLetter(newsletterConfig.getDefaultValue());
            } else {
                model.setSubscribeToNewsLetter(false);
            }
        } else {
            // Any status other than DEFAULT maps to true only for SUBSCRIBED. Any other value
            // gives false, whatever the config says.
            model.setSubscribeToNewsLetter(subscribeStatus == SubscribeStatus.SUBSCRIBED);
        }

        // The config is stored in every branch, even when it is null or played no part in the
        // flag.
        model.setNewsLetterConfig(newsletterConfig);
        // The type is set after the flag, but no earlier step reads it, so this order has no
        // effect.
        model.setType(19);
        return model;
    }

    /**
     * Type 6 row. The title is stored in label, the only field this row fills.
     */
    public static CheckoutModelItem createTitleItem(String title) {
        CheckoutModelItem model = new CheckoutModelItem();
        model.setType(6);
        model.setLabel(title);
        return model;
    }

    public AdditionalPaymentMethodItem getAdditionalPaymentMethodItem() {
        return this.additionalPaymentMethodItem;
    }

    public AddressBookItem getBillingAddress() {
        return this.billingAddress;
    }

    public CardFormData getCardFormData() {
        return this.cardFormData;
    }

    public CartProductItem getCartProductItem() {
        return this.cartProductItem;
    }

    public CartTotal getCartTotal() {
        return this.cartTotal;
    }

    public List<CMSBlockListItem> getCmsBlockListItems() {
        return this.cmsBlockListItems;
    }

    public String getCvvTooltip() {
        return this.cvvTooltip;
    }

    public String getLabel() {
        return this.label;
    }

    public RCNewsletterCheckout getNewsLetterConfig() {
        return this.newsLetterConfig;
    }

    public String getOrderAgreement() {
        return this.orderAgreement;
    }

    public PaymentMethodItem getPaymentMethodItem() {
        return this.paymentMethodItem;
    }

    public List<MagentoQtyjsonDTO> getQtyjsonDTOs() {
        return this.qtyjsonDTOs;
    }

    public String getSaveForLaterTooltip() {
        return this.saveForLaterTooltip;
    }

    public PaymentMethodItem getSelectedPaymentMethod() {
        return this.selectedPaymentMethod;
    }

    public AddressBookItem getShippingAddress() {
        return this.shippingAddress;
    }

    public ShippingMethodItem getShippingMethodItem() {
        return this.shippingMethodItem;
    }

    public StoreLocatorItems getStoreForPickUp() {
        return this.storeForPickUp;
    }

    /**
     * Returns the boxed value. This factory always stores non-null, but
     * setSubscribeToNewsLetter(null) makes this return null.
     */
    public Boolean getSubscribeToNewsLetter() {
        return this.isSubscribeToNewsLetter;
    }

    public SubscriptionCardsDTO getSubscriptionCardsDTO() {
        return this.subscriptionCardsDTO;
    }

    /**
     * Readers branch on this code before calling the other getters. Fields the factory didn't fill
     * return null, false or an empty string.
     */
    public int getType() {
        return this.type;
    }

    public boolean isAvailableForPickUp() {
        return this.availableForPickUp;
    }

    public boolean isShowCVVTooltip() {
        return this.showCVVTooltip;
    }

    public boolean isShowSaveLaterBottomTooltip() {
        return this.showSaveLaterBottomTooltip;
    }

    public boolean isShowSaveLaterQuestionTooltip() {
        return this.showSaveLaterQuestionTooltip;
    }

    public boolean isUseBillingAsShipping() {
        return this.useBillingAsShipping;
    }

    public boolean isVirtualProduct() {
        return this.isVirtualProduct;
    }

    public void setAdditionalPaymentMethodItem(AdditionalPaymentMethodItem additionalPaymentMethodItem) {
        this.additionalPaymentMethodItem = additionalPaymentMethodItem;
    }

    public void setAvailableForPickUp(boolean availableForPickUp) {
        this.availableForPickUp = availableForPickUp;
    }

    public void setBillingAddress(AddressBookItem billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setCardFormData(CardFormData cardFormData) {
        this.cardFormData = cardFormData;
    }

    public void setCartProductItem(CartProductItem cartProductItem) {
        this.cartProductItem = cartProductItem;
    }

    public void setCartTotal(CartTotal cartTotal) {
        this.cartTotal = cartTotal;
    }

    public void setCmsBlockListItems(List<CMSBlockListItem> cmsBlockListItems) {
        this.cmsBlockListItems = cmsBlockListItems;
    }

    public void setCvvTooltip(String cvvTooltip) {
        this.cvvTooltip = cvvTooltip;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNewsLetterConfig(RCNewsletterCheckout newsLetterConfig) {
        this.newsLetterConfig = newsLetterConfig;
    }

    public void setOrderAgreement(String orderAgreement) {
        this.orderAgreement = orderAgreement;
    }

    public void setPaymentMethodItem(PaymentMethodItem paymentMethodItem) {
        this.paymentMethodItem = paymentMethodItem;
    }

    public void setQtyjsonDTOs(List<MagentoQtyjsonDTO> qtyjsonDTOs) {
        this.qtyjsonDTOs = qtyjsonDTOs;
    }

    public void setSaveForLaterTooltip(String saveForLaterTooltip) {
        this.saveForLaterTooltip = saveForLaterTooltip;
    }

    public void setSelectedPaymentMethod(PaymentMethodItem selectedPaymentMethod) {
        this.selectedPaymentMethod = selectedPaymentMethod;
    }

    public void setShippingAddress(AddressBookItem shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public void setShippingMethodItem(ShippingMethodItem shippingMethodItem) {
        this.shippingMethodItem = shippingMethodItem;
    }

    public void setShowCVVTooltip(boolean showCVVTooltip) {
        this.showCVVTooltip = showCVVTooltip;
    }

    public void setShowSaveLaterBottomTooltip(boolean showSaveLaterBottomTooltip) {
        this.showSaveLaterBottomTooltip = showSaveLaterBottomTooltip;
    }

    public void setShowSaveLaterQuestionTooltip(boolean showSaveLaterQuestionTooltip) {
        this.showSaveLaterQuestionTooltip = showSaveLaterQuestionTooltip;
    }

    public void setStoreForPickUp(StoreLocatorItems storeForPickUp) {
        this.storeForPickUp = storeForPickUp;
    }

    /**
     * Accepts null, unlike the primitive boolean setters.
     */
    public void setSubscribeToNewsLetter(Boolean subscribeToNewsLetter) {
        this.isSubscribeToNewsLetter = subscribeToNewsLetter;
    }

    public void setSubscriptionCardsDTO(SubscriptionCardsDTO subscriptionCardsDTO) {
        this.subscriptionCardsDTO = subscriptionCardsDTO;
    }

    /**
     * Stores any int without checking, so a value none of the factories use is accepted.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setUseBillingAsShipping(boolean useBillingAsShipping) {
        this.useBillingAsShipping = useBillingAsShipping;
    }

    /**
     * Writes the isVirtualProduct field. Only createAddressItem sets it among the factories, so
     * every other row reports false.
     */
    public void setVirtualProduct(boolean virtualProduct) {
        this.isVirtualProduct = virtualProduct;
    }
}
