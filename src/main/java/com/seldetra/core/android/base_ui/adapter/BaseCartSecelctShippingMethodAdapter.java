/*
 * Shows shipping methods as rows, each with a carrier title, a method title, a price and a radio
 * button, and reports taps back through CartSelectShippingMethodListener by row position. The
 * adapter keeps the item list and the listener, and gives the listener to each view holder when it
 * is created. The holder sends taps on the row or on its radio button to
 * adctionSelectShippingMethod. Which method is checked comes only from each item's isSelected
 * flag. To move the check mark, the caller must change those flags and then call
 * updateShippingMethods so the rows are bound again.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.core.android.base_ui.listener.CartSelectShippingMethodListener;
import com.seldetra.core.android.base_ui.model.ShippingMethodItem;
import com.seldetra.core.android.databinding.BaseRowSelectShippingMethodBinding;

import java.util.List;

public class BaseCartSecelctShippingMethodAdapter extends RecyclerView.Adapter<BaseCartSecelctShippingMethodAdapter.CartSelectShippingMethodViewHolder>{

    protected List<ShippingMethodItem> shippingMethodItems;
    protected CartSelectShippingMethodListener cartSelectShippingMethodListener;

    @Override
    public CartSelectShippingMethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches it to the list
        // itself.
        BaseRowSelectShippingMethodBinding binding = BaseRowSelectShippingMethodBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent,
                false);
        return new CartSelectShippingMethodViewHolder(binding, cartSelectShippingMethodListener);
    }

    public static class CartSelectShippingMethodViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        BaseRowSelectShippingMethodBinding binding;
        private CartSelectShippingMethodListener listener;

        public CartSelectShippingMethodViewHolder(BaseRowSelectShippingMethodBinding binding, CartSelectShippingMethodListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
            // The row and its radio button share one handler, so tapping either one reports the
            // same position.
            binding.mainView.setOnClickListener(this);
            binding.radioBtn.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the holder's current index in the adapter's data, which is
            // the index into shippingMethodItems.
            listener.adctionSelectShippingMethod(getAdapterPosition());
        }
    }

    public BaseCartSecelctShippingMethodAdapter(CartSelectShippingMethodListener cartSelectShippingMethodListener, List<ShippingMethodItem> shippingMethodItems){
        this.cartSelectShippingMethodListener = cartSelectShippingMethodListener;
        this.shippingMethodItems = shippingMethodItems;
    }

    @Override
    public void onBindViewHolder(CartSelectShippingMethodViewHolder holder, int position) {
        onBindCartSelectShippingMethodViewHolder(holder, position);
    }

    private void onBindCartSelectShippingMethodViewHolder(CartSelectShippingMethodViewHolder holder, int position) {
        ShippingMethodItem shippingMethodItem = shippingMethodItems.get(position);
        // A null title is shown as empty text, so a recycled row never keeps the previous item's
        // title.
        if(shippingMethodItem.getCarrierTitle() != null){
            holder.binding.carrierTitle.setText(shippingMethodItem.getCarrierTitle());
        }
        else {
            holder.binding.carrierTitle.setText("");
        }
        if(shippingMethodItem.getMethodTitle() != null){
            holder.binding.methodTitle.setText(shippingMethodItem.getMethodTitle());
        }
        else {
            holder.binding.methodTitle.setText("");
        }
        // The currency sign is prepended to the amount string as given; for example, "5.00" is
        // shown as "$5.00".
        String amount = "$" + shippingMethodItem.getAmountString();
        holder.binding.amount.setText(amount);

        // Both branches set the radio button explicitly, because a recycled holder may still be
        // checked from an earlier item.
        if (shippingMethodItem.isSelected()){
            holder.binding.radioBtn.setChecked(true);
        }
        else {
            holder.binding.radioBtn.setChecked(false);
        }
    }


    @Override
    public int getItemCount() {
        return shippingMethodItems.size();
    }

    public ShippingMethodItem getShippingMethodItem(int position) {
        return shippingMethodItems.get(position);
    }

    /**
     * The new list replaces the old reference, and notifyDataSetChanged rebinds every visible row.
     */
    public void updateShippingMethods(List<ShippingMethodItem> shippingMethodItems){
        this.shippingMethodItems = shippingMethodItems;
        this.notifyDataSetChanged();
    }
}
