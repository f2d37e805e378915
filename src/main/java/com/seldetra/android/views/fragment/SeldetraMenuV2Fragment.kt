/*
 * Drives a side menu fragment with three jobs: a two-button store switch, a two-column profile
 * shortcut grid, and header buttons that navigate through the hosting BaseActivity. On creation,
 * setupUI reads the stored store choice and loads that store's categories. It then registers the
 * switch listener and toggles the matching button. A later switch change records the new store in
 * UserStore, clears the menu holder, posts a left-menu update on RxBus and reloads categories. The
 * view binding is shared by all of these and exists only between onCreateView and onDestroyView.
 */
package com.seldetra.android.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.seldetra.android.R
import com.seldetra.android.databinding.SeldetraFragmentSlideMenuBinding
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.adapter.BaseProfileMenuAdapter
import com.seldetra.core.android.base_ui.event.EventUpdateLeftSideMenu
import com.seldetra.core.android.base_ui.model.ProfileMenuItem
import com.hwangjr.rxbus.RxBus
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.layoutmanager.GridSpacingItemDecoration

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SeldetraMenuV2Fragment : Hilt_SeldetraMenuV2Fragment() {

	private var _binding: SeldetraFragmentSlideMenuBinding? = null
	/**
	 * Throws if read outside the onCreateView to onDestroyView window, since _binding is null
	 * there.
	 */
	private val binding get() = _binding!!
	
	/**
	 * Passes true to loadCategories for the athletic button and false for the fashion button,
	 * matching updateCategories.
	 */
	var checkedChangeListener: RadioGroup.OnCheckedChangeListener = RadioGroup.OnCheckedChangeListener { _, checkedId: Int -> 
	    binding.menuHolder.removeAllViews()
	    when(checkedId){
	        R.id.button_fashion_new -> {
	            UserStore.setUserSelectedStore("st_seldetra_fashion")
	            binding.menuHolder.removeAllViews()
	            loaded = false
	            // Subscribers of the "action_update_left_menu" tag are told to refresh after the
	            // store value has already been saved.
	            RxBus.get().post("action_update_left_menu", EventUpdateLeftSideMenu())
	            (activity as BaseActivity).loadCategories(false)
	        }
	        R.id.button_athletic_new -> {
	            UserStore.setUserSelectedStore("st_seldetra_athletic")
	            binding.menuHolder.removeAllViews()
	            loaded = false
	            RxBus.get().post("action_update_left_menu", EventUpdateLeftSideMenu())
	            (activity as BaseActivity).loadCategories(true)
	        }
	    }
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {

		_binding = SeldetraFragmentSlideMenuBinding.inflate(inflater, container, false)
		return binding.root
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
		// Dropping the binding here keeps the fragment from holding the destroyed view hierarchy.
		_binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupUI()

	}

	private fun setupUI() {
		// These values are read before updateCategories so category loading sees the current
		// stored ids.
		categoryBrandId = UserStore.getCategoryBrand()
		categoryNewReleasesId = UserStore.getCategoryNewReleases()
		updateCategories()
		
		// The settings entry is shown only in debug mode and removed from layout otherwise.
		if (UserStore.getDebugModeStatus()) {
			binding.menuSetting.visibility = View.VISIBLE
		} else {
			binding.menuSetting.visibility = View.GONE
		}
		
		binding.rvProfileMenu.visibility = View.VISIBLE
		
		initProfileMenuAdapter()
		
		// Registered before the toggle calls below, so a check change made by them reaches the
		// listener and reloads categories for the restored store.
		binding.segmented.setOnCheckedChangeListener(checkedChangeListener)
		// The athletic button shows the main tab name, and the fashion button shows the
		// alternative one.
		binding.buttonAthletic.text = UserStore.getStoreTabNameMain()
		binding.buttonFashion.text = UserStore.getStoreTabNameAlternative()
		
		// The match ignores case. Any other value, including an empty one, selects the fashion
		// button.
		if (UserStore.getUserSelectedStore().equals("st_seldetra_athletic", ignoreCase = true)) {
			binding.buttonAthletic.toggle()
		}
		else {
			binding.buttonFashion.toggle()
		}
		
		initListeners()
	}
	
	private fun initListeners() {
		// Each handler ignores the clicked view and acts through the hosting activity.
		binding.menuSetting.setOnClickListener({ p: View -> openSettings(p) })
		binding.menuSearch.setOnClickListener({ p: View -> toggleDrawer(p) })
		binding.menuCart.setOnClickListener({ p: View -> openCart(p) })
		binding.menuAccount.setOnClickListener({ p: View -> openAccount(p) })
		binding.menuAccessability.setOnClickListener({ p: View -> openAccessibility(p) })
	}
	
	override fun getMenuHolder(): FrameLayout {
		return binding.menuHolder
	}
	
	override fun toogleMenu() {
		(activity as BaseActivity).toggle();
	}
	
	/**
	 * Only closes or opens the menu, without navigating.
	 */
	private fun toggleDrawer(view: View) {
		toogleMenu()
	}
	
	private fun openSettings(view: View) {
		toogleMenu()
		(activity as BaseActivity).navigation?.openMyAccountSettingsFragment(activity as BaseActivity)
	}
	
	private fun openCart(view: View) {
		toogleMenu()
		(activity as BaseActivity).navigation?.openCartMainFragment(activity as BaseActivity)
	}

	private fun openAccount(view: View) {
		toogleMenu()
	    (activity as BaseActivity).navigation?.openMyAccountMain(activity as BaseActivity);
	}
	
	/**
	 * Unlike the other navigation handlers, this one does not toggle the menu first.
	 */
	private fun openAccessibility(view: View) {
		(activity as BaseActivity).navigation?.openAccessibilityStatemant(activity as BaseActivity)
	}
	
	private fun initProfileMenuAdapter() {
		baseProfileMenuAdapter = BaseProfileMenuAdapter(getProfileMenuClickListener())
		// The span count of 2 must match the 2 passed to GridSpacingItemDecoration so spacing
		// lines up with the columns.
		gridLayoutManager = GridLayoutManager((activity as BaseActivity), 2 /* span count */)
		binding.rvProfileMenu.layoutManager = gridLayoutManager
		// Falls back to 0 spacing if the activity has no resources.
		val topPadding: Int = (activity as BaseActivity).resources?.getDimensionPixelSize(R.dimen.dimen_10dp) ?: 0
		binding.rvProfileMenu.addItemDecoration(
			GridSpacingItemDecoration(
				2 as Int,
				topPadding as Int,
				false as Boolean
			)
		)
		// Nested scrolling is turned off so the grid scrolls together with its parent instead of
		// on its own.
		binding.rvProfileMenu.isNestedScrollingEnabled = false
		binding.rvProfileMenu.adapter = baseProfileMenuAdapter
		
		val baseProfileMenuItems: MutableList<ProfileMenuItem> = ArrayList<ProfileMenuItem>()

		// Items whose second label is null or empty have one text line, and items like this one
		// have two.
		val loyaltyCard = ProfileMenuItem(
				14,
				R.drawable.ic_loyalty,
				"LOYALTY",
				"CARD",
			true,
			R.color.themeColor
		)

        val subscriptions = ProfileMenuItem(
                10,
            R.drawable.ic_profile_order,
            "SUBSCRIPTIONS",
            null,
			true,
			R.color.themeColor
        )

        val notifications = ProfileMenuItem(
                1,
            R.drawable.ic_order,
            "NOTIFICATIONS",
            null,
			true,
			R.color.themeColor
        )
		
        val drawings = ProfileMenuItem(
                9,
            R.drawable.ic_profile_drawings,
            "DRAWINGS",
            null,
			true,
			R.color.themeColor
        )
        
		val order = ProfileMenuItem(
			2,
			R.drawable.ic_orders,
			"ORDERS",
			null,
			true,
			R.color.themeColor
		)

		val wishList = ProfileMenuItem(
			3,
			R.drawable.ic_wishlist,
			"WISH",
			"LIST",
			true,
			R.color.themeColor
		)

		val account = ProfileMenuItem(
			4,
			R.drawable.ic_account,
			"ACCOUNT",
			"",
			true,
			R.color.themeColor
		)

		val addressBook = ProfileMenuItem(
			5,
			R.drawable.ic_address_book,
			"ADDRESS",
			"BOOK",
			true,
			R.color.themeColor
		)

		val storeCredit = ProfileMenuItem(
			6,
			R.drawable.ic_store_credit,
			"STORE",
			"CREDIT",
			true,
			R.color.themeColor
		)

		val updatePassword = ProfileMenuItem(
			7,
			R.drawable.ic_update_password,
			"UPDATE",
			"PASSWORD",
			true,
			R.color.themeColor
		)

        val qrScanner = ProfileMenuItem(
                11,
            R.drawable.ic_qr_code,
            "QR SCANNER",
            null,
			true,
			R.color.themeColor
        )

        val help = ProfileMenuItem(
                13,
            R.drawable.ic_help2,
            "CUSTOMER",
            "SERVICE",
			true,
			R.color.themeColor
        )

        // Insertion order sets grid order: with two spans, loyalty and orders fill the first row,
        // drawings and QR scanner the second.
        baseProfileMenuItems.add(loyaltyCard)
        baseProfileMenuItems.add(order)
        baseProfileMenuItems.add(drawings)
        baseProfileMenuItems.add(qrScanner)
		
		// The adapter receives the list only after its layout manager and decoration are set.
		baseProfileMenuAdapter.setProfileMenuItems(baseProfileMenuItems)
	}

	private fun updateCategories() {
		// Maps the stored store to the loadCategories flag: true for athletic, in any case, and
		// false for every other value.
		if (UserStore.getUserSelectedStore().equals("st_seldetra_athletic", ignoreCase = true)) {
			(activity as BaseActivity).loadCategories(true);
		} else {
			(activity as BaseActivity).loadCategories(false);
		}
	}
}
