/*
 * A mutable cart-totals model that stores amounts, coupon, balance, reward, gift card, user and
 * flag data in private backing fields and exposes them through getter/setter properties. Each
 * amount also has a two-decimal text form, used through SeldetraOrderTotalViewData for display.
 * Parceling is written by hand: writeToParcel emits the fields in a fixed order, mostly behind
 * presence flags, and Creator.createFromParcel reads them back in that same order, so the two
 * methods must always change together. Some getters replace a null backing value with a default
 * (0.0, "" or 0), while the parcel keeps the raw null.
 */
package com.seldetra.core.android.cart.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.seldetra.core.android.base_ui.customView.SeldetraOrderTotalViewData
import com.seldetra.core.android.profile.model.MagentoUser
import java.util.Locale

/**
 * As a data class, equals, hashCode, toString and copy are generated from all 27 constructor
 * parameters, including the private backing fields. Because those are vars that the setters
 * change, an instance's hashCode changes after any setter call, so it should not be mutated while
 * it is a key in a hash-based collection.
 */
data class CartTotal(
    private var _productItems: List<CartProductItem>? = null,
    private var _grandTotal: Double? = null,
    private var _subTotal: Double? = null,
    private var _discountAmount: Double? = null,
    private var _subtotalWithDiscount: Double? = null,
    private var _shippingAmount: Double? = null,
    private var _shippingDiscountAmount: Double? = null,
    private var _baseGrandTotal: Double? = null,
    private var _baseSubTotal: Double? = null,
    private var _baseDiscount: Double? = null,
    private var _baseTax: Double? = null,
    private var _baseShippingAmount: Double? = null,
    private var _baseCurrencyCode: String? = null,
    private var _couponCode: String? = null,
    private var _couponCodeValue: Double? = null,
    private var _customerBalance: Double? = null,
    private var _rewardPointValue: Double? = null,
    private var _rewardPointsTitle: String? = null,
    private var _giftCardsValue: Double? = null,
    private var _itemQTY: Int? = 0,
    private var _giftCards: List<GiftCardModel>? = null,
    private var _magentoUser: MagentoUser? = null,
    private var _fastCartType: Int? = null,
    private var _paymentAllowed: Boolean? = null,
    private var _isLoopedIn: Boolean? = false,
    private var _rewardOutPut: List<String>? = null,
    var rewardsEarn: RewardsEarn? = null,
) : Parcelable, SeldetraOrderTotalViewData {

    /**
     * Returns true only when the list is non-empty and every item's productType matches "giftcard"
     * or "virtual", ignoring case. For example, [giftcard, VIRTUAL] gives true and [giftcard,
     * simple] gives false. A null productType compares unequal to both strings, so it counts as a
     * non-virtual item.
     */
    fun checkIsOnlyVirtualProducts(): Boolean {
        var isOnlyVirtual = true
        // A null or empty list returns false, so an empty cart is never reported as virtual-only.
        if (productItems.isNullOrEmpty())
            return false
        productItems!!.forEach {
            if (!(it.productType.equals("giftcard", ignoreCase = true) || it.productType.equals(
                    "virtual",
                    ignoreCase = true
                ))
            ) {
                isOnlyVirtual = false
                // This labelled return only ends the lambda for the current item, so later items
                // are still visited; once the flag is false, nothing sets it back to true, so the
                // result is unaffected.
                return@forEach
            }
        }
        return isOnlyVirtual
    }

    var productItems: List<CartProductItem>?
        get() = _productItems
        set(value) {
            _productItems = value
        }

    var grandTotal: Double?
        get() = _grandTotal
        set(value) {
            _grandTotal = value
        }

    var subTotal: Double?
        get() = _subTotal
        set(value) {
            _subTotal = value
        }

    var discountAmount: Double?
        get() = _discountAmount
        set(value) {
            _discountAmount = value
        }

    /**
     * Formats with Locale.ENGLISH so the decimal separator is always a dot, whatever the device
     * locale. The value is rounded to two places: 12.5 gives "12.50" and 3.456 gives "3.46". A
     * null amount gives "0.00". Every other *String and *Text amount property below follows this
     * same pattern.
     */
    val discountAmountString: String
        get() {
            return _discountAmount?.run {
                String.format(Locale.ENGLISH, "%.2f", this).orEmpty()
            } ?: String.format(Locale.ENGLISH, "%.2f", 0.0).orEmpty()
        }

    var subtotalWithDiscount: Double?
        get() = _subtotalWithDiscount
        set(value) {
            _subtotalWithDiscount = value
        }

    var shippingAmount: Double?
        get() = _shippingAmount
        set(value) {
            _shippingAmount = value
        }

    val shippingAmountString: String
        get() {
            return _shippingAmount?.run {
                String.format(Locale.ENGLISH, "%.2f", this).orEmpty()
            } ?: String.format(Locale.ENGLISH, "%.2f", 0.0).orEmpty()
        }


    var shippingDiscountAmount: Double?
        get() = _shippingDiscountAmount
        set(value) {
            _shippingDiscountAmount = value
        }

    override var baseGrandTotal: Double?
        get() = _baseGrandTotal
        set(value) {
            _baseGrandTotal = value
        }

    /**
     * Implements the interface's text form of the base grand total, using the same two-decimal
     * rule as the other amounts.
     */
    override val baseGrandTotalText: String
        get() {
            return _baseGrandTotal?.run {
                String.format(Locale.ENGLISH, "%.2f", this).orEmpty()
            } ?: String.format(Locale.ENGLISH, "%.2f", 0.0).orEmpty()
        }

    override var baseSubTotal: Double?
        get() = _baseSubTotal
        set(value) {
            _baseSubTotal = value
        }

    val subTotalString: String
        get() {
            return _subTotal?.run {
                String.format(Locale.ENGLISH, "%.2f", this).orEmpty()
            } ?: String.format(Locale.ENGLISH, "%.2f", 0.0).orEmpty()
        }

    override val baseSubTotalText: String
        get() {
            return _baseSubTotal?.run {
                String.format(Locale.ENGLISH, "%.2f", this).orEmpty()
            } ?: String.format(Locale.ENGLISH, "%.2f", 0.0).orEmpty()
        }

    override var baseDiscount: Double?
        get() = _baseDiscount
        set(value) {
            _baseDiscount = value
        }

    override val baseDiscountText: String
        get() {
            return _baseDiscount?.run {
                String.format(Locale.ENGLISH, "%.2f", this).orEmpty()
            } ?: String.format(Locale.ENGLISH, "%.2f", 0.0).orEmpty()
        }

    override var baseTax: Double?
        get() = _baseTax
        set(value) {
            _baseTax = value
        }

    override val baseTaxText: String
        get() {
            return _baseTax?.run {
                String.format(Locale.ENGLISH, "%.2f", this).orEmpty()
            } ?: String.format(Locale.ENGLISH, "%.2f", 0.0).orEmpty()
        }

    /**
     * A cart total has no order yet, so the order date required by SeldetraOrderTotalViewData is
     * always null here.
     */
    override val orderDate: String?
        get() = null

    /**
     * Also null, for the same reason as orderDate.
     */
    override val orderNumber: String?
        get() = null

    override var baseShippingAmount: Double?
        get() = _baseShippingAmount
        set(value) {
            _baseShippingAmount = value
        }

    override val baseShippingAmountText: String
        get() {
            return _baseShippingAmount?.run {
                String.format(Locale.ENGLISH, "%.2f", this).orEmpty()
            } ?: String.format(Locale.ENGLISH, "%.2f", 0.0).orEmpty()
        }

    var baseCurrencyCode: String?
        get() = _baseCurrencyCode
        set(value) {
            _baseCurrencyCode = value
        }

    var couponCode: String?
        get() = _couponCode
        set(value) {
            _couponCode = value
        }

    var couponCodeValue: Double?
        get() = _couponCodeValue
        set(value) {
            _couponCodeValue = value
        }

    val couponCodeValueText: String
        get() {
            return _couponCodeValue?.run {
                String.format(Locale.ENGLISH, "%.2f", this).orEmpty()
            } ?: String.format(Locale.ENGLISH, "%.2f", 0.0).orEmpty()
        }

    /**
     * The getter never returns null; an unset balance reads as 0.0. The backing field can still
     * hold null, and writeToParcel reads the field directly, so a null balance survives a parcel
     * round trip as null.
     */
    override var customerBalance: Double?
        get() = _customerBalance ?: 0.0
        set(value) {
            _customerBalance = value
        }

    /**
     * Removes every minus sign from the formatted text, so -15.0 gives "15.00". Any sign is
     * dropped, so a tiny negative such as -0.001 formats to "-0.00" and ends up as "0.00".
     */
    val customerBalanceTextWithNoMinus: String
        get() {
            return _customerBalance?.run {
                String.format(Locale.ENGLISH, "%.2f", this).orEmpty().replace("-", "")
            } ?: String.format(Locale.ENGLISH, "%.2f", 0.0).orEmpty()
        }

    override val customerBalanceText: String
        get() {
            return _customerBalance?.run {
                String.format(Locale.ENGLISH, "%.2f", this).orEmpty()
            } ?: String.format(Locale.ENGLISH, "%.2f", 0.0).orEmpty()
        }


    /**
     * As with customerBalance, an unset value reads as 0.0, while the backing field and the parcel
     * keep the null.
     */
    override var rewardPointValue: Double?
        get() = _rewardPointValue ?: 0.0
        set(value) {
            _rewardPointValue = value
        }

    /**
     * Same sign-stripping rule as customerBalanceTextWithNoMinus: -7.25 gives "7.25".
     */
    val rewardPointValueTextWithoutMinus: String
        get() {
            return _rewardPointValue?.run {
                String.format(Locale.ENGLISH, "%.2f", this).orEmpty().replace("-", "")
            } ?: String.format(Locale.ENGLISH, "%.2f", 0.0).orEmpty()
        }

    override val rewardPointValueText: String
        get() {
            return _rewardPointValue?.run {
                String.format(Locale.ENGLISH, "%.2f", this).orEmpty()
            } ?: String.format(Locale.ENGLISH, "%.2f", 0.0).orEmpty()
        }

    /**
     * An unset title reads as an empty string instead of null.
     */
    var rewardPointsTitle: String?
        get() = _rewardPointsTitle ?: ""
        set(value) {
            _rewardPointsTitle = value
        }

    override var giftCardsValue: Double?
        get() = _giftCardsValue
        set(value) {
            _giftCardsValue = value
        }

    override val giftCardsValueText: String
        get() {
            return _giftCardsValue?.run {
                String.format(Locale.ENGLISH, "%.2f", this).orEmpty()
            } ?: String.format(Locale.ENGLISH, "%.2f", 0.0).orEmpty()
        }

    var itemQTY: Int?
        get() = _itemQTY
        set(value) {
            _itemQTY = value
        }

    var giftCards: List<GiftCardModel>?
        get() = _giftCards
        set(value) {
            _giftCards = value
        }

    var magentoUser: MagentoUser?
        get() = _magentoUser
        set(value) {
            _magentoUser = value
        }

    /**
     * An unset type reads as 0; the parcel still records it as absent.
     */
    var fastCartType: Int?
        get() = _fastCartType ?: 0
        set(value) {
            _fastCartType = value
        }

    var paymentAllowed: Boolean?
        get() = _paymentAllowed
        set(value) {
            _paymentAllowed = value
        }

    /**
     * Backed by _isLoopedIn, which defaults to false when not passed to the constructor.
     */
    var loopedIn: Boolean?
        get() = _isLoopedIn
        set(value) {
            _isLoopedIn = value
        }

    var rewardOutPut: List<String>?
        get() = _rewardOutPut
        set(value) {
            _rewardOutPut = value
        }

    val grandTotalString: String
        get() {
            return _grandTotal?.run {
                String.format(Locale.ENGLISH, "%.2f", this).orEmpty()
            } ?: String.format(Locale.ENGLISH, "%.2f", 0.0).orEmpty()
        }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For most nullable fields, writes a presence int first (0 for absent, 1 for present), then
     * the value only when present. Lists write the flag, then their size, then each element.
     * Strings and the string list are written directly, because Parcel encodes their null itself.
     * The exact order here is the wire format that Creator.createFromParcel reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val _productItems = _productItems
        if (_productItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(_productItems.size)
            for (cartProductItem in _productItems) {
                // Each item writes itself inline with no per-item flag, so the reader must call
                // CartProductItem.CREATOR once per counted element.
                cartProductItem.writeToParcel(dest, flags)
            }
        }
        if (_grandTotal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(_grandTotal!!)
        }
        if (_subTotal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(_subTotal!!)
        }
        if (_discountAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(_discountAmount!!)
        }
        if (_subtotalWithDiscount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(_subtotalWithDiscount!!)
        }
        if (_shippingAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(_shippingAmount!!)
        }
        if (_shippingDiscountAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(_shippingDiscountAmount!!)
        }
        if (_baseGrandTotal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(_baseGrandTotal!!)
        }
        if (_baseSubTotal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(_baseSubTotal!!)
        }
        if (_baseDiscount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(_baseDiscount!!)
        }
        if (_baseTax == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(_baseTax!!)
        }
        if (_baseShippingAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(_baseShippingAmount!!)
        }
        // Written without a presence flag; readString in the Creator returns null for a null
        // written here.
        dest.writeString(_baseCurrencyCode)
        dest.writeString(_couponCode)
        if (_couponCodeValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(_couponCodeValue!!)
        }
        if (_customerBalance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(_customerBalance ?: 0.0)
        }
        if (_rewardPointValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(_rewardPointValue ?: 0.0)
        }
        dest.writeString(_rewardPointsTitle)
        if (_giftCardsValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(_giftCardsValue!!)
        }
        if (_itemQTY == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(_itemQTY ?: 0)
        }
        val _giftCards = _giftCards
        if (_giftCards == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(_giftCards.size)
            for (giftCardModel in _giftCards) {
                giftCardModel.writeToParcel(dest, flags)
            }
        }
        if (_magentoUser == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The user writes its own fields inline after the flag, so the reader must decode it
            // with MagentoUser.CREATOR at exactly this position.
            _magentoUser?.writeToParcel(dest, flags)
        }
        if (_fastCartType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(_fastCartType ?: 0)
        }
        if (_paymentAllowed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Booleans take two ints, a presence flag and then 1 or 0, so all three states
            // round-trip: true is written as 1,1, false as 1,0 and null as a single 0.
            dest.writeInt(if (_paymentAllowed!!) 1 else 0)
        }
        if (_isLoopedIn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (_isLoopedIn == true) 1 else 0)
        }
        // writeStringList also handles a null list, and createStringArrayList then returns null,
        // so no separate flag is needed here.
        dest.writeStringList(_rewardOutPut)
        // Written last, so it must also be read last in createFromParcel.
        if (rewardsEarn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            rewardsEarn?.writeToParcel(dest, flags)
        }
    }

    /**
     * Rebuilds a CartTotal by reading fields in exactly the order writeToParcel wrote them. A
     * single extra or missing read shifts every later value, which corrupts the result or throws
     * when decoding the nested parcelables.
     */
    class Creator : Parcelable.Creator<CartTotal> {
        override fun createFromParcel(source: Parcel): CartTotal {
            var _productItems: MutableList<CartProductItem>? = null
            // A non-zero flag means the list was present. The size follows, and the list is
            // allocated with that capacity before its elements are decoded.
            if (source.readInt() != 0) {
                val _productItemsSize = source.readInt()
                _productItems = ArrayList(_productItemsSize)
                for (_productItemsIndex in 0 until _productItemsSize) {
                    _productItems.add(
                        CartProductItem.CREATOR.createFromParcel(source)
                    )
                }
            }
            // A 0 flag yields null and consumes no double; otherwise the next double is read.
            // Every nullable number below uses this pattern.
            val _grandTotal = if (source.readInt() == 0) null else source.readDouble()
            val _subTotal = if (source.readInt() == 0) null else source.readDouble()
            val _discountAmount = if (source.readInt() == 0) null else source.readDouble()
            val _subtotalWithDiscount =
                if (source.readInt() == 0) null else source.readDouble()
            val _shippingAmount = if (source.readInt() == 0) null else source.readDouble()
            val _shippingDiscountAmount =
                if (source.readInt() == 0) null else source.readDouble()
            val _baseGrandTotal = if (source.readInt() == 0) null else source.readDouble()
            val _baseSubTotal = if (source.readInt() == 0) null else source.readDouble()
            val _baseDiscount = if (source.readInt() == 0) null else source.readDouble()
            val _baseTax = if (source.readInt() == 0) null else source.readDouble()
            val _baseShippingAmount = if (source.readInt() == 0) null else source.readDouble()
            val _baseCurrencyCode = source.readString()
            val _couponCode = source.readString()
            val _couponCodeValue = if (source.readInt() == 0) null else source.readDouble()
            val _customerBalance = if (source.readInt() == 0) null else source.readDouble()
            val _rewardPointValue = if (source.readInt() == 0) null else source.readDouble()
            val _rewardPointsTitle = source.readString()
            val _giftCardsValue = if (source.readInt() == 0) null else source.readDouble()
            // Passing null explicitly here overrides the constructor's default of 0, so a count
            // written as absent comes back as null rather than 0.
            val _itemQTY = if (source.readInt() == 0) null else source.readInt()
            var _giftCards: MutableList<GiftCardModel>? = null
            if (source.readInt() != 0) {
                val _giftCardsSize = source.readInt()
                _giftCards = ArrayList(_giftCardsSize)
                for (_giftCardsIndex in 0 until _giftCardsSize) {
                    _giftCards.add(
                        parcelableCreator<GiftCardModel>().createFromParcel(source)
                    )
                }
            }
            val _magentoUser = if (source.readInt() == 0) null else MagentoUser.CREATOR.createFromParcel(source)
            val _fastCartType = if (source.readInt() == 0) null else source.readInt()
            // The first int is the presence flag and the second is the value, where any non-zero
            // value means true.
            val _paymentAllowed =
                if (source.readInt() == 0) null else source.readInt() != 0
            val _isLoopedIn = if (source.readInt() == 0) null else source.readInt() != 0
            // Returns null when a null list was written, so rewardOutPut can come back as null.
            val rewardOutputString = source.createStringArrayList()
            val rewardsEarn = if (source.readInt() != 0) parcelableCreator<RewardsEarn>().createFromParcel(source) else null
            // Arguments are passed by position, so they must follow the primary constructor's
            // parameter order. Swapping two same-typed values, such as two Doubles, would still
            // compile but would store them in the wrong fields.
            return CartTotal(
                _productItems,
                _grandTotal,
                _subTotal,
                _discountAmount,
                _subtotalWithDiscount,
                _shippingAmount,
                _shippingDiscountAmount,
                _baseGrandTotal,
                _baseSubTotal,
                _baseDiscount,
                _baseTax,
                _baseShippingAmount,
                _baseCurrencyCode,
                _couponCode,
                _couponCodeValue,
                _customerBalance,
                _rewardPointValue,
                _rewardPointsTitle,
                _giftCardsValue,
                _itemQTY,
                _giftCards,
                _magentoUser,
                _fastCartType,
                _paymentAllowed,
                _isLoopedIn,
                rewardOutputString,
                rewardsEarn
            )
        }

        /**
         * Supports the Parcelable contract for creating typed arrays; each slot starts as null.
         */
        override fun newArray(size: Int): Array<CartTotal?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartTotal> = Creator()
    }
}
