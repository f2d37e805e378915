/*
 * Renders a list of CMS blocks in a RecyclerView, one row per CMSBlockListItem, choosing each
 * row's layout from the identifier of the item's blueFootDto. getItemViewType maps that identifier
 * to a view type, onCreateViewHolder inflates the matching binding, and onBindViewHolder hands
 * each holder to a per-type bind method that reads the item at the same position. The item list
 * and displayMode are shared state, replaced through updateCmsPageDTO or
 * updateCmsPageDTOContainer, and each replacement triggers a full refresh. Row clicks and tapped
 * links go out through BaseCMSPageInterface, and onViewRecycled saves slider pages and stops
 * countdown timers before holders are reused.
 */
package com.seldetra.core.android.cmsmodule;

import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem;
import com.seldetra.compose.ui.cmsModule.model.CMSItemsContainer;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.databinding.BaseRowCmsDriverBinding;
import com.seldetra.core.android.databinding.CmsHeadingBinding;
import com.seldetra.core.android.databinding.CmsHtmlTitleBinding;
import com.seldetra.core.android.databinding.CmsProductListBinding;
import com.seldetra.core.android.databinding.CmsRowProductBinding;
import com.seldetra.core.android.databinding.CmsTextAreaBinding;
import com.seldetra.core.android.databinding.RowCmsCountdownsBinding;
import com.seldetra.core.android.databinding.SeldetraInstagramCmsSliderBinding;
import com.seldetra.core.android.databinding.SeldetraRowCmsEmptyBinding;
import com.seldetra.core.android.databinding.SeldetraRowCmsSliderBinding;
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO;
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootItemDTO;
import com.seldetra.core.android.utils.DividerItemDecoration;
import com.seldetra.core.android.utils.UtilFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.google.android.material.tabs.TabLayoutMediator;

import org.joda.time.DateTime;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * The public bind methods, getPlaceHolder and getHtmlTextColor are not final, so a subclass can
 * replace the rendering of single block types or the colors without touching the type dispatch.
 */
public class BaseCMSPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives every callback from this adapter: row clicks from driver, countdown and product
     * holders, and link taps from heading, text area and HTML blocks.
     */
    private BaseCMSPageInterface cmsPageInterface;

    /**
     * Starts as an empty string rather than null, so getCMSBannerSize can call equalsIgnoreCase on
     * it before any container has been delivered.
     */
    protected String displayMode = "";

    /**
     * Handed to each CMSProductSliderAdapter built in onBindSliderViewHolder.
     */
    protected Fragment parentFragment;

    /**
     * Null until one of the update methods runs; every bind method indexes it by the adapter
     * position, so it must still hold the list that the current item count was computed from.
     */
    protected List<CMSBlockListItem> blueFootCmsItems;

    /**
     * getPlaceHolder is called while this field is initialized, during construction, so an
     * override must not rely on subclass fields that are assigned later.
     */
    protected RequestOptions imageOptions = new RequestOptions()
            .fitCenter()
            .placeholder(getPlaceHolder());

    /**
     * Same settings as imageOptions; this is the one applied to the product image in
     * onBindCMSProductViewHolder.
     */
    protected RequestOptions imageOptionsTrim = new RequestOptions()
            .fitCenter()
            .placeholder(getPlaceHolder());

    /**
     * Supplies the exclusive-label icon and is passed on to every nested product list adapter.
     */
    protected UIConfig uiConfig;

    /**
     * Only stores its collaborators; the adapter shows no rows until a list is supplied through an
     * update method.
     */
    public BaseCMSPageAdapter(BaseCMSPageInterface cmsPageInterface, Fragment parentFragment, UIConfig uiConfig) {
        this.cmsPageInterface = cmsPageInterface;
        this.parentFragment = parentFragment;
        this.uiConfig = uiConfig;
    }


    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; TYPE_UNKNOW falls to the empty row layout.
     */
    public static final int TYPE_SLIDER = 0;
    public static final int TYPE_DRIVER = 1;
    public static final int TYPE_HEADING = 2;
    public static final int TYPE_COUNTDOWN = 3;
    public static final int TYPE_TEXT_AREA = 4;
    public static final int TYPE_CMS_PRODUCT = 5;
    public static final int TYPE_PRODUCT_LIST = 6;
    public static final int TYPE_HTML = 7;
    public static final int TYPE_INSTAGRAM_SLIDER = 8;
    public static final int TYPE_EXTRA_PRODUCT_LIST = 9;
    public static final int TYPE_UNKNOW = -1;


    /**
     * Returns null when no list is set or the item has no DTO, but the position must still be
     * within the list, since get throws for an index out of range.
     */
    public MagentoBlueFootDTO getBluefootBlock(int position) {
        if (blueFootCmsItems != null && blueFootCmsItems.get(position).blueFootDto != null) {
            return blueFootCmsItems.get(position).blueFootDto;
        }
        return null;
    }


    /**
     * Returns 0 when the display mode is PRODUCTS in any letter case, so no CMS rows show in that
     * mode even when items are loaded; otherwise the list size, or 0 for a null list.
     */
    public int getCMSBannerSize() {
        if (displayMode.equalsIgnoreCase("PRODUCTS")) return 0;
        if (blueFootCmsItems != null) return blueFootCmsItems.size();
        return 0;
    }

    /**
     * Keeps the caller's list reference instead of a copy and leaves displayMode untouched, then
     * redraws every row.
     */
    public void updateCmsPageDTO(List<CMSBlockListItem> items) {
        this.blueFootCmsItems = items;
        notifyDataSetChanged();
    }

    /**
     * A null container is ignored and leaves the current rows and mode in place; otherwise the
     * items and the mode are replaced together before the single refresh.
     */
    public void updateCmsPageDTOContainer(CMSItemsContainer container) {
        if (container != null) {
            this.blueFootCmsItems = container.getCmsBlockListItems();
            this.displayMode = container.getDisplayMode();
            notifyDataSetChanged();
        }
    }

    public String getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(String mode) {
        this.displayMode = mode;
    }

    /**
     * Gives the column span on a 12-column grid from the item's CSS classes, testing by substring
     * in a fixed order so the first match wins: a class string holding both "bluefoot-column-xs-6"
     * and "bluefoot-column-xs-3" yields 3, because xs-3 is tested first. Null classes and classes
     * without a known column class both span the full 12.
     */
    public int getSpanSize(int position) {
        // 1 - 12
        if (blueFootCmsItems.get(position).cssClasses == null) return 12;
        String columnClass = blueFootCmsItems.get(position).cssClasses;
        if (columnClass.contains("bluefoot-column-xs-12")) {
            return 12;
        } else if (columnClass.contains("bluefoot-column-xs-3")) {
            return 3;
        } else if (columnClass.contains("bluefoot-column-xs-6")) {
            return 6;
        } else if (columnClass.contains("bluefoot-column-xs-4")) {
            return 4;
        } else {
            return 12;
        }
    }

    /**
     * Each null check returns TYPE_UNKNOW, so a missing list, item, DTO or identifier produces an
     * empty row instead of a crash. Identifiers are compared without case, so "Product_List" maps
     * to TYPE_PRODUCT_LIST, and driver, image, extra_banner and extra_enhancedimage all share the
     * driver row.
     */
    @Override
    public int getItemViewType(int position) {
        if (blueFootCmsItems == null) return TYPE_UNKNOW;
        if (blueFootCmsItems.get(position) == null) return TYPE_UNKNOW;
        if (blueFootCmsItems.get(position).blueFootDto == null) return TYPE_UNKNOW;
        String identifier = blueFootCmsItems.get(position).blueFootDto.getIdentifier();
        if (identifier == null) return TYPE_UNKNOW;
        if (identifier.equalsIgnoreCase("slider")) return TYPE_SLIDER;
        else if (identifier.equalsIgnoreCase("driver")) return TYPE_DRIVER;
        else if (identifier.equalsIgnoreCase("extra_countdown")) return TYPE_COUNTDOWN;
        else if (identifier.equalsIgnoreCase("heading")) return TYPE_HEADING;
        else if (identifier.equalsIgnoreCase("textarea")) return TYPE_TEXT_AREA;
        else if (identifier.equalsIgnoreCase("image")) return TYPE_DRIVER;
        else if (identifier.equalsIgnoreCase("product")) return TYPE_CMS_PRODUCT;
        else if (identifier.equalsIgnoreCase("extra_banner")) return TYPE_DRIVER;
        else if (identifier.equalsIgnoreCase("product_list")) return TYPE_PRODUCT_LIST;
        else if (identifier.equalsIgnoreCase("html")) return TYPE_HTML;

        else if (identifier.equalsIgnoreCase("extra_products_carousel")) return TYPE_EXTRA_PRODUCT_LIST;
        else if (identifier.equalsIgnoreCase("extra_enhancedimage")) return TYPE_DRIVER;

        return TYPE_UNKNOW;
    }


    /**
     * Delegates to getCMSBannerSize, so the PRODUCTS display mode hides every row.
     */
    @Override
    public int getItemCount() {
        return getCMSBannerSize();
    }

    /**
     * The view type is recomputed from the position, and each cast relies on onCreateViewHolder
     * having built the holder class for that same type. The extra product list reuses
     * CMSProductListViewHolder with its own bind method, and TYPE_UNKNOW matches no case, so empty
     * rows get no binding.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_SLIDER:
                onBindSliderViewHolder((SliderViewHolder) holder, position);
                break;
            case TYPE_INSTAGRAM_SLIDER:
                onBindInstagramSliderViewHolder((InstagramSliderViewHolder) holder, position);
                break;
            case TYPE_HEADING:
                onBindHeadingViewHolder((HeadingViewHolder) holder, position);
                break;
            case TYPE_DRIVER:
                onBindDriverViewHolder((DriverViewHolder) holder, position);
                break;

            case TYPE_COUNTDOWN:
                onBindCountDownViewHolder((CountDownViewHolder) holder, position);
                break;
            case TYPE_TEXT_AREA:
                onBindTextAreaViewHolder((TextAreaViewHolder) holder, position);
                break;
            case TYPE_CMS_PRODUCT:
                onBindCMSProductViewHolder((CMSProductViewHolder) holder, position);
                break;
            case TYPE_PRODUCT_LIST:
                onBindCMSProductListViewHolder((CMSProductListViewHolder) holder, position);
                break;
            case TYPE_HTML:
                onBindHtmlTextViewHolder((HtmlTextViewHolder) holder, position);
                break;

            case TYPE_EXTRA_PRODUCT_LIST:
                onBindCMSExtraProductListViewHolder((CMSProductListViewHolder) holder, position);
        }
    }


    /**
     * Each view type inflates its own binding without attaching it to the parent, which
     * RecyclerView requires. Holders that report clicks or link taps get the page interface here.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater mLayout = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_SLIDER:
                SeldetraRowCmsSliderBinding sliderBinding = SeldetraRowCmsSliderBinding.inflate(mLayout, parent, false);
                return new SliderViewHolder(sliderBinding);

            case TYPE_DRIVER:
                BaseRowCmsDriverBinding driverBinding = BaseRowCmsDriverBinding.inflate(mLayout, parent, false);
                return new DriverViewHolder(cmsPageInterface, driverBinding);

            case TYPE_HEADING:
                CmsHeadingBinding headingBinding = CmsHeadingBinding.inflate(mLayout, parent, false);
                return new HeadingViewHolder(headingBinding);

            case TYPE_COUNTDOWN:
                RowCmsCountdownsBinding countdowns = RowCmsCountdownsBinding.inflate(mLayout, parent, false);
                return new CountDownViewHolder(countdowns, cmsPageInterface);

            case TYPE_TEXT_AREA:
                CmsTextAreaBinding areaBinding = CmsTextAreaBinding.inflate(mLayout, parent, false);
                return new TextAreaViewHolder(areaBinding);

            case TYPE_CMS_PRODUCT:
                CmsRowProductBinding productBinding = CmsRowProductBinding.inflate(mLayout, parent, false);
                return new CMSProductViewHolder(productBinding, cmsPageInterface);

            case TYPE_PRODUCT_LIST:
            // Both product list types share one layout and holder class; they differ only in the
            // bind method that onBindViewHolder chooses.
            case TYPE_EXTRA_PRODUCT_LIST:
                CmsProductListBinding listBinding = CmsProductListBinding.inflate(mLayout, parent, false);
                return new CMSProductListViewHolder(listBinding);

            case TYPE_HTML:
                CmsHtmlTitleBinding htmlTitleBinding = CmsHtmlTitleBinding.inflate(mLayout, parent, false);
                return new HtmlTextViewHolder(htmlTitleBinding, cmsPageInterface);

            case TYPE_INSTAGRAM_SLIDER:
                SeldetraInstagramCmsSliderBinding instagramSliderBinding = SeldetraInstagramCmsSliderBinding.inflate(mLayout, parent, false);
                return new InstagramSliderViewHolder(instagramSliderBinding);

            // Every unmatched type, TYPE_UNKNOW included, gets the empty layout so RecyclerView
            // always receives a holder.
            default:
                SeldetraRowCmsEmptyBinding emptyBinding = SeldetraRowCmsEmptyBinding.inflate(mLayout, parent, false);
                return new EmptyViewHolder(emptyBinding);

        }
    }

    /**
     * Runs just before a holder is reused, so it is the last point at which the slider page and
     * the running timer still belong to the row that is leaving.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof SliderViewHolder) {
            SliderViewHolder viewHolder = (SliderViewHolder) holder;
            if (viewHolder.seldetraProductSliderAdapter != null) {
                // The pager's current page is written back into the item so the next bind of that
                // item restores the same page.
                int currentPosition = viewHolder.binding.pagerSlider.getCurrentItem();
                int cmsPosition = viewHolder.seldetraProductSliderAdapter.getCMSItemPosition();
                // The identity check with boundItem ensures the save only happens when the list
                // still holds the item this holder was bound to; after a list replacement, a stale
                // holder cannot write its page into an unrelated item at the same index.
                if (blueFootCmsItems != null && cmsPosition < blueFootCmsItems.size()
                        && blueFootCmsItems.get(cmsPosition) == viewHolder.boundItem)
                    blueFootCmsItems.get(cmsPosition).selectedSlidePosition = currentPosition;
            }
        }
        // A timer left running would keep writing countdown text into the reused view, which may
        // by then show a different item.
        if (holder instanceof CountDownViewHolder) {
            CountDownTimer timer = ((CountDownViewHolder) holder).countDownTimer;
            if (timer != null) timer.cancel();
        }
    }

    /**
     * Holds the placeholder layout for blocks whose type is unknown; nothing is ever bound to it.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        SeldetraRowCmsEmptyBinding binding;

        public EmptyViewHolder(SeldetraRowCmsEmptyBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }


    /**
     * The adapter, bound item and mediator are set by onBindSliderViewHolder; onViewRecycled reads
     * the adapter and bound item to save the visible page.
     */
    public static class SliderViewHolder extends RecyclerView.ViewHolder {
        SeldetraRowCmsSliderBinding binding;
        /**
         * Also the source of the CMS position that onViewRecycled uses to locate the item to
         * update.
         */
        public CMSProductSliderAdapter seldetraProductSliderAdapter;
        /**
         * Compared by reference in onViewRecycled to confirm the list slot still holds this item.
         */
        CMSBlockListItem boundItem;
        /**
         * Kept so the previous mediator can be detached before a new adapter is set on rebinding.
         */
        TabLayoutMediator tabLayoutMediator;

        public SliderViewHolder(SeldetraRowCmsSliderBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }


    /**
     * The adapter is replaced on each bind with slide URLs, while the snap helper is kept for the
     * lifetime of the holder.
     */
    public static class InstagramSliderViewHolder extends RecyclerView.ViewHolder {
        SeldetraInstagramCmsSliderBinding binding;

        public RecycleViewSliderAdapter sliderAdapter;

        public LinearLayoutManager linearLayoutManager;

        public SnapHelper snapHelper;

        public InstagramSliderViewHolder(SeldetraInstagramCmsSliderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    /**
     * A tap on the slide image reports this holder's adapter position to openCategories; the page
     * interface resolves what that position opens.
     */
    public static class DriverViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        BaseRowCmsDriverBinding binding;
        BaseCMSPageInterface cmsPageInterface;

        public DriverViewHolder(BaseCMSPageInterface cmsPageInterface, BaseRowCmsDriverBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.cmsPageInterface = cmsPageInterface;
            binding.slide.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            cmsPageInterface.openCategories(getAdapterPosition());
        }
    }

    /**
     * Holds the heading binding; onBindHeadingViewHolder sets the margins and the HTML title.
     */
    public static class HeadingViewHolder extends RecyclerView.ViewHolder {
        CmsHeadingBinding binding;

        public HeadingViewHolder(CmsHeadingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holds the text area binding; onBindTextAreaViewHolder fills it with the same margin rule as
     * headings.
     */
    public static class TextAreaViewHolder extends RecyclerView.ViewHolder {
        CmsTextAreaBinding binding;

        public TextAreaViewHolder(CmsTextAreaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Keeps the page interface, although link taps in HTML rows go through the adapter's own field
     * in makeLinkClickable.
     */
    public static class HtmlTextViewHolder extends RecyclerView.ViewHolder {
        CmsHtmlTitleBinding binding;
        BaseCMSPageInterface cmsPageInterface;

        public HtmlTextViewHolder(CmsHtmlTitleBinding binding, BaseCMSPageInterface cmsPageInterface) {
            super(binding.getRoot());
            this.binding = binding;
            this.cmsPageInterface = cmsPageInterface;
        }
    }

    /**
     * The timer field lets onViewRecycled cancel the countdown, and mainViewHeight records the
     * layout height so a row zeroed while hidden can be restored when reused for a live countdown.
     */
    public static class CountDownViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RowCmsCountdownsBinding binding;
        BaseCMSPageInterface cmsPageInterface;

        CountDownTimer countDownTimer;
        int mainViewHeight;

        public CountDownViewHolder(RowCmsCountdownsBinding binding, BaseCMSPageInterface cmsPageInterface) {
            super(binding.getRoot());
            this.binding = binding;
            this.cmsPageInterface = cmsPageInterface;
            binding.mainView.setOnClickListener(this);
            ViewGroup.LayoutParams mainParams = binding.mainView.getLayoutParams();
            // Read once at construction, before any bind can set the height to 0; when no params
            // exist yet, WRAP_CONTENT stands in as the height to restore.
            mainViewHeight = mainParams != null ? mainParams.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        /**
         * Splits the remaining milliseconds into days, hours, minutes and seconds, each taken from
         * the remainder of the next larger unit. 90,061,000 ms is 1 day plus 3,661,000 ms, giving
         * "1D  01:01:01"; 3,725,000 ms gives "01:02:05"; 125,000 ms gives "00:02:05". Anything
         * under one minute, such as 45,000 ms, leaves days, hours and minutes at 0 and returns an
         * empty string.
         */
        public String getTimeText(long millis) {
            long secondMills = 1000;
            long minuteMills = (secondMills * 60);
            long hourMills = (minuteMills * 60);
            long dayMills = (hourMills * 24);

            // The int casts are safe for day counts up to Integer.MAX_VALUE, far beyond any
            // countdown a long of milliseconds can realistically hold.
            int days = (int) (millis / dayMills);

            int hours = (int) ((millis % dayMills) / hourMills);
            int minutes = (int) ((millis % hourMills) / minuteMills);
            int seconds = (int) ((millis % minuteMills) / secondMills);
            long milliseconds = millis % secondMills;

            // Left empty when no branch matches, which hides the text during the final minute.
            String timeText = "";
            if (days > 0) {
                // Formatting with Locale.US keeps ASCII digits with zero padding whatever the
                // device locale.
                timeText = days + "D"
                        + "  " + String.format(Locale.US, "%02d", hours) +
                        ":" + String.format(Locale.US, "%02d", minutes) +
                        ":" + String.format(Locale.US, "%02d", seconds);
            } else if (hours > 0) {
                timeText = String.format(Locale.US, "%02d", hours) +
                        ":" + String.format(Locale.US, "%02d", minutes) +
                        ":" + String.format(Locale.US, "%02d", seconds);
            } else if (minutes > 0) {
                timeText = "00" +
                        ":" + String.format(Locale.US, "%02d", minutes) +
                        ":" + String.format(Locale.US, "%02d", seconds);
            }
            return timeText;
        }

        @Override
        public void onClick(View v) {
            cmsPageInterface.openCategories(getAdapterPosition());
        }
    }

    /**
     * Both the root and mainView get listeners, so a tap anywhere in the row, inner area included,
     * reports the same position to openCategories.
     */
    public static class CMSProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CmsRowProductBinding binding;
        private BaseCMSPageInterface cmsPageInterface;

        public CMSProductViewHolder(CmsRowProductBinding binding, BaseCMSPageInterface cmsPageInterface) {
            super(binding.getRoot());
            this.binding = binding;
            this.cmsPageInterface = cmsPageInterface;
            binding.getRoot().setOnClickListener(this);
            binding.mainView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            cmsPageInterface.openCategories(getAdapterPosition());
        }
    }

    public void onBindHeadingViewHolder(HeadingViewHolder holder, int position) {
        MagentoBlueFootDTO data = blueFootCmsItems.get(position).blueFootDto;
        // Items whose removePadding is "1" get the CMS item spacing on all four sides, while any other value,
        // or null, gets empty_padding. Fresh params on every bind replace whatever a previous item
        // set.
        int margin = blueFootCmsItems.get(position).removePadding != null && blueFootCmsItems.get(position).removePadding.equalsIgnoreCase("1") ?
                holder.binding.getRoot().getContext().getResources().getDimensionPixelOffset(R.dimen.item_space_for_cms_items) : holder.binding.getRoot().getContext().getResources().getDimensionPixelOffset(R.dimen.empty_padding);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        holder.binding.headTitle.setLayoutParams(params);

        // A null title becomes empty text, and links inside the title are passed to openUrlParsing
        // rather than opened directly.
        String title = data.getTitle() != null ? data.getTitle() : "";
        holder.binding.headTitle.setTextHTML(title, new ClickableHtmlTextViewListener() {
            @Override
            public void openTextViewUrl(String url) {
                cmsPageInterface.openUrlParsing(url);
            }
        }, R.color.black);
    }

    /**
     * Color.parseColor reads an eight-digit value as #AARRGGBB, so the first two hex digits set
     * the alpha of the link color used in makeLinkClickable.
     */
    public int getHtmlTextColor() {
        String text = "#968e8e8e";
        return Color.parseColor(text);
    }

    /**
     * Used as the placeholder for both image option sets; an override changes the placeholder for
     * every product image.
     */
    public int getPlaceHolder() {
        return R.color.white;
    }

    /**
     * Both dates are parsed with the shared default formatter on every bind. passed is the time
     * since the start date and remaining the time to the end date; the row shows only while both
     * are positive. With a start at 10:00, an end at 12:00 and now at 11:00, both are one hour and
     * the timer runs for 3,600,000 ms.
     */
    public void onBindCountDownViewHolder(CountDownViewHolder holder, int position) {
        MagentoBlueFootDTO data = blueFootCmsItems.get(position).blueFootDto;
        DateTime now = DateTime.now();
        DateTime endTime = DateTime.parse(data.getExtraToDate(), UtilFunction.getDefaultDateFormatter());
        DateTime beginTime = DateTime.parse(data.getExtraFromDate(), UtilFunction.getDefaultDateFormatter());
        long passed = now.getMillis() - beginTime.getMillis();
        long remaining = endTime.getMillis() - now.getMillis();
        // A row that has not started (passed <= 0) and one that has already ended (remaining <= 0)
        // are hidden the same way, and made unclickable so the hidden row cannot open a category.
        if (remaining <= 0 || passed <= 0) {
            holder.binding.mainView.setVisibility(View.GONE);
            holder.binding.mainView.setClickable(false);
            holder.binding.tvCountdown.setVisibility(View.GONE);
            // The height is also set to 0 so the hidden row takes no space, but only when the
            // params are of type RecyclerView.LayoutParams.
            if (holder.binding.mainView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                RecyclerView.LayoutParams layoutParams = ((RecyclerView.LayoutParams) holder.binding.mainView.getLayoutParams());
                layoutParams.height = 0;
                holder.binding.mainView.setLayoutParams(layoutParams);
            }
        } else {
            // Ticks every 1000 ms, rewriting the text through getTimeText; onFinish hides only the
            // countdown text, so the row itself stays visible and clickable after time runs out.
            holder.countDownTimer = new CountDownTimer(remaining, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    holder.binding.tvCountdown.setText(holder.getTimeText(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    holder.binding.tvCountdown.setVisibility(View.GONE);
                }
            };
            holder.countDownTimer.start();
            // Visibility and clickability are restored explicitly because this holder may last
            // have shown a hidden, expired row.
            holder.binding.tvCountdown.setVisibility(View.VISIBLE);
            holder.binding.mainView.setVisibility(View.VISIBLE);
            holder.binding.mainView.setClickable(true);
            // Restores the height captured at construction, undoing the zero height a hidden row
            // may have left in the reused params.
            if (holder.binding.mainView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                RecyclerView.LayoutParams layoutParams = ((RecyclerView.LayoutParams) holder.binding.mainView.getLayoutParams());
                layoutParams.height = holder.mainViewHeight;
                holder.binding.mainView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Uses the same margin rule as headings, with removePadding "1" choosing the item spacing, and
     * renders the textarea field as HTML with link taps sent to openUrlParsing.
     */
    public void onBindTextAreaViewHolder(TextAreaViewHolder holder, int position) {
        MagentoBlueFootDTO data = blueFootCmsItems.get(position).blueFootDto;
        int margin = blueFootCmsItems.get(position).removePadding != null && blueFootCmsItems.get(position).removePadding.equalsIgnoreCase("1") ?
                holder.binding.getRoot().getContext().getResources().getDimensionPixelOffset(R.dimen.item_space_for_cms_items) : holder.binding.getRoot().getContext().getResources().getDimensionPixelOffset(R.dimen.empty_padding);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        holder.binding.headTitle.setLayoutParams(params);

        String title = data.getTextarea() != null ? data.getTextarea() : "";
        holder.binding.headTitle.setTextHTML(title, new ClickableHtmlTextViewListener() {
            @Override
            public void openTextViewUrl(String url) {
                cmsPageInterface.openUrlParsing(url);
            }
        }, R.color.black);
    }


    /**
     * Every label is hidden first because the holder may still show labels from the previously
     * bound product; only labels named in this product's list are turned back on.
     */
    public void onBindCMSProductViewHolder(CMSProductViewHolder holder, int position) {
        MagentoBlueFootDTO product = blueFootCmsItems.get(position).blueFootDto;
        holder.binding.labelLastPair.setVisibility(View.GONE);
        holder.binding.labelNew.setVisibility(View.GONE);
        holder.binding.labelComingSoon.setVisibility(View.GONE);
        holder.binding.labelSeldetraExclusive.setVisibility(View.GONE);

        if (product != null && product.getLabels() != null && product.getLabels().size() > 0) {
            List<String> labels = product.getLabels();
            // last_pair and sold_out share the same view, so whichever appears later in the list
            // sets its text: ["sold_out", "last_pair"] shows "LAST PAIR".
            for (String label : labels) {
                if (label.equalsIgnoreCase("last_pair")) {
                    holder.binding.labelLastPair.setVisibility(View.VISIBLE);
                    holder.binding.labelLastPair.setText("LAST PAIR");
                }

                if (label.equalsIgnoreCase("new")) {
                    holder.binding.labelNew.setVisibility(View.VISIBLE);
                }

                if (label.equalsIgnoreCase("sold_out")) {
                    holder.binding.labelLastPair.setVisibility(View.VISIBLE);
                    holder.binding.labelLastPair.setText("SOLD OUT");
                }

                if (label.equalsIgnoreCase("seldetra_exclusive")) {
                    holder.binding.labelSeldetraExclusive.setVisibility(View.VISIBLE);
                    holder.binding.labelSeldetraExclusive.setText("EXCLUSIVE");
                    holder.binding.labelSeldetraExclusive.setCompoundDrawablesWithIntrinsicBounds(uiConfig.getExclusiveIcon(), 0, 0, 0);
                }

                if (label.equalsIgnoreCase("coming_soon")) {
                    holder.binding.labelComingSoon.setVisibility(View.VISIBLE);
                    holder.binding.labelComingSoon.setText("COMING SOON");
                }

            }
        }

        String productTitle = product.getName();

        String productPrice = "";

        // A missing min price, or one of exactly "0.00", falls to the plain price branch; a min
        // price equal to the price, compared as text, also shows one price.
        if (product.getMinPrice() != null && !product.getMinPrice().equalsIgnoreCase("0.00")) {
            if (product.getMinPrice().equalsIgnoreCase(product.getPrice())) {
                productPrice = "$" + product.getPrice();
                holder.binding.rowProductPrice.setText(productPrice);
            } else {
                String discountPrice = "$" + product.getPrice();
                String originalPrice = "$" + product.getMinPrice() + "  ";
                // With min price "80.00" and price "100.00" the text is "$80.00  $100.00"; the
                // spans start at the length of "$80.00  ", which is 8, so only "$100.00" is struck
                // through, shrunk to 90% and grayed.
                productPrice = originalPrice + discountPrice;

                // Initialize a new SpannableString object
                SpannableString spannableString = new SpannableString(productPrice);
                // Initialize a new StrikethroughSpan object
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                // Apply strikethrough on the second price
                spannableString.setSpan(
                        strikethroughSpan, // Span to add
                        originalPrice.length(), // Start of the span (inclusive)
                        productPrice.length(), // End of the span (exclusive)
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE // Do not extend the span when text add later
                );
                // Apply relative sizing on the second price
                spannableString.setSpan(
                        new RelativeSizeSpan(0.9f), // Span source
                        originalPrice.length(),// Start of the span (inclusive)
                        productPrice.length(), // End of the span (exclusive)
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE // Do not extend the span when text add later
                );
                // Set the second price text as gray color
                spannableString.setSpan(
                        new ForegroundColorSpan(Color.GRAY),
                        originalPrice.length(), productPrice.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                holder.binding.rowProductPrice.setText(spannableString);
            }
        } else {
            productPrice = "$" + product.getPrice();
            holder.binding.rowProductPrice.setText(productPrice);
        }

        holder.binding.rowProductName.setText(productTitle);

        // Falls back to an empty string when the product has no first image with a medium URL.
        String imageUrl = "";

        if (product.getImages() != null && product.getImages().size() > 0 && product.getImages().get(0).getMediumUrl() != null) {
            imageUrl = product.getImages().get(0).getMediumUrl();
        }

        // The brand row collapses unless the first brand entry has a value, so rows without a
        // brand take no space.
        if (product.getBrand() != null && product.getBrand().size() > 0 && product.getBrand().get(0).getValue() != null) {
            holder.binding.rowProductBrand.setVisibility(View.VISIBLE);
            holder.binding.rowProductBrand.setText(product.getBrand().get(0).getValue());
        } else {
            holder.binding.rowProductBrand.setVisibility(View.GONE);
        }

        // Loads with imageOptionsTrim, so getPlaceHolder supplies the placeholder shown while the
        // image loads.
        Glide
                .with(holder.binding.getRoot().getContext())
                .load(imageUrl)
                .apply(imageOptionsTrim)
                .into(holder.binding.rowProductImage);


    }

    /**
     * A non-empty mobile image overrides the main image; an empty mobile image string counts as
     * absent.
     */
    public void onBindDriverViewHolder(DriverViewHolder holder, int position) {
        MagentoBlueFootDTO data = blueFootCmsItems.get(position).blueFootDto;
        String image = data.getImage();

        if (data.getMobileImage() != null && !data.getMobileImage().equalsIgnoreCase("")) {
            image = data.getMobileImage();
        }

        holder.binding.slide.layout(0, 0, 0, 0);


        // Same removePadding rule as headings: "1" gives the item spacing on all sides, anything
        // else empty_padding.
        int margin = blueFootCmsItems.get(position).removePadding != null && blueFootCmsItems.get(position).removePadding.equalsIgnoreCase("1") ?
                holder.binding.getRoot().getContext().getResources().getDimensionPixelOffset(R.dimen.item_space_for_cms_items) : holder.binding.getRoot().getContext().getResources().getDimensionPixelOffset(R.dimen.empty_padding);

        // Copying the existing params keeps the slide's width and height from the layout and
        // changes only its margins.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(holder.binding.slide.getLayoutParams());
        params.setMargins(margin, margin, margin, margin);
        holder.binding.slide.setLayoutParams(params);
        holder.binding.slide.setImageURI(Uri.parse(image));
    }


    /**
     * A null HTML field renders as empty text; links become clickable through setTextViewHTML.
     */
    public void onBindHtmlTextViewHolder(HtmlTextViewHolder holder, int position) {
        MagentoBlueFootDTO data = blueFootCmsItems.get(position).blueFootDto;
        String html = data.getHtml() != null ? data.getHtml() : "";
        setTextViewHTML(holder.binding.headTitle, html);
    }

    /**
     * A new nested adapter and layout manager are created on every bind, so the horizontal list
     * always reflects the current item's products; no show-more link or category id is passed for
     * this type.
     */
    public void onBindCMSProductListViewHolder(CMSProductListViewHolder holder, int position) {
        MagentoBlueFootDTO data = blueFootCmsItems.get(position).blueFootDto;
        List<MagentoBlueFootDTO> products = data.getProducts();
        BaseExtraCMSProductListAdapter listAdapter = new BaseExtraCMSProductListAdapter(products, cmsPageInterface, position, null, null, uiConfig);
        holder.adapter = listAdapter;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.binding.getRoot().getContext(), RecyclerView.HORIZONTAL, false);
        holder.binding.rvAcPopularProducts.setHasFixedSize(true);
        holder.binding.rvAcPopularProducts.setNestedScrollingEnabled(true);
        // The divider is added only when none exists, since decorations persist on a reused
        // RecyclerView and would otherwise stack up with every rebind.
        if (holder.binding.rvAcPopularProducts.getItemDecorationCount() == 0)
            holder.binding.rvAcPopularProducts.addItemDecoration(new DividerItemDecoration(holder.binding.getRoot().getContext()));
        holder.binding.rvAcPopularProducts.setLayoutManager(linearLayoutManager);
        holder.binding.rvAcPopularProducts.setAdapter(holder.adapter);
    }

    /**
     * Like onBindCMSProductListViewHolder, but for carousel items it also passes the show-more
     * link and category id to the nested adapter.
     */
    private void onBindCMSExtraProductListViewHolder(CMSProductListViewHolder holder, int position) {
        MagentoBlueFootDTO data = blueFootCmsItems.get(position).blueFootDto;
        String link = null;
        String id = null;
        // Only extra_products_carousel maps to this type in getItemViewType, so this branch is the
        // one taken for every row bound here.
        if (data.getIdentifier().equalsIgnoreCase("extra_products_carousel")) {
            link = data.getShowMoreLinks();
            id = data.getCategoryId();
        }
        List<MagentoBlueFootDTO> products = data.getProducts();
        BaseExtraCMSProductListAdapter listAdapter = new BaseExtraCMSProductListAdapter(products, cmsPageInterface, position, link, id, uiConfig);
        holder.adapter = listAdapter;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.itemView.getContext(), RecyclerView.HORIZONTAL, false);
        holder.binding.rvAcPopularProducts.setHasFixedSize(true);
        holder.binding.rvAcPopularProducts.setNestedScrollingEnabled(true);
        if (holder.binding.rvAcPopularProducts.getItemDecorationCount() == 0)
            holder.binding.rvAcPopularProducts.addItemDecoration(new DividerItemDecoration(holder.binding.getRoot().getContext()));
        holder.binding.rvAcPopularProducts.setLayoutManager(linearLayoutManager);
        holder.binding.rvAcPopularProducts.setAdapter(holder.adapter);
    }


    /**
     * Gathers one image URL per slider entry; when there are none, nothing is rebound and the
     * holder keeps whatever it showed before.
     */
    public void onBindSliderViewHolder(SliderViewHolder holder, int position) {
        MagentoBlueFootDTO data = blueFootCmsItems.get(position).blueFootDto;
        ArrayList<String> urls = new ArrayList<>();
        if (data != null && data.getSlider() != null) {
            for (MagentoBlueFootDTO imageOBJ : data.getSlider()) {
                urls.add(imageOBJ.getImage());
            }
        }

        if (urls.size() > 0) {
            BaseCMSSlideItemModel model = new BaseCMSSlideItemModel();
            model.setCmsItemPosition(position);
            model.setUrlsList(urls);
            // The cast requires the row's context to be an AppCompatActivity; any other context
            // throws a ClassCastException here.
            AppCompatActivity fragmentActivity = (AppCompatActivity) holder.binding.getRoot().getContext();
            fragmentActivity.getSupportFragmentManager();
            holder.seldetraProductSliderAdapter = new CMSProductSliderAdapter(parentFragment, model);
            holder.boundItem = blueFootCmsItems.get(position);
            // The old mediator is detached before the new adapter is set, and the new mediator is
            // attached only afterwards, because TabLayoutMediator.attach needs the pager to
            // already have an adapter.
            if (holder.tabLayoutMediator != null) holder.tabLayoutMediator.detach();
            holder.binding.pagerSlider.setAdapter(holder.seldetraProductSliderAdapter);

            // Tabs carry no text; the tab layout serves only as a page indicator for the pager.
            holder.tabLayoutMediator = new TabLayoutMediator(holder.binding.indicator, holder.binding.pagerSlider, (tab, tabPosition) -> {
                tab.setText("");
            });
            holder.tabLayoutMediator.attach();

            // Holds the page saved by onViewRecycled for this item, or 0 when it has never been
            // recycled.
            int currentPosition = blueFootCmsItems.get(position).selectedSlidePosition;

            // A saved position of 0 starts far into the pager so it can be swiped both ways
            if (urls.size() > 0 && urls.size() > currentPosition % urls.size()) {
                if (currentPosition == 0) {
                    // With 3 URLs, a saved 0 becomes item 3000, a multiple of the URL count; a
                    // non-zero saved page such as 3002 is restored unchanged.
                    holder.binding.pagerSlider.setCurrentItem(urls.size() * 1000);
                } else {
                    holder.binding.pagerSlider.setCurrentItem(currentPosition);
                }
            }


        }
    }

    /**
     * Like the slider binder, but builds a horizontal RecyclerView from the items' images instead
     * of a pager; an empty item list leaves the holder untouched.
     */
    public void onBindInstagramSliderViewHolder(InstagramSliderViewHolder holder, int position) {
        MagentoBlueFootDTO data = blueFootCmsItems.get(position).blueFootDto;
        ArrayList<String> urls = new ArrayList<>();
        if (data != null && data.getItems() != null) {
            for (MagentoBlueFootItemDTO imageOBJ : data.getItems()) {
                urls.add(imageOBJ.getImage());
            }
        }

        if (urls.size() > 0) {
            BaseCMSSlideItemModel model = new BaseCMSSlideItemModel();
            model.setCmsItemPosition(position);
            model.setUrlsList(urls);
            holder.sliderAdapter = new RecycleViewSliderAdapter(model);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.binding.getRoot().getContext(), RecyclerView.HORIZONTAL, false);
            holder.binding.rvSlider.setHasFixedSize(true);
            holder.binding.rvSlider.setNestedScrollingEnabled(true);
            holder.binding.rvSlider.addItemDecoration(new DividerItemDecoration(holder.binding.getRoot().getContext()));
            holder.binding.rvSlider.setLayoutManager(linearLayoutManager);
            holder.binding.rvSlider.setAdapter(holder.sliderAdapter);
            // The snap helper is created and attached only once per holder, since the RecyclerView
            // keeps it across rebinds and attaching a second helper would fail.
            if (holder.snapHelper == null) {
                holder.snapHelper = new PagerSnapHelper();
                holder.snapHelper.attachToRecyclerView(holder.binding.rvSlider);
            }
        }
    }


    /**
     * The adapter field keeps the nested list's current adapter, which each product list bind
     * replaces.
     */
    public static class CMSProductListViewHolder extends RecyclerView.ViewHolder {
        CmsProductListBinding binding;
        private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;


        public CMSProductListViewHolder(@NonNull CmsProductListBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }


    /**
     * Replaces one URLSpan with a ClickableSpan over the same range and with the same flags, so a
     * tap passes the URL to openUrlParsing instead of being handled by the default URL span.
     */
    public void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        // Start, end and flags are read while the URLSpan is still attached, because the builder
        // cannot report them after removal.
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                cmsPageInterface.openUrlParsing(span.getURL());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Overrides the link color set by the parent paint with getHtmlTextColor, keeping
                // the rest of the default link styling.
                ds.setColor(getHtmlTextColor());
            }
        };
        // The clickable span is added before the URL span is removed, so the range is never left
        // without a span in between.
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    /**
     * Html.fromHtml turns link tags into URLSpans; wrapping the result in a SpannableStringBuilder
     * makes those spans replaceable, and each one found is swapped through makeLinkClickable.
     */
    public void setTextViewHTML(TextView text, String html) {
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);
        // Without LinkMovementMethod the TextView passes no touch events to ClickableSpans, so
        // taps on links would do nothing.
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
