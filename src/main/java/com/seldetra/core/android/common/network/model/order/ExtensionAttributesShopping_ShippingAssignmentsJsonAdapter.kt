package com.seldetra.core.android.common.network.model.order

import id.C_2
import id.J_2
import id.r_2
import id.u_2
import id.w_2

class ExtensionAttributesShopping_ShippingAssignmentsJsonAdapter(
  moshi: J_2,
) : r_2<ExtensionAttributesShopping.ShippingAssignments>() {
  private val options: u_2 = u_2.a("shipping")

  private val nullableShippingAdapter: r_2<ExtensionAttributesShopping.Shipping?> =
      moshi.c(ExtensionAttributesShopping.Shipping::class.java, emptySet(), "shipping")

  /**
   * 69 = 21 for the prefix + 47 for the dotted class name + 1 for ')'.
   */
  public override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("ExtensionAttributesShopping.ShippingAssignments")
          .append(')')
  }

  public override fun toJson(writer: C_2, value_: ExtensionAttributesShopping.ShippingAssignments?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.g()
    // The name is written even when shipping is null, so the key is always present in the output.
    writer.E("shipping")
    nullableShippingAdapter.toJson(writer, value_.shipping)
    writer.l()
  }

  public override fun fromJson(reader: w_2): ExtensionAttributesShopping.ShippingAssignments {
    // An absent key leaves shipping null, since no field is required here.
    var shipping: ExtensionAttributesShopping.Shipping? = null
    reader.g()
    while (reader.p()) {
      when (reader.A0(options)) {
        0 -> shipping = nullableShippingAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.C0()
          reader.D0()
        }
      }
    }
    reader.k()
    return ExtensionAttributesShopping.ShippingAssignments(
        shipping = shipping
    )
  }
}
