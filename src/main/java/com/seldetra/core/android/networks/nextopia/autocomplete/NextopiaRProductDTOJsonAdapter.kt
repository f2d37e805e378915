/*
 * Converts one autocomplete product entry between JSON and NextopiaRProductDTO. All six keys are
 * strings and share one nullable String adapter. fromJson fills six locals in a single pass over
 * the object and hands them all to the constructor; toJson writes the six keys back in options
 * order. Keys are matched exactly as capitalised here, so "Sku" is read but "sku" falls to the
 * skip branch.
 */
package com.seldetra.core.android.networks.nextopia.autocomplete

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Maps NextopiaRProductDTO to and from JSON. Unknown keys are skipped; a missing key
 * keeps the property's default.
 */
class NextopiaRProductDTOJsonAdapter(moshi: Moshi) : JsonAdapter<NextopiaRProductDTO>() {
    /**
     * Each name's position in this list is the index selectName returns, so the when branches 0 to
     * 5 must follow this order. Adding a key means appending it here and adding its branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Sku", "Name", "Image", "Url", "Price", "Saleprice")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sku")

    override fun toString(): String = "GeneratedJsonAdapter(NextopiaRProductDTO)"

    /**
     * Each local starts null and is passed straight to the constructor, so a key absent from the
     * JSON gives null for that property, just as a JSON null does.
     */
    override fun fromJson(reader: JsonReader): NextopiaRProductDTO {
        var sku: String? = null
        var name: String? = null
        var image: String? = null
        var url: String? = null
        var price: String? = null
        var saleprice: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sku = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> image = nullableStringAdapter.fromJson(reader)
                3 -> url = nullableStringAdapter.fromJson(reader)
                4 -> price = nullableStringAdapter.fromJson(reader)
                5 -> saleprice = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NextopiaRProductDTO(
            sku = sku,
            name = name,
            image = image,
            url = url,
            price = price,
            saleprice = saleprice
        )
    }

    override fun toJson(writer: JsonWriter, value_: NextopiaRProductDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Sku")
        nullableStringAdapter.toJson(writer, value_.sku)
        writer.name("Name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("Image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("Url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("Price")
        nullableStringAdapter.toJson(writer, value_.price)
        writer.name("Saleprice")
        nullableStringAdapter.toJson(writer, value_.saleprice)
        writer.endObject()
    }
}
