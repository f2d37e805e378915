/*
 * Converts between JSON objects and OrdersOnlineItem for Moshi, mapping 22 snake_case keys to
 * constructor parameters. fromJson reads keys in any order and matches each one against the
 * options table. It hands each value to one of four shared child adapters, for product lists,
 * integers, strings and doubles, and clears one bit per seen key in a presence mask. If every key
 * appeared, it calls the regular constructor. Otherwise it looks up the defaults-aware constructor
 * by reflection once, caches it in constructorRef, and passes the mask so absent parameters take
 * their declared defaults; toJson writes the same keys in a fixed order through the same child
 * adapters.
 */
package com.seldetra.core.android.trackingOrders.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrdersOnlineItemJsonAdapter(moshi: Moshi) : JsonAdapter<OrdersOnlineItem>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches and
     * mask bits in fromJson depend on this exact order. Inserting or reordering a key means
     * renumbering those branches and bits to match.
     */
    private val options: Options = Options.of(
        "items",
        "id",
        "increment_id",
        "status",
        "status_label",
        "customer_id",
        "order_currency_code",
        "subtotal",
        "shipping_and_handling",
        "base_grand_total",
        "total_paid",
        "created_at",
        "updated_at",
        "customer_email",
        "customer_name",
        "customer_group",
        "payment_method",
        "shipping_name",
        "shipping_address",
        "shipping_information",
        "billing_name",
        "billing_address",
    )
    /**
     * The raw type is java.util.List, which is also the type the reflective constructor lookup
     * expects for the first parameter. Each nested product is decoded by whatever adapter Moshi
     * resolves for OrdersOnlineProduct.
     */
    private val nullableListOfOrdersOnlineProductAdapter: JsonAdapter<List<OrdersOnlineProduct>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            OrdersOnlineProduct::class.java,
        ),
        emptySet(),
        "items",
    )
    /**
     * The boxed Int type makes JSON null decode to null instead of failing. This adapter is shared
     * by id, customer_id and customer_group.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "id",
    )
    /**
     * Shared by all fourteen string properties, from increment_id through billing_address.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "incrementId",
    )
    /**
     * Shared by the four amount fields: subtotal, shipping_and_handling, base_grand_total and
     * total_paid. A JSON number such as 19.5 decodes to 19.5, and null stays null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(),
        "subtotal",
    )

    /**
     * Holds the reflective constructor, looked up only the first time a payload omits some key.
     * Volatile makes a stored reference visible to other threads; two threads racing may both
     * perform the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OrdersOnlineItem>? = null

    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(OrdersOnlineItem)") }

    /**
     * Reads one JSON object, so the reader must be positioned at its opening brace. If a key
     * repeats, the later value overwrites the earlier one. A key present with null clears its mask
     * bit just like a real value, so null is passed instead of that parameter's default.
     */
    override fun fromJson(reader: JsonReader): OrdersOnlineItem {
        reader.beginObject()
        // All 32 bits start set, and key index n clears bit n. After the loop, any bit still set
        // among the low 22 marks a key that never appeared.
        var mask0 = -1
        var items: List<OrdersOnlineProduct>? = null
        var id: Int? = null
        var incrementId: String? = null
        var orderStatus: String? = null
        var statusLabel: String? = null
        var customerId: Int? = null
        var orderCurrencyCode: String? = null
        var subTotal: Double? = null
        var shippingAndHandling: Double? = null
        var baseGrandTotal: Double? = null
        var totalPaid: Double? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var customerEmail: String? = null
        var customerName: String? = null
        var customerGroup: Int? = null
        var paymentMethod: String? = null
        var shippingName: String? = null
        var shippingAddress: String? = null
        var shippingInformation: String? = null
        var billingName: String? = null
        var billingAddress: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and ignored, so extra fields in the payload do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    items = nullableListOfOrdersOnlineProductAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    incrementId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    orderStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    statusLabel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    customerId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    orderCurrencyCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    subTotal = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    shippingAndHandling = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    baseGrandTotal = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    totalPaid = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }

                13 -> {
                    customerEmail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }

                14 -> {
                    customerName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }

                15 -> {
                    customerGroup = nullableIntAdapter.fromJson(reader)
                    // -0x8001 equals 0x8000.inv(), so this clears bit 15 just like the branches
                    // above, only written as a negative literal. The remaining branches use the
                    // same form for bits 16 to 21.
                    mask0 = mask0 and -0x8001
                }

                16 -> {
                    paymentMethod = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -0x10001
                }

                17 -> {
                    shippingName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -0x20001
                }

                18 -> {
                    shippingAddress = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -0x40001
                }

                19 -> {
                    shippingInformation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -0x80001
                }

                20 -> {
                    billingName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -0x100001
                }

                21 -> {
                    billingAddress = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -0x200001
                }
            }
        }
        reader.endObject()
        return when {
            // -0x400000 is -1 with the low 22 bits cleared (0xFFC00000), which means every key was
            // seen. In that case all parsed values go straight to the plain constructor.
            mask0 == -0x400000 -> {
                OrdersOnlineItem(
                    items = items,
                    id = id,
                    incrementId = incrementId,
                    status = orderStatus,
                    statusLabel = statusLabel,
                    customerId = customerId,
                    orderCurrencyCode = orderCurrencyCode,
                    subtotal = subTotal,
                    shippingAndHandling = shippingAndHandling,
                    baseGrandTotal = baseGrandTotal,
                    totalPaid = totalPaid,
                    createdAt = createdAt,
                    updatedAt = updatedAt,
                    customerEmail = customerEmail,
                    customerName = customerName,
                    customerGroup = customerGroup,
                    paymentMethod = paymentMethod,
                    shippingName = shippingName,
                    shippingAddress = shippingAddress,
                    shippingInformation = shippingInformation,
                    billingName = billingName,
                    billingAddress = billingAddress,
                )
            }

            else -> {
                // Some fields were absent: use the defaults constructor with the presence mask
                var localConstructor = constructorRef
                // The parameter types are the 22 property types, then an Int mask, then the marker
                // type that Kotlin appends to constructors with default arguments. They must match
                // OrdersOnlineItem's parameter order exactly, or getDeclaredConstructor throws
                // NoSuchMethodException.
                if (localConstructor == null) {
                    localConstructor = OrdersOnlineItem::class.java.getDeclaredConstructor(
                        MutableList::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        constructorRef = it
                    }
                }
                // The trailing mask tells the constructor which parameters to replace with
                // defaults. For example, if only status_label was missing, mask0 is -0x400000 or
                // 0x10, so bit 4 is set: statusLabel gets its default and the other 21 use parsed
                // values. The final null fills the marker slot.
                localConstructor.newInstance(
                    items,
                    id,
                    incrementId,
                    orderStatus,
                    statusLabel,
                    customerId,
                    orderCurrencyCode,
                    subTotal,
                    shippingAndHandling,
                    baseGrandTotal,
                    totalPaid,
                    createdAt,
                    updatedAt,
                    customerEmail,
                    customerName,
                    customerGroup,
                    paymentMethod,
                    shippingName,
                    shippingAddress,
                    shippingInformation,
                    billingName,
                    billingAddress,
                    mask0,
                    null,
                )
            }
        }
    }

    /**
     * Writes all 22 keys in the same order as the options table, whatever the object holds. Null
     * properties go through the child adapters as JSON null, and whether such a key then appears
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: OrdersOnlineItem?,
    ) {
        // A null root is rejected here instead of being written as JSON null, so nullable output
        // needs the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        nullableListOfOrdersOnlineProductAdapter.toJson(writer, value_.items)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("increment_id")
        nullableStringAdapter.toJson(writer, value_.incrementId)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("status_label")
        nullableStringAdapter.toJson(writer, value_.statusLabel)
        writer.name("customer_id")
        nullableIntAdapter.toJson(writer, value_.customerId)
        writer.name("order_currency_code")
        nullableStringAdapter.toJson(writer, value_.orderCurrencyCode)
        writer.name("subtotal")
        nullableDoubleAdapter.toJson(writer, value_.subtotal)
        writer.name("shipping_and_handling")
        nullableDoubleAdapter.toJson(writer, value_.shippingAndHandling)
        writer.name("base_grand_total")
        nullableDoubleAdapter.toJson(writer, value_.baseGrandTotal)
        writer.name("total_paid")
        nullableDoubleAdapter.toJson(writer, value_.totalPaid)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("customer_email")
        nullableStringAdapter.toJson(writer, value_.customerEmail)
        writer.name("customer_name")
        nullableStringAdapter.toJson(writer, value_.customerName)
        writer.name("customer_group")
        nullableIntAdapter.toJson(writer, value_.customerGroup)
        writer.name("payment_method")
        nullableStringAdapter.toJson(writer, value_.paymentMethod)
        writer.name("shipping_name")
        nullableStringAdapter.toJson(writer, value_.shippingName)
        writer.name("shipping_address")
        nullableStringAdapter.toJson(writer, value_.shippingAddress)
        writer.name("shipping_information")
        nullableStringAdapter.toJson(writer, value_.shippingInformation)
        writer.name("billing_name")
        nullableStringAdapter.toJson(writer, value_.billingName)
        writer.name("billing_address")
        nullableStringAdapter.toJson(writer, value_.billingAddress)
        writer.endObject()
    }
}
