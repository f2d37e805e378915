/*
 * Holds one wishlist product parsed by Moshi from JSON, plus read-only values derived for display.
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves its field
 * null. The derived members turn those nulls into defaults: false for the label check and "0.00"
 * for the prices.
 */
package com.seldetra.core.android.networks.magento.model.wishlist

import com.seldetra.core.android.networks.magento.model.BaseImageV2DTO
import com.seldetra.core.android.networks.magento.model.product.MagentoBrandDTO
import com.seldetra.core.android.utils.converter.ForceToString
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = true)
data class WishListProductDTO(
    @Json(name = "product_links")   var productLinks: List<BaseImageV2DTO>? = null,
    @Json(name = "gender") var gender: String? = null,
    @Json(name = "description") var description: String? = null,
    @Json(name = "stock_status") var stockStatus: Boolean? = null,
    @Json(name = "brand")   var brand: List<MagentoBrandDTO>? = null,
    @Json(name = "color") @ForceToString var color: String? = null,
    @Json(name = "seldetra_collection_id")   var seldetraCollectionId: String? = null,
    @Json(name = "url_path") var urlPath: String? = null,
    @Json(name = "images")   var images: List<BaseImageV2DTO>? = null,
    @Json(name = "required_options") var requiredOptions: String? = null,
    @Json(name = "has_options") var hasOptions: String? = null,
    @Json(name = "min_price") var minPrice: Double? = null,
    @Json(name = "id") var id: Int? = null,
    @Json(name = "sku") var sku: String? = null,
    @Json(name = "name") var name: String? = null,
    @Json(name = "attribute_set_id") var attributeSetId: Int? = null,
    @Json(name = "price") var price: Double? = null,
    @Json(name = "price_map") val mapPrice: Double? = null,
    @Json(name = "status") var status: Int? = null,
    @Json(name = "visibility") var visibility: Int? = null,
    @Json(name = "type_id") var typeId: String? = null,
    @Json(name = "created_at") var createdAt: String? = null,
    @Json(name = "updated_at") var updatedAt: String? = null,
    @Json(name = "labels") val labels: List<String>? = null
) {

    // True when any label equals "looped_in" ignoring case, so ["Sale", "Looped_In"] gives true; a
    // null or empty list gives false.
    val loopedIn: Boolean
        get() {
            if (labels != null) {
                labels.forEach {
                    if (it.equals("looped_in", ignoreCase = true)) {
                        return true
                    }
                }
            }

            return false
        }

    val minPriceText: String
        get() {
            return if (minPrice != null) {
                // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale,
                // so 19.5 becomes "19.50".
                String.format(Locale.ENGLISH, "%.2f", minPrice)
            } else {
                // A missing min price is shown as "0.00" rather than left blank.
                String.format(Locale.ENGLISH, "%.2f", 0.0)
            }
        }

    val priceText: String
        get() {
            return if (price != null) {
                // Formats the same way as minPriceText, so a price of 7.0 shows as "7.00".
                String.format(Locale.ENGLISH, "%.2f", price)
            } else {
                String.format(Locale.ENGLISH, "%.2f", 0.0)
            }
        }

    fun showMapPrice(): Boolean {
        // Only a strictly positive price_map counts, so null, 0.0 or a negative value all give
        // false.
        return mapPrice != null && mapPrice > 0.0
    }

    // Returns the same fixed label whatever the product's state; the check for whether to show it
    // is in showMapPrice.
    fun showMapText(): String = "SEE CART FOR PRICE"
}
