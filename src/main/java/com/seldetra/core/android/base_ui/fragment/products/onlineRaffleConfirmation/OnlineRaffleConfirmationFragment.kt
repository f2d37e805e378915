/*
 * newInstance stores the message in the arguments bundle under ARG_MESSAGE, and onViewCreated
 * reads it back alongside the title from UserStore. The view binding lives from onCreateView to
 * onDestroyView; the binding property throws if touched outside that span.
 */
package com.seldetra.core.android.base_ui.fragment.products.onlineRaffleConfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seldetra.core.android.R
import com.seldetra.core.android.databinding.FragmentRaffleOnlineConfirmationBinding
import com.seldetra.core.android.utils.UserStore

/**
 * The sheet shown after a product draw request is sent: the configured confirmation title and the
 * message the product page built; its button closes it.
 */
class OnlineRaffleConfirmationFragment : Hilt_OnlineRaffleConfirmationFragment() {
    private var _binding: FragmentRaffleOnlineConfirmationBinding? = null
    /**
     * Reading this before onCreateView or after onDestroyView throws NullPointerException.
     */
    private val binding: FragmentRaffleOnlineConfirmationBinding get() = _binding!!

    companion object {
        const val ARG_MESSAGE = "arg_message"

        @JvmStatic
        fun newInstance(message: String): OnlineRaffleConfirmationFragment {
            val fragment = OnlineRaffleConfirmationFragment()
            // Kept in arguments, not a field, so the message survives the fragment being recreated
            // from saved state.
            fragment.arguments = Bundle().apply { putString(ARG_MESSAGE, message) }
            return fragment
        }

        @JvmStatic
        fun onConfirmClick(me: OnlineRaffleConfirmationFragment, v: View?) {
            me.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog is built, so the bottom-sheet theme applies to it.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRaffleOnlineConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = UserStore.getProductDrawConfirmTitle()
        // With no message argument this sets null, which a TextView shows as empty text.
        binding.tvMessage.text = arguments?.getString(ARG_MESSAGE)
        binding.btnOk.setOnClickListener { onConfirmClick(this, it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the sheet does not keep the destroyed view hierarchy alive.
        _binding = null
    }
}
