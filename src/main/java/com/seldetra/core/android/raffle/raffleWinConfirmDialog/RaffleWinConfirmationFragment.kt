/*
 * Shows a dialog confirming a raffle win, filled from push data in its arguments and a title read
 * from UserStore. A caller builds it with newInstance, which stores the parcelable under
 * ARG_RAFFLE_PUSH_DATA, and setupUI reads it back from the same key once the view exists. Pressing
 * OK posts the data to the parent fragment manager as a fragment result and then closes the
 * dialog, so a listener there must use the same request and bundle keys.
 */
package com.seldetra.core.android.raffle.raffleWinConfirmDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf

import com.seldetra.core.android.R
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.databinding.FragmentRaffleOnlineConfirmationBinding
import com.seldetra.core.android.raffle.model.RafflePushData
import com.seldetra.core.android.utils.UserStore

class RaffleWinConfirmationFragment : Hilt_RaffleWinConfirmationFragment(), LiveDataObserveProtocol {
    private var _binding: FragmentRaffleOnlineConfirmationBinding? = null
    /**
     * Non-null view of _binding, valid only between onCreateView and onDestroyView; outside that
     * window the !! throws.
     */
    private val binding: FragmentRaffleOnlineConfirmationBinding get() = _binding!!

    companion object {
        const val TAG = "tg_raffle_win_confirm_dialog"
        const val ARG_RAFFLE_PUSH_DATA = "arg_raffle_push_data"

        @JvmStatic
        fun newInstance(rafflePushData: RafflePushData): RaffleWinConfirmationFragment {
            val args = Bundle().apply {
                putParcelable(ARG_RAFFLE_PUSH_DATA, rafflePushData)
            }
            val fragment = RaffleWinConfirmationFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the dialog theme here because setStyle has to run before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRaffleOnlineConfirmationBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding with the destroyed view, so any later binding access fails.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

    private fun setupUI() {
        // requireArguments throws if the fragment was not built with arguments, as newInstance
        // builds it.
        val rafflePushData =
            BundleCompat.getParcelable(requireArguments(), ARG_RAFFLE_PUSH_DATA, RafflePushData::class.java)
        // Without push data the message keeps the layout's own text, while the title is still set.
        rafflePushData?.let {
            binding.tvMessage.text = rafflePushData.message
        }

        val pushTitle = UserStore.getProductDrawConfirmTitle()
        binding.tvTitle.text =  pushTitle;


        binding.btnOk.setOnClickListener {
            // A result is posted only when push data was read, but the dialog dismisses in both
            // cases.
            rafflePushData?.let {
                parentFragmentManager.setFragmentResult(
                    "rk_win_confirm_raffle_data",
                    bundleOf("bk_win_confirm_raffle_data" to rafflePushData)
                )
            }

            dismiss()
        }
    }
}
