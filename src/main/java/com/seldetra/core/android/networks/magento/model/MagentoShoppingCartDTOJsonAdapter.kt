/*
 * Converts a shopping-cart JSON object to and from MagentoShoppingCartDTO with Moshi's streaming
 * reader and writer. The constructor asks the given Moshi instance once for one adapter per value
 * type. Both fromJson and toJson reuse those adapters for every field of that type, so the six Int
 * fields share one adapter and the five Boolean fields share another. Reading matches each key by
 * its index in a prepared name table, keeps the last value seen for each key and skips unknown
 * keys. Writing emits all fifteen keys in a fixed order, and the snake_case JSON names differ from
 * the properties (is_active maps to active).
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MagentoShoppingCartDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoShoppingCartDTO>() {
    /**
     * A name's position in this table is the index selectName returns, so the order must match the
     * numbered branches in fromJson. Inserting a name shifts every later index by one and sends
     * values into the wrong variables: adding a key before is_active would deliver it to branch 4
     * and set active.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "items", "id", "created_at", "updated_at", "is_active", "is_virtual", "items_count", "items_qty", "customer", "orig_order_id", "currency", "customer_is_guest", "customer_note_notify", "customer_tax_class_id", "store_id"
    )

    /**
     * The third argument only labels error messages from the adapter lookup; it does not tie the
     * adapter to the items field.
     */
    private val nullableListMagentoCartProductItemAdapter: JsonAdapter<List<MagentoCartProductItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MagentoCartProductItem::class.java), emptySet(), "items")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    /**
     * Shared by created_at and updated_at even though it is labelled createdAt; both timestamps
     * stay as raw text and are not parsed into dates here.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "createdAt")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")
    private val nullableMagentoUserDTOAdapter: JsonAdapter<MagentoUserDTO?> = moshi.adapter(MagentoUserDTO::class.java, emptySet(), "customer")
    private val nullableMagentoCurrencyDTOAdapter: JsonAdapter<MagentoCurrencyDTO?> = moshi.adapter(MagentoCurrencyDTO::class.java, emptySet(), "currency")

    override fun toString(): String = "GeneratedJsonAdapter(MagentoShoppingCartDTO)"

    /**
     * Every local starts null, so a key that is missing or given as JSON null leaves that
     * constructor argument null, and an empty object yields a cart with all fifteen properties
     * null. The keys may arrive in any order, and a key that appears twice keeps its later value.
     */
    override fun fromJson(reader: JsonReader): MagentoShoppingCartDTO {
        var items: List<MagentoCartProductItem>? = null
        var id: Int? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var active: Boolean? = null
        var virtual: Boolean? = null
        var itemsCount: Int? = null
        var itemsQty: Int? = null
        var customer: MagentoUserDTO? = null
        var origOrderId: Int? = null
        var currency: MagentoCurrencyDTO? = null
        var customerIsGuest: Boolean? = null
        var customerNoteNotify: Boolean? = null
        var customerTaxClassId: Int? = null
        var storeId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName does not consume a name it fails to match, so the name is skipped
                    // first and then its value; skipValue also steps over a whole nested object or
                    // array.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> items = nullableListMagentoCartProductItemAdapter.fromJson(reader)
                // A value of the wrong JSON type, such as non-numeric text for id, makes the
                // nested adapter throw and aborts the whole read; no partly filled cart is
                // returned.
                1 -> id = nullableIntAdapter.fromJson(reader)
                2 -> createdAt = nullableStringAdapter.fromJson(reader)
                3 -> updatedAt = nullableStringAdapter.fromJson(reader)
                4 -> active = nullableBooleanAdapter.fromJson(reader)
                5 -> virtual = nullableBooleanAdapter.fromJson(reader)
                6 -> itemsCount = nullableIntAdapter.fromJson(reader)
                7 -> itemsQty = nullableIntAdapter.fromJson(reader)
                8 -> customer = nullableMagentoUserDTOAdapter.fromJson(reader)
                9 -> origOrderId = nullableIntAdapter.fromJson(reader)
                10 -> currency = nullableMagentoCurrencyDTOAdapter.fromJson(reader)
                11 -> customerIsGuest = nullableBooleanAdapter.fromJson(reader)
                12 -> customerNoteNotify = nullableBooleanAdapter.fromJson(reader)
                13 -> customerTaxClassId = nullableIntAdapter.fromJson(reader)
                14 -> storeId = nullableIntAdapter.fromJson(reader)
            }
        }
        // Consuming the closing brace leaves the reader just after this object, so an enclosing
        // adapter, such as one reading a list of carts, can go on with the next token.
        reader.endObject()
        return MagentoShoppingCartDTO(
            items = items,
            id = id,
            createdAt = createdAt,
            updatedAt = updatedAt,
            active = active,
            virtual = virtual,
            itemsCount = itemsCount,
            itemsQty = itemsQty,
            customer = customer,
            origOrderId = origOrderId,
            currency = currency,
            customerIsGuest = customerIsGuest,
            customerNoteNotify = customerNoteNotify,
            customerTaxClassId = customerTaxClassId,
            storeId = storeId,
        )
    }

    override fun toJson(writer: JsonWriter, value_: MagentoShoppingCartDTO?) {
        // A null cart is rejected here rather than written as JSON null; a caller holding a
        // possibly null value must use nullSafe(), whose wrapper writes the null before this
        // method is reached.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every name is written even when its property is null. With the writer's default
        // settings, a null value makes Moshi drop the pending name, so null keys appear in the
        // output only when serializeNulls is enabled.
        writer.name("items")
        nullableListMagentoCartProductItemAdapter.toJson(writer, value_.items)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("is_active")
        nullableBooleanAdapter.toJson(writer, value_.active)
        writer.name("is_virtual")
        nullableBooleanAdapter.toJson(writer, value_.virtual)
        writer.name("items_count")
        nullableIntAdapter.toJson(writer, value_.itemsCount)
        writer.name("items_qty")
        nullableIntAdapter.toJson(writer, value_.itemsQty)
        writer.name("customer")
        nullableMagentoUserDTOAdapter.toJson(writer, value_.customer)
        writer.name("orig_order_id")
        nullableIntAdapter.toJson(writer, value_.origOrderId)
        writer.name("currency")
        nullableMagentoCurrencyDTOAdapter.toJson(writer, value_.currency)
        writer.name("customer_is_guest")
        nullableBooleanAdapter.toJson(writer, value_.customerIsGuest)
        writer.name("customer_note_notify")
        nullableBooleanAdapter.toJson(writer, value_.customerNoteNotify)
        writer.name("customer_tax_class_id")
        nullableIntAdapter.toJson(writer, value_.customerTaxClassId)
        writer.name("store_id")
        nullableIntAdapter.toJson(writer, value_.storeId)
        writer.endObject()
    }
}
