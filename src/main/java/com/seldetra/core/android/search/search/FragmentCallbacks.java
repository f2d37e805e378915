/*
 * Lets one object act as both a q0_2 and a g1_2 listener for SPSearchFragment, forwarding each
 * callback to a static handler on the fragment.
 */
package com.seldetra.core.android.search.search;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.g1_2;
import androidx.fragment.app.q0_2;

public final class FragmentCallbacks implements q0_2,
g1_2 {
    public final SPSearchFragment fragment;

    public FragmentCallbacks(SPSearchFragment sPSearchFragment) {
        this.fragment = sPSearchFragment;
    }

    @Override
    public void a(Bundle bundle, String string) {
        SPSearchFragment sPSearchFragment = this.fragment;
        SPSearchFragment.onStoreSelected(sPSearchFragment, string, bundle);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        SPSearchFragment sPSearchFragment = this.fragment;
        return SPSearchFragment.onMenuItemClick(sPSearchFragment, menuItem);
    }
}
