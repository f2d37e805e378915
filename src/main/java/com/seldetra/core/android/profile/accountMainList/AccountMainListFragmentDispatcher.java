/*
 * Routes a one-argument callback to one of four fragment handlers chosen by kind, casting the
 * incoming value to the type that handler takes.
 */
package com.seldetra.core.android.profile.accountMainList;

import kotlin.jvm.functions.Function1;

// Shared one-argument callback; kind selects which fragment handler runs.
public final class AccountMainListFragmentDispatcher implements Function1 {
  public final int kind;
  public final AccountMainListFragment fragment;

  public AccountMainListFragmentDispatcher(AccountMainListFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object value) {
    switch (kind) {
      case 0:
        return AccountMainListFragment$onCreateView$1$1$1.onItemSelected(fragment, (AccountMainItem) value);
      case 1:
        return AccountMainListFragment.onLinkClicked(fragment, (String) value);
      case 2:
        return AccountMainListFragment.onAccountItemClicked(fragment, (AccountMainItem) value);
      default:
        // Every kind other than 0, 1 or 2 falls through to the toggle handler, so value must be a
        // Boolean; a null value still passes the cast.
        return AccountMainListFragment.onSwitchToggled(fragment, (Boolean) value);
    }
  }
}
