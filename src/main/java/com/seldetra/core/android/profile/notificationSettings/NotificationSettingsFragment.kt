/*
 * Shows the notification settings screen: onCreateView inflates the view binding and keeps the
 * host activity as a BaseActivity, and setupToolbar hands the binding's toolbar to that activity.
 * The binding exists only between onCreateView and onDestroyView.
 */
package com.seldetra.core.android.profile.notificationSettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.databinding.NotificationSettingsFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationSettingsFragment : Hilt_NotificationSettingsFragment() {
    companion object {
        const val TAG = "t_ma_notification_settings"

        @JvmStatic
        fun newInstance() = NotificationSettingsFragment().apply {
            arguments = Bundle()
        }
    }

    private var _binding: NotificationSettingsFragmentBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    var baseActivity: BaseActivity? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?):View {

        _binding = NotificationSettingsFragmentBinding.inflate(inflater, container, false)
        // Throws if the host activity is null or is not a BaseActivity.
        baseActivity = activity as BaseActivity
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so the destroyed view is not kept alive by the fragment.
        _binding = null
    }

    override fun setupToolbar() {
        baseActivity?.apply {
            setupBackToolbarDefaults(binding.sstoolbar, this@NotificationSettingsFragment, true, true)
        }
    }

}
