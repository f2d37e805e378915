package com.seldetra.core.android.base_ui.view;

/**
 * The login host: shows progress and errors, and is told when a Magento token has been received.
 */
public interface BaseAuthenticationView extends BaseLoadDataView {
    void confirmReceiveMagentoToken();
}
