/*
 * Shows a shipment's tracking history in a bottom-sheet dialog fragment. The shipment arrives as a
 * parcelable AdditionalParentData in the arguments, which forShippingList sets up, and
 * onViewCreated reads it into trackingInfo before setupUI runs; the order matters because every
 * cell and button builder reads trackingInfo. setupUI attaches a ShippingOrderAdapter, then
 * testData may reveal a carrier tracking button and calls updateUI. updateUI groups the tracking
 * events by day into a flat list of cells: a title cell, then for each day a date header followed
 * by that day's time rows. Tapping the button opens a carrier tracking page through the host
 * activity's navigation.
 */
package com.seldetra.core.android.trackingOrders.ui

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.listener.ShippingTrackingListener
import com.seldetra.core.android.common.adapterDelegate.cell.shipping.ShippingDateCellItem
import com.seldetra.core.android.common.adapterDelegate.cell.shipping.ShippingItemModel
import com.seldetra.core.android.common.adapterDelegate.cell.shipping.ShippingTimeItemModel
import com.seldetra.core.android.common.adapterDelegate.cell.shipping.ShippingTimeItemTrackCellItem
import com.seldetra.core.android.common.adapterDelegate.cell.shipping.ShippingTitleTrackCellItem
import com.seldetra.core.android.common.arch.BaseCell
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.extenstion.convertFromNewReleaseInputToETAOutput
import com.seldetra.core.android.common.extenstion.convertTrackingDateTimeToFullMonth
import com.seldetra.core.android.databinding.BaseFragmentTrackingItemListBinding
import com.seldetra.core.android.trackingOrders.model.AdditionalParentData
import com.seldetra.core.android.trackingOrders.ui.adapter.ShippingOrderAdapter
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShippingOrderFragment : Hilt_ShippingOrderFragment(), LiveDataObserveProtocol {

    private var _binding: BaseFragmentTrackingItemListBinding? = null
    /**
     * Non-null view of _binding that throws if used before onCreateView or after onDestroyView, so
     * it must only be touched while the view exists.
     */
    internal val binding get() = _binding!!

    var adapter: ShippingOrderAdapter? = null
    var trackingInfo: AdditionalParentData? = null

    /**
     * Given to the adapter so its close action dismisses this dialog.
     */
    val shippingTrackingListener = object : ShippingTrackingListener {
        override fun onClose() {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the theme is in place before onCreateDialog reads this.theme.
        this.setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), this.theme)
        // The sheet opens fully expanded; the peek height from resources is the height it settles
        // to when collapsed.
        dialog.behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            peekHeight = resources.getDimensionPixelOffset(
                R.dimen.bottomsheet_height
            )
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BaseFragmentTrackingItemListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without arguments, so it should be
        // created through forShippingList; a missing or wrong-typed entry leaves trackingInfo
        // null.
        trackingInfo = BundleCompat.getParcelable(
            requireArguments(),
            ARG_ADD_DATA,
            AdditionalParentData::class.java
        )
        setupUI()
    }

    /**
     * Orders events newest first and buckets them by their formatted day string, compared
     * case-insensitively. For example, events at 10:00 and 08:00 on one day and one on the
     * previous day yield two groups, the first holding two items in that order. Events with no
     * datetime sort last, and items are skipped when toShipTimeItem returns null.
     */
    private fun convertToShipping(
        data: AdditionalParentData?,
    ): List<ShippingItemModel> {
        val shippingList = mutableListOf<ShippingItemModel>()
        data?.easyPostData?.sortedByDescending { it?.datetime }?.forEach {
            it?.toShipTimeItem()?.also { shipItem ->
                var isShown = false
                // Each event is matched against every existing group; a new group is added only
                // when none matched.
                if (shippingList.isNotEmpty()) {
                    shippingList.forEach { ship ->
                        if (ship.time.equals(
                                it.datetime?.convertTrackingDateTimeToFullMonth(),
                                true
                            )
                        ) {
                            ship.shippingTimeItems.add(shipItem)
                            isShown = true
                        }
                    }

                    if (!isShown) {
                        shippingList.add(
                            ShippingItemModel(
                                it.datetime?.convertTrackingDateTimeToFullMonth()
                                    ?: "",
                                arrayListOf(shipItem)
                            )
                        )
                    }
                } else {
                    shippingList.add(
                        ShippingItemModel(
                            it.datetime?.convertTrackingDateTimeToFullMonth()
                                ?: " ",
                            arrayListOf(shipItem)
                        )
                    )
                }
            }
        }

        return shippingList
    }

    /**
     * The title cell is always first, so the list is never empty even with no events; empty title,
     * subtitle and ETA strings are passed on as they are.
     */
    private fun generateShippingList(): List<BaseCell> {
        val shipping = mutableListOf<BaseCell>()
        shipping.add(
            ShippingTitleTrackCellItem(
                getTitle(),
                getSubtitle(),
                getEta()
            )
        )
        convertToShipping(trackingInfo).takeIf { it.isNotEmpty() }?.forEach {
            if (it.shippingTimeItems.isNotEmpty()) {
                // Each day's header cell comes directly before that day's time rows, which keep
                // the newest-first order from convertToShipping.
                shipping.add(ShippingDateCellItem(it.time))
                it.shippingTimeItems.forEach { item ->
                    shipping.add(ShippingTimeItemTrackCellItem(shippingTimeItem = item))
                }
            }
        }
        return shipping
    }

    /**
     * Matching is a case-insensitive substring test checked top to bottom, so the first keyword
     * found in the carrier name decides the label.
     */
    private fun generateTrackingButton(carrier: String): String {
        return when {
            carrier.contains("ups", ignoreCase = true) -> "Track With UPS"
            carrier.contains("usps", ignoreCase = true) -> "Track With USPS"
            carrier.contains("fedex", ignoreCase = true) -> "Track With FedEx"
            carrier.contains("dhl", ignoreCase = true) -> "Track With DHL"
            else -> "Track Shipment"
        }
    }

    /**
     * Uses the same keyword order as the button label; the fallback branch applies only to
     * carriers that match no keyword, and testData shows the button only when a keyword does
     * match.
     */
    private fun generateTrackingUrl(carrier: String, trackingNumber: String): String {
        return when {
            carrier.contains("ups", ignoreCase = true) ->
                "https://www.ups.com/track?loc=en_US&tracknum=${trackingNumber}"
            carrier.contains("usps", ignoreCase = true) ->
                "https://tools.usps.com/go/TrackConfirmAction?tLabels=${trackingNumber}"
            carrier.contains("fedex", ignoreCase = true) ->
                "https://www.fedex.com/fedextrack/?trknbr=${trackingNumber}"
            carrier.contains("dhl", ignoreCase = true) ->
                "https://www.dhl.com/en/express/tracking.html?AWB=${trackingNumber}"
            else -> {
                // For other carriers, provide a generic tracking URL
                "https://parcelsapp.com/en/tracking/${trackingNumber}"
            }
        }
    }

    /**
     * Yields an empty string when trackingInfo is null or the delivery date is null or blank;
     * otherwise it prefixes the converted date.
     */
    private fun getEta() =
        trackingInfo?.run {
            deliveryDate.takeIf { !it.isNullOrBlank() }?.let {
                "Estimated Delivery Date: ${it.convertFromNewReleaseInputToETAOutput()}"
            }
        }.orEmpty()


    private fun getSubtitle() =
        trackingInfo?.trackingNumber.takeIf { !it.isNullOrBlank() }.orEmpty()

    /**
     * Yields "Shipped with" plus the carrier name, or an empty string when there is no carrier.
     */
    private fun getTitle() =
        trackingInfo?.carrier.takeIf {
            !it.isNullOrBlank()
        }?.let {
            "Shipped with $it"
        }.orEmpty()

    /**
     * Case-insensitive substring check, so a carrier such as "ups ground" counts as valid.
     */
    private fun isValidCarrier(carrier: String): Boolean {
        val validCarriers = listOf("ups", "usps", "fedex", "dhl")
        return validCarriers.any { carrier.contains(it, ignoreCase = true) }
    }

    /**
     * The button becomes visible only here, and its click handler captures the carrier and
     * tracking number current at setup time.
     */
    private fun setupTrackButton(carrier: String, trackingNumber: String) {
        binding.btnTrackOnCarrier.apply {
            text = generateTrackingButton(carrier)
            visibility = View.VISIBLE
            setOnClickListener {
                onTrackButtonClick(this@ShippingOrderFragment, carrier, trackingNumber, it)
            }
        }
    }

    private fun setupUI() {
        adapter = ShippingOrderAdapter(shippingTrackingListener)
        binding.rvList.apply {
            // The layout manager is given the RecyclerView itself, along with a vertical,
            // non-reversed orientation.
            layoutManager = LinearLayoutManagerWrapContent(
                this@ShippingOrderFragment.binding.rvList,
                LinearLayoutManager.VERTICAL,
                false,
            )
            // Qualified with the fragment so it assigns the fragment's adapter property rather
            // than the RecyclerView's own adapter.
            adapter = this@ShippingOrderFragment.adapter
        }

        testData()
    }

    private fun testData() {
        val items = mutableListOf<ShippingItemModel>()

        val timeItem1 = mutableListOf<ShippingTimeItemModel>()
        val timeItem2 = mutableListOf<ShippingTimeItemModel>()

        timeItem1.add(ShippingTimeItemModel("11:30 AM", "Test desc", "Test city"))
        timeItem1.add(ShippingTimeItemModel("11:30 AM", "Test desc", "Test city"))
        timeItem1.add(ShippingTimeItemModel("11:30 AM", "Test desc", "Test city"))
        timeItem1.add(ShippingTimeItemModel("11:30 AM", "Test desc", "Test city"))

        timeItem2.add(ShippingTimeItemModel("11:30 AM", "Test desc", "Test city"))
        timeItem2.add(ShippingTimeItemModel("11:30 AM", "Test desc", "Test city"))

        items.add(ShippingItemModel("Friday, November 12", timeItem1))
        items.add(ShippingItemModel("Friday, November 16", timeItem2))

        val carrier = trackingInfo?.carrier.orEmpty()

        // The track button appears only when the carrier matches a known keyword and a non-blank
        // tracking number exists.
        if (isValidCarrier(carrier) && !trackingInfo?.trackingNumber.isNullOrBlank()) {
            val trackingNumber = trackingInfo?.trackingNumber.orEmpty()
            setupTrackButton(carrier, trackingNumber)
        }
        updateUI()
    }

    private fun updateUI() {
        // The cell list is rebuilt from trackingInfo, and notifyDataSetChanged then rebinds every
        // row.
        adapter?.setItems(generateShippingList())
        adapter?.notifyDataSetChanged()
    }

    /**
     * A null message shows nothing; the snackbar needs a live binding, so this must only be called
     * while the view exists.
     */
    fun showError(message: String?) {
        message?.let {
            Snackbar.make(binding.mainView, it, Snackbar.LENGTH_SHORT).show()
        }
    }


    companion object {
        const val ARG_TRACK_NUMBER = "arg-track-number"
        const val ARG_ADD_DATA = "arg-add-data"
        const val TAG = "tag_shipping_order_list"

        /**
         * Creates the fragment with the shipment stored under ARG_ADD_DATA, which onViewCreated
         * later reads.
         */
        @JvmStatic
        fun forShippingList(additionalParentData: AdditionalParentData) =
            ShippingOrderFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_ADD_DATA, additionalParentData)
                }
            }

        /**
         * Builds the URL through the fragment's private generator. The browser opens only when the
         * host activity is a BaseActivity with a non-null navigation; otherwise the click does
         * nothing.
         */
        fun onTrackButtonClick(
            fragment: ShippingOrderFragment,
            carrier: String,
            trackingNumber: String,
            view: View
        ) {
            val trackingUrl = fragment.generateTrackingUrl(carrier, trackingNumber)
            try {
                val uri = Uri.parse(trackingUrl)
                (fragment.activity as? BaseActivity)?.navigation?.openInMobileBrowser(
                    fragment.activity as BaseActivity,
                    uri
                )
            } catch (exception: Exception) {
                // Failures to open the browser are ignored
            }
        }
    }


}
