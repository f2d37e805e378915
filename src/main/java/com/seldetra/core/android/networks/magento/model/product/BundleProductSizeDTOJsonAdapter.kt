/*
 * Converts BundleProductSizeDTO to and from a JSON object with the keys in_stock, qty, size_id and
 * value, using nullable Moshi adapters created once per adapter instance. Reading records in a bit
 * mask which keys appeared. If every key appeared, it builds the object through the primary
 * constructor; otherwise it uses the default-argument constructor, found by reflection and cached.
 * Writing emits the four keys in that same order.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BundleProductSizeDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BundleProductSizeDTO>() {
    /**
     * selectName returns a key's index in this list, so positions 0 to 3 must match the when
     * branches and the bit each branch clears.
     */
    private val options: Options = Options.of("in_stock", "qty", "size_id", "value")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(
            Boolean::class.javaObjectType,
            emptySet(),
            "inStock",
        )
    /**
     * One instance serves both qty and size_id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(
            Int::class.javaObjectType,
            emptySet(),
            "qty",
        )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "value",
        )

    /**
     * Set on the first read that lacks a key and reused after that; volatile makes a reference
     * stored by one thread visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<BundleProductSizeDTO>? = null

    override fun fromJson(reader: JsonReader): BundleProductSizeDTO {
        reader.beginObject()
        var inStock: Boolean? = null
        var qty: Int? = null
        var sizeId: Int? = null
        var value: String? = null
        // Starts with all bits set. Each key found clears its bit even when its JSON value is
        // null, so an explicit null and a missing key are told apart.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // The name must be consumed before its value can be skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    inStock = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    qty = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    sizeId = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    value = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // Clearing 1, 2, 4 and 8 from -1 leaves -16, so this branch runs only when all four keys
        // were present. JSON with only qty and value leaves -11 and takes the reflected path.
        return if (mask0 == -16) {
            BundleProductSizeDTO(inStock, qty, sizeId, value)
        } else {
            // Bits still set in mask0 mark absent properties; the synthetic constructor fills in their defaults
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                val parameterTypes = arrayOf<Class<*>?>(
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                localConstructor = BundleProductSizeDTO::class.java.getDeclaredConstructor(*parameterTypes)
                this.constructorRef = localConstructor
            }
            // The mask fills the int parameter and null fills the marker slot; with mask -11,
            // inStock and sizeId take their declared default of null.
            localConstructor.newInstance(inStock, qty, sizeId, value, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, dto: BundleProductSizeDTO?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("in_stock")
        this.nullableBooleanAdapter.toJson(writer, dto.inStock)
        writer.name("qty")
        this.nullableIntAdapter.toJson(writer, dto.qty)
        writer.name("size_id")
        this.nullableIntAdapter.toJson(writer, dto.sizeId)
        writer.name("value")
        this.nullableStringAdapter.toJson(writer, dto.value)
        writer.endObject()
    }

    /**
     * Capacity 42 equals the length of the appended text.
     */
    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(BundleProductSizeDTO)") }
}
