/*
 * Converts line items between JSON objects and OldSystemOrderDTO with Moshi. fromJson matches each
 * key against an eight-entry name table and reads every value through one shared nullable string
 * adapter. toJson writes all eight keys in a fixed order. Because the reader's string form is
 * used, a numeric Qty of 2 in the JSON is read as the string "2".
 */
package com.seldetra.core.android.networks.magento.model.oldsystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OldSystemOrderDTOJsonAdapter(moshi: Moshi) : JsonAdapter<OldSystemOrderDTO>() {
    /**
     * The index order here must line up with the when branches, so "Qty" yields 4 and is stored in
     * qty.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "SkuId", "PartNumber", "Title",
        "Vendor", "Qty", "ItemPrice", "Tax", "IsDropship"
    )

    /**
     * A single nullable string adapter is shared by all eight fields, since each field is read and
     * written the same way.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "skuId")

    override fun fromJson(reader: JsonReader): OldSystemOrderDTO {
        var skuId: String? = null
        var partNumber: String? = null
        var title: String? = null
        var vendor: String? = null
        var qty: String? = null
        var itemPrice: String? = null
        var tax: String? = null
        var isDropship: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys are compared exactly, so a lower-case "qty" is not matched and falls to the -1
            // branch. A missing key stays null, and a repeated key keeps its last value.
            when (reader.selectName(this.options)) {
                0 -> skuId = this.nullableStringAdapter.fromJson(reader)
                1 -> partNumber = this.nullableStringAdapter.fromJson(reader)
                2 -> title = this.nullableStringAdapter.fromJson(reader)
                3 -> vendor = this.nullableStringAdapter.fromJson(reader)
                4 -> qty = this.nullableStringAdapter.fromJson(reader)
                5 -> itemPrice = this.nullableStringAdapter.fromJson(reader)
                6 -> tax = this.nullableStringAdapter.fromJson(reader)
                7 -> isDropship = this.nullableStringAdapter.fromJson(reader)
                -1 -> reader.apply {
                    skipName()
                    skipValue()
                }
            }
        }
        reader.endObject()
        return OldSystemOrderDTO(
            skuId,
            partNumber,
            title,
            vendor,
            qty,
            itemPrice,
            tax,
            isDropship
        )
    }

    override fun toJson(writer: JsonWriter, value: OldSystemOrderDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null field's key is written only when the writer has serializeNulls set; otherwise the
        // name and the null are both left out.
        writer.beginObject()
        writer.name("SkuId")
        this.nullableStringAdapter.toJson(writer, value.skuId)
        writer.name("PartNumber")
        this.nullableStringAdapter.toJson(writer, value.partNumber)
        writer.name("Title")
        this.nullableStringAdapter.toJson(writer, value.title)
        writer.name("Vendor")
        this.nullableStringAdapter.toJson(writer, value.vendor)
        writer.name("Qty")
        this.nullableStringAdapter.toJson(writer, value.qty)
        writer.name("ItemPrice")
        this.nullableStringAdapter.toJson(writer, value.itemPrice)
        writer.name("Tax")
        this.nullableStringAdapter.toJson(writer, value.tax)
        writer.name("IsDropship")
        this.nullableStringAdapter.toJson(writer, value.isDropship)
        writer.endObject()
    }

    /**
     * The capacity of 39 matches the length of the appended text.
     */
    override fun toString(): String {
        return buildString(39) { append("GeneratedJsonAdapter(OldSystemOrderDTO)") }
    }
}
