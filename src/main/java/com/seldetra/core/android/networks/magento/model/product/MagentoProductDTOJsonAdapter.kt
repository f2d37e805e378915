/*
 * Converts JSON objects to and from MagentoProductDTO with Moshi, mapping 66 snake_case keys to
 * constructor arguments. The init block resolves one delegate adapter for each distinct property
 * type and qualifier, and both fromJson and toJson reuse those fields. fromJson matches each key
 * against the options table, stores its value in a local and clears that key's bit in one of three
 * Int masks. If every key appeared, it calls the primary constructor. Otherwise it calls Kotlin's
 * synthetic default-arguments constructor, found by reflection and cached in constructorRef, so
 * that absent keys take the constructor's defaults. toJson writes every property back under the
 * same keys, in the same order as the options table.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.seldetra.core.android.base_ui.model.product.ProductDetailRewardInfo
import com.seldetra.core.android.common.network.model.product.RelatedRender
import com.seldetra.core.android.common.network.model.product.RelatedSalesRules
import com.seldetra.core.android.networks.magento.model.BaseImageV2DTO
import com.seldetra.core.android.networks.magento.model.MagentoMediaGalleryEntryDTO
import com.seldetra.core.android.networks.magento.model.cms.MagentoExtendCategoryDTO
import com.seldetra.core.android.networks.magento.model.expedited.ExpeditedScheduleDTO
import com.seldetra.core.android.utils.converter.ForceToString
import com.seldetra.core.android.utils.converter.SafeRelatedRender
import com.seldetra.core.android.utils.converter.SingleToArray
import com.seldetra.core.android.utils.converter.SizeSimple

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

/**
 * Takes the Moshi instance only to look up delegates during init; it is not kept as a property, so
 * each adapter instance stays bound to the delegates resolved when it was built.
 */
class MagentoProductDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoProductDTO>() {
    @Volatile
    private var constructorRef: Constructor<MagentoProductDTO>? = null

    /**
     * Shared by id, status and visibility. It is built for boxed Integer, so a JSON null decodes
     * to null rather than failing as a primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?>
    /**
     * Shared by sku, name, the date strings and every expedited-shipping message. color is the
     * only plain string that goes through a different, qualified adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?>
    /**
     * Shared by price, weight, min_price and price_map, all read as boxed Double so that null is
     * allowed.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?>
    /**
     * Decodes media_gallery_entries. Moshi's collection adapters are null-safe, so a JSON null
     * here gives a null list instead of an exception.
     */
    private val nullableListOfMagentoMediaGalleryEntryDTOAdapter:
            JsonAdapter<List<MagentoMediaGalleryEntryDTO>?>
    /**
     * Decodes video_gallery_entries. It carries no qualifier, so a single object where an array is
     * expected fails with JsonDataException, unlike brand and product_raffle_options.
     */
    private val nullableListOfVideoGalleryEntryAdapter: JsonAdapter<List<VideoGalleryEntry>?>
    /**
     * Decodes size. Because it is resolved with the SizeSimple qualifier, Moshi uses whatever
     * adapter is registered for that annotation rather than its plain list adapter.
     */
    private val nullableListOfMagentoProductsSizeDTOAtSizeSimpleAdapter:
            JsonAdapter<List<MagentoProductsSizeDTO>?>
    /**
     * Decodes size_groups, a key separate from size, with its own element type and no qualifier.
     */
    private val nullableListOfMagentoSizeGroupDTOAdapter:
            JsonAdapter<List<MagentoSizeGroupDTO>?>
    /**
     * Decodes links_products. This is not the linked_products key, which has its own adapter and
     * the LinkedProduct element type.
     */
    private val nullableListOfMagentoLinkProductDTOAdapter:
            JsonAdapter<List<MagentoLinkProductDTO>?>
    /**
     * Shared by stock_status, in_wishlist, store_pickup_available, is_discount_excluded and
     * is_coming_soon.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?>
    /**
     * Has the same declared type as nullableStringAdapter and differs only by the ForceToString
     * qualifier; only the color key uses it.
     */
    private val nullableStringAtForceToStringAdapter: JsonAdapter<String?>
    /**
     * Decodes brand through the adapter registered for the SingleToArray qualifier on
     * List<MagentoBrandDTO>.
     */
    private val nullableListOfMagentoBrandDTOAtSingleToArrayAdapter: JsonAdapter<List<MagentoBrandDTO>?>
    private val nullableListOfBaseImageV2DTOAdapter: JsonAdapter<List<BaseImageV2DTO>?>
    /**
     * Its element type is the type this adapter produces, so products nested under the related key
     * are decoded with the same key table and mask rules as the outer product.
     */
    private val nullableListOfMagentoProductDTOAdapter:
            JsonAdapter<List<MagentoProductDTO>?>
    /**
     * Shared by labels, info and expedited_shipping_show_keys, each of which is read as a list of
     * strings.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?>
    /**
     * Decodes the categories key; the result is stored in the local and constructor argument
     * categoryDTOS.
     */
    private val nullableListOfMagentoExtendCategoryDTOAdapter:
            JsonAdapter<List<MagentoExtendCategoryDTO>?>
    private val nullableListOfBundleSectionDTOAdapter:
            JsonAdapter<List<BundleSectionDTO>?>
    /**
     * One instance serves both reward_info and kl_reward_info, since both hold
     * ProductDetailRewardInfo.
     */
    private val nullableProductDetailRewardInfoAdapter:
            JsonAdapter<ProductDetailRewardInfo?>
    /**
     * The list itself may be null.
     */
    private val nullableListOfNullableDataLayerAdapter: JsonAdapter<List<DataLayer>?>
    /**
     * Decodes expedited_shipping_schedule as a single object, not as a list.
     */
    private val nullableExpeditedScheduleDTOAdapter: JsonAdapter<ExpeditedScheduleDTO?>
    /**
     * Reads gift_amount as a list of MagentoGiftCardDTO objects, so a bare number under that key
     * fails to parse.
     */
    private val nullableListOfMagentoGiftCardDTOAdapter:
    JsonAdapter<List<MagentoGiftCardDTO>?>
    /**
     * DrawingStep has two delegates: this list form for drawing_steps and the single-object form
     * below for drawing_current_step.
     */
    private val nullableListOfDrawingStepAdapter: JsonAdapter<List<DrawingStep>?>
    private val nullableDrawingStepAdapter: JsonAdapter<DrawingStep?>
    /**
     * Decodes related_render through the adapter registered for the SafeRelatedRender qualifier on
     * RelatedRender.
     */
    private val nullableRelatedRenderAtSafeRelatedRenderAdapter: JsonAdapter<RelatedRender?>
    private val nullableListOfRelatedSalesRulesAdapter: JsonAdapter<List<RelatedSalesRules>?>
    private val nullableListOfLinkedProductAdapter:
            JsonAdapter<List<LinkedProduct>?>

    /**
     * This carries the SingleToArray qualifier.
     */
    private val nullableListOfNullableProductRaffleOptionsAtSingleToArrayAdapter:
            JsonAdapter<List<ProductRaffleOptions>?>

    private val nullableListOfGroupProductItemAdapter:
            JsonAdapter<List<GroupProductItem>?>

    /**
     * An entry's position in this list is the index selectName returns, and the when branches in
     * fromJson and their mask bits are keyed by those numbers. Inserting or reordering a name
     * shifts every later branch and bit. Options.of encodes the names in advance, so known keys
     * are matched without building a String.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", // 0
        "sku", // 1
        "name", // 2
        "price", // 3
        "status", // 4
        "visibility", // 5
        "type_id", // 6
        "created_at", // 7
        "updated_at", // 8
        "weight", // 9
        "media_gallery_entries", // 10
        "video_gallery_entries", // 11
        "size", // 12
        "size_groups", // 13
        "links_products", // 14
        "description", // 15
        "stock_status", // 16
        "color", // 17
        "url_path", // 18
        "min_price", // 19
        "price_map", // 20
        "brand", // 21
        "gender", // 22
        "images", // 23
        "in_wishlist", // 24
        "related", // 25
        "labels", // 26
        "categories", // 27
        "info", // 28
        "release_date", // 29
        "bundle_sections", // 30
        "store_pickup_available", // 31
        "reward_info", // 32
        "kl_reward_info", // 33
        "is_discount_excluded", // 34
        "expedited_shipping_date", // 35
        "expedited_shipping_today_message", // 36
        "expedited_shipping_today_message_html", // 37
        "expedited_shipping_today_message_html_dark", // 38
        "expedited_shipping_tommorow_message", // 39
        "expedited_shipping_tommorow_message_html", // 40
        "expedited_shipping_tommorow_message_html_dark", // 41
        "expedited_shipping_vendor_name", // 42
        "coming_soon_label", // 43
        "is_coming_soon", // 44
        "data_layer", // 45
        "expedited_shipping_common_message", // 46
        "expedited_shipping_common_message_html", // 47
        "expedited_shipping_common_message_html_dark", // 48
        "expedited_shipping_on_day_message", // 49
        "expedited_shipping_on_day_message_html", // 50
        "expedited_shipping_on_day_message_html_dark", // 51
        "expedited_shipping_local_zone", // 52
        "expedited_shipping_schedule", // 53
        "expedited_shipping_show_keys", // 54
        "expedited_shipping_pickup_message", // 55
        "product_view_type", // 56
        "gift_amount", // 57
        "drawing_steps", // 58
        "drawing_current_step", // 59
        "related_render", // 60
        "related_sales_rules", // 61
        "linked_products", // 62
        "size_chart_url", // 63
        "product_raffle_options", // 64
        "group_products" // 65
    )

    /**
     * Runs once per adapter instance. Each moshi.adapter call either returns a delegate or throws
     * when no adapter exists for the type and qualifier set, so a missing qualifier adapter fails
     * here, at construction, rather than during parsing. The trailing string argument only names
     * the field in Moshi's error messages.
     */
    init {
        // Int::class.javaObjectType is java.lang.Integer. The label "id" only tags errors, even
        // though the same delegate also reads status and visibility.
        val intAdapter: JsonAdapter<Int?> = moshi.adapter(
            Int::class.javaObjectType, emptySet(),
            "id"
        )
        // Delegates are stored in fields that are never reassigned, so fromJson and toJson only
        // read them and never return to moshi.
        this.nullableIntAdapter = intAdapter
        val stringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java, emptySet(),
            "sku"
        )
        this.nullableStringAdapter = stringAdapter
        val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(
            Double::class.javaObjectType, emptySet(),
            "price"
        )
        this.nullableDoubleAdapter = doubleAdapter
        // Types.newParameterizedType builds the runtime type List<MagentoMediaGalleryEntryDTO>,
        // which Kotlin erases at compile time. With List::class.java alone, Moshi would not know
        // the element class to decode.
        val listOfMagentoMediaGalleryEntryDTOAdapter: JsonAdapter<List<MagentoMediaGalleryEntryDTO>?> =
            moshi.adapter(
                Types.newParameterizedType(
                    List::class.java,
                    MagentoMediaGalleryEntryDTO::class.java
                ),
                emptySet(),
                "mediaGalleryEntries"
            )
        this.nullableListOfMagentoMediaGalleryEntryDTOAdapter =
            listOfMagentoMediaGalleryEntryDTOAdapter
        val listOfVideoGalleryEntryAdapter: JsonAdapter<List<VideoGalleryEntry>?> =
            moshi.adapter(
                Types.newParameterizedType(
                    List::class.java,
                    VideoGalleryEntry::class.java
                ),
                emptySet(),
                "videoGalleryEntries"
            )
        this.nullableListOfVideoGalleryEntryAdapter =
            listOfVideoGalleryEntryAdapter
        // setOf(SizeSimple()) creates an instance of the qualifier annotation. Moshi compares
        // qualifiers by equality, so this lookup matches only adapters declared for SizeSimple.
        val listOfMagentoProductsSizeDTOAtSizeSimpleAdapter: JsonAdapter<List<MagentoProductsSizeDTO>?> =
            moshi.adapter(
                Types.newParameterizedType(
                    List::class.java,
                    MagentoProductsSizeDTO::class.java
                ),
                setOf(SizeSimple()),
                "size"
            )
        this.nullableListOfMagentoProductsSizeDTOAtSizeSimpleAdapter =
            listOfMagentoProductsSizeDTOAtSizeSimpleAdapter
        val listOfMagentoSizeGroupDTOAdapter: JsonAdapter<List<MagentoSizeGroupDTO>?> =
            moshi.adapter(
                Types.newParameterizedType(
                    List::class.java,
                    MagentoSizeGroupDTO::class.java
                ),
                emptySet(),
                "sizeGroups"
            )
        this.nullableListOfMagentoSizeGroupDTOAdapter =
            listOfMagentoSizeGroupDTOAdapter
        val listOfMagentoLinkProductDTOAdapter: JsonAdapter<List<MagentoLinkProductDTO>?> = moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MagentoLinkProductDTO::class.java
            ),
            emptySet(),
            "linksProducts"
        )
        this.nullableListOfMagentoLinkProductDTOAdapter =
            listOfMagentoLinkProductDTOAdapter
        // Boolean::class.javaObjectType accepts JSON null. Moshi reads booleans only from true or
        // false literals, so a value such as 0 or "1" throws JsonDataException.
        val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(), "stockStatus"
        )
        this.nullableBooleanAdapter = booleanAdapter
        // Passing ForceToString with String::class.java makes Moshi choose a different registered
        // adapter than the plain string lookup above. If none is registered, this call throws and
        // the whole adapter cannot be created.
        val stringAtForceToStringAdapter: JsonAdapter<String?> = moshi
            .adapter(
                String::class.java, setOf(
                    ForceToString()
                ), "color"
            )
        this.nullableStringAtForceToStringAdapter =
            stringAtForceToStringAdapter
        // The SingleToArray qualifier routes brand to its registered list adapter, while the
        // element type still comes from the parameterized List<MagentoBrandDTO>.
        val listOfMagentoBrandDTOAtSingleToArrayAdapter: JsonAdapter<List<MagentoBrandDTO>?> =
            moshi.adapter(
                Types.newParameterizedType(
                    List::class.java,
                    MagentoBrandDTO::class.java
                ),
                setOf(SingleToArray()),
                "brand"
            )
        this.nullableListOfMagentoBrandDTOAtSingleToArrayAdapter =
            listOfMagentoBrandDTOAtSingleToArrayAdapter
        val listOfBaseImageV2DTOAdapter: JsonAdapter<List<BaseImageV2DTO>?> =
            moshi.adapter(
                Types.newParameterizedType(
                    List::class.java,
                    BaseImageV2DTO::class.java
                ),
                emptySet(),
                "images"
            )
        this.nullableListOfBaseImageV2DTOAdapter =
            listOfBaseImageV2DTOAdapter
        // This asks Moshi for a list of the type this adapter is being built for, a reentrant
        // lookup that Moshi resolves for recursive types, so nesting under related can repeat to
        // any depth.
        val listOfMagentoProductDTOAdapter: JsonAdapter<List<MagentoProductDTO>?> =
            moshi.adapter(
                Types.newParameterizedType(
                    List::class.java,
                    MagentoProductDTO::class.java
                ),
                emptySet(),
                "relatedProducts"
            )
        this.nullableListOfMagentoProductDTOAdapter =
            listOfMagentoProductDTOAdapter
        // One List<String> delegate is kept and reused for three keys instead of resolving it once
        // per key.
        val listOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(
                Types.newParameterizedType(
                    List::class.java,
                    String::class.java
                ),
                emptySet(), "labels"
            )
        this.nullableListOfStringAdapter = listOfStringAdapter
        val listOfMagentoExtendCategoryDTOAdapter: JsonAdapter<List<MagentoExtendCategoryDTO>?> =
            moshi.adapter(
                Types.newParameterizedType(
                    List::class.java,
                    MagentoExtendCategoryDTO::class.java
                ),
                emptySet(),
                "categoryDTOS"
            )
        this.nullableListOfMagentoExtendCategoryDTOAdapter =
            listOfMagentoExtendCategoryDTOAdapter
        val listOfBundleSectionDTOAdapter: JsonAdapter<List<BundleSectionDTO>?> =
            moshi.adapter(
                Types.newParameterizedType(
                    List::class.java,
                    BundleSectionDTO::class.java
                ),
                emptySet(),
                "bundleSections"
            )
        this.nullableListOfBundleSectionDTOAdapter =
            listOfBundleSectionDTOAdapter
        // ProductDetailRewardInfo is resolved without a qualifier; its adapter comes from whatever
        // Moshi has registered or generated for that class.
        val productDetailRewardInfoAdapter: JsonAdapter<ProductDetailRewardInfo?> =
            moshi.adapter(ProductDetailRewardInfo::class.java, emptySet(), "rewardInfo")
        this.nullableProductDetailRewardInfoAdapter = productDetailRewardInfoAdapter
        this.nullableListOfNullableDataLayerAdapter = moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DataLayer::class.java
            ),
            emptySet(), "dataLayer"
        )
        // The schedule delegate is assigned straight to the field with no local, which gives the
        // same result as the pattern above.
        this.nullableExpeditedScheduleDTOAdapter =
            moshi.adapter(
                ExpeditedScheduleDTO::class.java, emptySet(),
                "expeditedScheduleDTO"
            )
        this.nullableListOfMagentoGiftCardDTOAdapter =
            moshi.adapter(
                Types.newParameterizedType(
                    List::class.java,
                    MagentoGiftCardDTO::class.java
                ),
                emptySet(),
                "giftAmount"
            )
        this.nullableListOfDrawingStepAdapter =
            moshi.adapter(
                Types.newParameterizedType(
                    List::class.java,
                    DrawingStep::class.java
                ),
                emptySet(),
                "drawingSteps"
            )
        // Resolved for a single DrawingStep, so drawing_current_step must be an object or null,
        // not an array.
        this.nullableDrawingStepAdapter = moshi.adapter(
            DrawingStep::class.java,
            emptySet(), "drawingCurrentStep"
        )
        // The SafeRelatedRender qualifier selects the registered adapter for RelatedRender instead
        // of the default one for that class.
        this.nullableRelatedRenderAtSafeRelatedRenderAdapter =
            moshi.adapter(
                RelatedRender::class.java,
                setOf(SafeRelatedRender()),
                "relatedRender"
            )
        this.nullableListOfRelatedSalesRulesAdapter =
            moshi.adapter(
                Types.newParameterizedType(
                    List::class.java,
                    RelatedSalesRules::class.java
                ),
                emptySet(),
                "relatedSalesRules"
            )
        this.nullableListOfLinkedProductAdapter =
            moshi.adapter(
                Types.newParameterizedType(
                    List::class.java,
                    LinkedProduct::class.java
                ),
                emptySet(),
                "linkedProducts"
            )
        // Uses SingleToArray as brand does, with ProductRaffleOptions as the element type.
        this.nullableListOfNullableProductRaffleOptionsAtSingleToArrayAdapter =
            moshi.adapter(
                Types.newParameterizedType(
                    List::class.java,
                    ProductRaffleOptions::class.java
                ),
                setOf(SingleToArray()),
                "productRaffleOptions"
            )
        // The label "groupProduct" only names the field in error messages; the JSON key read is
        // group_products.
        this.nullableListOfGroupProductItemAdapter =
            moshi.adapter(
                Types.newParameterizedType(
                    List::class.java,
                    GroupProductItem::class.java
                ),
                emptySet(),
                "groupProduct"
            )
    }

    /**
     * Expects the reader to be positioned at a JSON object. beginObject throws JsonDataException
     * for any other token, including null, unless callers wrap the adapter with nullSafe().
     */
    override fun fromJson(reader: JsonReader): MagentoProductDTO {
        // One bit per property; a bit is cleared once its property has been read.
        var mask1 = -1
        // mask1 covers keys 0–31, mask0 keys 32–63 and mask2 keys 64–65. They are passed to the
        // synthetic constructor in the order mask1, mask0, mask2, so that constructor's first Int
        // governs the first 32 parameters.
        var mask0 = -1
        var mask2 = -1

        reader.beginObject()

        // Every local starts as null. A key that never appears leaves its local null and its bit
        // set, which is how an absent key is told apart from one sent as JSON null.
        var id: Int? = null
        var sku: String? = null
        var name: String? = null
        var price: Double? = null
        var status: Int? = null
        var visibility: Int? = null
        var typeId: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var weight: Double? = null
        var mediaGalleryEntries: List<MagentoMediaGalleryEntryDTO>? = null
        var videoGalleryEntries: List<VideoGalleryEntry>? = null
        var size: List<MagentoProductsSizeDTO>? = null
        var sizeGroups: List<MagentoSizeGroupDTO>? = null
        var linksProducts: List<MagentoLinkProductDTO>? = null
        var description: String? = null
        var stockStatus: Boolean? = null
        var color: String? = null
        var urlPath: String? = null
        var minPrice: Double? = null
        var priceMap: Double? = null
        var brand: List<MagentoBrandDTO>? = null
        var gender: String? = null
        var images: List<BaseImageV2DTO>? = null
        var inWishList: Boolean? = null
        var relatedProducts: List<MagentoProductDTO>? = null
        var labels: List<String>? = null
        var categoryDTOS: List<MagentoExtendCategoryDTO>? = null
        var info: List<String>? = null
        var release_date: String? = null
        var bundleSections: List<BundleSectionDTO>? = null
        var storePickupAvailable: Boolean? = null
        var rewardInfo: ProductDetailRewardInfo? = null
        var klRewardInfo: ProductDetailRewardInfo? = null
        var isDiscountExcluded: Boolean? = null
        var expeditedShippingDate: String? = null
        var expeditedShippingTodayMessage: String? = null
        var expeditedShippingTodayMessageHtml: String? = null
        var expeditedShippingTodayMessageHtmlDark: String? = null
        var expeditedShippingTommorowMessage: String? = null
        var expeditedShippingTommorowMessageHtml: String? = null
        var expeditedShippingTommorowMessageHtmlDark: String? = null
        var expeditedShippingVendorName: String? = null
        var comingSoonLabel: String? = null
        var isComingSoon: Boolean? = null
        var dataLayer: List<DataLayer>? = null
        var expeditedShippingCommonMessage: String? = null
        var expeditedShippingCommonMessageHtml: String? = null
        var expeditedShippingCommonMessageHtmlDark: String? = null
        var expediteShippingOnDayMessage: String? = null
        var expediteShippingOnDayMessageHtml: String? = null
        var expediteShippingOnDayMessageHtmlDark: String? = null
        var expeditedShippingLocalZone: String? = null
        var expeditedScheduleDTO: ExpeditedScheduleDTO? = null
        var expeditedShippingShowKeys: List<String>? = null
        var expeditedShippingPickupMessage: String? = null
        var productViewType: String? = null
        var giftAmount: List<MagentoGiftCardDTO>? = null
        var drawingSteps: List<DrawingStep>? = null
        var drawingCurrentStep: DrawingStep? = null
        var relatedRender: RelatedRender? = null
        var relatedSalesRules: List<RelatedSalesRules>? = null
        var linkedProducts: List<LinkedProduct>? = null
        var sizeChartUrl: String? = null
        var productRaffleOptions: List<ProductRaffleOptions>? = null
        var groupProductItem: List<GroupProductItem>? = null

        // Keys may arrive in any order. If a key repeats in one object, the later value replaces
        // the earlier one and its bit, already cleared, stays clear.
        while (reader.hasNext()) {
            // selectName consumes the name when it matches and returns its options index. On no
            // match it returns -1 and leaves the name unread.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key has both its name and its whole value skipped, nested arrays
                    // and objects included, so extra server fields are ignored. Moshi's skipValue
                    // throws instead if the reader has failOnUnknown enabled.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Moshi's Integer reading accepts a JSON number or a numeric string such as
                    // "12". A fractional value such as 1.5 throws JsonDataException, which
                    // propagates out of fromJson.
                    id = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the value was JSON null. For example,
                    // {"id":null} leaves id null and mask1 at 0xFFFFFFFE, so the synthetic
                    // constructor receives null for id instead of applying its default.
                    mask1 = mask1 and 0x00000001.inv()
                }

                1 -> {
                    sku = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000002.inv()
                }

                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000004.inv()
                }

                3 -> {
                    price = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000008.inv()
                }

                4 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000010.inv()
                }

                5 -> {
                    visibility = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000020.inv()
                }

                6 -> {
                    typeId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000040.inv()
                }

                7 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000080.inv()
                }

                8 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000100.inv()
                }

                9 -> {
                    weight = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000200.inv()
                }

                10 -> {
                    // Each branch reads exactly one value through its delegate, leaving the reader
                    // before the next name; the loop depends on that to stay in step.
                    mediaGalleryEntries = nullableListOfMagentoMediaGalleryEntryDTOAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000400.inv()
                }

                11 -> {
                    videoGalleryEntries = nullableListOfVideoGalleryEntryAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000800.inv()
                }

                12 -> {
                    // The size list is read through the SizeSimple-qualified delegate, so its
                    // accepted JSON shapes depend on that registered adapter.
                    size = nullableListOfMagentoProductsSizeDTOAtSizeSimpleAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00001000.inv()
                }

                13 -> {
                    sizeGroups = nullableListOfMagentoSizeGroupDTOAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00002000.inv()
                }

                14 -> {
                    linksProducts = nullableListOfMagentoLinkProductDTOAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00004000.inv()
                }

                15 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00008000.inv()
                }

                16 -> {
                    stockStatus = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00010000.inv()
                }

                17 -> {
                    // color is the one string read through the ForceToString delegate; every other
                    // string key uses the plain string adapter.
                    color = nullableStringAtForceToStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00020000.inv()
                }

                18 -> {
                    urlPath = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00040000.inv()
                }

                19 -> {
                    minPrice = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00080000.inv()
                }

                20 -> {
                    priceMap = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00100000.inv()
                }

                21 -> {
                    // brand goes through the SingleToArray delegate, so the accepted shapes for
                    // this key depend on that registered adapter.
                    brand = nullableListOfMagentoBrandDTOAtSingleToArrayAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00200000.inv()
                }

                22 -> {
                    gender = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00400000.inv()
                }

                23 -> {
                    images = nullableListOfBaseImageV2DTOAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00800000.inv()
                }

                24 -> {
                    inWishList = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x01000000.inv()
                }

                25 -> {
                    // Each related product is parsed by a nested MagentoProductDTO adapter, with
                    // its own masks and fallback to the default-arguments constructor.
                    relatedProducts = nullableListOfMagentoProductDTOAdapter.fromJson(reader)
                    mask1 = mask1 and 0x02000000.inv()
                }

                26 -> {
                    labels = nullableListOfStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x04000000.inv()
                }

                27 -> {
                    categoryDTOS = nullableListOfMagentoExtendCategoryDTOAdapter.fromJson(reader)
                    mask1 = mask1 and 0x08000000.inv()
                }

                28 -> {
                    // info shares the string-list delegate with labels and
                    // expedited_shipping_show_keys. Its value becomes the 29th constructor
                    // argument.
                    info = nullableListOfStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x10000000.inv()
                }

                29 -> {
                    release_date = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x20000000.inv()
                }

                30 -> {
                    bundleSections = nullableListOfBundleSectionDTOAdapter.fromJson(reader)
                    mask1 = mask1 and 0x40000000.inv()
                }

                31 -> {
                    storePickupAvailable = nullableBooleanAdapter.fromJson(reader)
                    // Bit 31 is the sign bit. 0x7fffffff equals 0x80000000.inv(), written without
                    // a literal that would not fit in an Int. Once all 32 of keys 0–31 are seen,
                    // mask1 is exactly 0.
                    mask1 = mask1 and 0x7fffffff
                }

                32 -> {
                    rewardInfo = nullableProductDetailRewardInfoAdapter.fromJson(reader)
                    // From key 32 on, bits restart at 0 in mask0: key n clears bit n − 32, so
                    // kl_reward_info (33) clears 0x2 and product_view_type (56) clears 0x01000000.
                    mask0 = mask0 and 0x00000001.inv()
                }

                33 -> {
                    klRewardInfo = nullableProductDetailRewardInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                34 -> {
                    isDiscountExcluded = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                35 -> {
                    expeditedShippingDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                36 -> {
                    expeditedShippingTodayMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }

                37 -> {
                    expeditedShippingTodayMessageHtml = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }

                38 -> {
                    expeditedShippingTodayMessageHtmlDark = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }

                39 -> {
                    expeditedShippingTommorowMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }

                40 -> {
                    expeditedShippingTommorowMessageHtml = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }

                41 -> {
                    expeditedShippingTommorowMessageHtmlDark = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }

                42 -> {
                    expeditedShippingVendorName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }

                43 -> {
                    comingSoonLabel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }

                44 -> {
                    isComingSoon = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }

                45 -> {
                    // data_layer is decoded as List<DataLayer> through Moshi's collection adapter;
                    // the list's elements go through DataLayer's own adapter.
                    dataLayer = nullableListOfNullableDataLayerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }

                46 -> {
                    expeditedShippingCommonMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }

                47 -> {
                    expeditedShippingCommonMessageHtml = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }

                48 -> {
                    expeditedShippingCommonMessageHtmlDark = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010000.inv()
                }

                49 -> {
                    expediteShippingOnDayMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv()
                }

                50 -> {
                    expediteShippingOnDayMessageHtml = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00040000.inv()
                }

                51 -> {
                    expediteShippingOnDayMessageHtmlDark = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00080000.inv()
                }

                52 -> {
                    expeditedShippingLocalZone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00100000.inv()
                }

                53 -> {
                    expeditedScheduleDTO = nullableExpeditedScheduleDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00200000.inv()
                }

                54 -> {
                    // expedited_shipping_show_keys reuses the same List<String> delegate as labels
                    // and info.
                    expeditedShippingShowKeys = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00400000.inv()
                }

                55 -> {
                    expeditedShippingPickupMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00800000.inv()
                }

                56 -> {
                    productViewType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01000000.inv()
                }

                57 -> {
                    giftAmount = nullableListOfMagentoGiftCardDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02000000.inv()
                }

                58 -> {
                    drawingSteps = nullableListOfDrawingStepAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04000000.inv()
                }

                59 -> {
                    drawingCurrentStep = nullableDrawingStepAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08000000.inv()
                }

                60 -> {
                    // RelatedRender is read through the SafeRelatedRender delegate. Whatever that
                    // adapter returns, null included, is stored, and the bit is still cleared.
                    relatedRender = nullableRelatedRenderAtSafeRelatedRenderAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000000.inv()
                }

                61 -> {
                    relatedSalesRules = nullableListOfRelatedSalesRulesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000000.inv()
                }

                62 -> {
                    linkedProducts = nullableListOfLinkedProductAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000000.inv()
                }

                63 -> {
                    sizeChartUrl = nullableStringAdapter.fromJson(reader)
                    // sizeChartUrl, key 63, takes mask0's sign bit, with the same 0x7fffffff form
                    // used for key 31 in mask1.
                    mask0 = mask0 and 0x7fffffff
                }

                64 -> {
                    productRaffleOptions = nullableListOfNullableProductRaffleOptionsAtSingleToArrayAdapter.fromJson(reader)
                    // mask2 only ever loses its two low bits, and the other 30 stay set. That is
                    // why the all-present check compares mask2 with 0xFFFFFFFC rather than with 0.
                    mask2 = mask2 and 0x00000001.inv()
                }
                65 -> {
                    // group_products is the last key and clears bit 1 of mask2. Its value goes
                    // into the final property argument, groupProductItem.
                    groupProductItem = nullableListOfGroupProductItemAdapter.fromJson(reader)
                    mask2 = mask2 and 0x00000002.inv()
                }
            }
        }
        // endObject requires the reader to be at the closing brace, which holds because every
        // branch and the skip path consumed their full value.
        reader.endObject()
        // Takes the direct path only when all 66 keys were present. For example, if only
        // product_raffle_options is missing, mask2 is 0xFFFFFFFD, the check fails and the
        // reflective path runs with bit 0 of mask2 set, giving that argument its default.
        if (
            mask1 == 0 &&
            mask0 == 0 &&
            mask2 == 0xFFFFFFFC.toInt()
        ) {
            // The arguments are positional, so their order must match the DTO's primary
            // constructor exactly; a swap between two parameters of the same type would still
            // compile and silently misplace values.
            return MagentoProductDTO(
                id, sku, name, price, status, visibility,
                typeId, createdAt, updatedAt, weight,
                mediaGalleryEntries, videoGalleryEntries,
                size, sizeGroups, linksProducts, description, stockStatus,
                color, urlPath, minPrice, priceMap, brand, gender, images,
                inWishList, relatedProducts, labels, categoryDTOS, info, release_date,
                bundleSections, storePickupAvailable,
                rewardInfo, klRewardInfo, isDiscountExcluded,
                expeditedShippingDate,   expeditedShippingTodayMessage, expeditedShippingTodayMessageHtml, expeditedShippingTodayMessageHtmlDark,
                expeditedShippingTommorowMessage, expeditedShippingTommorowMessageHtml, expeditedShippingTommorowMessageHtmlDark,
                expeditedShippingVendorName,
                comingSoonLabel, isComingSoon,
                dataLayer, expeditedShippingCommonMessage,
                expeditedShippingCommonMessageHtml, expeditedShippingCommonMessageHtmlDark,
                expediteShippingOnDayMessage,
                expediteShippingOnDayMessageHtml,
                expediteShippingOnDayMessageHtmlDark,
                expeditedShippingLocalZone, expeditedScheduleDTO, expeditedShippingShowKeys, expeditedShippingPickupMessage,
                productViewType,
                giftAmount,
                drawingSteps, drawingCurrentStep,
                relatedRender,
                relatedSalesRules,
                linkedProducts,
                sizeChartUrl,
                productRaffleOptions,
                groupProductItem
            )
        } else {
            // Some properties were absent: the synthetic constructor applies their defaults from the masks.
            val localConstructor: Constructor<MagentoProductDTO> =
                this.constructorRef ?: MagentoProductDTO::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, String::class.java, String::class.java, Double::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, Double::class.javaObjectType,
                    List::class.java, List::class.java, List::class.java, List::class.java, List::class.java,
                    String::class.java, Boolean::class.javaObjectType,
                    String::class.java, String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
                    List::class.java, String::class.java, List::class.java, Boolean::class.javaObjectType,
                    List::class.java, List::class.java, List::class.java, List::class.java, String::class.java,
                    List::class.java, Boolean::class.javaObjectType,
                    ProductDetailRewardInfo::class.java, ProductDetailRewardInfo::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java,
                    String::class.java, Boolean::class.javaObjectType,
                    List::class.java, String::class.java,
                    String::class.java, String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java, ExpeditedScheduleDTO::class.java, List::class.java, String::class.java,
                    String::class.java,
                    List::class.java,
                    List::class.java, DrawingStep::class.java,
                    RelatedRender::class.java,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The constructor looked up above takes the 66 property types, then three primitive
            // Int masks, then Moshi's DEFAULT_CONSTRUCTOR_MARKER class, matching what Kotlin emits
            // for a constructor with default arguments. A type list out of step with the DTO makes
            // getDeclaredConstructor throw NoSuchMethodException. The masks pass through
            // unchanged, and the trailing null fills the marker slot. Exceptions thrown inside the
            // constructor arrive wrapped in InvocationTargetException.
            return localConstructor.newInstance(
                id, sku, name, price, status,
                visibility, typeId, createdAt, updatedAt, weight,
                mediaGalleryEntries,
                videoGalleryEntries,
                size,
                sizeGroups,
                linksProducts,
                description,
                stockStatus,
                color, urlPath, minPrice, priceMap,
                brand, gender, images, inWishList, relatedProducts,
                labels, categoryDTOS, info, release_date,
                bundleSections,
                storePickupAvailable,
                rewardInfo,
                klRewardInfo,
                isDiscountExcluded,
                expeditedShippingDate, expeditedShippingTodayMessage, expeditedShippingTodayMessageHtml, expeditedShippingTodayMessageHtmlDark,
                expeditedShippingTommorowMessage, expeditedShippingTommorowMessageHtml, expeditedShippingTommorowMessageHtmlDark,
                expeditedShippingVendorName,
                comingSoonLabel, isComingSoon, dataLayer, expeditedShippingCommonMessage, expeditedShippingCommonMessageHtml, expeditedShippingCommonMessageHtmlDark, expediteShippingOnDayMessage,
                expediteShippingOnDayMessageHtml,
                expediteShippingOnDayMessageHtmlDark, expeditedShippingLocalZone, expeditedScheduleDTO, expeditedShippingShowKeys, expeditedShippingPickupMessage, productViewType, giftAmount, drawingSteps, drawingCurrentStep, relatedRender,
                relatedSalesRules, linkedProducts, sizeChartUrl, productRaffleOptions, groupProductItem,
                mask1, mask0, mask2,
                null
            )
        }
    }

    /**
     * Writes only non-null objects. A caller that needs null output uses nullSafe(), which writes
     * JSON null itself and never reaches this method.
     */
    override fun toJson(writer: JsonWriter, value_: MagentoProductDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written whether it is null or not. For a null value the nullable
        // delegates call nullValue(), and the writer's serializeNulls setting decides whether that
        // name/null pair appears; Moshi drops it by default.
        writer.beginObject()
        // Keys are written in the same order and spelling as the options table, so fromJson reads
        // this output back. Without serializeNulls, a null property is omitted, and on reading it
        // takes the constructor default instead of null.
        writer.name("id")
        this.nullableIntAdapter.toJson(writer, value_.id)
        writer.name("sku")
        this.nullableStringAdapter.toJson(writer, value_.sku)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("price")
        this.nullableDoubleAdapter.toJson(writer, value_.price)
        writer.name("status")
        this.nullableIntAdapter.toJson(writer, value_.status)
        writer.name("visibility")
        this.nullableIntAdapter.toJson(writer, value_.visibility)
        writer.name("type_id")
        this.nullableStringAdapter.toJson(writer, value_.typeId)
        writer.name("created_at")
        this.nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        this.nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("weight")
        this.nullableDoubleAdapter.toJson(writer, value_.weight)
        writer.name("media_gallery_entries")
        this.nullableListOfMagentoMediaGalleryEntryDTOAdapter
            .toJson(writer, value_.mediaGalleryEntries)
        writer.name("video_gallery_entries")
        this.nullableListOfVideoGalleryEntryAdapter.toJson(
            writer,
            value_.videoGalleryEntries
        )
        writer.name("size")
        this.nullableListOfMagentoProductsSizeDTOAtSizeSimpleAdapter.toJson(
            writer,
            value_.size
        )
        writer.name("size_groups")
        this.nullableListOfMagentoSizeGroupDTOAdapter.toJson(writer, value_.sizeGroups)
        writer.name("links_products")
        this.nullableListOfMagentoLinkProductDTOAdapter.toJson(writer, value_.linksProducts)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value_.description)
        writer.name("stock_status")
        this.nullableBooleanAdapter.toJson(writer, value_.stockStatus)
        writer.name("color")
        // color is written through the same ForceToString delegate it was read with, so its JSON
        // form comes from that registered adapter.
        this.nullableStringAtForceToStringAdapter.toJson(writer, value_.color)
        writer.name("url_path")
        this.nullableStringAdapter.toJson(writer, value_.urlPath)
        writer.name("min_price")
        this.nullableDoubleAdapter.toJson(writer, value_.minPrice)
        writer.name("price_map")
        this.nullableDoubleAdapter.toJson(writer, value_.priceMap)
        writer.name("brand")
        // brand is written through the SingleToArray delegate, so its JSON shape is whatever that
        // adapter produces for the list.
        this.nullableListOfMagentoBrandDTOAtSingleToArrayAdapter
            .toJson(writer, value_.brand)
        writer.name("gender")
        this.nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("images")
        this.nullableListOfBaseImageV2DTOAdapter.toJson(writer, value_.images)
        writer.name("in_wishlist")
        this.nullableBooleanAdapter.toJson(writer, value_.inWishList)
        writer.name("related")
        this.nullableListOfMagentoProductDTOAdapter
            .toJson(writer, value_.relatedProducts)
        writer.name("labels")
        this.nullableListOfStringAdapter.toJson(writer, value_.labels)
        writer.name("categories")
        this.nullableListOfMagentoExtendCategoryDTOAdapter
            .toJson(writer, value_.categoryDTOS)
        writer.name("info")
        // The info key is written from the property infoList, and release_date from releaseDate;
        // reading fills the constructor arguments info and release_date.
        this.nullableListOfStringAdapter.toJson(writer, value_.infoList)
        writer.name("release_date")
        this.nullableStringAdapter.toJson(writer, value_.releaseDate)
        writer.name("bundle_sections")
        this.nullableListOfBundleSectionDTOAdapter.toJson(writer, value_.bundleSections)
        writer.name("store_pickup_available")
        this.nullableBooleanAdapter.toJson(writer, value_.storePickupAvailable)
        writer.name("reward_info")
        this.nullableProductDetailRewardInfoAdapter.toJson(writer, value_.rewardInfo)
        writer.name("kl_reward_info")
        this.nullableProductDetailRewardInfoAdapter.toJson(writer, value_.klRewardInfo)
        writer.name("is_discount_excluded")
        this.nullableBooleanAdapter.toJson(writer, value_.isDiscountExcluded)
        writer.name("expedited_shipping_date")
        this.nullableStringAdapter.toJson(writer, value_.expeditedShippingDate)
        writer.name("expedited_shipping_today_message")
        this.nullableStringAdapter.toJson(writer, value_.expeditedShippingTodayMessage)
        writer.name("expedited_shipping_today_message_html")
        this.nullableStringAdapter.toJson(writer, value_.expeditedShippingTodayMessageHtml)
        writer.name("expedited_shipping_today_message_html_dark")
        this.nullableStringAdapter.toJson(writer, value_.expeditedShippingTodayMessageHtmlDark)
        writer.name("expedited_shipping_tommorow_message")
        // The key keeps the spelling expedited_shipping_tommorow_message, used in options, while
        // its value is read from the property expeditedShippingTomorrowMessage.
        this.nullableStringAdapter.toJson(writer, value_.expeditedShippingTomorrowMessage)
        writer.name("expedited_shipping_tommorow_message_html")
        this.nullableStringAdapter.toJson(writer, value_.expeditedShippingTommorowMessageHtml)
        writer.name("expedited_shipping_tommorow_message_html_dark")
        this.nullableStringAdapter.toJson(writer, value_.expeditedShippingTommorowMessageHtmlDark)
        writer.name("expedited_shipping_vendor_name")
        this.nullableStringAdapter.toJson(writer, value_.expeditedShippingVendorName)
        writer.name("coming_soon_label")
        this.nullableStringAdapter.toJson(writer, value_.comingSoonLabel)
        writer.name("is_coming_soon")
        this.nullableBooleanAdapter.toJson(writer, value_.isComingSoon)
        writer.name("data_layer")
        this.nullableListOfNullableDataLayerAdapter.toJson(writer, value_.dataLayer)
        writer.name("expedited_shipping_common_message")
        this.nullableStringAdapter.toJson(writer, value_.expeditedShippingCommonMessage)
        writer.name("expedited_shipping_common_message_html")
        this.nullableStringAdapter.toJson(writer, value_.expeditedShippingCommonMessageHtml)
        writer.name("expedited_shipping_common_message_html_dark")
        this.nullableStringAdapter.toJson(writer, value_.expeditedShippingCommonMessageHtmlDark)
        writer.name("expedited_shipping_on_day_message")
        this.nullableStringAdapter.toJson(writer, value_.expediteShippingOnDayMessage)
        writer.name("expedited_shipping_on_day_message_html")
        this.nullableStringAdapter.toJson(writer, value_.expediteShippingOnDayMessageHtml)
        writer.name("expedited_shipping_on_day_message_html_dark")
        this.nullableStringAdapter.toJson(writer, value_.expediteShippingOnDayMessageHtmlDark)
        writer.name("expedited_shipping_local_zone")
        this.nullableStringAdapter.toJson(writer, value_.expeditedShippingLocalZone)
        writer.name("expedited_shipping_schedule")
        this.nullableExpeditedScheduleDTOAdapter.toJson(writer, value_.expeditedScheduleDTO)
        writer.name("expedited_shipping_show_keys")
        this.nullableListOfStringAdapter.toJson(writer, value_.expeditedShippingShowKeys)
        writer.name("expedited_shipping_pickup_message")
        // expedited_shipping_pickup_message is written from the property
        // expeditedShippingPickMessage.
        this.nullableStringAdapter.toJson(writer, value_.expeditedShippingPickMessage)
        writer.name("product_view_type")
        this.nullableStringAdapter.toJson(writer, value_.productViewType)
        writer.name("gift_amount")
        this.nullableListOfMagentoGiftCardDTOAdapter.toJson(writer, value_.giftAmount)
        writer.name("drawing_steps")
        this.nullableListOfDrawingStepAdapter.toJson(writer, value_.drawingSteps)
        writer.name("drawing_current_step")
        this.nullableDrawingStepAdapter.toJson(writer, value_.drawingCurrentStep)
        writer.name("related_render")
        // related_render goes through the same SafeRelatedRender delegate used when reading.
        this.nullableRelatedRenderAtSafeRelatedRenderAdapter.toJson(writer, value_.relatedRender)
        writer.name("related_sales_rules")
        this.nullableListOfRelatedSalesRulesAdapter.toJson(writer, value_.relatedSalesRules)
        writer.name("linked_products")
        this.nullableListOfLinkedProductAdapter.toJson(writer, value_.linkedProducts)
        writer.name("size_chart_url")
        this.nullableStringAdapter.toJson(writer, value_.sizeChartUrl)
        writer.name("product_raffle_options")
        this.nullableListOfNullableProductRaffleOptionsAtSingleToArrayAdapter
            .toJson(writer, value_.productRaffleOptions)
        writer.name("group_products")
        // group_products is written from the property groupProduct, the counterpart of the
        // constructor argument groupProductItem.
        this.nullableListOfGroupProductItemAdapter
            .toJson(writer, value_.groupProduct)
        // endObject closes the object opened by beginObject. The writer throws if the name/value
        // pairs above left it unbalanced, for example a name with no value.
        writer.endObject()
    }

    /**
     * The capacity 39 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 17
     * for "MagentoProductDTO" and 1 for ")", so the builder never grows.
     */
    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("MagentoProductDTO").append(')')
        }
    }
}
