/*
 * Converts between a JSON object and MagentoProductsWithFilterDTO with Moshi, and hands the three
 * lists and the nested products object to adapters taken from the Moshi instance. fromJson records
 * in a bitmask which of the six keys appeared. When all six appear it calls the plain constructor.
 * Otherwise it passes the mask to Kotlin's defaults constructor, which it finds once by reflection
 * and caches. toJson writes the six keys in a fixed order.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.seldetra.core.android.networks.magento.model.AvailableOrderDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MagentoProductsWithFilterDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoProductsWithFilterDTO>() {
    /**
     * Index order here drives both the when branches and the mask bits, so a new key must be added
     * at the end, given its own branch and counted in the full-mask value.
     */
    private val options: Options = Options.of("available_orders", "default_order", "default_order_direction", "filters", "products", "category_banner")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi supplies a list adapter that
     * parses each element as AvailableOrderDTO rather than returning an untyped list.
     */
    private val nullableListOfAvailableOrderDTOAdapter: JsonAdapter<List<AvailableOrderDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java, AvailableOrderDTO::class.java), emptySet(), "availableOrders")

    /**
     * The same adapter serves both default_order and default_order_direction.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "defaultOrder")

    private val nullableListOfMagentoProductsFilterGroupDTOAdapter: JsonAdapter<List<MagentoProductsFilterGroupDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MagentoProductsFilterGroupDTO::class.java), emptySet(), "filtersDTO")

    private val nullableMagentoProductsDTOAdapter: JsonAdapter<MagentoProductsDTO?> = moshi.adapter(MagentoProductsDTO::class.java, emptySet(), "productsDTO")

    private val nullableListOfCategoryBannerAdapter: JsonAdapter<List<CategoryBanner>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CategoryBanner::class.java), emptySet(), "categoryBanner")

    /**
     * Caches the defaults constructor after the first lookup. It is volatile, so a race can only
     * repeat the reflective lookup; it cannot publish a half-set value.
     */
    @Volatile
    private var constructorRef: Constructor<MagentoProductsWithFilterDTO>? = null

    override fun fromJson(reader: JsonReader): MagentoProductsWithFilterDTO {
        var availableOrders: List<AvailableOrderDTO>? = null
        var defaultOrder: String? = null
        var defaultOrderDirection: String? = null
        var filtersDTO: List<MagentoProductsFilterGroupDTO>? = null
        var productsDTO: MagentoProductsDTO? = null
        var categoryBanner: List<CategoryBanner>? = null
        reader.beginObject()
        // Bits 0 to 5 stand for available_orders through category_banner. A key clears its bit
        // even when its value is null.
        var mask0 = -1
        var _this = reader
        while (_this.hasNext()) {
            when (_this.selectName(options)) {
                0 -> {
                    availableOrders = nullableListOfAvailableOrderDTOAdapter.fromJson(_this)
                    mask0 = mask0 and -2
                }
                1 -> {
                    defaultOrder = nullableStringAdapter.fromJson(_this)
                    mask0 = mask0 and -3
                }
                2 -> {
                    defaultOrderDirection = nullableStringAdapter.fromJson(_this)
                    mask0 = mask0 and -5
                }
                3 -> {
                    filtersDTO = nullableListOfMagentoProductsFilterGroupDTOAdapter.fromJson(_this)
                    mask0 = mask0 and -9
                }
                4 -> {
                    productsDTO = nullableMagentoProductsDTOAdapter.fromJson(_this)
                    mask0 = mask0 and -17
                }
                5 -> {
                    categoryBanner = nullableListOfCategoryBannerAdapter.fromJson(_this)
                    mask0 = mask0 and -33
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra response fields
                    // are ignored.
                    _this.skipName()
                    _this.skipValue()
                }
            }
            _this = reader
        }
        _this.endObject()
        // -64 is -1 with the low six bits cleared. For example, a response holding only products
        // clears bit 4 and gives -17, so the defaults constructor fills the other five properties
        // with their null defaults.
        return if (mask0 == -64) {
            MagentoProductsWithFilterDTO(availableOrders, defaultOrder, defaultOrderDirection, filtersDTO, productsDTO, categoryBanner)
        } else {
            // Some fields were absent: go through the synthetic defaults constructor with the mask
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // Each list parameter is given as raw List because generic types are erased at
                // runtime. The trailing Int and marker select the constructor Kotlin generates for
                // default arguments.
                localConstructor = MagentoProductsWithFilterDTO::class.java.getDeclaredConstructor(List::class.java, String::class.java, String::class.java, List::class.java, MagentoProductsDTO::class.java, List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            val result = localConstructor.newInstance(availableOrders, defaultOrder, defaultOrderDirection, filtersDTO, productsDTO, categoryBanner, mask0, null)
            result
        }
    }

    override fun toJson(writer: JsonWriter, `value`: MagentoProductsWithFilterDTO?): Unit {
        // A null object is rejected here; callers that may hold null need this adapter wrapped
        // with nullSafe().
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null properties still go through their adapters as JSON null, and whether the key is
        // then kept depends on the writer's serializeNulls setting.
        writer.name("available_orders")
        nullableListOfAvailableOrderDTOAdapter.toJson(writer, `value`.availableOrders)
        writer.name("default_order")
        nullableStringAdapter.toJson(writer, `value`.defaultOrder)
        writer.name("default_order_direction")
        nullableStringAdapter.toJson(writer, `value`.defaultOrderDirection)
        writer.name("filters")
        nullableListOfMagentoProductsFilterGroupDTOAdapter.toJson(writer, `value`.filtersDTO)
        writer.name("products")
        nullableMagentoProductsDTOAdapter.toJson(writer, `value`.productsDTO)
        writer.name("category_banner")
        nullableListOfCategoryBannerAdapter.toJson(writer, `value`.categoryBanner)
        writer.endObject()
    }

    /**
     * The capacity of 50 matches the length of the resulting text exactly.
     */
    override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter(").append("MagentoProductsWithFilterDTO").append(')') }
}
