/*
 * Shows a subscription's detail screen as a RecyclerView list built from SubscriptionDetailItem
 * objects, each carrying an integer type from 0 to 6 that selects one of seven row layouts.
 * getItemViewType reads that type, onCreateViewHolder inflates the matching binding and wraps it
 * in a holder, and onBindViewHolder switches on the same number to a bind method that fills the
 * row from the item. The error-charge, payment-method and order-date holders send button taps to
 * the one SubscriptionDetailListener given to the constructor, along with the row's adapter
 * position. updateDetailPage swaps in a whole new item list and redraws every row.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.listener.SubscriptionDetailListener;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionDetailBundle;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionStoreAddressDTO;
import com.seldetra.core.android.databinding.BaseSubscriptionDetailPageHeaderBinding;
import com.seldetra.core.android.databinding.RowBaseSubscriptionDetailAddressBinding;
import com.seldetra.core.android.databinding.RowBaseSubscriptionDetailKeyValueBinding;
import com.seldetra.core.android.databinding.RowBaseSubscriptionDetailOrderDateBinding;
import com.seldetra.core.android.databinding.RowBaseSubscriptionDetailStoreBinding;
import com.seldetra.core.android.databinding.RowBaseSubscriptionErrorChargeBinding;
import com.seldetra.core.android.databinding.RowBaseSubscriptionPaymentMethodBinding;

import java.util.ArrayList;
import java.util.List;

public class BaseSubscriptionDetailAdapter extends RecyclerView.Adapter {

    /**
     * Starts as an empty list so getItemCount returns 0 before the first updateDetailPage call.
     * updateDetailPage later replaces it with the caller's list by reference.
     */
    private List<SubscriptionDetailBundle.SubscriptionDetailItem> subscriptionDetailItems = new ArrayList<>();
    /**
     * Shared by every holder of types 1, 2 and 5 built in onCreateViewHolder. Those holders call
     * back into it when a row button is clicked.
     */
    private SubscriptionDetailListener listener;

    /**
     * A white placeholder fills the card image view while Glide loads the URL set in
     * onBindSubscriptionPaymentMethodViewHolder.
     */
    private RequestOptions imageOptions = new RequestOptions()
            .placeholder(R.color.white);

    public BaseSubscriptionDetailAdapter(SubscriptionDetailListener listener) {
        this.listener = listener;
    }

    /**
     * Fills a type-4 row with the item's label, store name and store address. The code requires
     * getAddressDTO() to be non-null, because it dereferences it without a check. A null store
     * name is shown as an empty string.
     */
    private void onBindSubsciptionDetailStoreViewHolder(SubsciptionDetailStoreViewHolder storeViewHolder, int position) {
        SubscriptionDetailBundle.SubscriptionDetailItem detailItem = subscriptionDetailItems.get(position);
        storeViewHolder.binding.saTitle.setText(detailItem.getAddressTypeLabel());
        String storeName = "";
        if (detailItem.getAddressDTO().getStoreName() != null){
            storeName = detailItem.getAddressDTO().getStoreName();
        }
        // Each address part is appended only when every earlier part was present. For example,
        // state "S", city "C", address null and zip "Z" give "S, C": the zip is dropped because
        // its parent check fails. A null state leaves the address blank even if the other parts
        // are set.
        StringBuilder address = new StringBuilder("");
        SubscriptionStoreAddressDTO storeAddressDTO = detailItem.getAddressDTO().getStoreAddress();
        if (storeAddressDTO != null && storeAddressDTO.getState() != null){
            address.append(storeAddressDTO.getState());
            if (storeAddressDTO.getCity() != null) {
                address.append(", ");
                address.append(storeAddressDTO.getCity());
                if (storeAddressDTO.getAddress() != null) {
                    address.append("\n");
                    address.append(storeAddressDTO.getAddress());
                    if (storeAddressDTO.getZipCode() != null) {
                        address.append("\n");
                        address.append(storeAddressDTO.getZipCode());
                    }
                }
            }
        }
        storeViewHolder.binding.valueStoreName.setText(storeName);
        storeViewHolder.binding.valueAddress.setText(address.toString());
    }

    /**
     * Fills a type-3 row with one multi-line block in this order: name, street lines,
     * city/region/postcode, country, telephone. As with the store row, getAddressDTO() must be
     * non-null.
     */
    private void onBindSubscriptionDetailAddressViewHolder(SubscriptionDetailAddressViewHolder addressViewHolder, int position) {
        SubscriptionDetailBundle.SubscriptionDetailItem detailItem = subscriptionDetailItems.get(position);
        addressViewHolder.binding.saTitle.setText(detailItem.getAddressTypeLabel());
        StringBuilder address = new StringBuilder("");
        // The name is written only when both first and last name are non-null; one missing half
        // drops the whole name. Every later part starts with "\n", so without a name the text
        // begins with a line break.
        if (detailItem.getAddressDTO().getFirstname() != null && detailItem.getAddressDTO().getLastname() != null){
            address.append(detailItem.getAddressDTO().getFirstname());
            address.append(" ");
            address.append(detailItem.getAddressDTO().getLastname());
        }
        if (detailItem.getAddressDTO().getStreet() != null){
            // Each entry in the street list becomes its own line, in list order. An empty list
            // adds nothing.
            for (String street : detailItem.getAddressDTO().getStreet()){
                address.append("\n");
                address.append(street);
            }
        }
        // Region is appended only after a city, and postcode only after a region. For example,
        // city "C", region "R", postcode "P" gives "\nC, R, P", while city "C", region null,
        // postcode "P" gives just "\nC".
        if (detailItem.getAddressDTO().getCity() != null){
            address.append("\n");
            address.append(detailItem.getAddressDTO().getCity());
            if (detailItem.getAddressDTO().getRegion() != null) {
                address.append(", ");
                address.append(detailItem.getAddressDTO().getRegion());
                if (detailItem.getAddressDTO().getPostcode() != null) {
                    address.append(", ");
                    address.append(detailItem.getAddressDTO().getPostcode());
                }
            }
        }
        if (detailItem.getAddressDTO().getCountryId() != null){
            address.append("\n");
            address.append(detailItem.getAddressDTO().getCountryId());
        }
        // The telephone goes on its own line with a "T: " prefix, so "123" is shown as "T: 123".
        if (detailItem.getAddressDTO().getTelephone() != null){
            address.append("\nT: ");
            address.append(detailItem.getAddressDTO().getTelephone());
        }
        addressViewHolder.binding.saLine1.setText(address.toString());
    }

    /**
     * Fills a type-0 row with the item's key as label and its value as value. Either one, if null,
     * is shown as an empty string so no stale text stays on a recycled row.
     */
    private void onBindSubscriptionDetailKeyValueViewHolder(SubscriptionDetailKeyValueViewHolder keyValueViewHolder, int position) {
        SubscriptionDetailBundle.SubscriptionDetailItem detailItem = subscriptionDetailItems.get(position);
        String nameLabel = "";
        String nameValue = "";
        if (detailItem.getKey() != null){
            nameLabel = detailItem.getKey();
        }
        if (detailItem.getValue() != null){
            nameValue = detailItem.getValue();
        }
        keyValueViewHolder.binding.nameLabel.setText(nameLabel);
        keyValueViewHolder.binding.nameValue.setText(nameValue);
    }

    /**
     * Fills a type-6 header row from the item's value alone; the key is not read.
     */
    private void onBindSubscriptionDetailPageHeaderViewHolder(SubscriptionDetailPageHeaderViewHolder pageHeaderViewHolder, int position) {
        SubscriptionDetailBundle.SubscriptionDetailItem detailItem = subscriptionDetailItems.get(position);
        pageHeaderViewHolder.binding.nameLabel.setText(detailItem.getValue());
    }

    /**
     * Reads the item but sets nothing on the row, so the row shows what its layout defines. Its
     * charge button is wired in SubscriptionErrorChargeViewHolder.
     */
    private void onBindSubscriptionErrorChargeViewHolder(SubscriptionErrorChargeViewHolder errorChargeViewHolder, int position) {
        SubscriptionDetailBundle.SubscriptionDetailItem detailItem = subscriptionDetailItems.get(position);
    }

    private void onBindSubscriptionOrderDateViewHolder(SubscriptionOrderDateViewHolder orderDateViewHolder, int position) {
        SubscriptionDetailBundle.SubscriptionDetailItem detailItem = subscriptionDetailItems.get(position);
        // The skip flag is copied onto the holder on every bind so that onClick, which runs later,
        // picks the action for the item now shown in this recycled holder.
        orderDateViewHolder.skipMonth = detailItem.getSkeepMonth();
        String line1 = "";
        orderDateViewHolder.binding.editPeriod.setVisibility(View.GONE);
        if (detailItem.getValue() != null){
            line1 = detailItem.getValue();
        }
        orderDateViewHolder.binding.line1.setText(line1);
        // getSkeepMonth() decides the button. Null hides it, true shows "CANCEL SKIP" and false
        // shows "SKIP PERIOD". The label always matches the branch the holder's onClick takes for
        // the same flag.
        if (detailItem.getSkeepMonth() != null){
            orderDateViewHolder.binding.editPeriod.setVisibility(View.VISIBLE);
            if (detailItem.getSkeepMonth()){
                orderDateViewHolder.binding.editPeriod.setText("CANCEL SKIP");
            } else {
                orderDateViewHolder.binding.editPeriod.setText("SKIP PERIOD");
            }
        } else {
            orderDateViewHolder.binding.editPeriod.setVisibility(View.GONE);
        }
        // Runs after the skip-flag block, so a true disable flag hides the button even when a skip
        // flag would show it. A null or false disable flag leaves the earlier visibility
        // unchanged.
        if (detailItem.getDisableButtonSkipPeriod() != null){
            if (detailItem.getDisableButtonSkipPeriod()){
                orderDateViewHolder.binding.editPeriod.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills a type-2 row with a masked card line, an expiry line and a card image. Both text lines
     * are filled only when the masked number and the expiry date are both present; otherwise both
     * are blank. For example, masked number "4242" gives "xxxx-xxxx-xxxx-4242".
     */
    private void onBindSubscriptionPaymentMethodViewHolder(SubscriptionPaymentMethodViewHolder paymentMethodViewHolder, int position) {
        SubscriptionDetailBundle.SubscriptionDetailItem detailItem = subscriptionDetailItems.get(position);
        String line1 = "";
        String line2 = "";
        String image = "";
        if (detailItem != null && detailItem.getCardInfo() != null && detailItem.getCardInfo().getDetails() != null && detailItem.getCardInfo().getDetails().getMaskedCC() != null && detailItem.getCardInfo().getDetails().getExpirationDate() != null) {
            line1 = "xxxx-xxxx-xxxx-" + detailItem.getCardInfo().getDetails().getMaskedCC();
            line2 = "Expires: " + detailItem.getCardInfo().getDetails().getExpirationDate();
            // The image URL is read only inside the same guard, so a card without a masked number
            // or expiry gets no image URL even if one is set.
            if (detailItem.getCardInfo().getDetails().getImageUrl() != null){
                image = detailItem.getCardInfo().getDetails().getImageUrl();
            }
        }
        paymentMethodViewHolder.binding.line1.setText(line1);
        paymentMethodViewHolder.binding.line2.setText(line2);

        // The load runs on every bind, so a recycled holder's earlier image request is replaced by
        // this row's request.
        Glide.with(paymentMethodViewHolder.itemView.getContext())
                .load(image)
                .apply(imageOptions)
                .into(paymentMethodViewHolder.binding.cardImage);
    }

    @Override
    public int getItemCount() {
        // Guards against a null list, which updateDetailPage can store because it assigns its
        // argument without checking it.
        if (subscriptionDetailItems != null) return subscriptionDetailItems.size();
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type is the view type, so items may only use 0 to 6, the values handled
        // by both switches below.
        return subscriptionDetailItems.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each cast holds because RecyclerView only hands this method a holder that
        // onCreateViewHolder built for the same view type. A type outside 0 to 6 matches no case
        // and binds nothing.
        switch (getItemViewType(position)) {
            case 0:
                onBindSubscriptionDetailKeyValueViewHolder((SubscriptionDetailKeyValueViewHolder) holder, position);
                break;
            case 1:
                onBindSubscriptionErrorChargeViewHolder((SubscriptionErrorChargeViewHolder) holder, position);
                break;
            case 2:
                onBindSubscriptionPaymentMethodViewHolder((SubscriptionPaymentMethodViewHolder) holder, position);
                break;
            case 3:
                onBindSubscriptionDetailAddressViewHolder((SubscriptionDetailAddressViewHolder) holder, position);
                break;
            case 4:
                onBindSubsciptionDetailStoreViewHolder((SubsciptionDetailStoreViewHolder) holder, position);
                break;
            case 5:
                onBindSubscriptionOrderDateViewHolder((SubscriptionOrderDateViewHolder) holder, position);
                break;
            case 6:
                onBindSubscriptionDetailPageHeaderViewHolder((SubscriptionDetailPageHeaderViewHolder) holder, position);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Each case must produce the holder class that the matching case in onBindViewHolder casts
        // to. Only types 1, 2 and 5 get the listener. Inflating with attachToParent false leaves
        // attaching the row to RecyclerView.
        switch (viewType) {
            case 0:
                RowBaseSubscriptionDetailKeyValueBinding keyValueBinding = RowBaseSubscriptionDetailKeyValueBinding.inflate(inflater, parent, false);
                return new SubscriptionDetailKeyValueViewHolder(keyValueBinding);
            case 1:
                RowBaseSubscriptionErrorChargeBinding errorChargeBinding = RowBaseSubscriptionErrorChargeBinding.inflate(inflater, parent, false);
                return new SubscriptionErrorChargeViewHolder(errorChargeBinding, listener);
            case 2:
                RowBaseSubscriptionPaymentMethodBinding paymentMethodBinding = RowBaseSubscriptionPaymentMethodBinding.inflate(inflater, parent, false);
                return new SubscriptionPaymentMethodViewHolder(paymentMethodBinding, listener);
            case 3:
                RowBaseSubscriptionDetailAddressBinding addressBinding = RowBaseSubscriptionDetailAddressBinding.inflate(inflater, parent, false);
                return new SubscriptionDetailAddressViewHolder(addressBinding);
            case 4:
                RowBaseSubscriptionDetailStoreBinding storeBinding = RowBaseSubscriptionDetailStoreBinding.inflate(inflater, parent, false);
                return new SubsciptionDetailStoreViewHolder(storeBinding);
            case 5:
                RowBaseSubscriptionDetailOrderDateBinding orderDateBinding = RowBaseSubscriptionDetailOrderDateBinding.inflate(inflater, parent, false);
                return new SubscriptionOrderDateViewHolder(orderDateBinding, listener);
            case 6:
                BaseSubscriptionDetailPageHeaderBinding pageHeaderBinding = BaseSubscriptionDetailPageHeaderBinding.inflate(inflater, parent, false);
                return new SubscriptionDetailPageHeaderViewHolder(pageHeaderBinding);
        }

        return null;
    }

    /**
     * Holds the key/value binding so that bind calls can reach its views without lookups.
     */
    public static class SubscriptionDetailKeyValueViewHolder extends RecyclerView.ViewHolder {
        RowBaseSubscriptionDetailKeyValueBinding binding;
        public SubscriptionDetailKeyValueViewHolder(RowBaseSubscriptionDetailKeyValueBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Registers itself as the charge button's click listener once, when the holder is created. It
     * reports the row's position when the tap happens, not when the holder was bound, so a reused
     * holder reports its current row.
     */
    public static class SubscriptionErrorChargeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RowBaseSubscriptionErrorChargeBinding binding;
        private SubscriptionDetailListener listener;
        public SubscriptionErrorChargeViewHolder(RowBaseSubscriptionErrorChargeBinding binding, SubscriptionDetailListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
            binding.chargeNow.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The id check ensures only a tap on the charge button triggers the callback.
            if (v.getId() == R.id.charge_now){
                listener.actionChargeNow(getAdapterPosition());
            }
        }
    }

    /**
     * Works like the error-charge holder, but for the edit-payment button, and calls
     * actionEditPayment with the row's current adapter position.
     */
    public static class SubscriptionPaymentMethodViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RowBaseSubscriptionPaymentMethodBinding binding;
        private SubscriptionDetailListener listener;
        public SubscriptionPaymentMethodViewHolder(RowBaseSubscriptionPaymentMethodBinding binding, SubscriptionDetailListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
            binding.editPayment.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.edit_payment){
                listener.actionEditPayment(getAdapterPosition());
            }
        }
    }

    /**
     * Holds the address binding; its one text view is set in
     * onBindSubscriptionDetailAddressViewHolder.
     */
    public static class SubscriptionDetailAddressViewHolder extends RecyclerView.ViewHolder {
        RowBaseSubscriptionDetailAddressBinding binding;
        public SubscriptionDetailAddressViewHolder(RowBaseSubscriptionDetailAddressBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holds the store binding, whose title, store-name and address views are set in
     * onBindSubsciptionDetailStoreViewHolder.
     */
    public static class SubsciptionDetailStoreViewHolder extends RecyclerView.ViewHolder {
        RowBaseSubscriptionDetailStoreBinding binding;
        public SubsciptionDetailStoreViewHolder(RowBaseSubscriptionDetailStoreBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Decides at click time between the cancel-skip and skip-period callbacks, using the flag
     * stored in skipMonth.
     */
    public static class SubscriptionOrderDateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RowBaseSubscriptionDetailOrderDateBinding binding;
        private SubscriptionDetailListener listener;
        /**
         * Written by onBindSubscriptionOrderDateViewHolder on each bind; it stays null when the
         * item's skip flag is null.
         */
        Boolean skipMonth;
        public SubscriptionOrderDateViewHolder(RowBaseSubscriptionDetailOrderDateBinding binding, SubscriptionDetailListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
            binding.editPeriod.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.edit_period){
                // A null flag sends no callback, which matches the bind step hiding the button in
                // that case.
                if (skipMonth != null) {
                    if (skipMonth){
                        listener.actionCancelSkip(getAdapterPosition());
                    } else {
                        listener.actionSkipPeriod(getAdapterPosition());
                    }
                }
            }
        }
    }

    /**
     * Holds the header binding, whose label is set from the item's value.
     */
    public static class SubscriptionDetailPageHeaderViewHolder extends RecyclerView.ViewHolder {
        BaseSubscriptionDetailPageHeaderBinding binding;
        public SubscriptionDetailPageHeaderViewHolder(BaseSubscriptionDetailPageHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Replaces the list by reference rather than copying it, so later changes the caller makes to
     * that list show up on the next bind. notifyDataSetChanged rebinds every visible row and
     * re-reads each item's type, so rows whose type changed get new holders.
     */
    public void updateDetailPage(List<SubscriptionDetailBundle.SubscriptionDetailItem> detailItems){
        this.subscriptionDetailItems = detailItems;
        this.notifyDataSetChanged();
    }
}
