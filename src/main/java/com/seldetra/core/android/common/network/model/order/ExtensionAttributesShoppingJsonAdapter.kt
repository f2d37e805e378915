package com.seldetra.core.android.common.network.model.order

import id.C_2
import id.J_2
import id.O
import id.r_2
import id.u_2
import id.w_2

class ExtensionAttributesShoppingJsonAdapter(
  moshi: J_2,
) : r_2<ExtensionAttributesShopping>() {
  /**
   * The branch numbers in fromJson are positions in this list, so "shipping_assignments" is branch
   * 0. Keep the two in step when adding names.
   */
  private val options: u_2 = u_2.a("shipping_assignments")

  private val nullableListOfNullableShippingAssignmentsAdapter:
      r_2<List<ExtensionAttributesShopping.ShippingAssignments?>?> =
      moshi.c(O.f(List::class.java,
      ExtensionAttributesShopping.ShippingAssignments::class.java), emptySet(),
      "shippingAssignments")

  /**
   * Capacity 49 is the exact length: 21 for "GeneratedJsonAdapter(", 27 for the class name and 1
   * for ')'.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ExtensionAttributesShopping").append(')')
  }

  public override fun toJson(writer: C_2, value_: ExtensionAttributesShopping?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.g()
    writer.E("shipping_assignments")
    nullableListOfNullableShippingAssignmentsAdapter.toJson(writer, value_.shippingAssignments)
    writer.l()
  }

  public override fun fromJson(reader: w_2): ExtensionAttributesShopping {
    // This stays null when the key is absent. A repeated key keeps the last value read.
    var shippingAssignments: List<ExtensionAttributesShopping.ShippingAssignments?>? = null
    reader.g()
    while (reader.p()) {
      when (reader.A0(options)) {
        0 -> {
          shippingAssignments =
              nullableListOfNullableShippingAssignmentsAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.C0()
          reader.D0()
        }
      }
    }
    reader.k()
    return ExtensionAttributesShopping(
        shippingAssignments = shippingAssignments
    )
  }
}
