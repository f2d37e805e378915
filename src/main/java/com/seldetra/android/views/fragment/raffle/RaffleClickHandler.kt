package com.seldetra.android.views.fragment.raffle

import android.view.View
import android.widget.EditText

import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.seldetra.core.android.base_ui.adapter.catalog.ProductsMainListAdapter2
import com.seldetra.core.android.base_ui.adapter.catalog.SwatchesProductImageAdapter
import com.seldetra.core.android.base_ui.fragment.products.BaseExtendedShowPickUpInventoryDialogFragment
import com.seldetra.core.android.base_ui.fragment.products.BaseProductDetailFragment
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.product.SwatchItem
import com.seldetra.core.android.cart.legacy.CartFragmentLegacy
import com.seldetra.core.android.common.network.model.raffle.VenueLocation
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO
import com.seldetra.core.android.product.adapter.CustomerPhotosAdapter
import com.seldetra.core.android.product.model.CustomerPhoto
import com.seldetra.core.android.product.ui.SectionTitleViewHolder
import com.seldetra.core.android.raffle.adapter.LocationSuggestionAdapter
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.raffle.model.RafflePushData
import com.seldetra.core.android.raffle.raffleWinConfirmDialog.RaffleWinConfirmationFragment

import kotlin.jvm.internal.Ref

// Shared click listener; caseIndex selects which screen handler receives target and payload.
class RaffleClickHandler(val caseIndex: Int, val target: Any, val payload: Any) : View.OnClickListener {
    /**
     * The casts throw ClassCastException if target and payload do not match the types this
     * caseIndex expects.
     */
    override fun onClick(v: View?) {
        when (caseIndex) {
            // Cases 0, 2, 3, 5, 6, 8 and 10 pass the handler's owner as target and the item as
            // payload.
            0 -> SeldetraRaffleWinDetail.onShareClick(target as SeldetraRaffleWinDetail, payload as RaffleItem, v)
            // Cases 1, 4, 7, 9 and the default reverse the order: target is the data or view, and
            // payload is the owner.
            1 -> ProductsMainListAdapter2.openBannerLink(target as MagentoBlueFootDTO, payload as ProductsMainListAdapter2, v)
            2 -> ProductsMainListAdapter2.ViewHolderProductItemSwatch.onProductNameClick(target as ProductsMainListAdapter2, payload as ProductItem, v)
            3 -> SwatchesProductImageAdapter.ProductSwatchViewHolder.handleItemClick(target as SwatchesProductImageAdapter.ProductSwatchViewHolder, payload as SwatchItem, v)
            4 -> BaseExtendedShowPickUpInventoryDialogFragment.onAutocompleteSearchClick(target as AutocompleteSupportFragment, payload as BaseExtendedShowPickUpInventoryDialogFragment, v)
            // A Ref.ObjectRef is passed so the handler reads its current value at click time, not
            // when the listener was built.
            5 -> BaseProductDetailFragment.onRaffleOptionConfirmed(target as BaseProductDetailFragment, payload as Ref.ObjectRef<*>, v)
            6 -> BaseProductDetailFragment.onTextOptionClick(target as BaseProductDetailFragment, payload as String, v)
            7 -> CartFragmentLegacy.onInputApplyClick(target as EditText, payload as CartFragmentLegacy, v)
            8 -> CustomerPhotosAdapter.CustomerPhotoViewHolder.onPhotoClick(target as CustomerPhotosAdapter.CustomerPhotoViewHolder, payload as CustomerPhoto, v)
            9 -> SectionTitleViewHolder.openBrandPage(target as ProductItem, payload as SectionTitleViewHolder, v)
            10 -> LocationSuggestionAdapter.LocationSuggestionViewHolder.onDirectionClick(target as LocationSuggestionAdapter.LocationSuggestionViewHolder, payload as VenueLocation, v)
            else -> RaffleWinConfirmationFragment.onOkClicked(target as RafflePushData, payload as RaffleWinConfirmationFragment, v)
        }
    }
}
