/*
 * Converts OrderElementDTO to and from a JSON object with twenty snake_case keys, using Moshi.
 * fromJson reads the object once. It matches each key against the options table by index, hands
 * the value to one of four shared nullable adapters, and clears that index's bit in a presence
 * mask. When every key appeared, it calls the primary constructor directly. Otherwise it looks up
 * the default-argument constructor once by reflection, caches it, and passes the mask so absent
 * properties take their declared defaults; toJson writes the same keys in the same order.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only while fields initialise, to resolve the nested adapters;
 * afterwards the only mutable state is the cached constructor.
 */
class OrderElementDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderElementDTO>() {
  /**
   * A key's position here is the index selectName returns in fromJson and the bit number cleared
   * in mask0. Inserting or reordering keys therefore means changing the when branches, the bit
   * shifts and the all-present constant together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items",
      "id",
      "increment_id",
      "status_label",
      "customer_id",
      "order_currency_code",
      "subtotal",
      "shipping_and_handling",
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
      "base_grand_total")

  /**
   * Decodes the items array with the adapter Moshi resolves for each OrderElementItemDTO element;
   * a JSON null yields a null list.
   */
  private val nullableListOfOrderElementItemDTOAdapter:
      JsonAdapter<List<OrderElementItemDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      OrderElementItemDTO::class.java), emptySet(), "items")

  /**
   * One adapter per value type is shared by every property of that type. The trailing name only
   * labels the lookup, so this Int adapter also serves customer_id and customer_group.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "incrementId")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "subtotal")

  /**
   * Filled on the first object that lacks some key. It is volatile so other threads see the stored
   * reference, and concurrent first calls at worst repeat the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<OrderElementDTO>? = null

  /**
   * Capacity 37 is exactly the length of the resulting text,
   * GeneratedJsonAdapter(OrderElementDTO).
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("OrderElementDTO").append(')') }

  override fun fromJson(reader: JsonReader): OrderElementDTO {
    // The locals start null, so a key missing from the JSON leaves its local null; the mask, not
    // these values, decides whether a default applies.
    var items: List<OrderElementItemDTO>? = null
    var id: Int? = null
    var incrementId: String? = null
    var statusLabel: String? = null
    var customerId: Int? = null
    var orderCurrencyCode: String? = null
    var subtotal: Double? = null
    var shippingAndHandling: Double? = null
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
    var baseGrandTotal: Double? = null
    // All 32 bits start set, and reading a key clears the bit equal to its options index, so a set
    // bit among the low 20 marks an absent property. A key given as JSON null still clears its
    // bit, so that property becomes null rather than its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options; when a key repeats, the later value
      // overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          items = nullableListOfOrderElementItemDTOAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          incrementId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          statusLabel = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          customerId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          orderCurrencyCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          subtotal = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          shippingAndHandling = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          createdAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          updatedAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          customerEmail = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          customerName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          customerGroup = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          paymentMethod = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          shippingName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          shippingAddress = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          shippingInformation = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          billingName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          billingAddress = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          baseGrandTotal = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a nested object or array whole, leaving the reader at the next key.
          reader.skipValue()
        }
      }
    }
    // 0xfff00000 has the top 12 bits set and the low 20 clear, so the check below passes only when
    // every key was read at least once. For example, JSON carrying only items and id leaves mask0
    // at 0xfffffffc and takes the reflective path.
    reader.endObject()
    // All 20 properties were present: call the primary constructor directly.
    if (mask0 == 0xfff00000.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return OrderElementDTO(
        items = items,
        id = id,
        incrementId = incrementId,
        statusLabel = statusLabel,
        customerId = customerId,
        orderCurrencyCode = orderCurrencyCode,
        subtotal = subtotal,
        shippingAndHandling = shippingAndHandling,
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
        baseGrandTotal = baseGrandTotal
      )
    } else {
      // The twenty property types are followed by an int mask and the marker type, matching the
      // shape of the constructor Kotlin emits for default arguments. getDeclaredConstructor throws
      // NoSuchMethodException if OrderElementDTO's parameter list stops matching these types.
      val localConstructorRef = this.constructorRef ?: OrderElementDTO::class.java.getDeclaredConstructor(java.util.List::class.java,
          java.lang.Integer::class.java, java.lang.String::class.java, java.lang.String::class.java,
          java.lang.Integer::class.java, java.lang.String::class.java, java.lang.Double::class.java,
          java.lang.Double::class.java, java.lang.String::class.java, java.lang.String::class.java,
          java.lang.String::class.java, java.lang.String::class.java, java.lang.Integer::class.java,
          java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java,
          java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java,
          java.lang.Double::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Set bits in mask0 tell this constructor which arguments to replace with their defaults;
      // the marker argument is always null.
      return localConstructorRef.newInstance(
        /* items = */ items,
        /* id = */ id,
        /* incrementId = */ incrementId,
        /* statusLabel = */ statusLabel,
        /* customerId = */ customerId,
        /* orderCurrencyCode = */ orderCurrencyCode,
        /* subtotal = */ subtotal,
        /* shippingAndHandling = */ shippingAndHandling,
        /* createdAt = */ createdAt,
        /* updatedAt = */ updatedAt,
        /* customerEmail = */ customerEmail,
        /* customerName = */ customerName,
        /* customerGroup = */ customerGroup,
        /* paymentMethod = */ paymentMethod,
        /* shippingName = */ shippingName,
        /* shippingAddress = */ shippingAddress,
        /* shippingInformation = */ shippingInformation,
        /* billingName = */ billingName,
        /* billingAddress = */ billingAddress,
        /* baseGrandTotal = */ baseGrandTotal,
        /* mask0 = */ mask0,
        /* constructorMarker = */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: OrderElementDTO?) {
    if (value == null) {
      // Only non-null objects are written here; callers that need to write null must wrap the
      // adapter with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written in options order even when its property is null; whether such a null
    // survives in the output depends on the writer's serializeNulls setting.
    writer.name("items")
    nullableListOfOrderElementItemDTOAdapter.toJson(writer, value.items)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("increment_id")
    nullableStringAdapter.toJson(writer, value.incrementId)
    writer.name("status_label")
    nullableStringAdapter.toJson(writer, value.statusLabel)
    writer.name("customer_id")
    nullableIntAdapter.toJson(writer, value.customerId)
    writer.name("order_currency_code")
    nullableStringAdapter.toJson(writer, value.orderCurrencyCode)
    writer.name("subtotal")
    nullableDoubleAdapter.toJson(writer, value.subtotal)
    writer.name("shipping_and_handling")
    nullableDoubleAdapter.toJson(writer, value.shippingAndHandling)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value.createdAt)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value.updatedAt)
    writer.name("customer_email")
    nullableStringAdapter.toJson(writer, value.customerEmail)
    writer.name("customer_name")
    nullableStringAdapter.toJson(writer, value.customerName)
    writer.name("customer_group")
    nullableIntAdapter.toJson(writer, value.customerGroup)
    writer.name("payment_method")
    nullableStringAdapter.toJson(writer, value.paymentMethod)
    writer.name("shipping_name")
    nullableStringAdapter.toJson(writer, value.shippingName)
    writer.name("shipping_address")
    nullableStringAdapter.toJson(writer, value.shippingAddress)
    writer.name("shipping_information")
    nullableStringAdapter.toJson(writer, value.shippingInformation)
    writer.name("billing_name")
    nullableStringAdapter.toJson(writer, value.billingName)
    writer.name("billing_address")
    nullableStringAdapter.toJson(writer, value.billingAddress)
    writer.name("base_grand_total")
    nullableDoubleAdapter.toJson(writer, value.baseGrandTotal)
    writer.endObject()
  }
}
