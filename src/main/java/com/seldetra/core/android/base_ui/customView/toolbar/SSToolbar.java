/*
 * Custom toolbar that inflates its bound layout, styles it from XML attributes and switches
 * between a full logo and a compact logo with a title. The title also serves as a sales token
 * display: setupSalesToken, or attachToBaseActivity reading state from a BaseActivity, stores the
 * expiry and short text, and showSalesTokenBanner runs a CountDownTimer whose ticks rewrite the
 * title until expiry. At expiry the full logo returns and the listener is asked to remove the
 * token. Child clicks reach the private handlers through SSToolbarClickListener and the static
 * entry points, then go on to the listeners given to attach; while those are null, clicks do
 * nothing.
 */
package com.seldetra.core.android.base_ui.customView.toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.listener.ToolbarFragmentListener;
import com.seldetra.core.android.base_ui.listener.ToolbarListener;
import com.seldetra.core.android.databinding.SeldetraCustomSsToolbarBinding;
import com.seldetra.core.android.raffle.model.SalesTokenBannerState;
import com.seldetra.core.android.utils.UserStore;
import com.seldetra.core.android.utils.UtilFunction;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SSToolbar extends RelativeLayout {
    private SeldetraCustomSsToolbarBinding binding;
    private ToolbarListener listener;
    private ToolbarFragmentListener fragmentListener;
    /**
     * Decides whether a title click opens the large sales token banner and whether each timer tick
     * writes the countdown; it is read at the moment of use, not captured.
     */
    private boolean needToShowSalesTokenTimer = false;
    /**
     * Expiry text parsed with getReleaseTimeInputFormatter; text that fails to parse falls back to
     * the full logo.
     */
    private String expeditedSalesTokenBannerTime = "";
    /**
     * Prefix for the countdown, or the whole title when no value text is shown; null means no
     * prefix.
     */
    private String salesTokenShortText = null;
    /**
     * At most one timer runs, because showSalesTokenBanner cancels the previous one before
     * creating another.
     */
    private CountDownTimer countDownTimer = null;
    /**
     * Only attachToBaseActivity changes this, setting it to false, and nothing here sets it back,
     * so from then on the title shows just the short text.
     */
    private boolean needToShowTimerValueText = true;
    /**
     * Only menuIconColor honours this; menuIconColorFilter applies its filter regardless.
     */
    private boolean disableTint = false;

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

    private void init(AttributeSet attrs, int defStyle) {
        // The two-argument inflate attaches the layout to this view; the binding must exist before
        // initListeners and the styling below touch its children.
        binding = SeldetraCustomSsToolbarBinding.inflate(LayoutInflater.from(getContext()), this);
        initListeners();
        // With attrs null, as from the one-argument constructor, every lookup below returns its
        // default; defStyle is not passed on, so values come only from attrs.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SSToolbar, 0, 0);
        int bgColor = a.getColor(R.styleable.SSToolbar_bg_color, getResources().getColor(R.color.white));
        int toolbarBgColor = a.getColor(R.styleable.SSToolbar_toolbar_bg_color, getResources().getColor(R.color.white));
        int toolbarTextColor = a.getColor(R.styleable.SSToolbar_toolbar_text_color, getResources().getColor(R.color.black_logo));
        Drawable shadowImg = a.getDrawable(R.styleable.SSToolbar_shadow_bg);
        // Without a shadow_bg attribute the layout's own shadow background stays.
        if(shadowImg != null)
            binding.toolbarShadow.setBackground(shadowImg);
        int toolbarLineColor = a.getColor(R.styleable.SSToolbar_divider_color, getResources().getColor(R.color.gray));

        setBackgroundColor(bgColor);
        binding.toolbar.setBackgroundColor(toolbarBgColor);
        binding.toolbarTitle.setTextColor(toolbarTextColor);
        binding.toolbarLine.setBackgroundColor(toolbarLineColor);
        a.recycle();

        // The full logo is the starting mode until a sales token is set up.
        showFullLogo(true);
    }

    private void initListeners() {
        // The ids 0, 1 and 2 pick the handler in SSToolbarClickListener's switch.
        binding.mediaImageFull.setOnClickListener(new SSToolbarClickListener(this, 0));
        binding.mediaImage.setOnClickListener(new SSToolbarClickListener(this, 1));
        binding.toolbarTitle.setOnClickListener(new SSToolbarClickListener(this, 2));
    }

    private void onFullLogoClick(View v) {
        ToolbarListener listener = this.listener;
        if(listener != null)
            listener.actionOpenHomePage();
    }

    private void onMediaImageClick(View v) {
        ToolbarListener listener = this.listener;
        if(listener != null)
            listener.actionOpenHomePage();
    }

    /**
     * While the sales token flag is set, the title acts as a button for the large banner instead
     * of a home page link.
     */
    private void onToolbarTitleClick(View v) {
        ToolbarListener listener = this.listener;
        if(listener != null) {
            if(needToShowSalesTokenTimer) {
                listener.handleSalesTokenBannerState(SalesTokenBannerState.SHOW_LARGE_BANNER, true);
                return;
            }
            listener.actionOpenHomePage();
        }
    }

    // Entry points used by SSToolbarClickListener
    public static void handleFullLogoClick(SSToolbar toolbar, View view) {
        toolbar.onFullLogoClick(view);
    }

    public static void handleMediaImageClick(SSToolbar toolbar, View view) {
        toolbar.onMediaImageClick(view);
    }

    public static void handleToolbarTitleClick(SSToolbar toolbar, View view) {
        toolbar.onToolbarTitleClick(view);
    }

    /**
     * The two modes are exclusive: either the full logo alone, or the small image with the title
     * beside it.
     */
    private void showFullLogo(boolean show) {
        if(show) {
            binding.mediaImageFull.setVisibility(View.VISIBLE);
            binding.mediaImage.setVisibility(View.GONE);
            binding.toolbarTitle.setVisibility(View.GONE);
        } else {
            binding.mediaImageFull.setVisibility(View.GONE);
            binding.mediaImage.setVisibility(View.VISIBLE);
            binding.toolbarTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Computes the time left as the parsed expiry minus now, both in the Los Angeles zone, and
     * starts a countdown ticking about once a second when that is positive. For example, an expiry
     * 90 seconds ahead gives a 90000 ms timer.
     */
    private void showSalesTokenBanner() {
        DateTimeFormatter format = getReleaseTimeInputFormatter();
        long millisDiff = 0;
        try {
            millisDiff = format.withLocale(Locale.US).withZone(DateTimeZone.forID("America/Los_Angeles")).parseDateTime(expeditedSalesTokenBannerTime).getMillis() - DateTime.now(DateTimeZone.forID("America/Los_Angeles")).getMillis();
        } catch (Exception ex) {
            // On a parse failure millisDiff stays 0, so the else branch below also shows the full
            // logo.
            showFullLogo(true);
        }

        if(millisDiff > 0) {
            showFullLogo(false);
            // Clears the title so old text is not visible before the first tick.
            setToolbarSalesTokenTitle("");
            final long finalMillis = millisDiff;
            // Cancelling first stops an older timer from writing into the same title.
            if(countDownTimer != null)
                countDownTimer.cancel();
            countDownTimer = new CountDownTimer(finalMillis, 1000) {
                @Override
                public void onTick(long millUntilFinished) {
                    // The flag is checked on each tick, so a tick after it has been cleared shows
                    // the full logo instead of the countdown.
                    if(isNeedToShowSalesTokenTimer(SSToolbar.this)) {
                        setToolbarSalesTokenTitle(formatSalesTokenTime(SSToolbar.this, millUntilFinished));
                    }
                    else
                        showFullLogoFromTimer(SSToolbar.this);
                }

                @Override
                public void onFinish() {
                    // At expiry the full logo returns, and the listener, if one is attached, is
                    // told to remove the token.
                    stopSalesTokenTimer();
                    if(getListener(SSToolbar.this) != null)
                        getListener(SSToolbar.this).removeSalesToken(false);
                }
            };
            countDownTimer.start();
        } else {
            showFullLogo(true);
        }
    }

    private static DateTimeFormatter getReleaseTimeInputFormatter() {
        // Expects a date, a literal T, a time to the second and a numeric zone offset.
        return DateTimeFormat.forPattern("YYYY-MM-dd'T'HH:mm:ssZ");
    }

    /**
     * Builds the title text from the time left. With value text off it returns just the short
     * text, which may be null, in which case the title stays unchanged. Otherwise it splits millis
     * into zero-padded days, hours, minutes and seconds. For example, 93784000 ms is 1 day 2 h 3
     * min 4 s and gives "01:02:03:04", while 3723000 ms gives "01:02:03"; any short text comes
     * first, followed by a space.
     */
    private String getSalesTokenTimeText(long millis) {
        if(!needToShowTimerValueText) {
            return salesTokenShortText;
        }

        int days = (int) (millis / (1000*60*60*24));
        int hours = (int) ((millis % (1000*60*60*24)) / (1000*60*60));
        int minutes = (int) ((millis % (1000*60*60)) / (1000*60));
        int seconds = (int) ((millis % (1000*60)) / 1000);
        String timeString = "";

        if(salesTokenShortText != null) {
            timeString += salesTokenShortText + " ";
        }

        // Days are shown only when at least one whole day remains; with under one second left,
        // only the prefix or an empty string is returned.
        if(days > 0) {
            timeString += String.format(Locale.ENGLISH, "%02d", days) + ":"
                + String.format(Locale.ENGLISH,"%02d", hours) + ":"
                + String.format(Locale.ENGLISH,"%02d", minutes) + ":"
                + String.format(Locale.ENGLISH,"%02d", seconds);
        } else if(hours > 0 || minutes > 0 || seconds > 0) {
            timeString += String.format(Locale.ENGLISH, "%02d", hours) + ":"
                + String.format(Locale.ENGLISH,"%02d", minutes) + ":"
                + String.format(Locale.ENGLISH,"%02d", seconds);
        }

        return timeString;
    }

    /**
     * Either listener may be null; every caller here checks before use.
     */
    public void attach(ToolbarListener listener, ToolbarFragmentListener fragmentListener) {
        this.listener = listener;
        this.fragmentListener = fragmentListener;
    }

    /**
     * Prefers the first raffle push sales token, using its expiry and short message. If there is
     * none but there are active online products, it shows the stored bubble message with no timer
     * and turns off value text. The timer or title is wanted only when the state is
     * SHOW_SMALL_BANNER. With a null activity or state, or with both lists empty, nothing changes.
     */
    public void attachToBaseActivity(BaseActivity activityWithSalesToken) {
        if(activityWithSalesToken != null) {
            if(activityWithSalesToken.getSalesTokenBannerState() != null
                && activityWithSalesToken.getRafflePushSalesTokens() != null
                && !activityWithSalesToken.getRafflePushSalesTokens().isEmpty())
            {
                setupSalesToken(activityWithSalesToken.getSalesTokenBannerState() == SalesTokenBannerState.SHOW_SMALL_BANNER, activityWithSalesToken.getRafflePushSalesTokens().get(0).getExpirationDate(), activityWithSalesToken.getRafflePushSalesTokens().get(0).getSalesTokenPushMessageShort());
            } else if(activityWithSalesToken.getSalesTokenBannerState() != null
                && activityWithSalesToken.getActiveOnlineProductList() != null
                && !activityWithSalesToken.getActiveOnlineProductList().isEmpty())
            {
                needToShowTimerValueText = false;
                String shortMessage = UserStore.getBubbleShortMessage();
                // A null time makes setupSalesToken show the short message as a fixed title
                // instead of a countdown.
                setupSalesToken(activityWithSalesToken.getSalesTokenBannerState() == SalesTokenBannerState.SHOW_SMALL_BANNER, null, shortMessage);
            }
        }
    }

    public void showShadow(boolean show, boolean line) {
        if(show)
            binding.toolbarShadow.setVisibility(View.VISIBLE);
        else
            binding.toolbarShadow.setVisibility(View.GONE);

        if(line)
            binding.toolbarLine.setVisibility(View.VISIBLE);
        else
            binding.toolbarLine.setVisibility(View.GONE);
    }

    public void setupOptionMenu(int menuRes, Toolbar.OnMenuItemClickListener listener) {
        // Clearing first stops repeated calls from stacking items from several menus.
        binding.toolbar.getMenu().clear();
        binding.toolbar.inflateMenu(menuRes);
        binding.toolbar.setOnMenuItemClickListener(listener);
    }

    public void removeOptionMenu() {
        binding.toolbar.getMenu().clear();
    }

    /**
     * Stores all three values. With need true it either starts the countdown (time given) or shows
     * the short message as a fixed title (time null); with need false it cancels any timer and
     * shows the full logo.
     */
    public void setupSalesToken(boolean need, String timeString, String shortMessage) {
        needToShowSalesTokenTimer = need;
        expeditedSalesTokenBannerTime = timeString;
        salesTokenShortText = shortMessage;
        if(need) {
            if(timeString != null)
                showSalesTokenBanner();
            else {
                showFullLogo(false);
                setToolbarSalesTokenTitle(shortMessage);
            }
        }
        else {
            stopSalesTokenTimer();
        }
    }

    /**
     * The cancelled timer stays referenced until showSalesTokenBanner replaces it; the full logo
     * is shown whether or not a timer existed.
     */
    public void stopSalesTokenTimer() {
        if(countDownTimer != null)
            countDownTimer.cancel();
        showFullLogo(true);
    }

    public void showBackButton(boolean show, int icon) {
        // The standard navigation icon is cleared so the custom button is the only back control.
        binding.toolbar.setNavigationIcon(null);
        if(show) {
            // The layout params of the logo and the title are rebuilt as LinearLayout.LayoutParams
            // with zero margins; hiding the button later does not restore the old margins.
            ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(binding.mediaImageFull.getLayoutParams());
            mlp.setMargins(0, 0, 0, 0);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mlp);
            binding.mediaImageFull.setLayoutParams(lp);

            mlp = new ViewGroup.MarginLayoutParams(binding.toolbarTitle.getLayoutParams());
            mlp.setMargins(0, 0, 0, 0);
            lp = new LinearLayout.LayoutParams(mlp);
            binding.toolbarTitle.setLayoutParams(lp);

            binding.backButton.setVisibility(View.VISIBLE);
            binding.backButton.setImageResource(icon);
            // The fragment listener is read at click time, so attach may be called after this.
            binding.backButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(getFragmentListener(SSToolbar.this) != null)
                        getFragmentListener(SSToolbar.this).actionBackScreen();
                }
            });
        }
        else {
            binding.backButton.setVisibility(View.GONE);
        }
    }

    public void showMenuButton(boolean show, int icon) {
        // As in showBackButton, the navigation icon is cleared and the margins of the logo and
        // title are zeroed; the click goes to whichever listener is attached at click time.
        binding.toolbar.setNavigationIcon(null);
        if(show) {
            binding.menuButton.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(binding.mediaImageFull.getLayoutParams());
            mlp.setMargins(0, 0, 0, 0);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mlp);
            binding.mediaImageFull.setLayoutParams(lp);

            mlp = new ViewGroup.MarginLayoutParams(binding.toolbarTitle.getLayoutParams());
            mlp.setMargins(0, 0, 0, 0);
            lp = new LinearLayout.LayoutParams(mlp);
            binding.toolbarTitle.setLayoutParams(lp);

            binding.menuButton.setImageResource(icon);
            binding.menuButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(getListener(SSToolbar.this) != null)
                        getListener(SSToolbar.this).actionOpenMenu();
                }
            });
        }
        else {
            binding.menuButton.setVisibility(View.GONE);
        }
    }

    public static String formatSalesTokenTime(SSToolbar toolbar, long millis) {
        return toolbar.getSalesTokenTimeText(millis);
    }

    /**
     * A null value leaves the title as it is; any other value also turns the title grey,
     * overriding the styled text colour.
     */
    public void setToolbarSalesTokenTitle(String expTime) {
        if(expTime != null) {
            binding.toolbarTitle.setTextColor(Color.GRAY);
            binding.toolbarTitle.setText(expTime);
        }
    }

    public static void showFullLogoFromTimer(SSToolbar toolbar) {
        toolbar.showFullLogo(true);
    }

    public void changeWishListButton(boolean active, int productId, int activeIcon, int inactiveIcon) {
        changeWishListButton(active, productId, activeIcon, inactiveIcon, R.color.colorAccent);
    }

    /**
     * productId is the menu item's id. The active state gets a red colour filter; the inactive
     * state gets a tint from colorInactive, which is a colour resource id rather than a colour.
     */
    public void changeWishListButton(boolean active, int productId, int activeIcon, int inactiveIcon, int colorInactive) {
        MenuItem menuItem = binding.toolbar.getMenu().findItem(productId);
        if(active) {
            menuItem.setIcon(activeIcon);
            menuIconColorFilter(menuItem, Color.RED);
        }
        else {
            menuItem.setIcon(inactiveIcon);
            menuIconColor(menuItem, colorInactive);
        }
    }

    public void setLogoImageSpecial(String imageUrl, int placeholder) {
        // Tints are cleared so the loaded image keeps its own colours. Both views load the same
        // URL at original width, with height capped at 15 dp for the small image and 30 dp for the
        // full logo; the placeholder shows while loading and on error.
        binding.mediaImage.setImageTintList(null);
        binding.mediaImageFull.setImageTintList(null);
        Glide.with(this)
            .load(imageUrl)
            .placeholder(placeholder)
            .error(placeholder)
            .override(Target.SIZE_ORIGINAL, UtilFunction.dpToPx(15.0F, getContext()))
            .fitCenter()
            .into(binding.mediaImage);

        Glide.with(this)
            .load(imageUrl)
            .placeholder(placeholder)
            .error(placeholder)
            .override(Target.SIZE_ORIGINAL, UtilFunction.dpToPx(30.0F, getContext()))
            .fitCenter()
            .into(binding.mediaImageFull);
    }

    public void setLogoImage(int resourceId) {
        binding.mediaImage.setImageResource(resourceId);
        binding.mediaImageFull.setImageResource(resourceId);
    }

    public MenuItem findItem(int id) {
        return binding.toolbar.getMenu().findItem(id);
    }

    public void setDisableTint(boolean disable) {
        disableTint = disable;
    }

    /**
     * colorResId is resolved through the context; with disableTint set, the icon is put back
     * unchanged.
     */
    public void menuIconColor(MenuItem menuItem, int colorResId) {
        Drawable menuIconDrawable = menuItem.getIcon();
        if(!disableTint)
            menuIconDrawable.setTint(getContext().getColor(colorResId));
        menuItem.setIcon(menuIconDrawable);
    }

    public void menuIconColorFilter(MenuItem menuItem, int color) {
        Drawable menuIconDrawable = menuItem.getIcon();
        if(menuIconDrawable != null){
            // mutate gives this item its own drawable state, so the filter does not reach other
            // users of the same icon; an item without an icon is skipped.
            menuIconDrawable.mutate();
            menuIconDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * These static accessors let the timer and the anonymous click listeners read the toolbar's
     * current state.
     */
    public static ToolbarListener getListener(SSToolbar toolbar) {
        return toolbar.listener;
    }

    public static ToolbarFragmentListener getFragmentListener(SSToolbar toolbar) {
        return toolbar.fragmentListener;
    }

    public static boolean isNeedToShowSalesTokenTimer(SSToolbar toolbar) {
        return toolbar.needToShowSalesTokenTimer;
    }

}
