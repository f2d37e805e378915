/*
 * Runs a settings screen that lets the user switch the backend between the staging and live
 * endpoints kept in UserStore, clear Glide's image caches, and open a test page. Tapping a row in
 * the server dialog only records the choice in serverName and serverPosition. Confirming with Ok
 * writes the matching endpoint, updates the label, logs the user out, re-runs setupPerimeterX when
 * the application is a BaseApplication, and restarts the app through UtilFunction.triggerRebirth.
 * The view binding exists only between onCreateView and onDestroyView, and every MyAccountView
 * callback that touches it relies on being called inside that span.
 */
package com.seldetra.core.android.profile

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import com.bumptech.glide.Glide
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseApplication
import com.seldetra.core.android.base_ui.fragment.BaseFragment
import com.seldetra.core.android.base_ui.model.BalanceHistoryItem
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.base_ui.view.MyAccountView
import com.seldetra.core.android.databinding.FragmentMyAccountSettingBinding
import com.seldetra.core.android.networks.magento.model.OrderElementDTO
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import kotlin.jvm.JvmStatic

import androidx.appcompat.app.AlertDialog

import com.google.android.material.snackbar.Snackbar

class MyAccountSettingFragment() : BaseFragment(), MyAccountView {

    var baseNavigator: BaseNavigator? = null
    /**
     * Assigned in onCreateView, and every later use dereferences it with !!, so nothing here may
     * run before the view is created.
     */
    private var baseActivity:BaseActivity? = null
    var warningDialog: AlertDialog? = null

    private var binding: FragmentMyAccountSettingBinding? = null

    /**
     * Together with serverPosition this holds the pending choice from the server dialog; an empty
     * name and -1 mean nothing is picked yet.
     */
    var serverName: String = ""
    /**
     * Reset to -1 after Ok or Cancel, so reopening the dialog never reuses an earlier pick.
     */
    var serverPosition: Int = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyAccountSettingBinding.inflate(inflater, container, false)
        val view: View = binding?.root!!
        UtilFunction.setupParent(requireActivity(), view)

        baseActivity = requireActivity() as BaseActivity
        baseNavigator = baseActivity!!.navigation

        // The label is set only when the stored URL matches one of the two endpoints, ignoring
        // case; for any other URL the layout's own text stays.
        if (UserStore.getCurrentServerUrl().equals(UserStore.getEndpointLiveAmazon(), ignoreCase = true)) {

            binding!!.currentServer.text = "Current server: Live"
        } else if (UserStore.getCurrentServerUrl().equals(UserStore.getEndpointStageAmazon(), ignoreCase = true)) {

            binding!!.currentServer.text = "Current server: Staging"
        }

        binding!!.changeServerButton.setOnClickListener {
            val builder = MaterialAlertDialogBuilder(baseActivity!!, R.style.AppCompatAlertDialogStyle)
            builder.setTitle("Select server:")
            val arrayAdapter = ArrayAdapter<String>(baseActivity!!, android.R.layout.select_dialog_singlechoice)
            arrayAdapter.add("Staging")
            arrayAdapter.add("Live")

            // Passing -1 pre-selects no row, so pressing Ok without tapping a row leaves
            // serverPosition at -1 and only dismisses the dialog.
            builder.setSingleChoiceItems(arrayAdapter, -1) { dialog: DialogInterface, which: Int ->
                serverName = arrayAdapter.getItem(which) as String
                serverPosition = which
            }
            builder.setNegativeButton("Cancel") { dialog: DialogInterface, _: Int ->
                serverName = ""
                serverPosition = -1
                dialog.dismiss()
            }
            builder.setPositiveButton("Ok") { dialogInterface: DialogInterface, which: Int ->
                if (serverPosition != -1 && !serverName.equals("", ignoreCase = true)) {
                    // Positions follow the order of the adapter rows added above: 0 is Staging and
                    // 1 is Live, so reordering those add calls means changing this mapping too.
                    when (serverPosition) {
                        0 -> {
                            UserStore.setCurrentServerUrl(UserStore.getEndpointStageAmazon())
                            showError("Selected: Staging")
                        }
                        1 -> {
                            UserStore.setCurrentServerUrl(UserStore.getEndpointLiveAmazon())
                            showError("Selected: Live")
                        }
                    }
                    // The choice is cleared before the restart, so a dialog opened later starts
                    // empty.
                    serverName = ""
                    serverPosition = -1
                    if (UserStore.getCurrentServerUrl().equals(
                            UserStore.getEndpointLiveAmazon(),
                            ignoreCase = true
                        )
                    ) {
                        binding!!.currentServer.text = "Current server: Live"
                    } else if (UserStore.getCurrentServerUrl().equals(
                            UserStore.getEndpointStageAmazon(),
                            ignoreCase = true
                        )
                    ) {
                        binding!!.currentServer.text = "Current server: Staging"
                    }
                    // The session is cleared before the app restarts against the newly stored
                    // endpoint.
                    baseActivity!!.logOut()
                    if (baseActivity!!.application is BaseApplication) {
                        (baseActivity!!.application as BaseApplication).setupPerimeterX()
                    }
                    UtilFunction.triggerRebirth(baseActivity)
                }
                dialogInterface.dismiss()
            }
            builder.show()
        }

        binding!!.clearImageCacheButton.setOnClickListener {
            // Glide's clearMemory has to run on the main thread, which is why only the disk clear
            // below moves to a background thread.
            Glide.get(baseActivity!!).clearMemory()

            // The disk cache may only be cleared off the main thread
            Thread {
                Glide.get(baseActivity!!).clearDiskCache()
            }.start()
        }
        binding!!.changeRequest.setOnClickListener { }
        binding!!.clearAllDb.text = "Test"
        binding!!.clearAllDb.setOnClickListener { baseNavigator?.openTestPage(baseActivity!!) }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy; any callback below that runs after
        // this throws on its !!.
        binding = null
    }

    override fun openLogin() {
        // Shows the login dialog with the 401-unauthorized message.
        baseActivity!!.showLoginDialog(baseActivity!!, baseActivity!!.getString(R.string.error_account_401_unauthorized), 229)
    }

    override fun hideLoading() {
        binding!!.progressBar.visibility = View.GONE
    }

    override fun showOrders(orders: List<OrderElementDTO>) {

    }

    override fun showStoreCreditHistoryList(balanceHistoryItems: List<BalanceHistoryItem>) {

    }

    override fun showUser(user: MagentoUser) {

    }

    override fun updateProfileUI() {

    }

    override fun confirmClearRewardPoints(confirmed: Boolean) {

    }

    override fun confirmClearStoreCredit(confirmed: Boolean) {

    }

    override fun setupToolbar() {
        super.setupToolbar()
        binding!!.run {
            // Removes any menu items left by other screens and replaces the navigation icon with a
            // back arrow that calls backScreen.
            toolbar.getMenu().clear();
            toolbar.setNavigationIcon(null)
            toolbarTitle.setText("Settings")
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24)
            toolbar.setNavigationOnClickListener {
                backScreen()
            }
            mediaImage.setImageResource(R.drawable.test);
        }
    }

    override fun showError(message: String) {
        Snackbar.make(binding!!.mainView, message, Snackbar.LENGTH_LONG).show()
    }

    override fun showLoading() {
        binding!!.progressBar.visibility = View.VISIBLE
    }

    fun showRestartDialog() {
        // Returns early while a restart warning is already on screen, so repeated calls never
        // stack dialogs.
        if (warningDialog != null && warningDialog?.isShowing == true) {
            return
        }
        val builder = MaterialAlertDialogBuilder(
            baseActivity!!,
            R.style.AppCompatAlertDialogStyle
        )
        // Because it is not cancelable, the dialog closes only through its two buttons.
        builder.setCancelable(false)
        builder.setMessage("For apply changes need to restart the app")
        builder.setTitle("Restart warning")
        builder.setPositiveButton("OK") { dialog, which ->
            UtilFunction.triggerRebirth(baseActivity)
            warningDialog!!.dismiss()
        }
        builder.setNegativeButton("Cancel") { dialog, which -> warningDialog!!.dismiss() }

        // Kept in a field so the button handlers can dismiss it and the guard above can see
        // whether it is showing.
        warningDialog = builder.create()
        warningDialog!!.show()
    }

   companion object {
       const val TAG: String = "tag_my_account_settings"

       @JvmStatic
       fun newInstance() : MyAccountSettingFragment{
           // Attaches an empty arguments bundle; the fragment reads nothing from it.
           val args = Bundle()
           val fragment = MyAccountSettingFragment()
           fragment.setArguments(args)
           return fragment
       }
   }
}
