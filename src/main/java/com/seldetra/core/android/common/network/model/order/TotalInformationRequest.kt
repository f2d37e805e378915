/*
 * Builds the request body for a totals lookup from a saved address and a chosen shipping method,
 * either of which may be null.
 */
package com.seldetra.core.android.common.network.model.order

import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TotalInformationRequest(
  @Json(name = "addressInformation")
  val addressInformation: AddressInformationRequest?,
) {
  companion object {
    fun createFromShippingAddress(
      address: AddressBookItem?,
      shippingDto: ShippingMethodItem?,
    ): TotalInformationRequest {
      // When the address or its country is null, the country falls back to "US"; the other fields
      // become null.
      val addressRequest = AddressInformationAddress(
        countryId = address?.countryId ?: "US",
        region = address?.regionName,
        regionId = address?.regionId?.toString(),
        postcode = address?.zip
      )

      val addressInfoRequest = AddressInformationRequest(
        address = addressRequest,
        shippingMethodCode = shippingDto?.methodCode,
        shippingCarrierCode = shippingDto?.carrierCode
      )

      return TotalInformationRequest(
        addressInformation = addressInfoRequest
      )
    }
  }
}
