/*
 * Holds the checkout state (addresses, cart total, shipping and payment options, saved cards,
 * pickup stock, CMS blocks, newsletter settings and card-form tooltips) and flattens it into an
 * ordered list of CheckoutModelItem rows through getCheckoutModelItems, using CheckoutModelItem's
 * static factory methods. Callers fill the bundle through setters and then rebuild the list, since
 * the list is a fresh snapshot each time. setCartTotal also derives per-product pickup
 * availability and the virtual-only flag, so the pickup store and stock list must already be set
 * when it runs. setSelectedPaymentMethod and setSelectedCreditCard keep a single selection by
 * clearing each other's state and rewriting isSelected flags that the list builder later reads.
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
import com.seldetra.core.android.utils.UserStore;
import com.seldetra.core.android.utils.payments.ExtendPaymentMethodType;

import java.util.ArrayList;
import java.util.List;

import static com.seldetra.core.android.base_ui.model.checkout.CheckoutModelItem.*;

public class CheckoutModelBundle {
    /**
     * Public integer codes for kinds of checkout rows; each value is distinct.
     */
    public final static int TYPE_SHIPPIN_AND_BILLING = 0;

    public final static int TYPE_SHIPPING_METHODS = 1;

    public final static int TYPE_COUPONS = 2;

    public final static int TYPE_PAYMENT_METHODS = 3;

    public final static int TYPE_ADDITTIONAL_PAYMENT_METHODS = 4;

    public final static int TYPE_PLACE_ORDER = 5;

    public final static int TYPE_TITLE = 6;

    public final static int TYPE_CREDIT_CARD = 7;


    /**
     * The numbering skips from 7 to 12, so these codes are not a contiguous range.
     */
    public final static int TYPE_SECTION_PRODUCT_ITEM = 12;
    public final static int TYPE_SECTION_CARD_FORM = 13;
    public final static int TYPE_CART_EXPEDITED_SHIPPING = 14;
    public final static int TYPE_SHIPPING_TYPE_SELECTOR = 15;
    public final static int TYPE_PICKUP_DESCRIPTION = 16;

    public final static int TYPE_REWARDS_EARN = 17;
    public final static int TYPE_CMS_BLOCK = 18;
    public final static int TYPE_SUBSCRIBE_TO_NEWSLETTER = 19;

    private List<AddressBookItem> userAddressBook;
    private List<ShippingMethodItem> availableShippingMethod;
    private List<PaymentMethodItem> availablePaymentMethod;
    private List<AdditionalPaymentMethodItem> additionalPaymentMethodItems;
    private CartTotal cartTotal;

    /**
     * Passed straight to the address row; starts true until a caller changes it.
     */
    private boolean useBillingAsShipping = true;

    private AddressBookItem shippingAddress;
    private AddressBookItem billingAddress;
    private PaymentMethodItem selectedPaymentMethod;
    private SubscriptionCardsDTO selectedCreditCard;
    private ShippingMethodItem selectedShippingMethodItem;

    /**
     * Pickup store whose store code setCartTotal looks up in each stock entry's quantity map; also
     * handed to every shipping method row.
     */
    private StoreLocatorItems storeForPickUp;
    private StoreLocatorItems myStore;
    /**
     * Bundle-wide pickup flag handed to each shipping method row; it is separate from the
     * per-product flags that setCartTotal writes onto cart products.
     */
    private boolean availableForPickUp = false;


    private List<ShippingMethodItem> storePickUpShippingMethod;
    /**
     * Card form contents, emitted only right after a payment method of type UNKNOWN that is marked
     * selected.
     */
    private CardFormData cardFormData;

    /**
     * Tooltip texts and visibility flags are passed unchanged into the card form row; changing
     * them has no effect until the list is rebuilt.
     */
    private boolean showSaveLaterQuestionTooltip = false;
    private boolean showSaveLaterBottomTooltip = false;
    private String saveForLaterTooltip = "";
    private boolean showCVVQuestionTooltip = false;
    private String cvvTooltip = "";
    /**
     * Chooses the virtual branch of getCheckoutModelItems, which skips shipping rows and needs no
     * shipping address; setCartTotal overwrites it whenever given a non-null total.
     */
    private boolean isVirtualProductOnly = false;


    /**
     * Stored for callers only; getCheckoutModelItems does not read it.
     */
    private StoreLocatorItems candidateToStoreForPickUp;



    /**
     * Normally the cart total's own product list, replaced on every setCartTotal call.
     */
    private List<CartProductItem> productItems;
    private List<CMSBlockListItem> cmsBlockTopListItems;
    /**
     * Per-product stock entries, each with an id and a map from store code to a quantity string,
     * read by setCartTotal and passed to shipping method rows.
     */
    private List<MagentoQtyjsonDTO> qtyjsonDTOs;

    /**
     * Emitted after the shipping method rows, and only on the physical-delivery branch.
     */
    private List<CMSBlockListItem> cmsBlockSunbitListItems;


    /**
     * Both newsletter values start null, and the subscribe row appears only once both are
     * non-null.
     */
    private RCNewsletterCheckout newsLetterConfig = null;
    private SubscribeStatus newsLetterStatus = null;
    /**
     * Defaults to an empty string rather than null before it reaches the order summary row.
     */
    private String placeOrderTheAgreement="";
    /**
     * Saved cards listed under "Payment method"; setSelectedCreditCard walks this list without a
     * null check.
     */
    private List<SubscriptionCardsDTO> cardsDTOList;


    public CheckoutModelBundle() {}

    /**
     * Sets both newsletter values together, since the subscribe row needs both non-null.
     */
    public void onSetNewsletterConfig(SubscribeStatus status, RCNewsletterCheckout config) {

            newsLetterStatus = status;
            newsLetterConfig = config;

    }


    /**
     * Builds rows in a fixed order, starting with the top CMS block if present. If the cart is not
     * virtual-only, everything depends on a shipping address: without one the list holds at most
     * the CMS block. A virtual-only cart takes the second branch even when a shipping address is
     * set. On the physical branch every row from the expedited item onward needs a non-empty
     * shipping method list, and every row from the payment methods onward also needs a non-empty
     * payment method list.
     */
    public List<CheckoutModelItem> getCheckoutModelItems() {
        List<CheckoutModelItem> items = new ArrayList<>();
        if (cmsBlockTopListItems != null && !cmsBlockTopListItems.isEmpty()) {
            items.add(createCMSBTopBlockItem(cmsBlockTopListItems));
        }
        // One FREE payment method hides both the saved cards and the "Select a new payment method"
        // section in either branch; additional methods, products and the summary still appear.
        boolean existMethodFreePaymentMethod = false;

        if (getAvailablePaymentMethod() != null && !getAvailablePaymentMethod().isEmpty()) {
            for (PaymentMethodItem pmi : getAvailablePaymentMethod()) {
                if (pmi.getType() == ExtendPaymentMethodType.FREE) {
                    existMethodFreePaymentMethod = true;
                }
            }
        }

        if (shippingAddress != null && isVirtualProductOnly == false) {
            items.add(createTitleItem("Address"));
            items.add(createAddressItem(this.shippingAddress, billingAddress, isUseBillingAsShipping(),false));
            items.add(createTitleItem("Coupons"));
            items.add(createCouponsItem());
            // Rewards rows appear only on the physical branch, and only when the total carries a
            // rewards-earn value.
            if ( getCartTotal()!=null && getCartTotal().getRewardsEarn()!=null){
                items.add(createRewardsEarn(getCartTotal()));
            }
            if (getAvailableShippingMethod() != null && !getAvailableShippingMethod().isEmpty()) {
                // Picks one method for the expedited row: the last one flagged true wins;
                // otherwise the last one flagged false is used. Methods with a null flag are
                // skipped. For [A true, B false, C null] the row gets A, and for [B false, C null]
                // it gets B. If every flag is null the row is built with null.
                if (UserStore.getEnabledExpediteShipping()) {
                    ShippingMethodItem expeditedShippingMethod = null;
                    boolean isExpeditedShippingPresent = false;
                    ShippingMethodItem standardShippingMethod = null;
                    for(ShippingMethodItem item: availableShippingMethod){
                        if(item.getExpeditedShippingUse()!= null && item.getExpeditedShippingUse()){
                            expeditedShippingMethod = item;
                            isExpeditedShippingPresent = true;
                        }else{
                            if(item.getExpeditedShippingUse()!= null)
                                standardShippingMethod = item;
                        }
                    }
                    if(isExpeditedShippingPresent){
                        items.add(createExpeditedShippingItem(expeditedShippingMethod));
                    }else{
                        items.add(createExpeditedShippingItem(standardShippingMethod));
                    }
                }
                items.add(createTitleItem("Shipping method"));
                // A store-pickup method gets a pickup description row inserted directly before its
                // own method row.
                for (ShippingMethodItem shippingMethodItem : getAvailableShippingMethod()) {
                    if (shippingMethodItem.isStorePickupMethod())
                        items.add(createPickupDescriptionItem());
                    items.add(createShippingMethodsItem(shippingMethodItem, getStoreForPickUp(), getQtyjsonDTOs(), isAvailableForPickUp()));

                }

                if (cmsBlockSunbitListItems != null && !cmsBlockSunbitListItems.isEmpty()) {
                    items.add(createCMSSunbitBlockItem(cmsBlockSunbitListItems));
                }
                // Saved cards are listed before new payment methods, but are only reached here
                // when shipping methods exist.
                if (getCardsDTOList() != null && !getCardsDTOList().isEmpty() && !existMethodFreePaymentMethod) {
                    items.add(createTitleItem("Payment method"));
                    for (SubscriptionCardsDTO subscriptionCardsDTO : getCardsDTOList()) {
                        items.add(createCardItem(subscriptionCardsDTO));
                    }
                }
                if (getAvailablePaymentMethod() != null && !getAvailablePaymentMethod().isEmpty()) {
                    if (!existMethodFreePaymentMethod)
                    {
                        items.add(createTitleItem("Select a new payment method"));
                        for (PaymentMethodItem paymentMethodItem : getAvailablePaymentMethod()) {
                            items.add(createPaymentMethodItem(paymentMethodItem, getSelectedPaymentMethod()));
                            // The card form follows the selected UNKNOWN-type method, so its
                            // position tracks whichever method setSelectedPaymentMethod flagged.
                            if (paymentMethodItem.isSelected() && paymentMethodItem.getType() == ExtendPaymentMethodType.UNKNOWN)
                                items.add(createCardFormItem(getCardFormData(), saveForLaterTooltip, showSaveLaterBottomTooltip,
                                        showSaveLaterQuestionTooltip, cvvTooltip, showCVVQuestionTooltip));
                        }
                    }
                    if (getAdditionalPaymentMethodItems() != null && !getAdditionalPaymentMethodItems().isEmpty()) {
                        items.add(createTitleItem("Additional payment methods"));
                        for (AdditionalPaymentMethodItem additionalPaymentMethodItem : getAdditionalPaymentMethodItems()) {
                            items.add(createAdditionalPaymentMethodItem(additionalPaymentMethodItem));
                        }
                    }
                    if (getProductItems() != null && !getProductItems().isEmpty()) {
                        items.add(createTitleItem("Products in Cart"));
                        for (CartProductItem productItem : getProductItems()) {
                            items.add(createProductItem(productItem));
                        }
                    }
                    // The newsletter row sits after the products and before the order summary in
                    // both branches.
                    if (newsLetterConfig != null && newsLetterStatus != null) {
                        items.add(createSubscribeToNewsLetter(newsLetterStatus, newsLetterConfig));
                    }

                    // The order summary pairs the title with a place-order row carrying the total
                    // and agreement text; without a cart total neither row appears.
                    if (cartTotal != null) {
                        items.add(createTitleItem("Order Summary"));
                        items.add(createPaymentPlaceOrderItem(cartTotal, placeOrderTheAgreement));
                    }
                }
            }
        } else if (isVirtualProductOnly == true) {
            items.add(createTitleItem("Address"));
            // The shipping address is passed as null with the virtual flag true, so only billing
            // applies; unlike the physical branch, this one has no rewards, shipping or Sunbit CMS
            // rows.
            items.add(createAddressItem(null, billingAddress, isUseBillingAsShipping(),true)); //set null to shipping address at virtual
            items.add(createTitleItem("Coupons"));
            items.add(createCouponsItem());
            // Saved cards here need no shipping methods, only a non-empty card list and no FREE
            // method.
            if (getCardsDTOList() != null && !getCardsDTOList().isEmpty() && !existMethodFreePaymentMethod) {
                items.add(createTitleItem("Payment method"));
                for (SubscriptionCardsDTO subscriptionCardsDTO : getCardsDTOList()) {
                    items.add(createCardItem(subscriptionCardsDTO));
                }
            }
            // From here on the rows mirror the physical branch and need a non-empty payment method
            // list.
            if (getAvailablePaymentMethod() != null && !getAvailablePaymentMethod().isEmpty()) {
                if (!existMethodFreePaymentMethod)
                {
                    items.add(createTitleItem("Select a new payment method"));
                    for (PaymentMethodItem paymentMethodItem : getAvailablePaymentMethod()) {
                        items.add(createPaymentMethodItem(paymentMethodItem, getSelectedPaymentMethod()));
                        if (paymentMethodItem.isSelected() && paymentMethodItem.getType() == ExtendPaymentMethodType.UNKNOWN)
                            items.add(createCardFormItem(getCardFormData(), saveForLaterTooltip, showSaveLaterBottomTooltip,
                                    showSaveLaterQuestionTooltip, cvvTooltip, showCVVQuestionTooltip));
                    }
                }
                if (getAdditionalPaymentMethodItems() != null && !getAdditionalPaymentMethodItems().isEmpty()) {
                    items.add(createTitleItem("Additional payment methods"));
                    for (AdditionalPaymentMethodItem additionalPaymentMethodItem : getAdditionalPaymentMethodItems()) {
                        items.add(createAdditionalPaymentMethodItem(additionalPaymentMethodItem));
                    }
                }
                if (getProductItems() != null && !getProductItems().isEmpty()) {
                    items.add(createTitleItem("Products in Cart"));
                    for (CartProductItem productItem : getProductItems()) {
                        items.add(createProductItem(productItem));
                    }
                }
                if (newsLetterConfig != null && newsLetterStatus != null) {
                    items.add(createSubscribeToNewsLetter(newsLetterStatus, newsLetterConfig));
                }
                if (cartTotal != null) {
                    items.add(createTitleItem("Order Summary"));
                    items.add(createPaymentPlaceOrderItem(cartTotal, placeOrderTheAgreement));
                }
            }
        }
        // Returns a new list on every call; rows reflect the state at the moment of the call.
        return items;
    }

    public List<AddressBookItem> getUserAddressBook() {
        return userAddressBook;
    }

    public List<ShippingMethodItem> getAvailableShippingMethod() {
        return availableShippingMethod;
    }

    public List<PaymentMethodItem> getAvailablePaymentMethod() {
        return availablePaymentMethod;
    }

    public List<AdditionalPaymentMethodItem> getAdditionalPaymentMethodItems() {
        return additionalPaymentMethodItems;
    }

    public CartTotal getCartTotal() {
        return cartTotal;
    }

    public boolean isUseBillingAsShipping() {
        return useBillingAsShipping;
    }

    public void setUserAddressBook(List<AddressBookItem> userAddressBook) {
        this.userAddressBook = userAddressBook;
    }

    public void setAvailableShippingMethod(List<ShippingMethodItem> availableShippingMethod) {
        this.availableShippingMethod = availableShippingMethod;
    }

    public void setAvailablePaymentMethod(List<PaymentMethodItem> availablePaymentMethod) {
        this.availablePaymentMethod = availablePaymentMethod;
    }

    public void setAdditionalPaymentMethodItems(List<AdditionalPaymentMethodItem> additionalPaymentMethodItems) {
        this.additionalPaymentMethodItems = additionalPaymentMethodItems;
    }

    /**
     * Runs the pickup check first, then stores the total. A null total leaves the virtual-only
     * flag unchanged but clears productItems.
     */
    public void setCartTotal(CartTotal cartTotal) {

            // All four inputs must be present. If the pickup store or stock list is set after this
            // call, the per-product flags are not recomputed until setCartTotal runs again.
            if (cartTotal!=null && storeForPickUp!=null && qtyjsonDTOs!=null && !qtyjsonDTOs.isEmpty()){
                if (cartTotal.getProductItems()!=null){
                    for (CartProductItem cartProductItem : cartTotal.getProductItems()) {
                        boolean availableForPickUp = false;
                        for (MagentoQtyjsonDTO qtyjsonDTO : qtyjsonDTOs) {
                            // A product is pickable if any matching stock entry maps the store
                            // code to a positive quantity. With store code S1, a map {S1: "3"}
                            // gives true, while {S1: "0"} or no S1 key gives false. A non-numeric
                            // string makes Integer.parseInt throw NumberFormatException out of
                            // this setter.
                            if (qtyjsonDTO.getId()==cartProductItem.getItemId()) {
                                if (qtyjsonDTO.getQty().containsKey(storeForPickUp.getStoreCode())){
                                    String qtyS = qtyjsonDTO.getQty().get(storeForPickUp.getStoreCode());
                                    if (qtyS!=null){
                                        int qty = Integer.parseInt(qtyS);
                                        if (qty>0){
                                            availableForPickUp = true;
                                        }
                                    }
                                }
                            }
                        }
                        // Written for every product, so a stale true from an earlier store is
                        // reset to false.
                        cartProductItem.setAvailableForPickUp(availableForPickUp);
                    }
                }
            }

        if (cartTotal != null) {
            isVirtualProductOnly = cartTotal.checkIsOnlyVirtualProducts();
        }
        this.cartTotal = cartTotal;
        // productItems shares the list returned by the total, so later setProductItems calls
        // replace it only until the next setCartTotal.
        if (cartTotal != null && cartTotal.getProductItems()!= null)
            productItems = cartTotal.getProductItems();
        else
            productItems = null;
    }

    public void setUseBillingAsShipping(boolean useBillingAsShipping) {
        this.useBillingAsShipping = useBillingAsShipping;
    }

    public AddressBookItem getShippingAddress() {
        return shippingAddress;
    }

    public AddressBookItem getBillingAddress() {
        return billingAddress;
    }

    public PaymentMethodItem getSelectedPaymentMethod() {
        return selectedPaymentMethod;
    }

    public ShippingMethodItem getSelectedShippingMethodItem() {
        return selectedShippingMethodItem;
    }

    public void setShippingAddress(AddressBookItem shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public void setBillingAddress(AddressBookItem billingAddress) {
        this.billingAddress = billingAddress;
    }

    /**
     * Makes a payment method the single selection: clears the chosen saved card, flags the
     * available method whose type canonical name matches ignoring case, and deselects every saved
     * card. The argument must be non-null whenever the available list is set, because its type is
     * dereferenced for each entry.
     */
    public void setSelectedPaymentMethod(PaymentMethodItem selectedPaymentMethod) {
        this.selectedPaymentMethod = selectedPaymentMethod;
        this.selectedCreditCard = null;
        if (getAvailablePaymentMethod() != null)
            for (PaymentMethodItem pmI : getAvailablePaymentMethod()) {
                // Matching by type name rather than by identity means every available entry with
                // the same type is flagged selected.
                if (pmI.getType().getCanonicalName().equalsIgnoreCase(selectedPaymentMethod.getType().getCanonicalName()))
                    pmI.setSelected(true);
                else
                    pmI.setSelected(false);
            }
        if (getCardsDTOList() != null) {
            for (SubscriptionCardsDTO card : getCardsDTOList()) {
                card.setSelected(false);
            }
        }

    }

    public void setSelectedShippingMethodItem(ShippingMethodItem selectedShippingMethodItem) {
        this.selectedShippingMethodItem = selectedShippingMethodItem;
    }

    public StoreLocatorItems getStoreForPickUp() {
        return storeForPickUp;
    }

    public void setStoreForPickUp(StoreLocatorItems storeForPickUp) {
        this.storeForPickUp = storeForPickUp;
    }

    public StoreLocatorItems getMyStore() {
        return myStore;
    }

    public void setMyStore(StoreLocatorItems myStore) {
        this.myStore = myStore;
    }

    public List<ShippingMethodItem> getStorePickUpShippingMethod() {
        return storePickUpShippingMethod;
    }

    public void setStorePickUpShippingMethod(List<ShippingMethodItem> storePickUpShippingMethod) {
        this.storePickUpShippingMethod = storePickUpShippingMethod;
    }

    public boolean isAvailableForPickUp() {
        return availableForPickUp;
    }

    public void setAvailableForPickUp(boolean availableForPickUp) {
        this.availableForPickUp = availableForPickUp;
    }

    public CardFormData getCardFormData() {
        return cardFormData;
    }

    public void setCardFormData(CardFormData cardFormData) {
        this.cardFormData = cardFormData;
    }

    public List<CartProductItem> getProductItems() {
        return productItems;
    }

    /**
     * Overwritten by the next setCartTotal call.
     */
    public void setProductItems(List<CartProductItem> productItems) {
        this.productItems = productItems;
    }

    public StoreLocatorItems getCandidateToStoreForPickUp() {
        return candidateToStoreForPickUp;
    }

    public void setCandidateToStoreForPickUp(StoreLocatorItems candidateToStoreForPickUp) {
        this.candidateToStoreForPickUp = candidateToStoreForPickUp;
    }

    public List<MagentoQtyjsonDTO> getQtyjsonDTOs() {
        return qtyjsonDTOs;
    }

    public void setQtyjsonDTOs(List<MagentoQtyjsonDTO> qtyjsonDTOs) {
        this.qtyjsonDTOs = qtyjsonDTOs;
    }

    public boolean isVirtualProductOnly() {
        return isVirtualProductOnly;
    }

    /**
     * Overwritten by the next setCartTotal call with a non-null total.
     */
    public void setVirtualProductOnly(boolean virtualProductOnly) {
        isVirtualProductOnly = virtualProductOnly;
    }

    public List<CMSBlockListItem> getCmsBlockTopListItems() {
        return cmsBlockTopListItems;
    }

    public void setCmsBlockTopListItems(List<CMSBlockListItem> cmsBlockTopListItems) {
        this.cmsBlockTopListItems = cmsBlockTopListItems;
    }

    public List<CMSBlockListItem> getCmsBlockSunbitListItems() {
        return cmsBlockSunbitListItems;
    }

    public void setCmsBlockSunbitListItems(List<CMSBlockListItem> cmsBlockSunbitListItems) {
        this.cmsBlockSunbitListItems = cmsBlockSunbitListItems;
    }

    public String getOrderAgreement() {
        return placeOrderTheAgreement;
    }

    /**
     * Stored under the field placeOrderTheAgreement and shown in the place-order row.
     */
    public void setOrderAgreement(String placeOrderTheAgreement) {
        this.placeOrderTheAgreement = placeOrderTheAgreement;
    }



    public void setCardsDTOList(List<SubscriptionCardsDTO> cards) {
        this.cardsDTOList = cards;
    }

    public List<SubscriptionCardsDTO> getCardsDTOList() {
        return cardsDTOList;
    }

    public SubscriptionCardsDTO getSelectedCreditCard() {
        return selectedCreditCard;
    }

    /**
     * Makes a saved card the single selection: clears the payment method and every method's
     * selected flag, so no card form row is emitted afterwards. It then flags each card whose
     * config public hash matches ignoring case. Both the card list and the argument must be
     * non-null, since both are dereferenced.
     */
    public void setSelectedCreditCard(SubscriptionCardsDTO selectedCreditCard) {
        this.selectedCreditCard = selectedCreditCard;
        this.selectedPaymentMethod = null;

        if (getAvailablePaymentMethod() != null)
            for (PaymentMethodItem pmI : getAvailablePaymentMethod()) {
                pmI.setSelected(false);
            }
        for (SubscriptionCardsDTO card : getCardsDTOList()) {
            if(card.getConfig().getPublicHash().equalsIgnoreCase(selectedCreditCard.getConfig().getPublicHash()))
                card.setSelected(true);
            else
                card.setSelected(false);
        }
    }

    public void setSelectedPickUpMethod(boolean selectedPickUpMethod) {

        this.selectedPickUpMethod = selectedPickUpMethod;
    }
    /**
     * Only stored and returned; getCheckoutModelItems does not read it.
     */
    private boolean selectedPickUpMethod = false;
    public boolean isSelectedPickUpMethod() {
        return selectedPickUpMethod;
    }

    public boolean isShowSaveLaterQuestionTooltip() {
        return showSaveLaterQuestionTooltip;
    }

    /**
     * Like the other tooltip setters, this only changes the next card form row that
     * getCheckoutModelItems builds.
     */
    public void setShowSaveLaterQuestionTooltip(boolean showSaveLaterQuestionTooltip) {
        this.showSaveLaterQuestionTooltip = showSaveLaterQuestionTooltip;
    }

    public boolean isShowSaveLaterBottomTooltip() {
        return showSaveLaterBottomTooltip;
    }

    public void setShowSaveLaterBottomTooltip(boolean showSaveLaterBottomTooltip) {
        this.showSaveLaterBottomTooltip = showSaveLaterBottomTooltip;
    }

    public String getSaveForLaterTooltip() {
        return saveForLaterTooltip;
    }

    public void setSaveForLaterTooltip(String saveForLaterTooltip) {
        this.saveForLaterTooltip = saveForLaterTooltip;
    }

    public boolean isShowCVVQuestionTooltip() {
        return showCVVQuestionTooltip;
    }

    public void setShowCVVQuestionTooltip(boolean showCVVQuestionTooltip) {
        this.showCVVQuestionTooltip = showCVVQuestionTooltip;
    }

    public String getCvvTooltip() {
        return cvvTooltip;
    }

    /**
     * A null value here reaches the card form row as null, unlike the empty-string default.
     */
    public void setCvvTooltip(String cvvTooltip) {
        this.cvvTooltip = cvvTooltip;
    }
}
