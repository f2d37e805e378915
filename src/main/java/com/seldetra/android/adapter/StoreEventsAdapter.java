/*
 * Backs a RecyclerView of store-event rows: a store detail card, raffle rows, in-app message rows
 * and CMS content blocks, all held in one priority-ordered storeEventsList. A caller first sets
 * the store with updateStoreLocatorItems. Only after that do updateStoreEvents and refreshList
 * have any effect. Events are fed in next, and later addBlock results fill in blocks that are
 * still loading. Each row's typeOfView picks its view type. Types 30, 32 and 33 are inflated and
 * bound here, and every other row goes to BaseCMSPageAdapter. That base adapter receives, through
 * updateCmsPageDTO, a CMS item list kept index-aligned with storeEventsList. Clicks pass through
 * the view holders to the two listeners given to the constructor.
 */
package com.seldetra.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;
import com.seldetra.android.R;
import com.seldetra.android.databinding.SeldetraRowRaffleStoreLocatorEventBinding;
import com.seldetra.android.databinding.SeldetraRowStoreLocatorItemDetailEventBinding;
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem;
import com.seldetra.core.android.base_ui.listener.InAppMessagesListener;
import com.seldetra.core.android.base_ui.listener.StoreLocatorDetailClickListener;
import com.seldetra.core.android.base_ui.model.StoreEventModel;
import com.seldetra.core.android.cmsmodule.BaseCMSPageAdapter;
import com.seldetra.core.android.cmsmodule.BaseCMSPageInterface;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.databinding.SeldetraEventInAppMessageBinding;
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO;
import com.seldetra.core.android.networks.magento.model.cms.MagentoCMSPageDTO;
import com.seldetra.core.android.profile.model.InAppMessageModel;
import com.seldetra.core.android.raffle.model.RaffleItem;
import com.seldetra.core.android.store.model.StoreLocatorItems;
import com.seldetra.core.android.utils.StateConverterUtil;
import com.seldetra.core.android.utils.UtilFunction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

import com.bumptech.glide.request.RequestOptions;

public class StoreEventsAdapter extends BaseCMSPageAdapter {
    /**
     * The store set by updateStoreLocatorItems. While it is null, updateStoreEvents and
     * refreshList do nothing. The same object is placed in the store detail row.
     */
    protected StoreLocatorItems storeLocatorItemsHolder;
    /**
     * Glide options shared by every image load in this adapter.
     */
    protected RequestOptions imageOptions;
    protected  InAppMessagesListener inAppMessagesListener;
    protected StoreLocatorDetailClickListener detailClickListener;
    /**
     * Rows in display order. The update methods replace this list instead of editing it, so
     * getItemCount and the view types always follow the latest list.
     */
    protected List<StoreEventModel> storeEventsList;

    /**
     * Layout resources matching the raffle, store detail and in-app message bindings used below.
     */
    public int getRowNewReleaseViewId2() {
        return R.layout.seldetra_row_raffle_store_locator_event;
    }

    public int getRowStoreLocatorViewId2() {
        return R.layout.seldetra_row_store_locator_item_detail_event;
    }
    public int getInAppMessageViewId2() {
        return R.layout.seldetra_event_in_app_message;
    }

    public StoreEventsAdapter(BaseCMSPageInterface pageInterface, InAppMessagesListener inAppMessagesListener, StoreLocatorDetailClickListener detailListener, Fragment fragment, UIConfig uiConfigListener) {
        super(pageInterface, fragment, uiConfigListener);
        // Glide replaces a transformation set earlier, so the fitCenter below wins over this
        // centerCrop and images are fitted, not cropped.
        imageOptions = new RequestOptions().centerCrop().dontAnimate();
        // getPlaceHolder can be overridden and is called here during construction, so an override
        // must not depend on subclass fields that are not yet set.
        imageOptions = imageOptions.fitCenter().placeholder(getPlaceHolder());

        this.inAppMessagesListener = inAppMessagesListener;
        this.detailClickListener = detailListener;
        // Starts empty, so getItemCount is 0 until an update method runs.
        storeEventsList = new ArrayList<>();

    }

    /**
     * Types 30 (in-app message), 32 (store detail) and 33 (raffle) are returned as stored. Any
     * other row, including the type 31 rows built by addBlock, is typed from its CMS block
     * identifier, compared ignoring case. Several identifiers share a type: driver, image,
     * extra_banner and extra_enhancedimage all give 1, and product_list and
     * extra_products_carousel both give 6. A missing CMS item, a missing identifier or an unknown
     * identifier gives -1, which is passed on to the base adapter.
     */
    @Override
    public int getItemViewType(int position) {
        if (storeEventsList.get(position).getTypeOfView() == 30) {
            return 30;
        } else if (storeEventsList.get(position).getTypeOfView() == 32) {
            return 32;
        } else if (storeEventsList.get(position).getTypeOfView() == 33) {
            return 33;
        } else {
            // Remaining rows are CMS blocks, typed by their block identifier
            CMSBlockListItem blueFootCmsItems = storeEventsList.get(position).getBlueFootCmsItems();
            if (blueFootCmsItems == null) {
                return -1;
            }
            String identifier = blueFootCmsItems.blueFootDto.getIdentifier();
            if (identifier == null) {
                return -1;
            }
            if (identifier.equalsIgnoreCase("slider")) {
                return 0;
            } else if (identifier.equalsIgnoreCase("driver")) {
                return 1;
            } else if (identifier.equalsIgnoreCase("extra_countdown")) {
                return 3;
            } else if (identifier.equalsIgnoreCase("heading")) {
                return 2;
            } else if (identifier.equalsIgnoreCase("textarea")) {
                return 4;
            } else if (identifier.equalsIgnoreCase("image")) {
                return 1;
            } else if (identifier.equalsIgnoreCase("product")) {
                return 5;
            } else if (identifier.equalsIgnoreCase("extra_banner")) {
                return 1;
            } else if (identifier.equalsIgnoreCase("product_list")) {
                return 6;
            } else if (identifier.equalsIgnoreCase("html")) {
                return 7;
            } else if (identifier.equalsIgnoreCase("extra_products_carousel")) {
                return 6;
            } else if (identifier.equalsIgnoreCase("extra_enhancedimage")) {
                return 1;
            }
            return -1;
        }

    }

    /**
     * White colour resource shown as the Glide placeholder while images load.
     */
    @Override
    public int getPlaceHolder() {
        return R.color.white;
    }

    @Override
    public int getItemCount() {
        return storeEventsList.size();
    }

    /**
     * Creates holders itself only for types 33, 32 and 30, and the base adapter handles the rest.
     * onBindViewHolder casts to these same holder classes by type, so a new row type must be added
     * to both methods together.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        if (viewType == 33) {
            SeldetraRowRaffleStoreLocatorEventBinding binding = SeldetraRowRaffleStoreLocatorEventBinding.inflate(inflater, viewGroup, false);
            return new ViewHolderRaffleItem(binding, detailClickListener);
        } else if (viewType == 32) {
            SeldetraRowStoreLocatorItemDetailEventBinding binding = SeldetraRowStoreLocatorItemDetailEventBinding.inflate(inflater, viewGroup, false);
            return new ViewHolderStoreLocatorDetail(binding, detailClickListener);
        } else if (viewType == 30) {
            SeldetraEventInAppMessageBinding binding = SeldetraEventInAppMessageBinding.inflate(inflater, viewGroup, false);
            return new InAppMessageViewHolder(binding, inAppMessagesListener);
        }
        return super.onCreateViewHolder(viewGroup, viewType);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The type is worked out again from the row, so each cast below matches the holder that
        // onCreateViewHolder made for the same type.
        int type = getItemViewType(position);

        if (type == 30) {
            onBindInAppMessageViewHolder((InAppMessageViewHolder) viewHolder, position);
        } else if (type == 32) {
            onBindViewHolderStoreLocatorDetail((ViewHolderStoreLocatorDetail) viewHolder, position);
        } else if (type == 33) {
            onBindViewHolderNewReleases((ViewHolderRaffleItem) viewHolder, position);
        } else {
            super.onBindViewHolder(viewHolder, position);
        }

    }

    /**
     * Fills a raffle row. A missing product name shows "-". A missing release date or store name
     * shows empty text, so a recycled view does not keep the previous row's values.
     */
    private void onBindViewHolderNewReleases(ViewHolderRaffleItem viewHolder, int position) {
        RaffleItem raffleItem = storeEventsList.get(position).getRaffleItem();
        if (raffleItem != null) {
            if (raffleItem.getProductName() != null) {
                viewHolder.binding.rowRaffleProductValue.setText(raffleItem.getProductName());
            } else {
                viewHolder.binding.rowRaffleProductValue.setText("-");
            }

            // An empty large image URL shows the local placeholder drawable without calling Glide.
            if (raffleItem.getImageLarge().equalsIgnoreCase("")) {
                viewHolder.binding.rowRaffleImage.setImageResource(R.drawable.seldetra_icon_placeholder);
            } else {
                Glide.with(viewHolder.binding.getRoot().getContext())
                        .load(raffleItem.getImageLarge())
                        .apply(imageOptions)
                        .into(viewHolder.binding.rowRaffleImage);

            }

            if (raffleItem.getReleaseDateFormatted() != null) {
                viewHolder.binding.rowRaffleReleaseDateValue.setText(raffleItem.getReleaseDateFormatted());
            } else {
                viewHolder.binding.rowRaffleReleaseDateValue.setText("");
            }

            if (raffleItem.getStore() != null && raffleItem.getStore().getStoreName() != null) {
                viewHolder.binding.rowRaffleStoreName.setText(raffleItem.getStore().getStoreName());
            } else {
                viewHolder.binding.rowRaffleStoreName.setText("");
            }

        }
    }

    /**
     * Always reads the store from the first row and ignores position. updateStoreLocatorItems and
     * updateStoreEvents both place the store detail row first.
     */
    private void onBindViewHolderStoreLocatorDetail(ViewHolderStoreLocatorDetail viewHolder, int position) {
        StoreLocatorItems storeLocatorItems = null;
        if (storeEventsList != null && storeEventsList.size() > 0) {
            storeLocatorItems = storeEventsList.get(0).getStoreLocatorItems();
        }
        if (storeLocatorItems != null) {

            StateConverterUtil stateConverterUtil = new StateConverterUtil();
            // The stored state value is converted before display. The address then reads street on
            // one line, followed by "city, state zip".
            String storeState = stateConverterUtil.getState(storeLocatorItems.getState());
            String street = storeLocatorItems.getAddress() + "\n" + storeLocatorItems.getCity() + ", " + storeState + " " + storeLocatorItems.getZipcode();

            String time = "";
            viewHolder.binding.storeLocatorDetailStoreName.setText(storeLocatorItems.getStoreName());

            if (storeLocatorItems.getPhone() != null) {
                viewHolder.binding.storeLocatorDetailPhone.setText(storeLocatorItems.getPhone());
            } else {
                viewHolder.binding.storeLocatorDetailPhone.setText("Not available");
            }
            viewHolder.binding.storeLocatorDetailStreet.setText(street);
            String distance = "";

            // Image choice: the larger image when it is non-null, non-empty and not the text
            // "false". Otherwise a local store drawable when the base image is empty. Otherwise
            // the base image.
            if (storeLocatorItems.getBaseImageLarger() != null && !storeLocatorItems.getBaseImageLarger().equalsIgnoreCase("") && !storeLocatorItems.getBaseImageLarger().equalsIgnoreCase("false")) {
                Glide.with(viewHolder.binding.getRoot().getContext())
                        .load(storeLocatorItems.getBaseImageLarger())
                        .apply(imageOptions)
                        .into(viewHolder.binding.storeLocatorDetailStoreImage);

            } else if (storeLocatorItems.getBaseImage().isEmpty()) {
                viewHolder.binding.storeLocatorDetailStoreImage.setImageResource(R.drawable.test_image_store);
            } else {
                Glide.with(viewHolder.binding.getRoot().getContext())
                        .load(storeLocatorItems.getBaseImage())
                        .apply(imageOptions)
                        .into(viewHolder.binding.storeLocatorDetailStoreImage);
            }

            // A distance of 0 leaves the text empty. Any other value is divided by 1609.344, the
            // metres in a mile, so 3218.688 gives 2.0. That result is rounded to one place by
            // UtilFunction.roundTo and " Miles Away" is appended.
            if (storeLocatorItems.getDistanceByUser() != 0.0F) {
                double result = (storeLocatorItems.getDistanceByUser() / 1609.344);
                distance = UtilFunction.roundTo(result, 1) + " Miles Away";
            }

            viewHolder.binding.storeLocatorDetaiLLl.setVisibility(View.VISIBLE);
            // The open/closed icon, the distance text and the hours are set only when opening
            // hours exist. Without them these views keep what they showed before.
            if (storeLocatorItems.getOpeningHour() != null) {
                if (storeLocatorItems.getOpeningHour().isOpen()) {
                    viewHolder.binding.storeStatusIcon.setImageResource(R.drawable.icon_opened);
                } else {
                    viewHolder.binding.storeStatusIcon.setImageResource(R.drawable.icon_closed);
                }

                viewHolder.binding.storeLocatorDetailStoreTimeOpen.setText(distance);
                time = storeLocatorItems.getOpeningHour().getAvailableHoursText();
                viewHolder.binding.storeLocatorDetailTime.setText(time);

            }

            // The upcoming label is hidden on every bind of this row.
            viewHolder.binding.rowStoreLocatorUpcomingLabel.setVisibility(View.GONE);
        }

    }

    /**
     * Title and body are each hidden when null or empty, or when the message is flagged as coming
     * from an image. A message from an image therefore shows only its picture.
     */
    public void onBindInAppMessageViewHolder(InAppMessageViewHolder viewHolder, int position) {
        InAppMessageModel inAppMessageModel = storeEventsList.get(position).getInAppMessageModel();
        if (inAppMessageModel.getTitle() == null || inAppMessageModel.isFromImage() || inAppMessageModel.getTitle().equalsIgnoreCase("")) {
            viewHolder.binding.title.setVisibility(View.GONE);
        } else {
            viewHolder.binding.title.setVisibility(View.VISIBLE);
            String title = inAppMessageModel.getTitle();
            viewHolder.binding.title.setText(title);
        }

        if (inAppMessageModel.getMessageBody() == null || inAppMessageModel.isFromImage() || inAppMessageModel.getMessageBody().equalsIgnoreCase("")) {
            viewHolder.binding.bodyText.setVisibility(View.GONE);
        } else {
            viewHolder.binding.bodyText.setVisibility(View.VISIBLE);
            String message = inAppMessageModel.getMessageBody();
            viewHolder.binding.bodyText.setText(message);
        }

        // A null URL is treated as empty, which hides the image view.
        String imageUrl = "";
        if (inAppMessageModel.getImageUrl() != null){
            imageUrl = inAppMessageModel.getImageUrl();
        }

        if (imageUrl.equalsIgnoreCase("")) {
            viewHolder.binding.image.setVisibility(View.GONE);
        } else {
            viewHolder.binding.image.setVisibility(View.VISIBLE);
            Glide.with(viewHolder.binding.getRoot().getContext())
                    .load(imageUrl)
                    .apply(imageOptions)
                    .into(viewHolder.binding.image);
        }

        // Wires the row click after the content is set.
        viewHolder.bindData(inAppMessageModel);
    }


    /**
     * Drops every existing row and leaves only the store detail row, with priority 5000 and marked
     * loaded. Events have to be supplied again through updateStoreEvents afterwards.
     */
    public void updateStoreLocatorItems(StoreLocatorItems storeLocatorItems) {
        this.storeLocatorItemsHolder = storeLocatorItems;
        this.storeEventsList = new ArrayList<>();
        StoreEventModel storeEventModel = new StoreEventModel();
        storeEventModel.setPriority(5000);
        storeEventModel.setTypeOfView(32);
        storeEventModel.setLoaded(true);
        storeEventModel.setStoreLocatorItems(storeLocatorItems);
        storeEventsList.add(storeEventModel);
        notifyDataSetChanged();
    }

    /**
     * Acts only when the first row carries store items and a location is given. It passes the
     * location to setDistanceByUser on the row's store items and on the held store, then redraws
     * the list.
     */
    public void updateStoreLocatorLatLng(LatLng latLng) {
        if (storeEventsList != null && storeEventsList.size() > 0 && storeEventsList.get(0).getStoreLocatorItems() != null && latLng != null) {
            storeEventsList.get(0).getStoreLocatorItems().setDistanceByUser(latLng);
            storeLocatorItemsHolder.setDistanceByUser(latLng);
            notifyDataSetChanged();
        }
    }

    /**
     * Holder for the store detail row. The directions button, the street and the phone each report
     * the holder's adapter position to the listener, chosen by view id.
     */
    public static class ViewHolderStoreLocatorDetail extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        SeldetraRowStoreLocatorItemDetailEventBinding binding;
        private StoreLocatorDetailClickListener listener;

        public ViewHolderStoreLocatorDetail(SeldetraRowStoreLocatorItemDetailEventBinding binding, StoreLocatorDetailClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
            binding.storeLocatorButtonDirections.setOnClickListener(this);
            binding.storeLocatorDetailStreet.setOnClickListener(this);
            binding.storeLocatorDetailPhone.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            int viewId = view.getId();

            if (viewId == R.id.store_locator_button_directions) {
                listener.adapterGoDirection(getAdapterPosition());
            } else if (viewId == R.id.store_locator_detail_street) {
                listener.adapterGoPlace(getAdapterPosition());
            } else if (viewId == R.id.store_locator_detail_phone) {
                listener.adapterCallPhone(getAdapterPosition());
            }
        }
    }

    /**
     * Holder for a raffle row. Only the row background is clickable, and it reports the adapter
     * position so the listener can look up the row, for example through getRaffleItem.
     */
    public static class ViewHolderRaffleItem extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        SeldetraRowRaffleStoreLocatorEventBinding binding;
        private StoreLocatorDetailClickListener listener;

        public ViewHolderRaffleItem(SeldetraRowRaffleStoreLocatorEventBinding binding, StoreLocatorDetailClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
            binding.rowBg.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.row_bg) {
                listener.adapterOpenDetailNewRelease(getAdapterPosition());
            }

        }
    }

    /**
     * Holder for an in-app message row; a click calls openAction on the listener.
     */
    public static class InAppMessageViewHolder extends RecyclerView.ViewHolder {
        SeldetraEventInAppMessageBinding binding;
        InAppMessagesListener listener;

        public InAppMessageViewHolder(SeldetraEventInAppMessageBinding binding, InAppMessagesListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
        }

        public void bindData(InAppMessageModel data) {
            data.getExpirationDateInMs();
            DateTime.now().getMillis();
            // getAdapterPosition runs at click time, not at bind time, so the reported position
            // stays correct after rows move.
            binding.mainView.setOnClickListener(view -> {
                listener.openAction(getAdapterPosition());
            });


        }
    }

    public void updateRaffleItems(ArrayList<RaffleItem> items) {
    }

    /**
     * Sorts the given list in place, which changes the caller's list, then rebuilds the rows as
     * the store detail row followed by those events. Nothing changes until a store has been set.
     */
    public void updateStoreEvents(List<StoreEventModel> storeEvents) {
        // Sorts by descending priority, so priorities 10, 40, 20 become 40, 20, 10.
        // Collections.sort is stable, so equal priorities keep their input order.
        Collections.sort(storeEvents, (left, right) -> left.getPriority() > right.getPriority() ? -1 : (left.getPriority() < right.getPriority() ? 1 : 0));
        if (storeLocatorItemsHolder != null) {
            storeEventsList = new ArrayList<>();
            StoreEventModel storeEventModel = new StoreEventModel();
            storeEventModel.setPriority(5000);
            storeEventModel.setTypeOfView(32);
            storeEventModel.setLoaded(true);
            storeEventModel.setStoreLocatorItems(storeLocatorItemsHolder);
            storeEventsList.add(storeEventModel);
            // The store row is put in front without sorting again, so it stays first whatever the
            // event priorities are.
            storeEventsList.addAll(storeEvents);
            ArrayList<CMSBlockListItem> cmsBlueFootSimpleList = new ArrayList<>();
            // The null stands for the store row, so CMS item i lines up with row i of
            // storeEventsList for the base adapter.
            cmsBlueFootSimpleList.add(null);
            for (StoreEventModel model : storeEvents) {
                cmsBlueFootSimpleList.add(model.getBlueFootCmsItems());
            }
            updateCmsPageDTO(cmsBlueFootSimpleList);
            notifyDataSetChanged();
        }
    }

    /**
     * Precondition: the row at position carries a CMS item.
     */
    @Override
    public MagentoBlueFootDTO getBluefootBlock(int position) {
        return storeEventsList.get(position).getBlueFootCmsItems().blueFootDto;
    }


    public RaffleItem getRaffleItem(int position) {
        return storeEventsList.get(position).getRaffleItem();
    }

    public StoreLocatorItems getStoreLocatorItem() {
        return storeLocatorItemsHolder;
    }

    /**
     * Returns null for any row that is not an in-app message, so callers must check the result.
     */
    public InAppMessageModel getInAppMessageMode(int position) {

        if (storeEventsList.get(position).getTypeOfView() == 30) {
            return storeEventsList.get(position).getInAppMessageModel();
        } else {
            return null;
        }
    }

    /**
     * Redraws only once a store has been set.
     */
    public void refreshList() {
        if (storeLocatorItemsHolder != null) {
            notifyDataSetChanged();
        }

    }

    /**
     * Expands placeholder rows waiting on this CMS page. Each row that is not yet loaded and whose
     * blockIdForLoading equals the page id is replaced by one loaded type-31 row per BlueFoot DTO
     * of the page. Each new row keeps the placeholder's block id and priority. All other rows are
     * copied unchanged, and a page with no DTOs just removes its placeholder rows.
     */
    public void addBlock(MagentoCMSPageDTO magentoCMSPageDTO) {
        ArrayList<StoreEventModel> productModelsTem = new ArrayList<>();
        for (StoreEventModel model : storeEventsList) {
            if (model.getBlockIdForLoading() == magentoCMSPageDTO.getId() && !model.isLoaded()) {
                for (MagentoBlueFootDTO dto : magentoCMSPageDTO.getBlueFoot()) {
                    CMSBlockListItem simple = new CMSBlockListItem();
                    simple.blueFootDto = dto;
                    StoreEventModel productModel = new StoreEventModel();
                    productModel.setLoaded(true);
                    productModel.setBlueFootCmsItems(simple);
                    productModel.setTypeOfView(31);
                    productModel.setBlockIdForLoading(model.getBlockIdForLoading());
                    productModel.setPriority(model.getPriority());
                    productModelsTem.add(productModel);
                }
            } else {
                productModelsTem.add(model);
            }
        }
        // Descending priority again. Because the sort is stable, the DTO rows from one page, which
        // share a priority, stay in page order. Unlike in updateStoreEvents, the store row takes
        // part in this sort.
        Collections.sort(productModelsTem, (left, right) -> left.getPriority() > right.getPriority() ? -1 : (left.getPriority() < right.getPriority() ? 1 : 0));
        ArrayList<CMSBlockListItem> items = new ArrayList<>();
        // CMS items are rebuilt from the sorted rows, so their indexes match storeEventsList
        // again.
        for (StoreEventModel model : productModelsTem) {
            items.add(model.getBlueFootCmsItems());
        }
        storeEventsList = new ArrayList<>(productModelsTem);
        updateCmsPageDTO(items);
        notifyDataSetChanged();
    }

}
