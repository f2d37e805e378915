/*
 * Converts BundleSectionDTO to and from JSON using the same scheme as the size adapter. Seven keys
 * are matched by position in options, and one bit is cleared per key as it is read. A reflected
 * default-argument constructor is used when any key is missing. The products key is read as a list
 * whose elements go through Moshi's adapter for BundleProductDTO, so nested products are parsed in
 * the same pass. Writing emits all seven keys in declaration order.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BundleSectionDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BundleSectionDTO>() {
    /**
     * Positions 0 to 6 must match the when branches and the bits 1 through 0x40 that each branch
     * clears.
     */
    private val options: Options = Options.of(
        "option_id", "position", "products",
        "required", "section_title", "sku", "type",
    )
    /**
     * Used for both optionId and position.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(
            Int::class.javaObjectType,
            emptySet(),
            "optionId",
        )
    /**
     * Built from a parameterized List type so Moshi can find an element adapter for
     * BundleProductDTO; the reflected constructor below sees only the raw List class.
     */
    private val nullableListOfBundleProductDTOAdapter:
        JsonAdapter<List<BundleProductDTO?>?> =
        moshi.adapter<List<BundleProductDTO?>?>(
            Types.newParameterizedType(
                List::class.java,
                BundleProductDTO::class.java,
            ),
            emptySet(),
            "products",
        )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(
            Boolean::class.javaObjectType,
            emptySet(),
            "required",
        )
    /**
     * Shared by section_title, sku and type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "sectionTitle",
        )

    /**
     * Set lazily on the first read with a missing key. Two threads reaching that point together
     * may both look it up, and volatile makes the stored reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<BundleSectionDTO>? = null

    override fun fromJson(reader: JsonReader): BundleSectionDTO {
        reader.beginObject()
        var mask0 = -1
        var optionId: Int? = null
        var position: Int? = null
        var products: List<BundleProductDTO?>? = null
        var required: Boolean? = null
        var sectionTitle: String? = null
        var sku: String? = null
        var type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unrecognized key is skipped name first, then its whole value, including
                    // nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    optionId = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    position = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    // A null or missing products key leaves the property null rather than an empty
                    // list.
                    products = this.nullableListOfBundleProductDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    required = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    sectionTitle = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    sku = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    type = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // Seven cleared bits leave -1 with its low seven bits zero, which is -128. JSON holding
        // only option_id and products clears 1 and 4, leaving -6, so the reflected path runs.
        return if (mask0 == -128) {
            BundleSectionDTO(
                optionId = optionId,
                position = position,
                products = products,
                required = required,
                sectionTitle = sectionTitle,
                sku = sku,
                type = type,
            )
        } else {
            // Bits still set in mask0 mark absent properties; the synthetic constructor fills in their defaults
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The seven property types come first, then the int mask and the marker class.
                // This order must match the data class constructor, or getDeclaredConstructor
                // throws.
                val parameterTypes = arrayOf<Class<*>?>(
                    Int::class.javaObjectType, Int::class.javaObjectType,
                    List::class.java, Boolean::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                localConstructor = BundleSectionDTO::class.java.getDeclaredConstructor(*parameterTypes)
                this.constructorRef = localConstructor
            }
            // Nine slots: seven properties, the mask boxed for the int parameter, and null for the
            // marker.
            val arguments = arrayOfNulls<Any>(9)
            arguments[0] = optionId
            arguments[1] = position
            arguments[2] = products
            arguments[3] = required
            arguments[4] = sectionTitle
            arguments[5] = sku
            arguments[6] = type
            arguments[7] = mask0
            arguments[8] = null
            // With mask -6, every property except optionId and products takes its default of null.
            localConstructor.newInstance(*arguments)
        }
    }

    override fun toJson(writer: JsonWriter, dto: BundleSectionDTO?) {
        // A null DTO is rejected; callers that need null output must wrap the adapter with
        // nullSafe.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Whether null properties appear in the output depends on the writer's serializeNulls
        // setting.
        writer.name("option_id")
        this.nullableIntAdapter.toJson(writer, dto.optionId)
        writer.name("position")
        this.nullableIntAdapter.toJson(writer, dto.position)
        writer.name("products")
        this.nullableListOfBundleProductDTOAdapter.toJson(writer, dto.products)
        writer.name("required")
        this.nullableBooleanAdapter.toJson(writer, dto.required)
        writer.name("section_title")
        this.nullableStringAdapter.toJson(writer, dto.sectionTitle)
        writer.name("sku")
        this.nullableStringAdapter.toJson(writer, dto.sku)
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, dto.type)
        writer.endObject()
    }

    /**
     * Capacity 38 equals the length of the appended text.
     */
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(BundleSectionDTO)") }
}
