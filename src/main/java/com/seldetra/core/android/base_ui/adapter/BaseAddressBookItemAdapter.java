/*
 * RecyclerView adapter that shows AddressBookItem rows, each with edit and delete buttons that
 * report the row's adapter position to an AddressBookListClickListener. The items live in mList.
 * updateAddressList replaces the list and deleteAddressListItem removes one entry, and both then
 * call notifyDataSetChanged to redraw every row. Positions passed to the listener index into mList
 * and can be mapped back to items through getAddressBookItem. A delete or update shifts those
 * indices.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.core.android.R;
import com.seldetra.core.android.addressBook.model.AddressBookItem;
import com.seldetra.core.android.base_ui.listener.AddressBookListClickListener;
import com.seldetra.core.android.databinding.BaseRowAddressBookItemBinding;

import java.util.ArrayList;

public class BaseAddressBookItemAdapter extends RecyclerView.Adapter {
    protected AddressBookListClickListener addressBookListClickListener;
    protected ArrayList<AddressBookItem> mList;

    /**
     * Click listeners are attached once per holder, not at bind time. Each reads
     * getAdapterPosition when clicked, so a recycled holder reports its current row. While a
     * change is pending, that position can be RecyclerView.NO_POSITION (-1), and the value is
     * forwarded unchanged.
     */
    public static class ViewHolderAddressBookItem extends RecyclerView.ViewHolder {
        BaseRowAddressBookItemBinding binding;
        private AddressBookListClickListener listener;

        public ViewHolderAddressBookItem(BaseRowAddressBookItemBinding binding, AddressBookListClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
            this.binding.buttonEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewHolderAddressBookItem.this.listener.actionEditAddressBookItem(ViewHolderAddressBookItem.this.getAdapterPosition());
                }
            });
            this.binding.buttonDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewHolderAddressBookItem.this.listener.actonDeleteAddressBookItem(ViewHolderAddressBookItem.this.getAdapterPosition());
                }
            });
        }
    }

    public BaseAddressBookItemAdapter(AddressBookListClickListener addressBookListClickListener) {
        this.addressBookListClickListener = addressBookListClickListener;
        this.mList = new ArrayList<>();
    }

    private void onBindAddressBookItem(final ViewHolderAddressBookItem viewHolderAddressBookItem, final int position) {
        // The title is 1-based, so position 0 shows "Address 1". It is rebuilt from the position,
        // so after a delete the remaining rows renumber on the next bind.
        viewHolderAddressBookItem.binding.addressBookTitle.setText("Address " + (position + 1));
        AddressBookItem addressBookItem = this.mList.get(position);
        // String concatenation turns a null name into the text "null" rather than throwing.
        viewHolderAddressBookItem.binding.name.setText(addressBookItem.getFirstName() + " " + addressBookItem.getLastName());
        viewHolderAddressBookItem.binding.addressLine1.setText(addressBookItem.getAddressLine1());
        // getAddressLine2 must not return null, because equalsIgnoreCase would throw. An empty
        // line hides the view, and any other value shows it.
        if (!addressBookItem.getAddressLine2().equalsIgnoreCase("")) {
            viewHolderAddressBookItem.binding.addressLine2.setVisibility(View.VISIBLE);
            viewHolderAddressBookItem.binding.addressLine2.setText(addressBookItem.getAddressLine2());
        } else {
            viewHolderAddressBookItem.binding.addressLine2.setVisibility(View.GONE);
        }
        // City, region and zip are joined with commas, for example "Springfield, IL, 62701". Null
        // parts print as "null".
        viewHolderAddressBookItem.binding.city.setText(addressBookItem.getCity() + ", " + addressBookItem.getRegionName() + ", " + addressBookItem.getZip());
        viewHolderAddressBookItem.binding.phone.setText("T: " + addressBookItem.getPhone());
        viewHolderAddressBookItem.binding.country.setText(addressBookItem.getCountryId());
        // Both flags true gives the combined label. Otherwise billing takes priority over
        // shipping, and a null flag counts as false. The empty-text branch clears leftover text in
        // a recycled holder.
        if (addressBookItem.getDefaultBilling() != null && addressBookItem.getDefaultShipping() != null && addressBookItem.getDefaultBilling().booleanValue() && addressBookItem.getDefaultShipping().booleanValue()) {
            viewHolderAddressBookItem.binding.defaultStatus.setText(viewHolderAddressBookItem.itemView.getContext().getString(R.string.address_book_address_is_default_shipping_and_billing));
        } else if (addressBookItem.getDefaultBilling() != null && addressBookItem.getDefaultBilling().booleanValue()) {
            viewHolderAddressBookItem.binding.defaultStatus.setText(viewHolderAddressBookItem.itemView.getContext().getString(R.string.address_book_address_is_default_billing));
        } else if (addressBookItem.getDefaultShipping() != null && addressBookItem.getDefaultShipping().booleanValue()) {
            viewHolderAddressBookItem.binding.defaultStatus.setText(viewHolderAddressBookItem.itemView.getContext().getString(R.string.address_book_address_is_default_shipping));
        } else {
            viewHolderAddressBookItem.binding.defaultStatus.setText("");
        }
        // A null reserve-subscription flag counts as false and the delete button shows. Only an
        // explicit true hides it.
        if (addressBookItem.isReserveSubscription() == null || !addressBookItem.isReserveSubscription().booleanValue()) {
            viewHolderAddressBookItem.binding.buttonDelete.setVisibility(View.VISIBLE);
        } else {
            viewHolderAddressBookItem.binding.buttonDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list, including -1. A full
     * redraw keeps the numbered titles consecutive.
     */
    public void deleteAddressListItem(int position) {
        this.mList.remove(position);
        notifyDataSetChanged();
    }

    public AddressBookItem getAddressBookItem(int position) {
        return this.mList.get(position);
    }

    @Override
    public int getItemCount() {
        return this.mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindAddressBookItem((ViewHolderAddressBookItem) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolderAddressBookItem(BaseRowAddressBookItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false), this.addressBookListClickListener);
    }

    /**
     * Keeps the caller's list object, so later changes by either side affect both. A null list
     * makes getItemCount throw.
     */
    public void updateAddressList(ArrayList<AddressBookItem> list) {
        this.mList = list;
        notifyDataSetChanged();
    }
}
