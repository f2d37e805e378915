/*
 * Callbacks for the account screens: the user, orders, store credit history, a profile refresh and
 * the results of clearing credit or points.
 */
package com.seldetra.core.android.base_ui.view;

import com.seldetra.core.android.base_ui.model.BalanceHistoryItem;
import com.seldetra.core.android.networks.magento.model.OrderElementDTO;
import com.seldetra.core.android.profile.model.MagentoUser;

import java.util.List;

/**
 * Account screens: the signed-in user, the orders and the store credit history.
 */
public interface MyAccountView extends BaseLoadDataView {
    void showUser(MagentoUser user);

    void updateProfileUI();

    void showOrders(List<OrderElementDTO> data);

    void showStoreCreditHistoryList(List<BalanceHistoryItem> data);

    /**
     * MyAccountPresenter calls this when any of its requests fails with code 401.
     */
    void openLogin();

    void confirmClearStoreCredit(Boolean isSuccess);

    void confirmClearRewardPoints(Boolean isSuccess);
}
