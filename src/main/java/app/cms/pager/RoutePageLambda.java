/*
 * Packs up to three untyped values and a callback, then on invoke casts them by kind and calls one
 * of six composables: a CMS image, a shipping method list, an address format item, the address
 * book page, the raffle archive page, or a store locator button. Kinds 0 to 2 build a mask from
 * flags and return Unit.INSTANCE; the later kinds pass flags raw together with the incoming
 * changed int and return whatever the page function returns. The constructor used decides how the
 * fields are filled, so the caller must pair kind with matching argument types.
 */
package app.cms.pager;

import app.checkout.compose.AddressFormatKt;
import app.checkout.compose.ShippingMethodKt;
import app.runtime.ComposeKeys;
import app.runtime.Composer;

import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem;
import com.seldetra.core.android.addressBook.addressBookNew.AddressBookNewPageKt;
import com.seldetra.core.android.addressBook.addressBookNew.AddressNewViewModel;
import com.seldetra.core.android.base_ui.model.ShippingMethodItem;
import com.seldetra.core.android.cms.CMSPageInterface;
import com.seldetra.core.android.raffle.raffleArchiveNew.RaffleArchivePageKt;
import com.seldetra.core.android.raffle.raffleArchiveNew.RaffleArchiveViewModel;
import com.seldetra.core.android.store.model.StoreLocatorItems;
import com.seldetra.core.android.store.storeLocatorDetail.StoreLocatorDetailPageKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import locator.StoreLocatorAction;
import ui.Modifier;

// Composable lambda shared by several pages; kind selects which composable is invoked
public final class RoutePageLambda implements Function2 {
    /**
     * Any value other than 0 to 4 reaches the store locator button branch, so an unknown kind only
     * fails through a cast.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function callback;
    public final int flags;

    /**
     * Fixes kind to 2, the address format branch; the int before flags is discarded.
     */
    public RoutePageLambda(Modifier first, ShippingMethodItem second, StoreLocatorItems third, Function0 callback, int ignored, int flags) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.callback = callback;
        this.flags = flags;
    }

    /**
     * Unlike the other constructors, the Function1 goes into callback and the final Function into
     * third, which suits kinds 1, 3 and 4, where third holds a function.
     */
    public RoutePageLambda(Object first, Object second, Function1 callback, Function third, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Takes a Modifier first, which suits kinds 0, 2, 4 and the default branch.
     */
    public RoutePageLambda(Modifier first, Object second, Object third, Function callback, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        switch (kind) {
            case 0:
                Modifier modifier = (Modifier) first;
                CMSBlockListItem item = (CMSBlockListItem) second;
                CMSPageInterface page = (CMSPageInterface) third;
                Function1 onClick = (Function1) callback;
                Composer composer = (Composer) scope;
                ((Integer) changed).intValue();
                CmsBlockRenderer.renderCmsImage(
                        modifier, item, page, onClick, composer,
                        ComposeKeys.updateChangedFlags(flags | 1)
                );
                return Unit.INSTANCE;
            case 1:
                List items = (List) first;
                ShippingMethodItem shippingMethodItem = (ShippingMethodItem) second;
                Function1 onSelect = (Function1) callback;
                Function0 select = (Function0) third;
                Composer c2 = (Composer) scope;
                ((Integer) changed).intValue();
                // Arguments go in a different order here: the mask and Composer come first, then
                // the selected item, the list, and the two functions.
                ShippingMethodKt.ShippingMethodList(
                        ComposeKeys.updateChangedFlags(flags | 1),
                        c2,
                        shippingMethodItem,
                        items,
                        select,
                        onSelect
                );
                return Unit.INSTANCE;
            case 2:
                Modifier addressFormatModifier = (Modifier) first;
                ShippingMethodItem methodItem = (ShippingMethodItem) second;
                StoreLocatorItems storeLocatorItems = (StoreLocatorItems) third;
                Function0 onClickAddress = (Function0) callback;
                Composer c3 = (Composer) scope;
                ((Integer) changed).intValue();
                // Gets the fixed mask from updateChangedFlags(1) plus the raw flags as a separate
                // trailing argument, so flags is not OR-ed into the mask in this branch.
                AddressFormatKt.addressFormatItem(
                        addressFormatModifier, methodItem, storeLocatorItems, onClickAddress, c3,
                        ComposeKeys.updateChangedFlags(1), flags
                );
                return Unit.INSTANCE;
            case 3:
                AddressNewViewModel viewModel = (AddressNewViewModel) first;
                Function0 onBackOrCancel = (Function0) second;
                Function1 onSaveOrSelect = (Function1) callback;
                Function1 onEdit = (Function1) third;
                Composer c4 = (Composer) scope;
                // From here on the incoming changed value is forwarded as-is next to the raw
                // flags, and the callee's return value, not Unit.INSTANCE, is what invoke returns.
                int changedInt = ((Integer) changed).intValue();
                return AddressBookNewPageKt.addressBookPage(
                        viewModel, onBackOrCancel, onSaveOrSelect, onEdit, flags, c4, changedInt
                );
            case 4:
                Modifier raffleModifier = (Modifier) first;
                RaffleArchiveViewModel raffleArchiveViewModel = (RaffleArchiveViewModel) second;
                Function1 onLoginOrClickItem = (Function1) callback;
                Function1 onOpenOrItemClick = (Function1) third;
                Composer c5 = (Composer) scope;
                int changedInt2 = ((Integer) changed).intValue();
                return RaffleArchivePageKt.rerunRaffleArchivePage(
                        raffleModifier, raffleArchiveViewModel, onLoginOrClickItem, onOpenOrItemClick,
                        flags, c5, changedInt2
                );
            default:
                Modifier buttonModifier = (Modifier) first;
                StoreLocatorAction action = (StoreLocatorAction) second;
                String buttonText = (String) third;
                Function0 onButtonClick = (Function0) callback;
                Composer c6 = (Composer) scope;
                int changedInt3 = ((Integer) changed).intValue();
                return StoreLocatorDetailPageKt.invokeStoreLocatorButton(
                        buttonModifier, action, buttonText, onButtonClick, flags, c6, changedInt3
                );
        }
    }
}
