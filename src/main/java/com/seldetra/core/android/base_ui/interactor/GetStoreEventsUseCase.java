/*
 * Fetches a store's events by store id and flattens them into one list of MagentoBeaconMessage.
 * Raffles come first, each wrapped as a raffle message. Then each inner list of key/value entries
 * under events becomes one non-raffle message filled from the keys it recognises. mapEventsList is
 * public and static and serves as the map step here.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Observable;
import com.seldetra.core.android.base_ui.mapper.RaffleItemsMapper;
import com.seldetra.core.android.base_ui.model.MagentoBeaconMessage;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.magento.model.beacons.MagentoEventsListDTO;
import com.seldetra.core.android.networks.magento.model.beacons.MagentoStoreMessageDTO;
import com.seldetra.core.android.raffle.model.RaffleItem;

import java.util.ArrayList;
import java.util.List;

public class GetStoreEventsUseCase extends UseCase<List<MagentoBeaconMessage>, Integer> {

    MagentoServiceOld magentoServiceOld;

    public GetStoreEventsUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld= magentoServiceOld;
    }

    @Override
    public Observable<List<MagentoBeaconMessage>> buildUseCaseObservable(Integer storeId) {
        return magentoServiceOld.getStoreEvents("application/json", storeId)
                .map(GetStoreEventsUseCase::mapEventsList);
    }

    /**
     * Returns a raw List that holds only MagentoBeaconMessage objects. A null raffles or events
     * part is skipped, so a DTO with both null gives an empty list. The DTO itself must be
     * non-null.
     */
    public static List mapEventsList(MagentoEventsListDTO magentoEventsListDTO) {
        List<MagentoBeaconMessage> messageList = new ArrayList<>();

        if (magentoEventsListDTO.getRaffles() != null) {

            List<RaffleItem> raffleItems = new RaffleItemsMapper().apply(magentoEventsListDTO.getRaffles());

            for (RaffleItem item : raffleItems) {
                MagentoBeaconMessage beaconMessage = new MagentoBeaconMessage();
                // Raffle messages get a fixed priority of 1000 and block id 0, which puts them
                // above the default 0 that event messages start with.
                beaconMessage.setPriority(1000);
                beaconMessage.setBlockId(0);
                beaconMessage.setRaffle(true);
                beaconMessage.setRaffleItem(item);

                messageList.add(beaconMessage);
            }

        }

        if (magentoEventsListDTO.getEvents() != null) {

            List<List<MagentoStoreMessageDTO>> messages = magentoEventsListDTO.getEvents();

            for (List<MagentoStoreMessageDTO> msgArray : messages) {
                // Defaults are set before the entries are read, so any key missing from the inner
                // list leaves priority 0, store page use false and block id 0.
                MagentoBeaconMessage beaconMessage = new MagentoBeaconMessage();
                beaconMessage.setPriority(0);
                beaconMessage.setStorePageUse(false);
                beaconMessage.setBlockId(0);
                beaconMessage.setRaffle(false);

                // A null inner list still yields a message that holds only these defaults.
                if (msgArray != null) {
                    for (MagentoStoreMessageDTO msg : msgArray) {
                        // Keys are matched ignoring case and unknown keys are ignored. When a key
                        // repeats, the last entry wins: "priority" of "5" then "7" leaves 7.
                        if(msg.getKey().equalsIgnoreCase("body")) {
                            beaconMessage.setBody(msg.getValue());
                        } else if (msg.getKey().equalsIgnoreCase("priority")) {
                            // Integer.parseInt, Double.parseDouble and Integer.valueOf throw
                            // NumberFormatException on a non-numeric value. When that happens
                            // inside the map step, RxJava delivers it as onError and no list is
                            // emitted.
                            beaconMessage.setPriority(Integer.parseInt(msg.getValue()));
                        } else if (msg.getKey().equalsIgnoreCase("frequency")) {
                            beaconMessage.setFrequency(Double.parseDouble(msg.getValue()));
                        } else if (msg.getKey().equalsIgnoreCase("store_page_use")) {
                            // Only the value "1" turns store page use on; any other value leaves
                            // the false default.
                            if (msg.getValue().equalsIgnoreCase("1")) {
                                beaconMessage.setStorePageUse(true);
                            }
                        } else if (msg.getKey().equalsIgnoreCase("block_id")) {
                            beaconMessage.setBlockId(Integer.valueOf(msg.getValue()));
                        } else if (msg.getKey().equalsIgnoreCase("image_url")) {
                            beaconMessage.setImage(msg.getValue());
                        } else if (msg.getKey().equalsIgnoreCase("deep_link")) {
                            beaconMessage.setDeepLink(msg.getValue());
                        } else if (msg.getKey().equalsIgnoreCase("raffle")) {
                            beaconMessage.setRaffleCode(msg.getValue());
                        }
                    }
                }

                messageList.add(beaconMessage);
            }

        }

        return  messageList;
    }
}
