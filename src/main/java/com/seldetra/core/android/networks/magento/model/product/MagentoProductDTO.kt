/*
 * Defines the product DTO decoded from Magento JSON and two list filters for products.
 * applyBaseFilter keeps a BaseProduct only if it matches every filter category that has a
 * selection (size, condition, brand, color, gender). applyFilter keeps a GroupProductItem that
 * matches either a selected size or a selected condition. Both return the receiver itself when
 * nothing relevant is selected. MagentoProductDTO adds helpers for the map price and the formatted
 * minimum price. It picks the drawing step to show by comparing step codes with drawingCurrentStep
 * and parsing each countdown in UTC.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.seldetra.core.android.base_ui.model.product.ProductDetailRewardInfo
import com.seldetra.core.android.common.network.model.product.RelatedRender
import com.seldetra.core.android.common.network.model.product.RelatedSalesRules
import com.seldetra.core.android.groupProduct.model.ProductFilter
import com.seldetra.core.android.groupProduct.model.ProductFilterOptionType
import com.seldetra.core.android.networks.magento.model.BaseImageV2DTO
import com.seldetra.core.android.networks.magento.model.MagentoMediaGalleryEntryDTO
import com.seldetra.core.android.networks.magento.model.cms.MagentoExtendCategoryDTO
import com.seldetra.core.android.networks.magento.model.expedited.ExpeditedScheduleDTO
import com.seldetra.core.android.product.model.BaseProduct
import com.seldetra.core.android.utils.converter.ForceToString
import com.seldetra.core.android.utils.converter.SafeRelatedRender
import com.seldetra.core.android.utils.converter.SingleToArray
import com.seldetra.core.android.utils.converter.SizeSimple
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Within one category a product passes if any selected option equals its value; across categories
 * every category with a selection must pass. Example: brand "A" and colors "red", "blue" are
 * selected; a brand A product in green is dropped, one in blue is kept.
 */
internal fun List<BaseProduct>.applyBaseFilter(
    filter: ProductFilter?,
): List<BaseProduct> {
    val filteredProducts = mutableListOf<BaseProduct>()
    // Each list keeps only the selected options of one type; a null filter or null options leaves
    // all five lists null.
    val selectedSizesFilter = filter?.options?.filter { option -> option.type == ProductFilterOptionType.SIZE && option.isSelected }
    val selectedBrandFilter = filter?.options?.filter { option -> option.type == ProductFilterOptionType.BRAND && option.isSelected }
    val selectedColorFilter = filter?.options?.filter { option -> option.type == ProductFilterOptionType.COLOR && option.isSelected }
    val selectedGenderFilter = filter?.options?.filter { option -> option.type == ProductFilterOptionType.GENDER && option.isSelected }
    val condition = filter?.options?.filter { option -> option.type == ProductFilterOptionType.CONDITION && option.isSelected }

    // With no selected option of any type, iteration is skipped and this same list is returned
    // instead of a copy.
    if (!selectedSizesFilter.isNullOrEmpty()
        || !condition.isNullOrEmpty()
        || !selectedBrandFilter.isNullOrEmpty()
        || !selectedColorFilter.isNullOrEmpty()
        || !selectedGenderFilter.isNullOrEmpty()
    ) {
        forEach { product ->
            var shouldAdd = true
            // Size matching uses only the first entry of product.size, and a product with no size
            // compares as the empty string, so it passes only if a selected option equals "".
            if (!selectedSizesFilter.isNullOrEmpty()) {
                shouldAdd = shouldAdd && selectedSizesFilter.any { option ->
                    option.option == (product.size?.getOrNull(index = 0)?.value ?: "")
                }
            }
            if (!condition.isNullOrEmpty()) {
                shouldAdd = shouldAdd && condition.any { option ->
                    option.option == product.condition
                }
            }
            if (!selectedBrandFilter.isNullOrEmpty()) {
                shouldAdd = shouldAdd && selectedBrandFilter.any { option ->
                    option.option == product.brand
                }
            }
            if (!selectedColorFilter.isNullOrEmpty()) {
                shouldAdd = shouldAdd && selectedColorFilter.any { option ->
                    option.option == product.color
                }
            }
            if (!selectedGenderFilter.isNullOrEmpty()) {
                shouldAdd = shouldAdd && selectedGenderFilter.any { option ->
                    option.option == product.gender
                }
            }
            if (shouldAdd) filteredProducts.add(product)
        }
        return filteredProducts
    }
    return this
}

/**
 * Unlike applyBaseFilter, selected sizes and conditions are combined with OR: shouldAdd starts
 * false and either match turns it true. Example: size "9" and condition "new" are selected; a
 * size-10 new item is kept, a size-10 used item is dropped.
 */
internal fun List<GroupProductItem>.applyFilter(
    filter: ProductFilter?,
): List<GroupProductItem> {
    val filteredProducts = mutableListOf<GroupProductItem>()
    val condition = filter?.options?.filter { option -> option.type == ProductFilterOptionType.CONDITION && option.isSelected }
    val selectedSizesFilter = filter?.options?.filter { option -> option.type == ProductFilterOptionType.SIZE && option.isSelected }
    // Only size and condition selections are read here; selected brand, color or gender options do
    // not change the result, and with neither of the two selected the receiver is returned as is.
    if (!selectedSizesFilter.isNullOrEmpty() || !condition.isNullOrEmpty()) {
        forEach { product ->
            var shouldAdd = false
            if (!selectedSizesFilter.isNullOrEmpty()) {
                // As in applyBaseFilter, only the first size entry counts, and a missing size
                // compares as "".
                if (selectedSizesFilter.any { option ->
                        option.option == (product.size?.getOrNull(index = 0)?.value ?: "")
                    }
                ) {
                    shouldAdd = true
                }
            }
            if (!condition.isNullOrEmpty()) {
                if (condition.any { option ->
                        option.option == product.condition
                    }
                ) {
                    shouldAdd = true
                }
            }
            if (shouldAdd) filteredProducts.add(product)
        }
        return filteredProducts
    }
    return this
}

@JsonClass(generateAdapter = true)
data class MagentoProductDTO(
    val id: Int? = null,
    @Json(name = "sku")
    val sku: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "price")
    val price: Double? = null,
    @Json(name = "status")
    val status: Int? = null,
    @Json(name = "visibility")
    val visibility: Int? = null,
    @Json(name = "type_id")
    val typeId: String? = null,
    @Json(name = "created_at")
    val createdAt: String? = null,
    @Json(name = "updated_at")
    val updatedAt: String? = null,
    @Json(name = "weight")
    val weight: Double? = null,
    @Json(name = "media_gallery_entries")
    val mediaGalleryEntries: List<MagentoMediaGalleryEntryDTO>? = null,
    @Json(name = "video_gallery_entries")
    val videoGalleryEntries: List<VideoGalleryEntry>? = null,
    @SizeSimple
    @Json(name = "size")
    val size: List<MagentoProductsSizeDTO>? = null,
    @Json(name = "size_groups")
    val sizeGroups: List<MagentoSizeGroupDTO>? = null,
    @Json(name = "links_products")
    val linksProducts: List<MagentoLinkProductDTO>? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "stock_status")
    val stockStatus: Boolean? = null,
    @ForceToString
    @Json(name = "color")
    val color: String? = null,
    @Json(name = "url_path")
    val urlPath: String? = null,
    @Json(name = "min_price")
    val minPrice: Double? = null,
    @Json(name = "price_map")
    val priceMap: Double? = null,
    @SingleToArray
    @Json(name = "brand")
    val brand: List<MagentoBrandDTO>? = null,
    @Json(name = "gender")
    val gender: String? = null,
    @Json(name = "images")
    val images: List<BaseImageV2DTO>? = null,
    @Json(name = "in_wishlist")
    val inWishList: Boolean? = null,
    @Json(name = "related")
    val relatedProducts: List<MagentoProductDTO>? = null,
    @Json(name = "labels")
    val labels: List<String>? = null,
    @Json(name = "categories")
    val categoryDTOS: List<MagentoExtendCategoryDTO>? = null,
    @Json(name = "info")
    val infoList: List<String>? = null,
    @Json(name = "release_date")
    val releaseDate: String? = null,
    @Json(name = "bundle_sections")
    val bundleSections: List<BundleSectionDTO>? = null,
    @Json(name = "store_pickup_available")
    val storePickupAvailable: Boolean? = null,
    @Json(name = "reward_info")
    val rewardInfo: ProductDetailRewardInfo? = null,
    @Json(name = "kl_reward_info")
    val klRewardInfo: ProductDetailRewardInfo? = null,
    @Json(name = "is_discount_excluded")
    val isDiscountExcluded: Boolean? = false,
    @Json(name = "expedited_shipping_date")
    val expeditedShippingDate: String? = null,
    @Json(name = "expedited_shipping_today_message")
    val expeditedShippingTodayMessage: String? = null,
    @Json(name = "expedited_shipping_today_message_html")
    val expeditedShippingTodayMessageHtml: String? = null,
    @Json(name = "expedited_shipping_today_message_html_dark")
    val expeditedShippingTodayMessageHtmlDark: String? = null,
    @Json(name = "expedited_shipping_tommorow_message")
    val expeditedShippingTomorrowMessage: String? = null,
    @Json(name = "expedited_shipping_tommorow_message_html")
    val expeditedShippingTommorowMessageHtml: String? = null,
    @Json(name = "expedited_shipping_tommorow_message_html_dark")
    val expeditedShippingTommorowMessageHtmlDark: String? = null,
    @Json(name = "expedited_shipping_vendor_name")
    val expeditedShippingVendorName: String? = null,
    @Json(name = "coming_soon_label")
    val comingSoonLabel: String? = null,
    @Json(name = "is_coming_soon")
    val isComingSoon: Boolean? = null,
    @Json(name = "data_layer")
    val dataLayer: List<DataLayer>? = null,
    @Json(name = "expedited_shipping_common_message")
    val expeditedShippingCommonMessage: String? = null,
    @Json(name = "expedited_shipping_common_message_html")
    val expeditedShippingCommonMessageHtml: String? = null,
    @Json(name = "expedited_shipping_common_message_html_dark")
    val expeditedShippingCommonMessageHtmlDark: String? = null,
    @Json(name = "expedited_shipping_on_day_message")
    val expediteShippingOnDayMessage: String? = null,
    @Json(name = "expedited_shipping_on_day_message_html")
    val expediteShippingOnDayMessageHtml: String? = null,
    @Json(name = "expedited_shipping_on_day_message_html_dark")
    val expediteShippingOnDayMessageHtmlDark: String? = null,
    @Json(name = "expedited_shipping_local_zone")
    val expeditedShippingLocalZone: String? = null,
    @Json(name = "expedited_shipping_schedule")
    val expeditedScheduleDTO: ExpeditedScheduleDTO? = null,
    @Json(name = "expedited_shipping_show_keys")
    var expeditedShippingShowKeys: List<String>? = null,
    @Json(name = "expedited_shipping_pickup_message")
    var expeditedShippingPickMessage: String? = null,
    @Json(name = "product_view_type")
    val productViewType: String? = null,
    @Json(name = "gift_amount")
    val giftAmount: List<MagentoGiftCardDTO>? = null,
    @Json(name = "drawing_steps")
    val drawingSteps: List<DrawingStep>? = null,
    @Json(name = "drawing_current_step")
    val drawingCurrentStep: DrawingStep? = null,
    @SafeRelatedRender
    @Json(name = "related_render")
    val relatedRender: RelatedRender? = null,
    @Json(name = "related_sales_rules")
    val relatedSalesRules: List<RelatedSalesRules>? = null,
    @Json(name = "linked_products")
    val linkedProducts: List<LinkedProduct>? = null,
    @Json(name = "size_chart_url")
    val sizeChartUrl: String? = null,
    @SingleToArray
    @Json(name = "product_raffle_options")
    val productRaffleOptions: List<ProductRaffleOptions>? = null,
    @Json(name = "group_products")
    val groupProduct: List<GroupProductItem>? = null
) {

    // A missing priceMap counts as 0.0, so the map price shows only for a strictly positive value;
    // 0.0 or a negative value gives false.
    fun showMapPrice(): Boolean {
        return (priceMap ?: 0.0) > 0.0
    }

    // Locale.ENGLISH keeps the decimal separator a period whatever the device locale; the value is
    // rounded to two places, e.g. 19.5 gives "19.50" and a null minPrice gives "0.00".
    val minPriceText: String
        get() = java.lang.String.format(Locale.ENGLISH, "%.2f", minPrice ?: 0.0)

    /**
     * Finds the first drawing step that is the current step or a later one and whose
     * countdown is still running or not set.
     *
     * @return The first eligible step in list order, or null if none qualify.
     */
    fun getValidDrawingProductStep(): DrawingStep? {
        val currentActiveStep = this.drawingCurrentStep

        // A step counts as current or later when its stepCode equals the current one or exceeds
        // it; null codes are read as 0 in the comparison but not in the equality. Example: with
        // current code 2 and steps 1, 2, 3, step 1 is skipped. With no current step, a step with a
        // null code matches by equality, while a step with code 0 fails both tests.
        return (this.drawingSteps ?: emptyList()).firstOrNull { step ->
            val isActiveOrFuture = step.stepCode == currentActiveStep?.stepCode ||
                (step.stepCode ?: 0) > (currentActiveStep?.stepCode ?: 0)
            val isNotExpired = isCountdownInFuture(step)
            val hasCountdownTime = !step.countdownTime.isNullOrBlank()

            // A step with a blank or missing countdown qualifies on its order alone; one whose
            // countdown is set but unparseable or already past is skipped, because
            // isCountdownInFuture then returns false.
            isActiveOrFuture && (isNotExpired || !hasCountdownTime)
        }
    }

    private fun isCountdownInFuture(drawingStep: DrawingStep): Boolean {
        val countdownTime = drawingStep.countdownTime
        return try {
            // The trailing Z reads a numeric offset such as +0000, so the parsed instant follows
            // the offset in the string; withZoneUTC only sets the zone of the resulting DateTime.
            val formatter = DateTimeFormat.forPattern("YYYY-MM-dd'T'HH:mm:ssZ")
            val time = formatter.withLocale(java.util.Locale.US)
                .withZoneUTC()
                .parseDateTime(countdownTime) ?: DateTime.now()
            // Comparing epoch millis makes the result independent of zones, and a countdown equal
            // to now counts as not in the future.
            time.millis - DateTime.now().millis > 0
        } catch (ignore: Exception) {
            // Any exception from parsing, such as a string that does not match the pattern, is
            // treated as an expired countdown.
            false
        }
    }
}
