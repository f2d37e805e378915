package com.seldetra.core.android.networks.magento.model.cms

import android.os.Parcelable
import com.seldetra.core.android.networks.magento.model.BaseImageV2DTO
import com.seldetra.core.android.networks.magento.model.product.MagentoBrandDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One BlueFoot CMS block; nested blocks (slider, tabs, products) use the same shape.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class MagentoBlueFootDTO(
    @Json(name = "entity_id")
    val entityId: String? = null,
    @Json(name = "identifier")
    val identifier: String? = null,
    @Json(name = "link_text")
    val linkText: String? = null,
    @Json(name = "link_url")
    val linkUrl: String? = null,
    @Json(name = "renderer")
    val renderer: String? = null,
    @Json(name = "singular_name")
    val singularName: String? = null,
    @Json(name = "button_items")
    val buttonItems: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "heading_type")
    val headingType: String? = null,
    @Json(name = "html")
    val html: String? = null,
    @Json(name = "textarea")
    val textarea: String? = null,
    @Json(name = "anchor_id")
    val anchorId: String? = null,
    @Json(name = "color")
    val color: String? = null,
    @Json(name = "hr_height")
    val hrHeight: String? = null,
    @Json(name = "hr_width")
    val hrWidth: String? = null,
    @Json(name = "image")
    val image: String? = null,
    @Json(name = "mobile_image")
    val mobileImage: String? = null,
    @Json(name = "alt_tag")
    var altTag: String? = null,
    @Json(name = "title_tag")
    val titleTag: String? = null,
    @Json(name = "show_caption")
    val showCaption: String? = null,
    @Json(name = "video_url")
    val videoUrl: String? = null,
    @Json(name = "video_height")
    val videoHeight: String? = null,
    @Json(name = "video_width")
    val videoWidth: String? = null,
    @Json(name = "slider_items")
    val sliderItems: String? = null,
    @Json(name = "autoplay")
    val autoplay: String? = null,
    @Json(name = "autoplay_speed")
    val autoplaySpeed: String? = null,
    @Json(name = "fade")
    val fade: String? = null,
    @Json(name = "is_infinite")
    val isInfinite: String? = null,
    @Json(name = "show_arrows")
    val showArrows: String? = null,
    @Json(name = "show_dots")
    val showDots: String? = null,
    @Json(name = "slides_to_scroll")
    val slidesToScroll: String? = null,
    @Json(name = "slides_to_show")
    val slidesToShow: String? = null,
    @Json(name = "slider")
    val slider: List<MagentoBlueFootDTO>? = null,
    @Json(name = "advanced_slider")
    val advancedSlider: List<MagentoBlueFootDTO>? = null,
    @Json(name = "category_id")
    val categoryId: String? = null,
    @Json(name = "product_count")
    val productCount: String? = null,
    @Json(name = "open_on_load")
    val openOnLoad: String? = null,
    @Json(name = "accordion_items")
    val accordionItems: String? = null,
    @Json(name = "tabs_items")
    val tabsItems: String? = null,
    @Json(name = "tabs")
    val tabs: List<MagentoBlueFootDTO>? = null,
    @Json(name = "block_id")
    val blockId: String? = null,
    @Json(name = "placeholder")
    val placeholder: String? = null,
    @Json(name = "button_text")
    val buttonText: String? = null,
    @Json(name = "label")
    val label: String? = null,
    @Json(name = "map")
    val map: String? = null,
    @Json(name = "map_height")
    val mapHeight: String? = null,
    @Json(name = "map_width")
    val mapWidth: String? = null,
    @Json(name = "link_url_type")
    val linkUrlType: String? = null,
    @Json(name = "link_url_entity_id")
    val linkUrlEntityId: String? = null,
    @Json(name = "link_url_display_mode")
    val linkUrlDisplayMode: String? = null,
    @Json(name = "link_url_landing_page")
    val linkUrlLandingPage: String? = null,
    @Json(name = "timezone")
    val timeZone: String? = null,
    @Json(name = "extra_from_date")
    val extraFromDate: String? = null,
    @Json(name = "extra_to_date")
    val extraToDate: String? = null,
    @Json(name = "link_url_sku")
    val linkUrkSku: String? = null,
    @Json(name = "link_url_filters")
    val magentoCMSFilterDTOS: List<MagentoCMSFilterDTO>? = null,
    @Json(name = "link_url_sortings")
    val _magentoCMSSortDTOS: List<List<MagentoCMSSortDTO>>? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "images")
    val images: List<BaseImageV2DTO>? = null,
    @Json(name = "sku")
    val sku: String? = null,
    @Json(name = "price")
    val price: String? = null,
    @Json(name = "min_price")
    val minPrice: String? = null,
    @Json(name = "stock_status")
    val stockStatus: Boolean? = null,
    @Json(name = "products")
    val products: List<MagentoBlueFootDTO>? = null,
    @Json(name = "items")
    val items: List<MagentoBlueFootItemDTO>? = null,
    @Json(name = "brand")
    val brand: List<MagentoBrandDTO>? = null,
    @Json(name = "labels")
    val labels: List<String>? = null,
    @Json(name = "content")
    val content: String? = null,
    @Json(name = "show_more_link")
    val showMoreLinks: String? = null,
    @Json(name = "css_classes")
    val cssClasses: String? = null
) : Parcelable {
    /** The sortings of link_url_sortings, in order. */
    @IgnoredOnParcel
    val magentoCMSSortDTOS: List<MagentoCMSSortDTO>?
        get() = _magentoCMSSortDTOS?.flatten()

    /** The skus of a product carousel, comma-joined, as the new-release collection takes them. */
    @IgnoredOnParcel
    val magentoProductList: String?
        get() = products?.mapNotNull { it.sku }?.takeIf { it.isNotEmpty() }?.joinToString(",")
}

/** A block that shows the page's own HTML content. */
fun createHTMLContentItem(content: String?): MagentoBlueFootDTO =
    MagentoBlueFootDTO(identifier = "html", html = content)
