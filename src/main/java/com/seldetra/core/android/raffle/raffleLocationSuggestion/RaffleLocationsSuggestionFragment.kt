/*
 * Shows a bottom sheet that lists venue locations given at creation, and tapping an entry asks the
 * host BaseActivity's navigation to start directions. newInstance stores the list in the arguments
 * bundle, onViewCreated reads it back, and setupUI hands it to a LocationSuggestionAdapter in a
 * vertical RecyclerView. The view binding exists only between onCreateView and onDestroyView.
 */
package com.seldetra.core.android.raffle.raffleLocationSuggestion

import androidx.core.os.BundleCompat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.network.model.raffle.VenueLocation
import com.seldetra.core.android.databinding.FragmentRaffleLocationSuggestionBinding
import com.seldetra.core.android.raffle.adapter.LocationSuggestionAdapter
import com.seldetra.core.android.raffle.adapter.LocationSuggestionListener

import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList

import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class RaffleLocationsSuggestionFragment : BottomSheetDialogFragment(), LiveDataObserveProtocol {

    // ============================= DEFINES & GLOBALS ===============================
    companion object {
        const val TAG = "tg_raffle_location_suggestion"
        /**
         * The key text differs from the constant's name; it only has to match between newInstance
         * and onViewCreated.
         */
        private const val ARG_LOCATIONS = "ARG_LOCATION"

        @JvmStatic
        fun newInstance(venueLocation: List<VenueLocation>): RaffleLocationsSuggestionFragment {
            val bundle = Bundle()
            // putParcelableArrayList takes an ArrayList, so the list is copied into one first.
            bundle.putParcelableArrayList(ARG_LOCATIONS, ArrayList(venueLocation))
            return RaffleLocationsSuggestionFragment().apply {
                arguments = bundle
            }
        }
    }

    private var _binding: FragmentRaffleLocationSuggestionBinding? = null
    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private var baseActivity: BaseActivity? = null
    /**
     * Stays null until onViewCreated, which overwrites any value set from outside before then.
     */
    var locationSuggestions: List<VenueLocation>? = null

    private val viewModel: RaffleLocationSuggestionViewModel by viewModels()
    private lateinit var adapter: LocationSuggestionAdapter

    // ======================= INTERFACE METHODS ========================
    private val locationSuggestionListener = object : LocationSuggestionListener{
        // Does nothing when no BaseActivity is attached or its navigation is null; a null name is
        // sent as an empty string.
        override fun actionOpenDirection(venueLocation: VenueLocation) {
            baseActivity?.let {
                it.navigation?.startDirectionIntent(
                    venueLocation.name ?: "",
                    venueLocation.latitude.toString(),
                    venueLocation.longitude.toString(),
                    it
                )
            }
        }

    }
    // ============================= OVERRIDDEN FUNCTIONS =================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Binding View and returning root (topParent of xml file of that particular fragment
        _binding = FragmentRaffleLocationSuggestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference, since the fragment can outlive its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException if the host activity is not a BaseActivity.
        baseActivity = activity as BaseActivity?
        locationSuggestions = BundleCompat.getParcelableArrayList(requireArguments(), ARG_LOCATIONS, VenueLocation::class.java)
        // The arguments must be read before this call so the adapter receives the list.
        setupUI()
    }
    // ============================= USER DEFINED FUNCTIONS ===============================
    private fun setupUI() {
        binding.rvList.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = LocationSuggestionAdapter(locationSuggestionListener)
            .also {
                // The qualified this is needed because inside run, adapter means the
                // RecyclerView's own property.
                this@RaffleLocationsSuggestionFragment.adapter = it
            }
            // If the bundle held no list, the adapter keeps its initial items.
            locationSuggestions?.let {
                this@RaffleLocationsSuggestionFragment.adapter.items = it
            }
        }
        binding.btnClose.setOnClickListener { dismiss() }
    }
}
