/*
 * Lists orders in a RecyclerView with one row type per OrderElementDTO. updateOrdersList replaces
 * the list wholesale and triggers a full rebind. onBindViewHolder fills each row with the first
 * item's image, order number, total, a reformatted creation date, the ship-to name and the status.
 * A tap on a row goes from the view holder straight to the shared OrdersListListener with the
 * row's adapter position, which callers can map back through getOrderElement.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.listener.OrdersListListener;
import com.seldetra.core.android.databinding.BaseRowOrderItemBinding;
import com.seldetra.core.android.networks.magento.model.BaseImageV2DTO;
import com.seldetra.core.android.networks.magento.model.OrderElementDTO;
import com.seldetra.core.android.networks.magento.model.OrderElementItemDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import com.bumptech.glide.request.RequestOptions;

@Deprecated
public class BaseOrdersListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Built during construction by calling the overridable getPlaceholderViewId, so an override
     * runs before any subclass field is set and should return a constant.
     */
    RequestOptions imageOptions = new RequestOptions().placeholder(getPlaceholderViewId());
    /**
     * Held by reference, not copied, and must not be null, because getItemCount and binding read
     * it directly.
     */
    protected List<OrderElementDTO> orderElementDTOs;

    protected OrdersListListener ordersListListener;


    public static class ViewHolderOrderElement extends RecyclerView.ViewHolder implements View.OnClickListener {

        BaseRowOrderItemBinding binding;
        private OrdersListListener ordersListListener;

        public ViewHolderOrderElement(BaseRowOrderItemBinding binding, OrdersListListener ordersListListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.ordersListListener = ordersListListener;
            binding.mainViewProduct.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.main_view_product) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row awaits
                // layout or removal, and that value reaches the listener unchanged.
                this.ordersListListener.actionOpenOrderDetail(getAdapterPosition());
            }
        }
    }


    public BaseOrdersListAdapter(OrdersListListener ordersListListener) {
        this.ordersListListener = ordersListListener;
        this.orderElementDTOs = new ArrayList<>();
    }

    public void updateOrdersList(List<OrderElementDTO> list) {
        // Replaces rather than appends; notifyDataSetChanged makes every visible row rebind, since
        // no finer change events are sent.
        this.orderElementDTOs = list;
        notifyDataSetChanged();
    }

    private static DateTimeFormatter getOrderDateTimeFormatter() {
        // Input pattern for createdAt: a four-digit year, a two-digit month and day, then 24-hour
        // time with seconds, separated exactly as shown.
        return DateTimeFormat.forPattern("YYYY-MM-dd HH:mm:ss");
    }

    private static DateTimeFormatter getNewOutPutFormat() {
        // Output is the full month name, a zero-padded day, a comma and the year, so day 5 prints
        // as 05.
        return DateTimeFormat.forPattern("MMMM dd, YYYY");
    }

    public int getPlaceholderViewId() {
        return R.color.white;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same binding; each holder gets the
        // adapter's listener.
        return new ViewHolderOrderElement(BaseRowOrderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this.ordersListListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolderOrderElement) {
            OrderElementDTO orderElementDTO = this.orderElementDTOs.get(position);
            // An image is loaded only when the first item has a first image with a medium URL.
            // Otherwise the recycled row's image view is cleared.
            Glide.with(viewHolder.itemView.getContext()).clear(((ViewHolderOrderElement) viewHolder).binding.productImage);
            ((ViewHolderOrderElement) viewHolder).binding.productImage.setImageDrawable(null);
            // Guards every step down to the first image, so a missing or empty items or images
            // list skips loading instead of throwing.
            if (orderElementDTO.getItems() != null && orderElementDTO.getItems().size() > 0 && orderElementDTO.getItems().get(0).getImages() != null && orderElementDTO.getItems().get(0).getImages().size() > 0) {
                if (orderElementDTO.getItems().get(0).getImages().get(0).getMediumUrl() != null) {
                    Glide.with(viewHolder.itemView.getContext()).load(orderElementDTO.getItems().get(0).getImages().get(0).getMediumUrl()).apply(this.imageOptions).into(((ViewHolderOrderElement) viewHolder).binding.productImage);
                }
            }
            ((ViewHolderOrderElement) viewHolder).binding.orderNumber.setText("Order# " + orderElementDTO.getIncrementId());
            ((ViewHolderOrderElement) viewHolder).binding.orderTotal.setText("Total: $" + orderElementDTO.getBaseGrandTotalText());
            // Parsing and printing both use Locale.US, so month names are English on any device; a
            // createdAt that does not match the input pattern makes parseDateTime throw.
            String string = getNewOutPutFormat().withLocale(Locale.US).print(getOrderDateTimeFormatter().withLocale(Locale.US).parseDateTime(orderElementDTO.getCreatedAt()));
            ((ViewHolderOrderElement) viewHolder).binding.orderDate.setText(string);
            ((ViewHolderOrderElement) viewHolder).binding.orderShipTo.setText(orderElementDTO.getShippingName());
            ((ViewHolderOrderElement) viewHolder).binding.orderStatus.setText(orderElementDTO.getStatusLabel());
        }
    }

    @Override
    public int getItemCount() {
        return this.orderElementDTOs.size();
    }

    public OrderElementDTO getOrderElement(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to size minus 1, including -1.
        return this.orderElementDTOs.get(position);
    }
}
