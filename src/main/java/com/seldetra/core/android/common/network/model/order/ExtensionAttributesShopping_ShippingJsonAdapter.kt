package com.seldetra.core.android.common.network.model.order

import com.seldetra.core.android.networks.magento.model.OrderAddressDTO
import id.C_2
import id.J_2
import id.r_2
import id.u_2
import id.w_2

class ExtensionAttributesShopping_ShippingJsonAdapter(
  moshi: J_2,
) : r_2<ExtensionAttributesShopping.Shipping>() {
  /**
   * The branch numbers in fromJson are positions here: 0 is method and 1 is address. Reordering
   * one without the other swaps the fields.
   */
  private val options: u_2 = u_2.a("method", "address")

  private val nullableStringAdapter: r_2<String?> = moshi.c(String::class.java,
      emptySet(), "method")

  private val nullableOrderAddressDTOAdapter: r_2<OrderAddressDTO?> =
      moshi.c(OrderAddressDTO::class.java, emptySet(), "address")

  /**
   * 58 = 21 for the prefix + 36 for the dotted class name + 1 for ')'.
   */
  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("ExtensionAttributesShopping.Shipping").append(')')
  }

  public override fun toJson(writer: C_2, value_: ExtensionAttributesShopping.Shipping?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.g()
    // Both names are always written in this order, whatever their values.
    writer.E("method")
    nullableStringAdapter.toJson(writer, value_.method)
    writer.E("address")
    nullableOrderAddressDTOAdapter.toJson(writer, value_.address)
    writer.l()
  }

  public override fun fromJson(reader: w_2): ExtensionAttributesShopping.Shipping {
    // Either field stays null when its key is missing. Duplicate keys keep the last value.
    var method: String? = null
    var address: OrderAddressDTO? = null
    reader.g()
    while (reader.p()) {
      when (reader.A0(options)) {
        0 -> method = nullableStringAdapter.fromJson(reader)
        1 -> address = nullableOrderAddressDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.C0()
          reader.D0()
        }
      }
    }
    reader.k()
    return ExtensionAttributesShopping.Shipping(
        method = method,
        address = address
    )
  }
}
