package com.seldetra.core.android.base_ui.view;

import com.seldetra.core.android.raffle.model.RaffleItem;

import java.util.List;

/**
 * Screens that show raffles loaded through the raffle presenter.
 */
public interface MainRaffleView extends BaseLoadDataView {
    void showRaffle(RaffleItem raffleItem);

    void showArchiveRaffles(List<RaffleItem> raffleArchiveItems);

    void showNeedToUpgradeDialog(String msg);

    void backScreen();

    void openLogin();
}
