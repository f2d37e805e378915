/*
 * Result callback that forwards a value to GreenRewardsFragment: kind 0 casts it to a Set for
 * onGrantedPermissionsResult, and any other kind casts it to a Boolean for
 * onPermissionRequestResult.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewards;

import java.util.Set;

public final class GreenRewardsValueCallback implements i.a_2 {
    public final int kind;
    public final GreenRewardsFragment fragment;

    public GreenRewardsValueCallback(GreenRewardsFragment greenRewardsFragment, int i) {
        kind = i;
        fragment = greenRewardsFragment;
    }

    @Override
    public final void a(Object obj) {
        switch (kind) {
            case 0:
                GreenRewardsFragment.onGrantedPermissionsResult(fragment, (Set) obj);
                return;
            default:
                GreenRewardsFragment.onPermissionRequestResult(fragment, (Boolean) obj);
                return;
        }
    }
}
