/*
 * Converts MagentoBlueFootDTO to and from JSON with Moshi, mapping seventy snake_case keys to its
 * properties in one fixed order. Reading walks the object once, stores each recognised value in a
 * local and clears that key's bit in one of three Int masks; unknown keys are skipped. If every
 * key was present the primary constructor is called. Otherwise a constructor found by reflection
 * receives the masks so that properties whose key was missing take their declared defaults, and
 * that constructor is cached after the first lookup. Writing emits every key in the same order,
 * and the MagentoBlueFootDTO list adapter recurses into this type for nested blocks.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.seldetra.core.android.networks.magento.model.BaseImageV2DTO
import com.seldetra.core.android.networks.magento.model.product.MagentoBrandDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Uses the Moshi instance only to resolve delegate adapters once, at construction. Apart from the
 * cached constructor it keeps no per-call state, so one instance can serve repeated reads and
 * writes.
 */
internal class MagentoBlueFootDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoBlueFootDTO>() {

    @Volatile
    private var constructorRef: Constructor<MagentoBlueFootDTO>? = null

    /**
     * Key order here fixes the index that selectName returns, and the when branches, mask bits and
     * constructor arguments all follow it: index i maps to bit i mod 32 of mask i/32. Example:
     * "title" is index 7, so it clears 0x80 in mask0; "products" is index 63, bit 31 of mask1.
     * Inserting or moving a key shifts every later index, so the change must be mirrored in all of
     * those places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("entity_id", "identifier", "link_text", "link_url",
        "renderer", "singular_name", "button_items", "title", "heading_type", "html",
        "textarea", "anchor_id", "color", "hr_height", "hr_width", "image", "mobile_image",
        "alt_tag", "title_tag", "show_caption", "video_url", "video_height", "video_width", "slider_items",
        "autoplay", "autoplay_speed", "fade", "is_infinite", "show_arrows", "show_dots", "slides_to_scroll",
        "slides_to_show", "slider", "advanced_slider", "category_id", "product_count", "open_on_load",
        "accordion_items","tabs_items", "tabs", "block_id", "placeholder", "button_text", "label", "map",
        "map_height", "map_width", "link_url_type", "link_url_entity_id", "link_url_display_mode",
        "link_url_landing_page", "timezone", "extra_from_date", "extra_to_date", "link_url_sku", "link_url_filters", "link_url_sortings",
        "name", "images", "sku", "price", "min_price", "stock_status",
        "products", "items", "brand", "labels", "content", "show_more_link", "css_classes")

    /**
     * One String adapter serves every plain text key in both directions. The last argument only
     * names a property for Moshi's messages when a lookup fails; it does not limit which keys use
     * the adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "entityId")

    /**
     * Shared by slider, advanced_slider, tabs and products, so each element of those arrays is
     * read and written by a MagentoBlueFootDTO adapter, recursing as deep as the JSON nests.
     */
    private val nullableListOfMagentoBlueFootDTOAdapter: JsonAdapter<List<MagentoBlueFootDTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MagentoBlueFootDTO::class.java), emptySet(), "slider")

    private val nullableListOfMagentoCMSFilterDTOAdapter: JsonAdapter<List<MagentoCMSFilterDTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MagentoCMSFilterDTO::class.java), emptySet(), "magentoCMSFilterDTOS")

    /**
     * Sortings arrive as an array of arrays. The nested parameterized type makes the inner level a
     * typed List<MagentoCMSSortDTO> rather than a list of untyped values.
     */
    private val nullableListOfListOfMagentoCMSSortDTOAdapter: JsonAdapter<List<List<MagentoCMSSortDTO>>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, MagentoCMSSortDTO::class.java)), emptySet(), "_magentoCMSSortDTOS")

    private val nullableListOfBaseImageV2DTOAdapter: JsonAdapter<List<BaseImageV2DTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BaseImageV2DTO::class.java), emptySet(), "images")

    /**
     * Boolean::class.javaObjectType asks for the boxed type, so stock_status can be null; the
     * primitive boolean adapter would fail on a JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "stockStatus")

    private val nullableListOfMagentoBlueFootItemDTOAdapter: JsonAdapter<List<MagentoBlueFootItemDTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MagentoBlueFootItemDTO::class.java), emptySet(), "items")

    private val nullableListOfMagentoBrandDTOAdapter: JsonAdapter<List<MagentoBrandDTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MagentoBrandDTO::class.java), emptySet(), "brand")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "labels")

    /**
     * Returns a fixed label for logs and debugging; the capacity argument only pre-sizes the
     * builder.
     */
    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(MagentoBlueFootDTO)") }

    /**
     * Reads one JSON object and returns a new MagentoBlueFootDTO. beginObject throws unless the
     * next token starts an object, so a top-level JSON null is not accepted here. Nested values
     * are handed to the delegates, and malformed nested content fails inside them.
     */
    override fun fromJson(reader: JsonReader): MagentoBlueFootDTO {
        // Every local starts as null. A null here cannot tell a missing key from an explicit JSON
        // null, which is why presence is tracked separately in the masks.
        var entityId: String? = null
        var identifier: String? = null
        var linkText: String? = null
        var linkUrl: String? = null
        var renderer: String? = null
        var singularName: String? = null
        var buttonItems: String? = null
        var title: String? = null
        var headingType: String? = null
        var html: String? = null
        var textarea: String? = null
        var anchorId: String? = null
        var color: String? = null
        var hrHeight: String? = null
        var hrWidth: String? = null
        var image: String? = null
        var mobileImage: String? = null
        var altTag: String? = null
        var titleTag: String? = null
        var showCaption: String? = null
        var videoUrl: String? = null
        var videoHeight: String? = null
        var videoWidth: String? = null
        var sliderItems: String? = null
        var autoplay: String? = null
        var autoplaySpeed: String? = null
        var fade: String? = null
        var isInfinite: String? = null
        var showArrows: String? = null
        var showDots: String? = null
        var slidesToScroll: String? = null
        var slidesToShow: String? = null
        var slider: List<MagentoBlueFootDTO>? = null

        var advancedSlider: List<MagentoBlueFootDTO>? = null
        var categoryId: String? = null
        var productCount: String? = null
        var openOnLoad: String? = null
        var accordionItems: String? = null
        var tabsItems: String? = null
        var tabs: List<MagentoBlueFootDTO>? =null
        var blockId: String? = null
        var placeHolder: String? = null
        var buttonText: String? = null
        var label: String? = null
        var map: String? = null
        var mapHeight: String? = null
        var mapWidth: String? = null
        var linkUrlType: String? = null
        var linkUrlEntityId: String? = null
        var linkUrlDisplayMode: String? = null
        var linkUrlLandingPage: String? = null
        var timeZone: String? = null
        var extraFromDate: String? = null
        var extraToDate: String? = null
        var linkUrlSku: String? = null
        // Filled from link_url_filters. It is passed to the constructor by position, so the
        // local's spelling does not affect which parameter it fills.
        var linkUrkFilters: List<MagentoCMSFilterDTO>? = null
        var linkUrlSortings: List<List<MagentoCMSSortDTO>>? = null
        var name: String? = null
        var images: List<BaseImageV2DTO>? = null
        var sku: String? = null
        var price: String? = null
        var minPrice: String? = null
        var stockStatus: Boolean? = null
        var products: List<MagentoBlueFootDTO>? = null
        var items: List<MagentoBlueFootItemDTO>? = null
        var brand: List<MagentoBrandDTO>? = null
        var labels: List<String>? = null
        var content: String? = null
        var showMoreLink: String? = null
        var cssClasses: String? = null

        // Each mask starts as -1, with all 32 bits set, meaning every property is still missing. A
        // branch clears its bit when its key appears, even if the value is null. mask0 covers keys
        // 0 to 31, mask1 covers keys 32 to 63 and mask2 covers keys 64 to 69.
        var mask0 = -1
        var mask1 = -1
        var mask2 = -1

        // beginObject and endObject bracket the loop, so the reader must be positioned at an
        // object and is left just after its closing brace.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next name against options and returns its index, or -1 when
            // the name is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Calling skipName alone would leave the value as the next token. Skipping
                    // both keeps the reader aligned on the following name.
                    reader.skipValue()
                }


                // Every branch follows this pattern: read with the matching delegate, then clear
                // the key's bit. A repeated key is read again and overwrites the earlier value,
                // and clearing a bit that is already cleared changes nothing.
                0 -> {
                    entityId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    identifier = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    linkText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    linkUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    renderer = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> {
                    singularName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }

                6 -> {
                    buttonItems = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }

                7 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }

                8 -> {
                    headingType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }

                9 -> {
                    html = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }

                10 -> {
                    textarea = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }

                11 -> {
                    anchorId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }

                12 -> {
                    color = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }

                13 -> {
                    hrHeight = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }

                14 -> {
                    hrWidth = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }

                15 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }

                16 -> {
                    mobileImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010000.inv()
                }

                17 -> {
                    altTag = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv()
                }

                18 -> {
                    titleTag = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00040000.inv()
                }

                19 -> {
                    showCaption = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00080000.inv()
                }

                20 -> {
                    videoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00100000.inv()
                }

                21 -> {
                    videoHeight = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00200000.inv()
                }

                22 -> {
                    videoWidth = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00400000.inv()
                }

                23 -> {
                    sliderItems = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00800000.inv()
                }

                24 -> {
                    autoplay = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01000000.inv()
                }

                25 -> {
                    autoplaySpeed = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02000000.inv()
                }

                26 -> {
                    fade = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04000000.inv()
                }

                27 -> {
                    isInfinite = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08000000.inv()
                }

                28 -> {
                    showArrows = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000000.inv()
                }

                29 -> {
                    showDots = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000000.inv()
                }

                30 -> {
                    slidesToScroll = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000000.inv()
                }

                31 -> {
                    slidesToShow = nullableStringAdapter.fromJson(reader)
                    // Bit 31 is the sign bit, and 0x80000000 is not an Int literal in Kotlin. The
                    // mask is therefore written as 0x7fffffff, which equals 0x80000000.inv(), and
                    // after this step mask0 is non-negative.
                    mask0 = mask0 and 0x7fffffff
                }

                // First key held in mask1, so the bit numbering restarts at 0x1 for index 32.
                32 -> {
                    // Each element of the nested array is parsed as a full MagentoBlueFootDTO. An
                    // explicit null leaves slider null but still marks it present, so its default
                    // is not applied.
                    slider = nullableListOfMagentoBlueFootDTOAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000001.inv()
                }

                33 -> {
                    advancedSlider = nullableListOfMagentoBlueFootDTOAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000002.inv()
                }

                34 -> {
                    categoryId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000004.inv()
                }

                35 -> {
                    productCount = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000008.inv()
                }

                36 -> {
                    openOnLoad = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000010.inv()
                }

                37 -> {
                    accordionItems = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000020.inv()
                }

                38 -> {
                    tabsItems = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000040.inv()
                }

                39 -> {
                    tabs = nullableListOfMagentoBlueFootDTOAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000080.inv()
                }

                40 -> {
                    blockId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000100.inv()
                }
                41 -> {
                    placeHolder = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000200.inv()
                }
                42 -> {
                    buttonText = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000400.inv()
                }
                43 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000800.inv()
                }
                44 -> {
                    map = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00001000.inv()
                }
                45 -> {
                    mapHeight = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00002000.inv()
                }
                46 -> {
                    mapWidth = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00004000.inv()
                }
                47 -> {
                    linkUrlType = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00008000.inv()
                }
                48 -> {
                    linkUrlEntityId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00010000.inv()
                }
                49 -> {
                    linkUrlDisplayMode = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00020000.inv()
                }
                50 -> {
                    linkUrlLandingPage = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00040000.inv()
                }
                51 -> {
                    timeZone = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00080000.inv()
                }

                52 -> {
                    extraFromDate = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00100000.inv()
                }

                53 -> {
                    extraToDate = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00200000.inv()
                }
                54 -> {
                    linkUrlSku = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00400000.inv()
                }
                55 -> {
                    // The value must be an array of filter objects or null; any other shape fails
                    // in the MagentoCMSFilterDTO list delegate.
                    linkUrkFilters = nullableListOfMagentoCMSFilterDTOAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00800000.inv()
                }
                56 -> {
                    linkUrlSortings = nullableListOfListOfMagentoCMSSortDTOAdapter.fromJson(reader)
                    // From bit 24 upward the inverted constant is larger than Int.MAX_VALUE as a
                    // literal and is typed Long. It is therefore written out in full and narrowed
                    // with toInt(): 0xfeffffff.toInt() equals 0x01000000.inv().
                    mask1 = mask1 and 0xfeffffff.toInt()
                }

                57 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfdffffff.toInt()
                }

                58 -> {
                    images = nullableListOfBaseImageV2DTOAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfbffffff.toInt()
                }

                59 -> {
                    sku = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xf7ffffff.toInt()
                }

                60 -> {
                    price = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xefffffff.toInt()
                }

                61 -> {
                    minPrice = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xdfffffff.toInt()
                }

                62 -> {
                    // Index 62 is the only boolean key. JSON true, false or null are accepted,
                    // while a string such as "1" makes the Boolean delegate throw instead of being
                    // coerced.
                    stockStatus = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xbfffffff.toInt()
                }

                63 -> {
                    products = nullableListOfMagentoBlueFootDTOAdapter.fromJson(reader)
                    // Clears bit 31 of mask1, using the same sign-bit form as index 31.
                    mask1 = mask1 and 0x7fffffff
                }

                64 -> {
                    // items is the only key read as MagentoBlueFootItemDTO elements, a type
                    // separate from the recursive block lists.
                    items = nullableListOfMagentoBlueFootItemDTOAdapter.fromJson(reader)
                    // mask2 uses only bits 0 to 5 for the last six keys, so its upper 26 bits are
                    // never cleared.
                    mask2 = mask2 and 0x00000001.inv()
                }

                65 -> {
                    brand = nullableListOfMagentoBrandDTOAdapter.fromJson(reader)
                    mask2 = mask2 and 0x00000002.inv()
                }

                66 -> {
                    labels = nullableListOfStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0x00000004.inv()
                }

                67 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0x00000008.inv()
                }

                68 -> {
                    showMoreLink = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0x00000010.inv()
                }

                69 -> {
                    cssClasses = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0x00000020.inv()
                }
            }
        }
        // Consumes the closing brace. Reaching here means every name in the object was either
        // handled or skipped.
        reader.endObject()
        // All keys present means mask0 and mask1 are zero and mask2 keeps only its unused upper
        // bits, which is 0xffffffc0. No defaults are needed then, so the primary constructor is
        // called directly without reflection. Example: an object with all 70 keys, some of them
        // null, takes this path, while a single missing key sends it to the else branch.
        if (mask0 == 0 && mask1 == 0 && mask2 == 0xffffffc0.toInt()) {
            // Arguments follow the options order, which matches the primary constructor's
            // parameter order.
            return MagentoBlueFootDTO(
                entityId, identifier, linkText, linkUrl,
                renderer, singularName, buttonItems, title,
                headingType, html, textarea, anchorId,
                color, hrHeight, hrWidth, image,
                mobileImage, altTag, titleTag, showCaption,
                videoUrl, videoHeight, videoWidth, sliderItems,
                autoplay, autoplaySpeed, fade, isInfinite,
                showArrows, showDots, slidesToScroll, slidesToShow,
                slider, advancedSlider, categoryId, productCount,
                openOnLoad, accordionItems, tabsItems, tabs, blockId, placeHolder,
                buttonText, label, map, mapHeight,
                mapWidth, linkUrlType, linkUrlEntityId, linkUrlDisplayMode,
                linkUrlLandingPage, timeZone, extraFromDate, extraToDate,
                linkUrlSku, linkUrkFilters, linkUrlSortings, name,
                images, sku, price, minPrice,
                stockStatus, products, items, brand, labels, content,
                showMoreLink, cssClasses
            )
        } else {
            // The parameter types mirror the property list in order, followed by three primitive
            // ints for the masks and the marker type. Together they select the constructor that
            // accepts default masks, with one Int for each group of up to 32 parameters.
            // Boolean::class.javaObjectType matches the nullable stockStatus. Any mismatch in
            // count, type or order makes getDeclaredConstructor throw NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val constructor: Constructor<MagentoBlueFootDTO> = this.constructorRef ?:
            MagentoBlueFootDTO::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                List::class.java, List::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, List::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                List::class.java, List::class.java, String::class.java,
                List::class.java, String::class.java, String::class.java,
                String::class.java, Boolean::class.javaObjectType, List::class.java,
                List::class.java, List::class.java, List::class.java,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // Each set bit in mask0, mask1 or mask2 tells the constructor to ignore the passed
            // argument and use that property's default. Example: with only entity_id and title
            // present, mask0 is 0xffffff7e and mask1 and mask2 are -1, so those two values are
            // kept and every other property takes its default. The marker slot is passed as null.
            return constructor.newInstance(
                entityId, identifier, linkText, linkUrl,
                renderer, singularName, buttonItems, title,
                headingType, html, textarea, anchorId,
                color, hrHeight, hrWidth, image,
                mobileImage, altTag, titleTag, showCaption,
                videoUrl, videoHeight, videoWidth, sliderItems,
                autoplay, autoplaySpeed, fade, isInfinite,
                showArrows, showDots, slidesToScroll, slidesToShow,
                slider, advancedSlider, categoryId, productCount,
                openOnLoad, accordionItems, tabsItems, tabs, blockId, placeHolder, buttonText,
                label, map, mapHeight, mapWidth,
                linkUrlType, linkUrlEntityId, linkUrlDisplayMode,
                linkUrlLandingPage, timeZone, extraFromDate, extraToDate, linkUrlSku, linkUrkFilters, linkUrlSortings, name,
                images, sku, price, minPrice,
                stockStatus, products, items, brand, labels, content,
                showMoreLink, cssClasses,
                mask0, mask1, mask2,
                /*DefaultConstructorMarker*/null
            )
        }
    }

    /**
     * Writes every property under its JSON key, in the same order that options lists them.
     */
    override fun toJson(writer: JsonWriter, value_: MagentoBlueFootDTO?) {
        // Null is rejected only at the top level. Nested nulls go to delegates looked up for
        // nullable types, which accept them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each property is written even when it is null. The name is deferred until a value
        // follows, so whether a null pair reaches the output depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("entity_id")
        nullableStringAdapter.toJson(writer, value_.entityId)

        writer.name("identifier")
        nullableStringAdapter.toJson(writer, value_.identifier)

        writer.name("link_text")
        nullableStringAdapter.toJson(writer, value_.linkText)

        writer.name("link_url")
        nullableStringAdapter.toJson(writer, value_.linkUrl)

        writer.name("renderer")
        nullableStringAdapter.toJson(writer, value_.renderer)

        writer.name("singular_name")
        nullableStringAdapter.toJson(writer, value_.singularName)

        writer.name("button_items")
        nullableStringAdapter.toJson(writer, value_.buttonItems)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.name("heading_type")
        nullableStringAdapter.toJson(writer, value_.headingType)

        writer.name("html")
        nullableStringAdapter.toJson(writer, value_.html)

        writer.name("textarea")
        nullableStringAdapter.toJson(writer, value_.textarea)

        writer.name("anchor_id")
        nullableStringAdapter.toJson(writer, value_.anchorId)

        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.color)

        writer.name("hr_height")
        nullableStringAdapter.toJson(writer, value_.hrHeight)

        writer.name("hr_width")
        nullableStringAdapter.toJson(writer, value_.hrWidth)

        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)

        writer.name("mobile_image")
        nullableStringAdapter.toJson(writer, value_.mobileImage)

        writer.name("alt_tag")
        nullableStringAdapter.toJson(writer, value_.altTag)

        writer.name("title_tag")
        nullableStringAdapter.toJson(writer, value_.titleTag)

        writer.name("show_caption")
        nullableStringAdapter.toJson(writer, value_.showCaption)

        writer.name("video_url")
        nullableStringAdapter.toJson(writer, value_.videoUrl)

        writer.name("video_height")
        nullableStringAdapter.toJson(writer, value_.videoHeight)

        writer.name("video_width")
        nullableStringAdapter.toJson(writer, value_.videoWidth)

        writer.name("slider_items")
        nullableStringAdapter.toJson(writer, value_.sliderItems)

        writer.name("autoplay")
        nullableStringAdapter.toJson(writer, value_.autoplay)

        writer.name("autoplay_speed")
        nullableStringAdapter.toJson(writer, value_.autoplaySpeed)

        writer.name("fade")
        nullableStringAdapter.toJson(writer, value_.fade)

        writer.name("is_infinite")
        nullableStringAdapter.toJson(writer, value_.isInfinite)

        writer.name("show_arrows")
        nullableStringAdapter.toJson(writer, value_.showArrows)

        writer.name("show_dots")
        nullableStringAdapter.toJson(writer, value_.showDots)

        writer.name("slides_to_scroll")
        nullableStringAdapter.toJson(writer, value_.slidesToScroll)

        writer.name("slides_to_show")
        nullableStringAdapter.toJson(writer, value_.slidesToShow)

        // Nested blocks are written by the same recursive list adapter used for reading, so each
        // nested object also gets the full key set.
        writer.name("slider")
        nullableListOfMagentoBlueFootDTOAdapter.toJson(writer, value_.slider)

        writer.name("advanced_slider")
        nullableListOfMagentoBlueFootDTOAdapter.toJson(writer, value_.advancedSlider)

        writer.name("category_id")
        nullableStringAdapter.toJson(writer, value_.categoryId)

        writer.name("product_count")
        nullableStringAdapter.toJson(writer, value_.productCount)

        writer.name("open_on_load")
        nullableStringAdapter.toJson(writer, value_.openOnLoad)

        writer.name("accordion_items")
        nullableStringAdapter.toJson(writer, value_.accordionItems)

        writer.name("tabs_items")
        nullableStringAdapter.toJson(writer, value_.tabsItems)

        writer.name("tabs")
        nullableListOfMagentoBlueFootDTOAdapter.toJson(writer, value_.tabs)

        writer.name("block_id")
        nullableStringAdapter.toJson(writer, value_.blockId)

        writer.name("placeholder")
        nullableStringAdapter.toJson(writer, value_.placeholder)

        writer.name("button_text")
        nullableStringAdapter.toJson(writer, value_.buttonText)

        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)

        writer.name("map")
        nullableStringAdapter.toJson(writer, value_.map)

        writer.name("map_height")
        nullableStringAdapter.toJson(writer, value_.mapHeight)

        writer.name("map_width")
        nullableStringAdapter.toJson(writer, value_.mapWidth)

        writer.name("link_url_type")
        nullableStringAdapter.toJson(writer, value_.linkUrlType)

        writer.name("link_url_entity_id")
        nullableStringAdapter.toJson(writer, value_.linkUrlEntityId)

        writer.name("link_url_display_mode")
        nullableStringAdapter.toJson(writer, value_.linkUrlDisplayMode)

        writer.name("link_url_landing_page")
        nullableStringAdapter.toJson(writer, value_.linkUrlLandingPage)

        writer.name("timezone")
        nullableStringAdapter.toJson(writer, value_.timeZone)

        writer.name("extra_from_date")
        nullableStringAdapter.toJson(writer, value_.extraFromDate)

        writer.name("extra_to_date")
        nullableStringAdapter.toJson(writer, value_.extraToDate)

        writer.name("link_url_sku")
        // The key written here is what selectName matches on a later read. A round trip therefore
        // depends on these strings matching options exactly, whatever the property names are.
        nullableStringAdapter.toJson(writer, value_.linkUrkSku)

        writer.name("link_url_filters")
        // Written from magentoCMSFilterDTOS but under link_url_filters, which is index 55 on the
        // read side.
        nullableListOfMagentoCMSFilterDTOAdapter.toJson(writer, value_.magentoCMSFilterDTOS)

        writer.name("link_url_sortings")
        nullableListOfListOfMagentoCMSSortDTOAdapter.toJson(writer, value_._magentoCMSSortDTOS)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("images")
        nullableListOfBaseImageV2DTOAdapter.toJson(writer, value_.images)

        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)

        writer.name("price")
        nullableStringAdapter.toJson(writer, value_.price)

        writer.name("min_price")
        nullableStringAdapter.toJson(writer, value_.minPrice)

        writer.name("stock_status")
        // Written as a JSON boolean, so a later read gets true, false or null back unchanged.
        nullableBooleanAdapter.toJson(writer, value_.stockStatus)

        writer.name("products")
        nullableListOfMagentoBlueFootDTOAdapter.toJson(writer, value_.products)

        writer.name("items")
        nullableListOfMagentoBlueFootItemDTOAdapter.toJson(writer, value_.items)

        writer.name("brand")
        nullableListOfMagentoBrandDTOAdapter.toJson(writer, value_.brand)

        writer.name("labels")
        nullableListOfStringAdapter.toJson(writer, value_.labels)

        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)

        writer.name("show_more_link")
        // Sourced from showMoreLinks; the key show_more_link still matches index 68 in options
        // when read back.
        nullableStringAdapter.toJson(writer, value_.showMoreLinks)

        writer.name("css_classes")
        nullableStringAdapter.toJson(writer, value_.cssClasses)


        // Closes the object, balancing beginObject so the writer can take the next name or value
        // at the enclosing level.
        writer.endObject()
    }

}
