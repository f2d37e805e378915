/*
 * Models one cart line item and moves it between Android components by hand-written Parcelable
 * code. Analytics helpers turn the same fields into a Bundle or a JSONObject with matching keys.
 * writeToParcel and the private constructor must handle the same fields in the same order. Each
 * nullable number, flag, list or nested object goes behind an int marker, where 0 means null.
 */
package com.seldetra.core.android.cart.model

import kotlinx.parcelize.parcelableCreator
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.seldetra.core.android.networks.magento.model.product.DataLayer
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

data class CartProductItem (
	var sku: String? = null,

	var parentSku: String? = null,

	var product: String? = null,

	var brandName: String? = null,

	var brandId: String? = null,

	var productName: String? = null,

	var subTotal: String? = null,

	var qty: Int? = 1,

	var productImage: String? = null,

	var price: Double? = null,

	var itemId: Int? = null,

	var color: String? = null,

	var sizeId: String? = null,

	var sizeValue: String? = null,

	var sizeInStock: Boolean? = null,

	var hasError: Boolean? = false,

	var message: String? = null,

	var isLoopedIn: Boolean? = false,

	var options: List<MagentoOptionDTO>? = null,

	var productType: String? = null,

	var url: String? = null,

	var availableForPickUp: Boolean? = null,

	var originalPrice: Double? = null,

	var weight: Double? = null,

	var dataLayer : DataLayer? = null,
) : Parcelable {
	/**
	 * Reads fields in exactly the order writeToParcel writes them. Inserting or reordering a field
	 * on only one side shifts every later read.
	 */
	private constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readDouble(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
		if (parcel.readInt() == 0) null else mutableListOf<MagentoOptionDTO>().apply {
			// The element count comes first. Each option is then read by its parcelize creator, so
			// its layout must match what its own writeToParcel produces.
			repeat(parcel.readInt()) {
				add(parcelableCreator<MagentoOptionDTO>().createFromParcel(parcel))
			}
		},
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
		if (parcel.readInt() == 0) null else parcel.readDouble(),
		if (parcel.readInt() == 0) null else parcel.readDouble(),
		if(parcel.readInt() == 0) null else parcelableCreator<DataLayer>().createFromParcel(parcel),
	)

	/**
	 * Falls back to false when hasError is null, so callers get a non-null value despite the
	 * Boolean? return type.
	 */
	fun isHasError(): Boolean? = hasError ?: false
	fun getPriceText(): String {
		// Locale.ENGLISH keeps a dot as the decimal separator, so a price of 12.5 gives "12.50". A
		// null price gives "-".
		return if (price != null) String.format(Locale.ENGLISH, "%.2f", price) else "-"
	}

	fun getPriceTextAnalytics(): String {
		// Formats like getPriceText, but a null price gives "0.0" instead of "-".
		return if (price != null) String.format(Locale.ENGLISH, "%.2f", price) else "0.0"
	}

	fun getDiscountText(): String {
		// The result is price minus originalPrice. For example, 80.0 and 100.0 give "-20.00". If
		// either value is null, the result is "0.00".
		return if (price != null && originalPrice != null) String.format(Locale.ENGLISH, "%.2f", price?.minus(originalPrice ?: 0.0)) else String.format(Locale.ENGLISH, "%.2f", 0.0)
	}

	fun getDiscountValue(): Double {
		// Computes the same difference as getDiscountText as a Double. It returns 0.0 when either
		// price is null.
		return if (price != null && originalPrice != null) ((price ?: 0.0) - (originalPrice ?: 0.0)) else 0.0
	}

	/**
	 * A missing string field becomes "" and a null price becomes 0.0, so every key is always
	 * present.
	 */
	fun getGAItem() : Bundle {
		return Bundle().apply {
			putString("item_id", sku ?: "")
			putString("item_name", productName ?: "")
			putDouble("discount", getDiscountValue())
			putString("item_brand", brandName ?: "")
			putString("item_variant", color ?: "")
			putDouble("price", price ?: 0.0)
		}
	}

	/**
	 * Uses the same keys and fallbacks as getGAItem. org.json put throws JSONException when a
	 * double is NaN or infinite.
	 */
	@Throws(JSONException::class)
	fun getJSONObject(): JSONObject = JSONObject().apply {
		put("item_id", sku ?: "")
		put("item_name", productName ?: "")
		put("discount", getDiscountValue())
		put("item_brand", brandName ?: "")
		put("item_variant", color ?: "")
		put("price", price ?: 0.0)
	}

	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		with(dest) {
			writeString(sku)
			writeString(parentSku)
			writeString(product)
			writeString(brandName)
			writeString(brandId)
			writeString(productName)
			writeString(subTotal)
			// Booleans and numbers follow a pattern: first a presence marker, 1 or 0, then the
			// value. A Boolean is written as 1 or 0.
			if (qty == null) writeInt(0) else {
				writeInt(1)
				writeInt(qty!!)
			}
			writeString(productImage)
			if (price == null) writeInt(0) else {
				writeInt(1)
				writeDouble(price!!)
			}
			if (itemId == null) writeInt(0) else {
				writeInt(1)
				writeInt(itemId!!)
			}
			writeString(color)
			writeString(sizeId)
			writeString(sizeValue)
			if (sizeInStock == null) writeInt(0) else {
				writeInt(1)
				writeInt(if (sizeInStock!!) 1 else 0)
			}
			if (hasError == null) writeInt(0) else {
				writeInt(1)
				writeInt(if (hasError!!) 1 else 0)
			}
			writeString(message)
			if (isLoopedIn == null) writeInt(0) else {
				writeInt(1)
				writeInt(if (isLoopedIn!!) 1 else 0)
			}
			if (options == null) writeInt(0) else {
				writeInt(1)
				writeInt(options!!.size)
				// Options are written after their count, one at a time. The reader in the
				// constructor relies on that count.
				options!!.forEach { it.writeToParcel(this, flags) }
			}
			writeString(productType)
			writeString(url)
			if (availableForPickUp == null) writeInt(0) else {
				writeInt(1)
				writeInt(if (availableForPickUp!!) 1 else 0)
			}
			if (originalPrice == null) writeInt(0) else {
				writeInt(1)
				writeDouble(originalPrice!!)
			}
			if (weight == null) writeInt(0) else {
				writeInt(1)
				writeDouble(weight!!)
			}
			// The nested DataLayer writes itself after its marker. The constructor reads it back
			// with parcelableCreator, so both sides must agree on its layout.
			if (dataLayer == null) writeInt(0) else {
				writeInt(1)
				dataLayer!!.writeToParcel(this,flags)
			}
		}
	}

	class Creator : Parcelable.Creator<CartProductItem> {
		/**
		 * Delegates to the private parcel constructor.
		 */
		override fun createFromParcel(parcel: Parcel) = CartProductItem(parcel)
		override fun newArray(size: Int) = arrayOfNulls<CartProductItem>(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CartProductItem> = Creator()
	}
}
