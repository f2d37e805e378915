package com.seldetra.core.android.common.network.model.order

import id.C_2
import id.J_2
import id.r_2
import id.u_2
import id.w_2

class ShippingInformationParamJsonAdapter(
  moshi: J_2,
) : r_2<ShippingInformationParam>() {
  private val options: u_2 = u_2.a("addressInformation")

  private val nullableAddressInformationAdapter: r_2<AddressInformation?> =
      moshi.c(AddressInformation::class.java, emptySet(), "addressInformation")

  /**
   * 46 = 21 for the prefix + 24 for the class name + 1 for ')'.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ShippingInformationParam").append(')')
  }

  public override fun toJson(writer: C_2, value_: ShippingInformationParam?): Unit {
    // Null is rejected here instead of being written. Callers with nullable values need the
    // wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.g()
    writer.E("addressInformation")
    nullableAddressInformationAdapter.toJson(writer, value_.addressInformation)
    writer.l()
  }

  public override fun fromJson(reader: w_2): ShippingInformationParam {
    // A missing "addressInformation" key yields an instance with a null field rather than an
    // error.
    var addressInformation: AddressInformation? = null
    reader.g()
    while (reader.p()) {
      when (reader.A0(options)) {
        0 -> addressInformation = nullableAddressInformationAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.C0()
          reader.D0()
        }
      }
    }
    reader.k()
    return ShippingInformationParam(
        addressInformation = addressInformation
    )
  }
}
