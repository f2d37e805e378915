package com.seldetra.core.android.base_ui.view;

/**
 * The sign-in host: told when the Magento token of a social sign-in has been received.
 */
public interface BaseAuthenticationView extends BaseLoadDataView {
    void confirmReceiveMagentoToken();
}
