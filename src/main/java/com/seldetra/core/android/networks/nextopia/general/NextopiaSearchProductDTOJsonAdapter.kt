/*
 * Converts one product object from a search response to and from JSON with Moshi, reading and
 * writing all twenty-one nullable string properties through one shared string adapter. Reading
 * walks the object's keys and matches each against a fixed name table by index. It records which
 * properties arrived in a bitmask, and that mask then picks either the plain constructor or a
 * reflective defaults constructor that is cached on the instance. Writing emits the properties in
 * table order under the same key spellings that reading accepts.
 */
package com.seldetra.core.android.networks.nextopia.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NextopiaSearchProductDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NextopiaSearchProductDTO>() {

    /**
     * Key spellings are exact and case-sensitive, so "Sku" matches but "sku" falls to the skip
     * branch. Each name's position is both the index selectName returns and the bit fromJson
     * clears, so reordering or inserting a name here shifts every branch and bit below.
     */
    private val options = Options.of(
        "Sku", "Name", "Price", "Description", "Image", "Url", "Brand", "Color",
        "Size", "Model", "Itemgroupid", "Type", "Category", "Qty", "Saleprice",
        "Prices", "Nameindex", "Descindex", "Colorrefine", "Isparent", "id"
    )

    /**
     * One adapter serves every property. The "sku" argument only labels the field in Moshi's error
     * if no adapter can be found for String.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "sku")

    @Volatile
    private var constructorRef: Constructor<NextopiaSearchProductDTO>? = null

    override fun fromJson(reader: JsonReader): NextopiaSearchProductDTO {
        reader.beginObject()
        var sku: String? = null
        var name: String? = null
        var price: String? = null
        var description: String? = null
        var image: String? = null
        var url: String? = null
        var brand: String? = null
        var color: String? = null
        var size: String? = null
        var model: String? = null
        var itemgroupId: String? = null
        var type: String? = null
        var category: String? = null
        var qty: String? = null
        var saleprice: String? = null
        var prices: String? = null
        var nameindex: String? = null
        var descindex: String? = null
        var colorrefine: String? = null
        var isparent: String? = null
        var id: String? = null
        // Each read property clears its bit; the defaults constructor fills in the rest
        var mask = -1
        // A repeated key overwrites the earlier value and clears the same bit again, so the last
        // occurrence wins. An explicit JSON null still counts as present and clears its bit.
        while (reader.hasNext()) {
            // selectName returns -1 for any key outside the table, and that branch discards both
            // the name and its whole value, nested objects included.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // Index n clears bit n. For example, index 4 (Image) clears 16, which is 1 shl 4.
                0 -> { sku = nullableStringAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { name = nullableStringAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { price = nullableStringAdapter.fromJson(reader); mask = mask and 4.inv() }
                3 -> { description = nullableStringAdapter.fromJson(reader); mask = mask and 8.inv() }
                4 -> { image = nullableStringAdapter.fromJson(reader); mask = mask and 16.inv() }
                5 -> { url = nullableStringAdapter.fromJson(reader); mask = mask and 32.inv() }
                6 -> { brand = nullableStringAdapter.fromJson(reader); mask = mask and 64.inv() }
                7 -> { color = nullableStringAdapter.fromJson(reader); mask = mask and 128.inv() }
                8 -> { size = nullableStringAdapter.fromJson(reader); mask = mask and 256.inv() }
                9 -> { model = nullableStringAdapter.fromJson(reader); mask = mask and 512.inv() }
                10 -> { itemgroupId = nullableStringAdapter.fromJson(reader); mask = mask and 1024.inv() }
                11 -> { type = nullableStringAdapter.fromJson(reader); mask = mask and 2048.inv() }
                12 -> { category = nullableStringAdapter.fromJson(reader); mask = mask and 4096.inv() }
                13 -> { qty = nullableStringAdapter.fromJson(reader); mask = mask and 8192.inv() }
                14 -> { saleprice = nullableStringAdapter.fromJson(reader); mask = mask and 16384.inv() }
                15 -> { prices = nullableStringAdapter.fromJson(reader); mask = mask and 32768.inv() }
                16 -> { nameindex = nullableStringAdapter.fromJson(reader); mask = mask and 65536.inv() }
                17 -> { descindex = nullableStringAdapter.fromJson(reader); mask = mask and 131072.inv() }
                18 -> { colorrefine = nullableStringAdapter.fromJson(reader); mask = mask and 262144.inv() }
                19 -> { isparent = nullableStringAdapter.fromJson(reader); mask = mask and 524288.inv() }
                20 -> { id = nullableStringAdapter.fromJson(reader); mask = mask and 1048576.inv() }
            }
        }
        reader.endObject()
        // With all 21 bits cleared, the mask is -1 with its low 21 bits zero, which is -2^21 =
        // -2097152. That means every key was present, so the primary constructor can be called
        // directly.
        if (mask == -2097152) {
            return NextopiaSearchProductDTO(
                sku = sku,
                name = name,
                price = price,
                description = description,
                image = image,
                url = url,
                brand = brand,
                color = color,
                size = size,
                model = model,
                itemgroupid = itemgroupId,
                type = type,
                category = category,
                qty = qty,
                saleprice = saleprice,
                prices = prices,
                nameindex = nameindex,
                descindex = descindex,
                colorrefine = colorrefine,
                isparent = isparent,
                id = id
            )
        }
        // Otherwise some bit is still set; a body holding only Sku and id, for example, leaves
        // bits 1 through 19 set. Kotlin's defaults constructor takes the 21 strings, the mask and
        // a marker, and uses the declared default for each parameter whose bit is set.
        val currentConstructorRef = constructorRef ?: NextopiaSearchProductDTO::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // The arguments must follow the parameter types passed to getDeclaredConstructor one for
        // one; the trailing null fills the marker slot.
        return currentConstructorRef.newInstance(
            sku, name, price, description,
            image, url, brand, color,
            size, model, itemgroupId, type,
            category, qty, saleprice, prices,
            nameindex, descindex, colorrefine, isparent,
            id, mask, null
        )
    }

    /**
     * A null DTO is refused with NullPointerException rather than written as JSON null, so callers
     * that need nulls must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, dto: NextopiaSearchProductDTO?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out with the same spelling as the read table, so fromJson can read this output
        // back into each property. Null properties still pass through the string adapter, and
        // whether their keys appear depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("Sku"); nullableStringAdapter.toJson(writer, dto.sku)
        writer.name("Name"); nullableStringAdapter.toJson(writer, dto.name)
        writer.name("Price"); nullableStringAdapter.toJson(writer, dto.price)
        writer.name("Description"); nullableStringAdapter.toJson(writer, dto.description)
        writer.name("Image"); nullableStringAdapter.toJson(writer, dto.image)
        writer.name("Url"); nullableStringAdapter.toJson(writer, dto.url)
        writer.name("Brand"); nullableStringAdapter.toJson(writer, dto.brand)
        writer.name("Color"); nullableStringAdapter.toJson(writer, dto.color)
        writer.name("Size"); nullableStringAdapter.toJson(writer, dto.size)
        writer.name("Model"); nullableStringAdapter.toJson(writer, dto.model)
        writer.name("Itemgroupid"); nullableStringAdapter.toJson(writer, dto.itemgroupid)
        writer.name("Type"); nullableStringAdapter.toJson(writer, dto.type)
        writer.name("Category"); nullableStringAdapter.toJson(writer, dto.category)
        writer.name("Qty"); nullableStringAdapter.toJson(writer, dto.qty)
        writer.name("Saleprice"); nullableStringAdapter.toJson(writer, dto.saleprice)
        writer.name("Prices"); nullableStringAdapter.toJson(writer, dto.prices)
        writer.name("Nameindex"); nullableStringAdapter.toJson(writer, dto.nameindex)
        writer.name("Descindex"); nullableStringAdapter.toJson(writer, dto.descindex)
        writer.name("Colorrefine"); nullableStringAdapter.toJson(writer, dto.colorrefine)
        writer.name("Isparent"); nullableStringAdapter.toJson(writer, dto.isparent)
        writer.name("id"); nullableStringAdapter.toJson(writer, dto.id)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(NextopiaSearchProductDTO)"
}
