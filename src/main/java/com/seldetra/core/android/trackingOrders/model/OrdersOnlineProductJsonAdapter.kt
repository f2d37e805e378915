/*
 * Converts between JSON objects with snake_case keys and OrdersOnlineProduct, reading each known
 * key through one of three shared delegate adapters and skipping unknown keys. While reading,
 * fromJson clears one bit of an int mask for each key it sees. When all twelve keys were present
 * it calls the normal constructor. Otherwise it calls the Kotlin default-argument constructor
 * through reflection, passing that mask so that absent keys get the class's defaults. That
 * reflected constructor is looked up once and kept in constructorRef, and toJson writes every
 * property back under the same keys in the same order as options.
 */
package com.seldetra.core.android.trackingOrders.model

import com.seldetra.core.android.networks.magento.model.BaseImageV2DTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrdersOnlineProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrdersOnlineProduct>() {
    /**
     * The index of each name here is both the case number that selectName returns in fromJson and
     * the mask bit that case clears, so reordering this list means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "product_id", "product_type", "product_url", "sku", "sku_parent",
        "images", "qty_ordered", "qty_invoiced", "qty_shipped", "qty_canceled", "qty_refunded"
    )

    /**
     * One Int adapter serves all seven Int fields: id, productId and the five qty fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "productType"
    )

    /**
     * Built for the parameterized type List<BaseImageV2DTO>, so each element is decoded by
     * whatever adapter this Moshi instance resolves for BaseImageV2DTO.
     */
    private val nullableListOfBaseImageV2DTOAdapter: JsonAdapter<List<BaseImageV2DTO>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BaseImageV2DTO::class.java),
        emptySet(),
        "images"
    )

    /**
     * Set after the first object that needs the default-argument constructor, so later calls skip
     * the reflective lookup; volatile so a reference stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<OrdersOnlineProduct>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OrdersOnlineProduct)"

    override fun fromJson(reader: JsonReader): OrdersOnlineProduct {
        var id: Int? = null
        var productId: Int? = null
        var productType: String? = null
        var productUrl: String? = null
        var sku: String? = null
        var skuParent: String? = null
        var images: List<BaseImageV2DTO>? = null
        var qtyOrdered: Int? = null
        var qtyInvoiced: Int? = null
        var qtyShipped: Int? = null
        var qtyCanceled: Int? = null
        var qtyRefunded: Int? = null

        // Starts with every bit set; bit n stays set until the key at options index n has been
        // read.
        var mask = 0xFFFFFFFF.toInt()
        reader.beginObject()

        while (reader.hasNext()) {
            // A result of -1 means the name is not in options, so both the name and its value are
            // skipped and the key is ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // passed on as null instead of being replaced by the default.
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    productId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }

                2 -> {
                    productType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }

                3 -> {
                    productUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }

                4 -> {
                    sku = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }

                5 -> {
                    skuParent = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }

                6 -> {
                    images = nullableListOfBaseImageV2DTOAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }

                7 -> {
                    qtyOrdered = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000080.inv()
                }

                8 -> {
                    qtyInvoiced = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000100.inv()
                }

                9 -> {
                    qtyShipped = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000200.inv()
                }

                10 -> {
                    qtyCanceled = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000400.inv()
                }

                11 -> {
                    qtyRefunded = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000800.inv()
                }
            }
        }
        reader.endObject()

        // This holds only when the low twelve bits were all cleared, meaning every key appeared; a
        // body with just id and sku leaves mask at 0xFFFFFFEE and falls through to the reflective
        // path.
        if (mask == 0xFFFFF000.toInt()) {
            return OrdersOnlineProduct(
                id = id,
                productId = productId,
                productType = productType,
                productUrl = productUrl,
                sku = sku,
                skuParent = skuParent,
                images = images,
                qtyOrdered = qtyOrdered,
                qtyInvoiced = qtyInvoiced,
                qtyShipped = qtyShipped,
                qtyCanceled = qtyCanceled,
                qtyRefunded = qtyRefunded
            )
        }

        // This is Kotlin's synthetic default-argument constructor: the twelve properties, then an
        // int mask, then a marker. Each parameter whose bit is still set takes its declared
        // default, and the null passed for it is ignored.
        val constructor = constructorRef ?: OrdersOnlineProduct::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            List::class.java,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        return constructor.newInstance(
            id, productId, productType, productUrl, sku, skuParent, images,
            qtyOrdered, qtyInvoiced, qtyShipped, qtyCanceled, qtyRefunded,
            mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrdersOnlineProduct?) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()

        // Each key matches its entry in options, so fromJson can read back what this method
        // writes.
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)

        writer.name("product_id")
        nullableIntAdapter.toJson(writer, value_.productId)

        writer.name("product_type")
        nullableStringAdapter.toJson(writer, value_.productType)

        writer.name("product_url")
        nullableStringAdapter.toJson(writer, value_.productUrl)

        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)

        writer.name("sku_parent")
        nullableStringAdapter.toJson(writer, value_.skuParent)

        writer.name("images")
        nullableListOfBaseImageV2DTOAdapter.toJson(writer, value_.images)

        writer.name("qty_ordered")
        nullableIntAdapter.toJson(writer, value_.qtyOrdered)

        writer.name("qty_invoiced")
        nullableIntAdapter.toJson(writer, value_.qtyInvoiced)

        writer.name("qty_shipped")
        nullableIntAdapter.toJson(writer, value_.qtyShipped)

        writer.name("qty_canceled")
        nullableIntAdapter.toJson(writer, value_.qtyCanceled)

        writer.name("qty_refunded")
        nullableIntAdapter.toJson(writer, value_.qtyRefunded)

        writer.endObject()
    }
}
