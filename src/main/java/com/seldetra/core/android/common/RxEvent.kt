/*
 * Groups event payload classes, several with a TAG string constant in a companion object. Nested
 * classes aren't inner, so each is created without an RxEvent instance, and as data classes they
 * compare by their constructor fields.
 */
package com.seldetra.core.android.common

import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.addressBook.model.SelectedAddress
import com.seldetra.core.android.common.network.model.addressBook.AddressCorrectionResponse
import com.seldetra.core.android.raffle.model.SalesTokenBannerState
import com.seldetra.core.android.reviews.model.ProductForReviewMedia

class RxEvent {

  /**
   * Properties are var, so a held event can be changed after creation, which also changes its
   * equals and hashCode results.
   */
  data class EventCheckPendingOnlineRequest(
    var success: Boolean
  ) {
    companion object {
      const val TAG: String = "act_check_pend_online_req"
    }
  }

  data class EventAddressBookSelectCorrection(
    var selectedAddress: SelectedAddress,
    val userAddress: AddressBookItem?,
    var suggestedAddress: AddressCorrectionResponse?
  ) {
    companion object {
      const val TAG: String = "act_sel_cor_address"
    }
  }

  data class EventPaymentClientReady(
    var isReady: Boolean
  ) {
    companion object {
      const val TAG: String = "payments_clients_ready"
    }
  }

  /**
   * EventNewImageForReview and EventNewReviewMedia have no TAG constant.
   */
  data class EventNewImageForReview(
    var success: Boolean
  )

  data class EventNewReviewMedia(
    var productForeReviewMedia: ProductForReviewMedia
  )

  data class EventUpdateSalesTokenBannerStatus(
    var bannerStatus: SalesTokenBannerState
  ) {
    companion object {
      const val TAG: String = "action_update_sales_token_banner_state"
    }
  }
}
