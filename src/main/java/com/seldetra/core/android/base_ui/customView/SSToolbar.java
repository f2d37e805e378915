/*
 * Custom toolbar view that inflates its layout into itself, styles it from XML attributes, and
 * switches between a full logo and a small logo with a title. An activity attached through
 * attachToBaseActivity supplies the sales token state, and setupSalesToken then shows either a
 * static gray title or a one-second CountDownTimer that rewrites the title until it ends and asks
 * the activity to remove the token. setUpSearchView expands the search menu item, recolors it and
 * sends debounced query text to an AutoCompleteToolbarListener, which must be set first. Click
 * handlers act through the attached activity or fragment.
 */
package com.seldetra.core.android.base_ui.customView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.b4;
import androidx.appcompat.widget.g3_2;

import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.fragment.BaseFragment;
import com.seldetra.core.android.base_ui.interactor.DefaultObserver;
import com.seldetra.core.android.base_ui.listener.AutoCompleteToolbarListener;
import com.seldetra.core.android.base_ui.view.BaseLoadDataView;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.databinding.SeldetraCustomSsToolbarBinding;
import com.seldetra.core.android.raffle.model.SalesTokenBannerState;
import com.seldetra.core.android.utils.UserStore;

import h.f_2;

import i3.c_2;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SSToolbar extends RelativeLayout {

    /**
     * Created once in init; every other method reaches the child views through it.
     */
    private SeldetraCustomSsToolbarBinding binding;

    /**
     * Zero means the attribute was not given, and setUpSearchView skips recoloring for zero
     * values, so a fully transparent color set in XML is also treated as unset.
     */
    protected int searchViewTextColor = 0;
    protected int searchViewHintColor = 0;
    protected Drawable searchPlateDrawable = null;

    protected int searchViewCloseButtonColor = 0;

    /**
     * Set by setupSalesToken; read by the title click handler to pick the large banner over the
     * home page, and by each timer tick to decide whether to keep updating the title.
     */
    private boolean needToShowSalesTokenTimer = false;
    /**
     * Expiration timestamp parsed by showSalesTokenBanner; null means the message is shown without
     * a countdown.
     */
    private String expeditedSalesTokenBannerTime = "";
    private String salesTokenShortText = null;

    /**
     * Only one countdown is kept; setupSalesToken and stopSalesTokenTimer cancel it before it is
     * replaced or hidden.
     */
    private CountDownTimer countDownTimer = null;

    /**
     * When false, timer ticks show only salesTokenShortText with no remaining time;
     * attachToBaseActivity clears it on the product-list path, and no shown code sets it back to
     * true.
     */
    private boolean needToShowTimerValueText = true;
    /**
     * Read by menuIconColor to skip tinting.
     */
    private boolean disableTint = false;

    /**
     * Builds a new formatter on each call; showSalesTokenBanner adds the locale and zone before
     * parsing.
     */
    private static DateTimeFormatter getReleaseTimeInputFormatter() {
        return DateTimeFormat.forPattern("YYYY-MM-dd'T'HH:mm:ssZ");
    }

    public SSToolbar(Context context) {
        super(context);
        init(null, 0);
    }

    public SSToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public SSToolbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Inflation must come first because initListeners and the attribute styling below write to
     * views held by binding.
     */
    private void init(AttributeSet attrs, int defStyle) {
        binding = SeldetraCustomSsToolbarBinding.inflate(
                LayoutInflater.from(getContext()),
                this
        );

        initListeners();

        // Load attributes
        final TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, R.styleable.SSToolbar, 0, 0);

        // Missing attributes fall back to white backgrounds and the black_logo text color; the
        // shadow keeps its layout background unless shadow_bg is given.
        int toolbarBGColor = typedArray.getColor(R.styleable.SSToolbar_bg_color, getResources().getColor(R.color.white));
        int toolbarColor = typedArray.getColor(R.styleable.SSToolbar_toolbar_bg_color, getResources().getColor(R.color.white));
        int toolbarTextColor = typedArray.getColor(R.styleable.SSToolbar_toolbar_text_color, getResources().getColor(R.color.black_logo));

        Drawable toolbarShadowDrawable = typedArray.getDrawable(R.styleable.SSToolbar_shadow_bg);
        if (toolbarShadowDrawable != null) binding.toolbarShadow.setBackground(toolbarShadowDrawable);



        int toolbarDividerColor = typedArray.getColor(R.styleable.SSToolbar_divider_color, getResources().getColor(R.color.gray));

        searchViewTextColor = typedArray.getColor(R.styleable.SSToolbar_search_text_color, 0);
        searchViewHintColor = typedArray.getColor(R.styleable.SSToolbar_search_hint_text_color, 0);
        searchPlateDrawable = typedArray.getDrawable(R.styleable.SSToolbar_search_plate);

        searchViewCloseButtonColor = typedArray.getColor(R.styleable.SSToolbar_search_close_button_color, 0);


        setBackgroundColor(toolbarBGColor);

        binding.toolbar.setBackgroundColor(toolbarColor);

        binding.toolbarTitle.setTextColor(toolbarTextColor);
        binding.toolbarLine.setBackgroundColor(toolbarDividerColor);


        // Recycled only after every attribute read above, since a TypedArray may not be read once
        // recycled.
        typedArray.recycle();

        // Starts in full-logo mode; the title mode appears only when a sales token title is set.
        showFullLogo(true);
    }

    /**
     * The handlers read baseActivity when clicked, not when set, so attachToBaseActivity must have
     * run before the first click.
     */
    private void initListeners() {

        binding.mediaImageFull.setOnClickListener(view -> baseActivity.openHomePage());
        binding.mediaImage.setOnClickListener(view -> baseActivity.openHomePage());
        // While a small banner is active the title opens the large sales token banner; otherwise
        // it behaves like the logos.
        binding.toolbarTitle.setOnClickListener(view -> {
            if(needToShowSalesTokenTimer)
                baseActivity.handleSalesTokenBannerState(SalesTokenBannerState.SHOW_LARGE_BANNER);
            else
                baseActivity.openHomePage();
        });
    }

    /**
     * The two modes are exclusive: the full logo alone, or the small logo with the title beside
     * it.
     */
    private void showFullLogo(boolean isVisible) {
        if (isVisible) {
            binding.mediaImageFull.setVisibility(VISIBLE);
            binding.mediaImage.setVisibility(GONE);
            binding.toolbarTitle.setVisibility(GONE);
        } else {
            binding.mediaImageFull.setVisibility(GONE);
            binding.mediaImage.setVisibility(VISIBLE);
            binding.toolbarTitle.setVisibility(VISIBLE);
        }
    }

    protected BaseActivity baseActivity;
    protected BaseFragment baseFragment;

    /**
     * Attaching also restores any sales token banner the activity already holds. Raffle push
     * tokens take precedence, and the first token's expiration date drives a countdown. Without
     * them, a non-empty active product list gives a static bubble message with no time value. Only
     * the SHOW_SMALL_BANNER state passes true; any other non-null state passes false, which stops
     * the timer.
     */
    public void attachToBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;

        if(baseActivity != null) {
            SalesTokenBannerState salesTokenState = baseActivity.getSalesTokenBannerState();
            if( salesTokenState != null && baseActivity.getRafflePushSalesTokens() != null && !baseActivity.getRafflePushSalesTokens().isEmpty()) {
                setupSalesToken(
                        baseActivity.getSalesTokenBannerState() == SalesTokenBannerState.SHOW_SMALL_BANNER,
                        baseActivity.getRafflePushSalesTokens().get(0).getExpirationDate(),
                        baseActivity.getRafflePushSalesTokens().get(0).getSalesTokenPushMessageShort());
            } else if(baseActivity.getSalesTokenBannerState() != null && baseActivity.getActiveOnlineProductList() != null && !baseActivity.getActiveOnlineProductList().isEmpty()) {
                // Turns off the numeric countdown for later ticks, though this path passes a null
                // time and so starts no timer itself.
                needToShowTimerValueText = false;
                String bubbleSalesToken = UserStore.getBubbleShortMessage();
                setupSalesToken(
                        baseActivity.getSalesTokenBannerState() == SalesTokenBannerState.SHOW_SMALL_BANNER,
                        null,
                        bubbleSalesToken);
            }
        }
    }

    public void attachToBaseFragment(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    /**
     * Clearing first means repeated calls leave only the items added for menuId instead of
     * stacking them.
     */
    public void setupOptionMenu(int menuId, b4 menuItemClickListener) {
        binding.toolbar.getMenu().clear();

        binding.toolbar.k(menuId);

        binding.toolbar.setOnMenuItemClickListener(menuItemClickListener);
    }

    /**
     * Both logo views get the image so either display mode shows the same logo.
     */
    public void setLogoImage(int drawableId) {
        binding.mediaImage.setImageResource(drawableId);
        binding.mediaImageFull.setImageResource(drawableId);
    }

    public void showShadow(boolean shadowVisibility, boolean dividerVisibility) {

        if (shadowVisibility) binding.toolbarShadow.setVisibility(VISIBLE);
        else binding.toolbarShadow.setVisibility(GONE);

        if (dividerVisibility) binding.toolbarLine.setVisibility(VISIBLE);
        else binding.toolbarLine.setVisibility(GONE);
    }

    /**
     * Returns null when the current menu has no item with this id.
     */
    public MenuItem findItem(int id) {
        return binding.toolbar.getMenu().findItem(id);
    }


    private AutoCompleteToolbarListener autoCompleteToolbarListener;

    public void setAutoCompleteToolbarListener(AutoCompleteToolbarListener autoCompleteToolbarListener) {
        this.autoCompleteToolbarListener = autoCompleteToolbarListener;
    }

    /**
     * The logo and title are hidden before the early returns, so if the search item, its action
     * view or the listener is missing, the toolbar shows neither logo nor title and no search
     * handling is wired.
     */
    public void setUpSearchView() {
        binding.mediaImage.setVisibility(GONE);
        binding.mediaImageFull.setVisibility(GONE);
        binding.toolbarTitle.setVisibility(GONE);

        MenuItem menuItem = binding.toolbar.getMenu().findItem(R.id.action_search);
        if (menuItem == null) return;

        SearchView searchView = (SearchView) menuItem.getActionView();
        if (searchView == null) return;

        if (autoCompleteToolbarListener == null) return;

        // Removes the width cap so the expanded view can fill the toolbar, and opens it already in
        // edit mode.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setIconified(false);

        // Text colors are applied only when both the text and hint colors were given.
        if (searchViewTextColor != 0 && searchViewHintColor != 0) {
            TextView queryTextView = (EditText) searchView.findViewById(f_2.search_src_text);
            queryTextView.setTextColor(searchViewTextColor);
            queryTextView.setHintTextColor(searchViewHintColor);
        }

        // One color serves both the search icon and the close icon.
        if (searchViewCloseButtonColor != 0) {
            ImageView searchButton = searchView.findViewById(f_2.search_button);
            searchButton.setColorFilter(searchViewCloseButtonColor, PorterDuff.Mode.SRC_ATOP);

            ImageView searchCloseButton = searchView.findViewById(f_2.search_close_btn);
            searchCloseButton.setColorFilter(searchViewCloseButtonColor, PorterDuff.Mode.SRC_ATOP);
        }

        if (searchPlateDrawable != null) findViewById(f_2.search_plate).setBackground(searchPlateDrawable);

        menuItem.expandActionView();

        // Returning true tells SearchView the close was handled, so its own collapse behavior does
        // not run.
        searchView.setOnCloseListener(new g3_2() {
            @Override
            public boolean onClose() {
                autoCompleteToolbarListener.actionClose();
                return true;
            }
        });

        // Replaces the close button's own click behavior: it empties the query without submitting
        // and asks the listener to hide the keyboard, leaving the view expanded.
        ImageView searchCloseView = searchView.findViewById(R.id.search_close_btn);
        searchCloseView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((EditText) findViewById(R.id.search_src_text)).setText("");
                searchView.setQuery("", false);
                autoCompleteToolbarListener.actionHideKeaboard();
            }
        });
        // Query text change events, debounced and delivered on the main thread
        new fg.b_2(searchView)
                .debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(ik.b_2.a())
                .subscribe(new DefaultObserver<fg.c_2>() {
                    @Override
                    public void onNext(fg.c_2 event) {
                        // Every debounced change, including an empty one, goes to
                        // actionApplySearchTerm; openCatalogBySearchTerm is called only when
                        // event.c is true. With the 100 ms debounce, five letters typed 50 ms
                        // apart yield one event carrying all five.
                        String text = event.b.toString();
                        boolean flagStart = TextUtils.isEmpty(text);

                        autoCompleteToolbarListener.actionApplySearchTerm(text);

                        if (event.c) autoCompleteToolbarListener.openCatalogBySearchTerm(text);
                    }

                    @Override
                    public ErrorHandler getErrorHandler() {
                        return null;
                    }

                    @Override
                    public BaseLoadDataView getView() {
                        return null;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void removeOptionMenu() {
        binding.toolbar.getMenu().clear();
    }

    /**
     * Clears the navigation icon so only the custom back button is shown.
     */
    public void showBackButton(boolean isShow, int drawable) {
        binding.toolbar.setNavigationIcon(null);
        if (isShow) {

            // Copies width and height into new LinearLayout params with all margins zero, so
            // gravity and weight fall back to their defaults.
            MarginLayoutParams mediaImageLayoutParams = new MarginLayoutParams(binding.mediaImageFull.getLayoutParams());
            mediaImageLayoutParams.setMargins(0, 0, 0, 0);
            LinearLayout.LayoutParams mediaLayoutParams = new LinearLayout.LayoutParams(mediaImageLayoutParams);
            binding.mediaImageFull.setLayoutParams(mediaLayoutParams);

            MarginLayoutParams toolbarTitleLayoutParams = new MarginLayoutParams(binding.toolbarTitle.getLayoutParams());
            toolbarTitleLayoutParams.setMargins(0, 0, 0, 0);
            LinearLayout.LayoutParams toolbarTitleNewLayoutParams = new LinearLayout.LayoutParams(toolbarTitleLayoutParams);
            binding.toolbarTitle.setLayoutParams(toolbarTitleNewLayoutParams);


            binding.backButton.setVisibility(VISIBLE);
            binding.backButton.setImageResource(drawable);
            // Does nothing until attachToBaseFragment has supplied a fragment.
            binding.backButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(baseFragment != null) {
                        baseFragment.backScreen();
                    }
                }
            });
        } else {
            binding.backButton.setVisibility(GONE);
        }
    }

    /**
     * Same layout reset as showBackButton, but the button opens the slide menu of the attached
     * activity.
     */
    public void showMenuButton(boolean isShow, int drawable) {
        binding.toolbar.setNavigationIcon(null);
        if (isShow) {

            MarginLayoutParams mediaImageLayoutParams = new MarginLayoutParams(binding.mediaImageFull.getLayoutParams());
            mediaImageLayoutParams.setMargins(0, 0, 0, 0);
            LinearLayout.LayoutParams mediaLayoutParams = new LinearLayout.LayoutParams(mediaImageLayoutParams);
            binding.mediaImageFull.setLayoutParams(mediaLayoutParams);

            MarginLayoutParams toolbarTitleLayoutParams = new MarginLayoutParams(binding.toolbarTitle.getLayoutParams());
            toolbarTitleLayoutParams.setMargins(0, 0, 0, 0);
            LinearLayout.LayoutParams toolbarTitleNewLayoutParams = new LinearLayout.LayoutParams(toolbarTitleLayoutParams);
            binding.toolbarTitle.setLayoutParams(toolbarTitleNewLayoutParams);


            binding.menuButton.setVisibility(VISIBLE);
            binding.menuButton.setImageResource(drawable);
            binding.menuButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(baseActivity != null) {
                        baseActivity.openSlideMenu();
                    }
                }
            });
        } else {
            binding.menuButton.setVisibility(GONE);
        }
    }

    /**
     * Any running countdown is cancelled first so at most one timer updates the title. With the
     * banner flag set, a non-null time starts a countdown and a null time shows the message as a
     * static title; with the flag cleared the full logo returns.
     */
    public void setupSalesToken(boolean needToShowSalesTokenBanner, String expeditedSalesTokenBannerTime, String salesTokenBannerMessage) {
        this.needToShowSalesTokenTimer = needToShowSalesTokenBanner;
        this.expeditedSalesTokenBannerTime = expeditedSalesTokenBannerTime;
        this.salesTokenShortText = salesTokenBannerMessage;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if(needToShowSalesTokenBanner) {
            if (expeditedSalesTokenBannerTime != null) {
                showSalesTokenBanner();
            } else {
                showFullLogo(false);
                setToolbarSalesTokenTitle(salesTokenBannerMessage);
            }
        } else {
            stopSalesTokenTimer();
        }
    }

    /**
     * Null leaves the title untouched; any non-null text, even empty, is shown and switches the
     * title color to gray, and no shown code restores the color from XML.
     */
    public void setToolbarSalesTokenTitle(String salesTokenTitle) {
        if(salesTokenTitle != null) {
            binding.toolbarTitle.setTextColor(Color.GRAY);
            binding.toolbarTitle.setText(salesTokenTitle);
        }
    }

    /**
     * The timestamp is read in Pacific time and delay is its distance from now in milliseconds. A
     * parse failure leaves delay at 0, as does nothing else, so it lands in the full-logo branch;
     * a time already past gives delay at most 0 and the same result. For a time 90 seconds ahead,
     * delay is 90000 and the title updates about once a second.
     */
    private void showSalesTokenBanner() {

        long delay = 0L;
        try {
            DateTime releaseTimeParsed;
            releaseTimeParsed = getReleaseTimeInputFormatter()
                    .withLocale(Locale.US)
                    .withZone(DateTimeZone.forID("America/Los_Angeles"))
                    .parseDateTime(expeditedSalesTokenBannerTime);

            delay = releaseTimeParsed.getMillis() - DateTime.now(DateTimeZone.forID("America/Los_Angeles")).getMillis();
        } catch (Exception ex) {
            showFullLogo(true);
        }

        if (delay > 0) {
            showFullLogo(false);
            // Empty title until the first tick writes the remaining time.
            setToolbarSalesTokenTitle("");

            countDownTimer = new CountDownTimer(delay, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // If the flag has been cleared, ticks show the full logo instead of updating
                    // the text.
                    if(needToShowSalesTokenTimer) {
                        setToolbarSalesTokenTitle(getSalesTokenTimeText(millisUntilFinished));
                    } else {
                        showFullLogo(true);
                    }
                }

                @Override
                public void onFinish() {

                    stopSalesTokenTimer();
                    baseActivity.removeSalesToken(false);
                }
            }.start();
        } else {
            showFullLogo(true);
        }
    }

    /**
     * Shows the full logo whether or not a timer existed.
     */
    public void stopSalesTokenTimer() {
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
        showFullLogo(true);
    }

    /**
     * Splits the remaining milliseconds into two-digit days, hours, minutes and seconds after the
     * short text and a space. For 90061000 ms: 1 day, leaving 3661000 ms, so 1 hour, 1 minute, 1
     * second, giving "01:01:01:01". Without whole days the day field is dropped, so 3661000 gives
     * "01:01:01". Below one second every field is zero and only the prefix remains.
     */
    private String getSalesTokenTimeText(long millisUntilFinished) {

        if(!needToShowTimerValueText) {
            return salesTokenShortText;
        }

        int days = (int) (millisUntilFinished / (1000 * 24 * 60 * 60));
        int hours = (int) ((millisUntilFinished % (1000 * 24 * 60 * 60)) / (1000 * 60 * 60));
        int minutes = (int) ((millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) ((millisUntilFinished % (1000 * 60)) / (1000));
        long milliseconds = (millisUntilFinished % 1000);

        String result = salesTokenShortText != null ? salesTokenShortText + " " : "";
        if (days > 0) {
            result += String.format("%02d", (int) days) + ":" +
                    String.format("%02d", (int) hours) + ":" +
                    String.format("%02d", (int) minutes) + ":" +
                    String.format("%02d", (int) seconds);
        } else if (hours > 0 || minutes > 0 || seconds > 0) {
            result += String.format("%02d", (int) hours) + ":" +
                    String.format("%02d", (int) minutes) + ":" +
                    String.format("%02d", (int) seconds);
        }

        return result;
    }

    /**
     * Takes keyboard focus off the search field when the search item and its view exist; otherwise
     * does nothing.
     */
    public void clearSearchFocus() {
        MenuItem menuItem = binding.toolbar.getMenu().findItem(R.id.action_search);
        if(menuItem != null) {
            SearchView searchView = (SearchView) menuItem.getActionView();
            if(searchView != null) {
                searchView.clearFocus();
            }
        }
    }

    public void setDisableTint(boolean disableTints) {
        this.disableTint = disableTints;
    }

    /**
     * With disableTint set, the icon is put back on the item unchanged.
     */
    public void menuIconColor(MenuItem menuItem, int menuIconColor) {

        Drawable drawable = menuItem.getIcon();
        if (!disableTint) {
            m3.b_2.g(drawable, c_2.a(getContext(), menuIconColor));
        }
        menuItem.setIcon(drawable);
    }

    /**
     * Uses colorAccent as the deselected tint.
     */
    public void changeWishListButton(boolean isSelected, int itemId, int resIdSelected, int resIdDeselected) {
        changeWishListButton(isSelected, itemId, resIdSelected, resIdDeselected, R.color.colorAccent);
    }

    /**
     * itemId must be in the current menu, since the findItem result is used without a null check.
     * Selected icons get a red filter, deselected ones the given tint.
     */
    public void changeWishListButton(boolean isSelected, int itemId, int resIdSelected, int resIdDeselected, int colorTint) {
        MenuItem menuItem = binding.toolbar.getMenu().findItem(itemId);
        if (isSelected) {
            menuItem.setIcon(resIdSelected);
            menuIconColorFilter(menuItem, Color.RED);
        } else {
            menuItem.setIcon(resIdDeselected);
            menuIconColor(menuItem, colorTint);

        }
    }

    /**
     * mutate gives this drawable its own state so the filter does not spread to other users of the
     * same icon resource; an item without an icon is skipped.
     */
    public void menuIconColorFilter(MenuItem item, int color) {
        Drawable yourdrawable = item.getIcon();
        if (yourdrawable != null) {
            yourdrawable.mutate();
            yourdrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * The label comes from the cart total in UserStore, not from unreadCount, which is only passed
     * with the context to i3.b_2.b. A total of zero or less passes null as the label instead of a
     * number. Nothing happens until an activity is attached.
     */
    @SuppressLint("RestrictedApi")
    public void updateProductCount(int itemId, int unreadCount, jg.a_2 badge) {
        if(baseActivity != null) {
            int count = UserStore.getCartTotalItem();
            if (count > 0) {
                k6.b_2.N(baseActivity,
                        binding.toolbar.getMenu().findItem(itemId),
                        i3.b_2.b(getContext(), unreadCount), badge, String.valueOf(count));
            } else {
                k6.b_2.N(baseActivity,
                        binding.toolbar.getMenu().findItem(itemId),
                        i3.b_2.b(getContext(), unreadCount), badge, null);
            }
        }
    }
}
