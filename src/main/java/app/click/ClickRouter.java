/*
 * Routes clicks from the views it is attached to through one listener, choosing the action by the
 * integer kind fixed at construction. The target object is cast to the type that kind expects, so
 * a kind paired with the wrong target fails with a ClassCastException only when the click happens.
 * Kinds 0 through 23 forward the target and clicked view to a static handler on the target's
 * class. Kinds 24 through 28 act directly on player control views, track selection and the
 * settings popup, and any other kind clears a search bar.
 */
package app.click;

import app.player.BasePlayer;

import app.media.DelayPolicy;
import app.media.Player;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.playback.PlayerImpl;

import com.facebook.internal.WebDialog;
import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.widget.ToolTipPopup;
import com.google.android.material.datepicker.l_2;
import com.seldetra.android.views.fragment.raffle.SeldetraRaffleWinDetail;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.adapter.catalog.ProductsMainListAdapter2;
import com.seldetra.core.android.base_ui.adapter.product.BasePickUpSizeAdapter;
import com.seldetra.core.android.base_ui.fragment.cms.BaseBrowserFragment;
import com.seldetra.core.android.base_ui.fragment.navigation.NextopiaSearchAutoCompleteFragment;
import com.seldetra.core.android.base_ui.fragment.products.onlineRaffleConfirmation.OnlineRaffleConfirmationFragment;
import com.seldetra.core.android.base_ui.listener.ShippingTrackingListener;
import com.seldetra.core.android.common.adapterDelegate.ShippingDelegateKt;
import com.seldetra.core.android.product.ui.adapter.BaseProductSizeAdapter;
import com.seldetra.core.android.product.ui.adapter.ProductRelatedBundleAdapter;
import com.seldetra.core.android.profile.couponsCancel.CouponsCancelFragment;
import com.seldetra.core.android.profile.createCoupons.CreateCouponsFragment;
import com.seldetra.core.android.profile.legacyRewards.LegacyRewardsFragment;
import com.seldetra.core.android.profile.rewardsRules.RewardsRulesFragment;
import com.seldetra.core.android.raffle.raffleList.RaffleListFragment;
import com.seldetra.core.android.raffle.raffleLocationSuggestion.RaffleLocationsSuggestionFragment;
import com.seldetra.core.android.reviews.ui.ReviewV2AddOrderReviewFragment;
import com.seldetra.core.android.reviews.ui.ReviewV2LargeFragment;
import com.seldetra.core.android.reviews.ui.adapter.ReviewMediaAdapter;

import app.controls.ControlView;
import androidx.media3.ui.R;
import app.controls.SettingsAdapter;
import app.controls.StyledPlayerControlView;
import app.controls.TrackOption;
import app.controls.TrackOptionViewHolder;

import app.tracks.Builder;
import app.tracks.ProductsListCallback;

import app.touch.TouchHandler;

import app.search.SearchBar;

// Dispatches a click to the target selected by kind.

public final class ClickRouter implements View.OnClickListener {

    /**
     * Selects the case in onClick; values 0 to 28 have their own branch and every other value,
     * including negatives, falls to the search bar branch.
     */
    public final int kind;
    /**
     * Receiver of the click, cast per kind; it is kept for the listener's lifetime and is not
     * checked for null before the cast.
     */
    public final Object target;

    /**
     * Stores both values unchanged; nothing here checks that target matches the type kind will
     * cast it to.
     */
    public ClickRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Cases that return and cases that break end alike, since no code follows the switch.
        switch (kind) {
            // Forwarding cases pass the target and the clicked view v, in that order, to a static
            // method on the target's class.
            case 0: OnlineRaffleConfirmationFragment.onConfirmClick ((OnlineRaffleConfirmationFragment) target, v); return;
	          case 1: ShippingDelegateKt.copyTrackingNumber((TouchHandler) target, v); return;
            case 2: ShippingDelegateKt.notifyTrackingClose ((ShippingTrackingListener) target, v); return;
            case 3: WebDialog.c ((WebDialog) target, v); return;
            case 4: DeviceAuthDialog .l((DeviceAuthDialog) target, v); return;
            case 5: ToolTipPopup            .b((ToolTipPopup) target, v); return;
            case 6: ((l_2) target).j(); throw null;
            case 7:
	            SeldetraRaffleWinDetail.onStoreViewClick((SeldetraRaffleWinDetail) target, v);
	            break;
            case 8:
	            BaseActivity.onOpenAppStoreButtonClicked((BaseActivity) target, v);
	            break;
            case 9:
	            ProductsMainListAdapter2.ViewHolderProductItemSwatch.onWishListClick((ProductsMainListAdapter2.ViewHolderProductItemSwatch)target, v);
	            break;
            case 10:
	            BasePickUpSizeAdapter.ViewHolderProductSizeItem.onItemClick((BasePickUpSizeAdapter.ViewHolderProductSizeItem)target, v);
	            break;
            case 11:
	            BaseBrowserFragment.openAccessibilityStatement((BaseBrowserFragment)target, v);
	            break;
            case 12:
	            NextopiaSearchAutoCompleteFragment.clearSearchAndHideKeyboard((NextopiaSearchAutoCompleteFragment)target, v);
	            break;
            case 13:
	            BaseProductSizeAdapter.ViewHolderProductSizeItem.onSizeClick((BaseProductSizeAdapter.ViewHolderProductSizeItem)target, v);
	            break;
            case 14:
	            ProductRelatedBundleAdapter.RelatedBundleProductViewHolder.onOpenSkuClick((ProductRelatedBundleAdapter.RelatedBundleProductViewHolder)target, v);
	            break;
            case 15:
	            CouponsCancelFragment.onCloseClicked((CouponsCancelFragment)target, v);
	            break;
            case 16:
	            CreateCouponsFragment.onCloseClicked((CreateCouponsFragment)target, v);
	            break;
            case 17:
	            LegacyRewardsFragment.onRewardsClicked((LegacyRewardsFragment)target, v);
	            break;
            case 18:
	            RewardsRulesFragment.onCloseClicked((RewardsRulesFragment)target, v);
	            break;
            case 19:
	            RaffleListFragment.handleRegisterClick((RaffleListFragment)target, v);
	            break;
            case 20:
	            RaffleLocationsSuggestionFragment.onCloseClicked((RaffleLocationsSuggestionFragment)target, v);
	            break;
            case 21:
	            ReviewV2AddOrderReviewFragment.onCloseClicked((ReviewV2AddOrderReviewFragment)target, v);
	            break;
            case 22:
	            ReviewV2LargeFragment.onAddReviewClicked((ReviewV2LargeFragment)target, v);
	            break;
            case 23:
	            ReviewMediaAdapter.ReviewMediaViewHolder.onRemoveClicked((ReviewMediaAdapter.ReviewMediaViewHolder)target, v);
	            break;
            case 24:
	            {
	                StyledPlayerControlView controlView = (StyledPlayerControlView) target;
	                // Toggles by passing the negation of the current fullScreen field, so two
	                // clicks bring back the starting state.
	                controlView.setFullScreen(!controlView.fullScreen);
	                break;
	            }
            case 25:
	            {
	                // Kinds 25 and 27 take a TrackOption and reach its controlView, whose player
	                // field is read again after the check rather than reused.
	                StyledPlayerControlView controlView = ((TrackOption) target).controlView;
	                Player player = controlView.player;
	                // Nothing changes when no player is attached or the player reports command 29
	                // unavailable; the popup then also stays open.
	                if (player != null && ((BasePlayer) player).isCommandAvailable(29)) {
	                    DelayPolicy parameters = ((PlayerImpl) controlView.player).getTrackSelectionParameters();
	                    Player currentPlayer = controlView.player;
	                    // Starts the builder from the current parameters, then changes only the
	                    // type-1 overrides and the type-1 disabled flag before building.
	                    Builder builder = new Builder((ProductsListCallback) parameters);
	                    builder.clearOverridesOfType(1);
	                    builder.setTrackTypeDisabled(1, false);
	                    DelayPolicy updated = builder.build();
	                    ((PlayerImpl) currentPlayer).setTrackSelectionParameters(updated);
	                    SettingsAdapter settingsAdapter = controlView.settingsAdapter;
	                    // Puts the exo_track_selection_auto label into subTexts slot 1 before the
	                    // popup closes; no adapter notification is made here.
	                    String string = controlView.getResources().getString(R.string.exo_track_selection_auto);
	                    settingsAdapter.subTexts[1] = string;
	                    controlView.settingsWindow.dismiss();
	                }
	                break;
	            }
            case 26:
	            {
	                TrackOptionViewHolder holder = (TrackOptionViewHolder) target;
	                StyledPlayerControlView controlView = holder.controlView;
	                // The holder's adapter position picks the action: 0 opens the speed list, 1
	                // opens the track list, and any other value just closes the popup.
	                int bindingAdapterPosition = holder.getBindingAdapterPosition();
	                View settingsButton = controlView.settingsButton;
	                if (bindingAdapterPosition == 0) {
	                    // Both lists open anchored to the same settings button.
	                    controlView.showSettingsWindow(controlView.speedAdapter, settingsButton);
	                } else if (bindingAdapterPosition == 1) {
	                    controlView.showSettingsWindow(controlView.trackOption, settingsButton);
	                } else {
	                    controlView.settingsWindow.dismiss();
	                }
	                break;
	            }
            case 27:
	            {
	                StyledPlayerControlView controlView = ((TrackOption) target).controlView;
	                Player player = controlView.player;
	                if (player != null && ((BasePlayer) player).isCommandAvailable(29)) {
	                    DelayPolicy parameters = ((PlayerImpl) controlView.player).getTrackSelectionParameters();
	                    Player currentPlayer = controlView.player;
	                    Builder builder = new Builder((ProductsListCallback) parameters);
	                    // Clears type-3 overrides and resets the text flags, languages and roles;
	                    // unlike case 25 it sets no subtext label and leaves the disabled flag
	                    // alone.
	                    builder.clearOverridesOfType(3);
	                    builder.resetTextFlags();
	                    builder.resetTextLanguages();
	                    builder.resetTextRoles();
	                    DelayPolicy updated = builder.build();
	                    ((PlayerImpl) currentPlayer).setTrackSelectionParameters(updated);
	                    controlView.settingsWindow.dismiss();
	                }
	                break;
	            }
            case 28:
	            {
	                ControlView controls = (ControlView) target;
	                // Hide callbacks are reset first for every view id, so even a click on a view
	                // with neither overflow id resets them without starting an animation.
	                controls.resetHideCallbacks();
	                if (v.getId() == R.id.exo_overflow_show) {
	                    controls.overflowShowAnimator.start();
	                } else if (v.getId() == R.id.exo_overflow_hide) {
	                    controls.overflowHideAnimator.start();
	                }
	                break;
	            }
            default:
	            {
	                // When editText is null nothing happens, not even refreshState; when only its
	                // Editable is null, clearing is skipped but refreshState still runs.
	                SearchBar searchBar = (SearchBar) target;
	                EditText editText = searchBar.editText;
	                if (editText != null) {
	                    Editable text = editText.getText();
	                    if (text != null) {
	                        text.clear();
	                    }
	                    searchBar.refreshState();
	                }
	                break;
	            }
        }    }
}
