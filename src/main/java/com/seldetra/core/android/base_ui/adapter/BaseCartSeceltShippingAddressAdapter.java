/*
 * Shows address book entries as tappable cards for choosing a cart shipping address. Each row is
 * labelled by its 1-based position and filled with the name, address lines, city/region/zip, phone
 * and country of the entry at that index. A tap passes the row's adapter position to
 * CartSelectShippingAddressListener, which resolves it through getAddressBookItem.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.core.android.addressBook.model.AddressBookItem;
import com.seldetra.core.android.base_ui.listener.CartSelectShippingAddressListener;
import com.seldetra.core.android.databinding.BaseRowCartShippingAddressBinding;

import java.util.List;

public class BaseCartSeceltShippingAddressAdapter extends RecyclerView.Adapter {

    /**
     * Kept as the reference passed in, so the caller's later changes to this list appear only
     * after the adapter is notified.
     */
    protected List<AddressBookItem> addressBookItems;
    protected CartSelectShippingAddressListener cartSelectShippingAddressListener;

    public AddressBookItem getAddressBookItem(int position) {
        return addressBookItems.get(position);
    }

    public BaseCartSeceltShippingAddressAdapter(CartSelectShippingAddressListener cartSelectShippingAddressListener, List<AddressBookItem> addressBookItems) {
        this.cartSelectShippingAddressListener = cartSelectShippingAddressListener;
        this.addressBookItems = addressBookItems;
    }

    @Override
    public int getItemCount() {
        return addressBookItems.size();
    }

    private void onBindCartShippingAddressViewHolder(CartShippingAddressViewHolder holder, int position) {
        // The label comes from the position, not the entry: position 0 reads "Address 1".
        String address = "Address " + String.valueOf(position + 1);
        holder.binding.addressBookTitle.setText(address);
        // Fill up the address info layout
        AddressBookItem addressBookItem = addressBookItems.get(position);
        // String concatenation shows a null name part as the text "null".
        String name = addressBookItem.getFirstName() + " " + addressBookItem.getLastName();
        holder.binding.name.setText(name);
        holder.binding.addressLine1.setText(addressBookItem.getAddressLine1());
        // getAddressLine2 must be non-null here; an empty string hides the line. Visibility is set
        // in both branches because a recycled holder keeps the previous row's state.
        if (!addressBookItem.getAddressLine2().equalsIgnoreCase("")) {
            holder.binding.addressLine2.setVisibility(View.VISIBLE);
            holder.binding.addressLine2.setText(addressBookItem.getAddressLine2());
        } else {
            holder.binding.addressLine2.setVisibility(View.GONE);
        }
        // A city of Springfield, region IL and zip 62701 gives "Springfield, IL, 62701".
        String city = addressBookItem.getCity() + ", " + addressBookItem.getRegionName() + ", " + addressBookItem.getZip();
        holder.binding.city.setText(city);
        String phone = "T: " + addressBookItem.getPhone();
        holder.binding.phone.setText(phone);
        String country = addressBookItem.getCountryId();
        holder.binding.country.setText(country);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindCartShippingAddressViewHolder((CartShippingAddressViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseRowCartShippingAddressBinding binding = BaseRowCartShippingAddressBinding.inflate(inflater, parent, false);
        viewHolder = new CartShippingAddressViewHolder(binding, cartSelectShippingAddressListener);
        return viewHolder;
    }

    public static class CartShippingAddressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        BaseRowCartShippingAddressBinding binding;
        CartSelectShippingAddressListener listener;

        public CartShippingAddressViewHolder(BaseRowCartShippingAddressBinding binding, CartSelectShippingAddressListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
            // The listener is attached once per holder, and the clicked position is looked up only
            // when a tap happens.
            this.binding.mainView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition reflects the row's current place in the list and is
            // RecyclerView.NO_POSITION when the row has none.
            listener.actionSelectShippingAddress(getAdapterPosition());
        }
    }
}
