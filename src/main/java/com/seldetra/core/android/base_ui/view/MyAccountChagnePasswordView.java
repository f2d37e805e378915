package com.seldetra.core.android.base_ui.view;

/**
 * The change-password screen: told once the new password is stored.
 */
public interface MyAccountChagnePasswordView extends BaseLoadDataView {
    void confirmChangePassword();
}
