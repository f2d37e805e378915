/*
 * Static Android helpers for bitmap trimming and recoloring, URI query appending, dp/sp/px
 * conversion, geocoding and distance, input checks, password generation, keyboard, dialog and
 * share handling, app restart, and routing of CMS items to navigator screens. Most methods stand
 * alone, but some build on others: generateMagentoPassword on generateRandromString,
 * isAddressItemSame on isSameStringAddressField, and openCmsPageItem on encodeSku and
 * isNumericInteger. The one piece of shared state is the static progressDialog, which
 * showProgressDialog replaces after dismissing the old one and dismissProgressDialog clears.
 */
package com.seldetra.core.android.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Insets;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.model.LatLng;
import com.seldetra.core.android.addressBook.model.AddressBookItem;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.model.ProductsFilterResult;
import com.seldetra.core.android.base_ui.navigator.BaseNavigator;
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO;
import com.seldetra.core.android.networks.magento.model.cms.MagentoCMSFilterDTO;
import com.seldetra.core.android.networks.magento.model.cms.MagentoCMSSortDTO;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.SecureRandom;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Pattern;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class UtilFunction {

    private static ProgressDialog progressDialog;

    /**
     * Crops border columns and rows made only of the exact bkg color, scanning inward from each
     * edge and stopping at the first differing pixel. The values -1 and 0 mark not found, and
     * cropW and cropH end as the indexes of the last content column and row, not as sizes.
     */
    public static Bitmap TrimBitmap(Bitmap source, int bkg) {
        int srcH, srcW, cropX, cropY, cropW, cropH;
        srcH = source.getHeight();
        srcW = source.getWidth();
        cropX = -1;
        cropY = -1;
        cropW = 0;
        cropH = 0;

        // The outer loop runs while cropX is still -1. The inner break only leaves the current
        // column.
        for (int col = 0; (col < srcW && cropX == -1); col++) {
            for (int row = 0; row < srcH; row++) {
                if (source.getPixel(col, row) != bkg) {
                    cropX = col;
                    break;
                }
            }
        }

        // Here 0 doubles as not found, so content only in column 0 keeps this scan going until
        // column 0 itself sets cropW to 0.
        for (int col = srcW - 1; (col >= 0 && cropW == 0); col--) {
            for (int row = 0; row < srcH; row++) {
                if (source.getPixel(col, row) != bkg) {
                    cropW = col;
                    break;
                }
            }
        }

        for (int row = 0; (row < srcH && cropY == -1); row++) {
            for (int col = 0; col < srcW; col++) {

                if (source.getPixel(col, row) != bkg) {
                    cropY = row;
                    break;
                }
            }

        }

        for (int row = srcH - 1; (row >= 0 && cropH == 0); row--) {
            for (int col = 0; col < srcW; col++) {

                if (source.getPixel(col, row) != bkg) {
                    cropH = row;
                    break;
                }
            }

        }
        // Width and height are the index differences between the first and last content column and
        // row. Content in columns 10..49 gives x 10 and width 39. An all-background bitmap leaves
        // cropX and cropY at -1, and createBitmap throws for a negative x.
        return Bitmap.createBitmap(source, cropX, cropY, cropW - cropX, cropH - cropY);

    }


    /**
     * Finds the box around the pixels that are not exactly opaque Color.WHITE, so near-white and
     * transparent pixels count as content. Nothing exits early, and every pixel is read twice: in
     * row order for the x bounds and in column order for the y bounds. An all-white bitmap leaves
     * smallX at the width and largeX at 0, a negative width that createBitmap rejects.
     */
    public static Bitmap TrimImage(Bitmap bmp) {
        int imgHeight = bmp.getHeight();
        int imgWidth = bmp.getWidth();
        int smallX = imgWidth;
        int largeX = 0;
        int smallY = 0;
        int largeY = 0;
        int i, j;

        //X Large
        for (i = 0; i < imgHeight; i++) {
            //X small
            for (j = imgWidth - 1; j >= 0; j--) {
                if (bmp.getPixel(j, i) != Color.WHITE) {
                    if (j < smallX) {
                        smallX = j;
                    }
                }
                if (bmp.getPixel(j, i) != Color.WHITE) {
                    if (j > largeX) {
                        largeX = j;
                        // The rest of the row is still walked so smallX sees its leftmost pixel.
                    }
                }
            }
        }
        //Y large
        smallY = imgHeight;
        largeY = 0;
        for (i = 0; i < imgWidth; i++) {
            //Y small
            for (j = imgHeight - 1; j >= 0; j--) {
                if (bmp.getPixel(i, j) != Color.WHITE) {
                    if (j < smallY) {
                        smallY = j;
                    }
                }
                if (bmp.getPixel(i, j) != Color.WHITE) {
                    if (j > largeY) {
                        largeY = j;
                    }
                }
            }
        }
        return Bitmap.createBitmap(bmp, smallX, smallY, largeX - smallX, largeY - smallY);
    }

    /**
     * Joins appendQuery, unchanged, to any existing query with "&", or uses it alone, then
     * rebuilds the URI from the old scheme, authority, path and fragment: "p?a=1#f" plus "b=2"
     * gives "p?a=1&b=2#f". Malformed input throws URISyntaxException.
     */
    public static URI appendUri(String uri, String appendQuery) throws URISyntaxException {
        URI oldUri = new URI(uri);

        String newQuery = oldUri.getQuery();
        if (newQuery == null) {
            newQuery = appendQuery;
        } else {
            newQuery += "&" + appendQuery;
        }

        return new URI(oldUri.getScheme(), oldUri.getAuthority(), oldUri.getPath(), newQuery, oldUri.getFragment());
    }

    /**
     * Does nothing when no dialog is tracked. If dismiss throws, the exception is printed and
     * swallowed, and the field keeps pointing at that dialog because the null assignment is
     * skipped.
     */
    public static void dismissProgressDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Truncates, whereas getPixelsFromDp rounds: 1.5dp at density 2.625 is 3.9375, returned as 3
     * here and as 4 there.
     */
    public static int dpToPx(float dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    /**
     * Truncates dp to whole pixels, divides by scaledDensity, which folds in the font scale, and
     * truncates again: 10dp at density 2 and scaledDensity 3 gives 20 and then 6.
     */
    public static int dpToSp(float dp, Context context) {
        final Resources resources = context.getResources();
        return (int) (dpToPx(dp, context) / resources.getDisplayMetrics().scaledDensity);
    }

    /**
     * Uri.encode escapes every character except letters, digits and _-!.~'()*, so "A B/1" becomes
     * "A%20B%2F1".
     */
    public static String encodeSku(String sku) {
        return Uri.encode(sku);
    }

    /**
     * Returns an ARGB_8888 copy in which each pixel whose full ARGB value equals colorToReplace
     * becomes fully transparent. The input is only read. All pixels pass through one width*height
     * int array and a single setPixels call.
     */
    public static Bitmap eraseColor(final Bitmap bitmap, int colorToReplace) {
        int picw = bitmap.getWidth();
        int pich = bitmap.getHeight();
        int[] pix = new int[picw * pich];
        Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        mutableBitmap.setHasAlpha(true);

        bitmap.getPixels(pix, 0, picw, 0, 0, picw, pich);

        for (int i = 0; i < pix.length; i++) {
            if (pix[i] == colorToReplace) {
                pix[i] = Color.TRANSPARENT;
            }
        }

        mutableBitmap.setPixels(pix, 0, picw, 0, 0, picw, pich);
        return mutableBitmap;
    }

    /**
     * Redraws until the string has a character that lowercasing changes, one that uppercasing
     * changes and a digit, which with this alphabet means an uppercase letter, a lowercase letter
     * and a digit. passwordLength must be at least 3, because shorter strings never pass and the
     * loop would not end.
     */
    public static String generateMagentoPassword(int passwordLength) {

        boolean isAllLower = true;
        boolean isAllUpper = true;
        boolean hasDigit = false;
        String randomString = "";
        do {
            randomString = generateRandromString(passwordLength);
            isAllLower = randomString.equals(randomString.toLowerCase());
            isAllUpper = randomString.equals(randomString.toUpperCase());
            hasDigit = randomString.matches(".*\\d.*");

        } while (isAllUpper || isAllLower || !hasDigit);
        return randomString;
    }

    /**
     * Each character is drawn uniformly by SecureRandom from the 10 digits and 52 ASCII letters. A
     * length of 0 gives an empty string.
     */
    private static String generateRandromString(int passwordLength) {
        Random rnd = new SecureRandom();
        StringBuilder sb = new StringBuilder(passwordLength);

        String charList = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

        for (int i = 0; i < passwordLength; i++)
            sb.append(charList.charAt(rnd.nextInt(charList.length())));
        return sb.toString();
    }

    /**
     * Trims each comma-separated entry, so " US, CA ,GB" gives US, CA and GB. Empty middle entries
     * survive, as in "US,,CA", while String.split drops trailing empty ones.
     */
    public static String[] getAndroidPayAllowedCountriesForShipping(String allowedCountry) {
        String[] countries = allowedCountry.split(",");
        for (int i = 0; i < countries.length; i++) {
            countries[i] = countries[i].trim();
        }
        return countries;
    }

    public static DateTimeFormatter getDefaultDateFormatter() {
        return DateTimeFormat.forPattern("YYYY-MM-dd HH:mm:ss");
    }

    /**
     * Location.distanceTo returns the approximate distance in meters on the WGS84 ellipsoid. The
     * provider names are only labels.
     */
    public static float getDistance(LatLng myPosition, LatLng shopLatLng) {
        Location myLoc = new Location("my");
        myLoc.setLatitude(myPosition.latitude);
        myLoc.setLongitude(myPosition.longitude);

        Location shopLoc = new Location("shop");
        shopLoc.setLatitude(shopLatLng.latitude);
        shopLoc.setLongitude(shopLatLng.longitude);

        return myLoc.distanceTo(shopLoc);
    }

    public static float getDistanceInKm(LatLng myPosition, LatLng shopLatLng) {
        return getDistance(myPosition, shopLatLng) / 1000;
    }

    /**
     * Converts meters to inches (39.370078 per meter), then inches to miles (63360 per mile), so
     * 1609.344 m gives about 1.0.
     */
    public static double getDistanceInMil(LatLng myPosition, LatLng shopLatLng) {
        double dis = getDistance(myPosition, shopLatLng);
        return dis * 39.370078 / 63360;
    }

    /**
     * Measures the pixel height of text in an unattached, default-styled TextView at textSize sp,
     * wrapped to at most deviceWidth pixels with unlimited height.
     */
    public static int getHeight(Context context, String text, int textSize, int deviceWidth) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.AT_MOST);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(widthMeasureSpec, heightMeasureSpec);

        return textView.getMeasuredHeight();
    }

    /**
     * Adding 0.5 before the cast rounds non-negative results: 10dp at density 2.625 is 26.25,
     * giving 26, and 1dp at density 1.5 is 1.5, giving 2.
     */
    public static int getPixelsFromDp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Asks for up to 5 addresses and returns the first non-null postal code, or null when none has
     * one or nothing comes back. getFromLocation blocks during the lookup and throws IOException
     * if it fails.
     */
    public static String getPostalCodeByCoordinates(Context context, double lat, double lon) throws IOException {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        List<Address> addresses =
                geocoder.getFromLocation(lat, lon, 5);
        if (addresses != null && addresses.size() > 0) {
            for (int i = 0; i < addresses.size(); i++) {
                Address address = addresses.get(i);
                if (address.getPostalCode() != null) {
                    return address.getPostalCode();
                }
            }
        }
        return null;
    }

    /**
     * Returns the admin area only when exactly one address comes back and its country code is
     * "US". Every other outcome gives null.
     */
    public static String getStateByPostalCode(Context context, String postalCode) throws IOException {
        Geocoder geocoder = new Geocoder(context, Locale.US);
        List<Address> addresses = geocoder.getFromLocationName(postalCode, 1);
        if (addresses != null && addresses.size() == 1) {
            Address address = addresses.get(0);
            if ("US".equals(address.getCountryCode())) {
                return address.getAdminArea();
            }
        }
        return null;
    }

    public static DateTimeFormatter getStoreLocatorClockAMPMTimeFormatter() {
        return DateTimeFormat.forPattern("h:mm a");
    }

    public static DateTimeFormatter getStoreLocatorClockTimeFormatter() {
        return DateTimeFormat.forPattern("HH:mm");
    }

    /**
     * context must be an Activity, or the cast throws ClassCastException. Nothing happens when no
     * view has focus.
     */
    public static void hideKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);

        //Find the currently focused view, so we can grab the correct window token from it.
        View view = ((Activity) context).getCurrentFocus();

        if (view != null && imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * When nothing has focus, getCurrentFocus returns null, and the resulting exception is caught
     * and ignored like any other.
     */
    public static void hideSoftKeyboard(Activity activity) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(
                    activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    public static boolean isAddressItemSame(AddressBookItem item1, AddressBookItem item2) {
        // A null on either side counts as the same address, so the result is true.
        if (item1 == null || item2 == null) return true;
        if (!isSameStringAddressField(item1.getAddressLine1(), item2.getAddressLine1())) {
            return false;
        }
        if (!isSameStringAddressField(item1.getAddressLine2(), item2.getAddressLine2())) {
            return false;
        }
        if (!isSameStringAddressField(item1.getFirstName(), item2.getFirstName())) {
            return false;
        }
        if (!isSameStringAddressField(item1.getLastName(), item2.getLastName())) {
            return false;
        }
        if (!isSameStringAddressField(item1.getPhone(), item2.getPhone())) {
            return false;
        }

        if (!isSameStringAddressField(item1.getZip(), item2.getZip())) {
            return false;
        }
        if (!isSameStringAddressField(item1.getCity(), item2.getCity())) {
            return false;
        }
        if (!isSameStringAddressField(item1.getCountryId(), item2.getCountryId())) {
            return false;
        }
        if (!isSameStringAddressField(item1.getRegionName(), item2.getRegionName())) {
            return false;
        }
        if (!isSameStringAddressField(item1.getRegionCode(), item2.getRegionCode())) {
            return false;
        }
        // intValue compares the numbers, not Integer identity. A null region id on either item
        // throws NullPointerException here.
        if (item1.getRegionId().intValue() != item2.getRegionId().intValue()) {
            return false;
        }
        return true;
    }

    /**
     * True when a fragment tagged "tag_card_main" is added, even if it is hidden or covered by
     * another screen.
     */
    public static boolean isCartFragmentOpen(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        String tag = "tag_card_main";
        Fragment f = fragmentManager.findFragmentByTag(tag);
        return f != null && f.isAdded();
    }

    public static boolean isCartFragmentOpenAndCurrent(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Same tag literal as in isCartFragmentOpen, so changing it means changing both.
        String tag = "tag_card_main";
        Fragment f = fragmentManager.findFragmentByTag(tag);
        // Also requires f to be the primary navigation fragment, visible and not hidden.
        return f != null && f.isAdded() && f == fragmentManager.getPrimaryNavigationFragment() && f.isVisible() && !f.isHidden();
    }

    public static boolean isDarkModeOn(Context context) {
        return (context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * True exactly when Integer.parseInt accepts str: an optional sign and decimal digits within
     * int range. "-12" and "+7" pass, while "1.0", " 1" and "2147483648" fail. Null gives false.
     */
    public static boolean isNumericInteger(String str) {
        try {
            Integer.parseInt(str);
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
        return true;
    }

    public static boolean isNumericLong(String str) {
        try {
            Long.parseLong(str);
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
        return true;
    }

    /**
     * Needs 8 or more characters plus an uppercase letter, a lowercase letter and a digit, found
     * by the same case test as generateMagentoPassword: "Abcdefg1" passes and "abcdefg1" fails. A
     * null password throws NullPointerException.
     */
    public static boolean isPasswordValid(String password) {
        if (password.length() < 8) return false;
        boolean isAllLower = password.equals(password.toLowerCase());
        boolean isAllUpper = password.equals(password.toUpperCase());
        boolean hasDigit = password.matches(".*\\d.*");
        return !(isAllUpper || isAllLower || !hasDigit);
    }

    /**
     * Two nulls match, null and non-null do not, and two strings compare ignoring case: "Main St"
     * matches "main st" but not "Main St " with a trailing space. An empty string and null differ.
     */
    public static boolean isSameStringAddressField(String field1, String field2) {
        if (field1 != null && field2 == null) return false;
        if (field1 == null && field2 != null) return false;
        return field1 == null || field2 == null || field1.equalsIgnoreCase(field2);
    }

    public static boolean isValidEmail(CharSequence target) {
        if (TextUtils.isEmpty(target)) return false;
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static boolean isValidZipCode(CharSequence target) {
        if (TextUtils.isEmpty(target)) return false;
        return Pattern.compile("^[0-9]{5}(?:-[0-9]{4})?$").matcher(target).matches();
    }

    /**
     * Reports whether p occurs contiguously in s by a plain scan, with i indexing p and j indexing
     * s. Nulls, or a p longer than s, give false.
     */
    public static boolean match(String s, String p) {
        if (null == s || null == p) {
            return false;
        }
        if (p.length() > s.length()) {
            return false;
        }
        int i = 0;
        int j = 0;
        // p.charAt(0) is read before any length test, so an empty p throws
        // StringIndexOutOfBoundsException.
        do {
            if (p.charAt(i) == s.charAt(j)) {
                i++;
                j++;
            } else {
                // After a partial match, a mismatch restarts the scan one character after where
                // that partial match began. match("abc", "bc") and match("aab", "ab") are true.
                if (i > 0) {
                    j -= i;
                    i = 0;
                }
                j++;
            }
        } while (j < s.length() && i < p.length());

        // Only a complete run of p leaves i at p.length(). match("abc", "cd") matches the 'c',
        // runs out of s with i at 1, and returns false.
        return i == p.length() ? true : false;
    }

    /**
     * Routes a CMS item to a screen. A non-null link type is matched first, ignoring case.
     * "category" with an entity id opens that catalog, filtered when filter or sort entries exist.
     * "product" with a link SKU opens detail by encoded SKU, and "cms-page" with an entity id
     * opens that page. Any other type, or a known type missing its id or SKU, keeps handleLinkUrl
     * true. Without a link type, the identifier may open product detail or a category. If nothing
     * navigated, the raw link URL opens.
     */
    public static void openCmsPageItem(MagentoBlueFootDTO item, BaseNavigator baseNavigator, BaseActivity baseActivity, String screenName) {
        if (item == null) {
            return;
        }
        boolean handleLinkUrl = true;
        if (item.getLinkUrlType() != null) {
            handleLinkUrl = false;
            if (item.getLinkUrlType().equalsIgnoreCase("category") && item.getLinkUrlEntityId() != null) {
                if ((item.getMagentoCMSFilterDTOS() != null && !item.getMagentoCMSFilterDTOS().isEmpty()) ||
                        (item.getMagentoCMSSortDTOS() != null && !item.getMagentoCMSSortDTOS().isEmpty())) {
                    ProductsFilterResult filterResult = new ProductsFilterResult();
                    if (item.getMagentoCMSFilterDTOS() != null) {
                        //setup filter
                        for (MagentoCMSFilterDTO filterDto : item.getMagentoCMSFilterDTOS()) {
                            filterResult.addFilterOptionsWithSplit(filterDto.getFiled(), filterDto.getValue(), true);
                        }
                    }
                    if (item.getMagentoCMSSortDTOS() != null && item.getMagentoCMSSortDTOS().size() > 0) {
                        //setup sort, get the first one
                        MagentoCMSSortDTO sortDto = item.getMagentoCMSSortDTOS().get(0);
                        filterResult.setNeedSort(true);
                        filterResult.setSortField(sortDto.getKey());
                        filterResult.setSortDirection(sortDto.getDirection());
                    }
                    // linkUrlEntityId must be a decimal int here, or Integer.parseInt throws
                    // NumberFormatException.
                    baseNavigator.openProductCatalogByCategoryWithFilter(baseActivity, Integer.parseInt(item.getLinkUrlEntityId()), item.getAltTag(), filterResult);
                } else {
                    baseNavigator.openProductCatalogByCategory(baseActivity, Integer.parseInt(item.getLinkUrlEntityId()), item.getAltTag());
                }
            } else if (item.getLinkUrlType().equalsIgnoreCase("product") && item.getLinkUrkSku() != null) {
                baseNavigator.openProductDetailBySku(baseActivity, encodeSku(item.getLinkUrkSku()), false);
            } else if (item.getLinkUrlType().equalsIgnoreCase("cms-page") && item.getLinkUrlEntityId() != null) {
                baseNavigator.openCMSPageByPageId(baseActivity, item.getLinkUrlEntityId(), false, true);
            } else {
                handleLinkUrl = true;
            }
        } else if (item.getIdentifier() != null) {
            if (item.getIdentifier().equalsIgnoreCase("product") && item.getSku() != null) {
                baseNavigator.openProductDetailBySku(baseActivity, encodeSku(item.getSku()), false);
                handleLinkUrl = false;
            }
            // The isNumericInteger guard means a non-numeric category id skips this branch and
            // leaves the link URL fallback in play.
            if (item.getIdentifier().equalsIgnoreCase("extra_products_carousel") && item.getCategoryId() != null && isNumericInteger(item.getCategoryId())) {
                baseNavigator.openProductCatalogByCategory(baseActivity, Integer.valueOf(item.getCategoryId()), "");
                handleLinkUrl = false;
            }
        }
        if ((handleLinkUrl) && item.getLinkUrl() != null)
            baseNavigator.openCMSPage(baseActivity, item.getLinkUrl(), screenName, "deep_link");
    }

    /**
     * Math.round takes halves toward positive infinity, so round(-0.125, 2) gives -0.12. Doubles
     * can also sit just below a half: 2.345 * 100 is 234.49999999999997, so round(2.345, 2) gives
     * 2.34. Negative places make the int-cast scale 0, and 0/0.0 is NaN.
     */
    public static double round(double value, int places) {
        double scale = (int) Math.pow(10, places);
        return Math.round(value * scale) / scale;
    }

    /**
     * Negative places throw IllegalArgumentException, and the long cast keeps the scale exactly
     * 10^places up to 18 places.
     */
    public static double roundTo(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        double scale = (long) Math.pow(10, places);
        return Math.round(value * scale) / scale;
    }

    /**
     * Acts only for an Activity context when both the device and the target SDK are at least
     * VANILLA_ICE_CREAM, the level at which apps targeting it draw edge to edge. On each inset
     * dispatch to the decor view, container's padding is set to the system bar insets, replacing
     * its own padding. This listener replaces any earlier one on the decor view, and the insets
     * are returned unconsumed.
     */
    public static void setEdgeToEdgeInsets(View container) {
        Context context = container.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && targetSdkVersion >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                activity.getWindow().getDecorView().setOnApplyWindowInsetsListener((v, insets) -> {
                    Insets systemBarsInsets = insets.getInsets(WindowInsets.Type.systemBars());
                    container.setPadding(
                            systemBarsInsets.left,
                            systemBarsInsets.top,
                            systemBarsInsets.right,
                            systemBarsInsets.bottom
                    );

                    return insets;
                });
            }
        }
    }

    /**
     * Walks the tree depth-first and gives each non-EditText view a touch listener that hides the
     * keyboard, replacing any touch listener it had. The listener returns false, leaving the touch
     * unconsumed so clicks and scrolling still work. Views added later get no listener.
     */
    public static void setupParent(final Activity activity, View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard(activity);
                    return false;
                }
            });

        }
        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupParent(activity, innerView);
            }
        }
    }

    public static void shareImage(Uri bitmapUri, String subject, String text, Activity activity) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent
                .putExtra(Intent.EXTRA_STREAM, bitmapUri);
        if (text != null) {
            shareIntent
                    .putExtra(Intent.EXTRA_TEXT, text);
        }

        // Lets the chosen app read bitmapUri when it is a content URI that app could not otherwise
        // open.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(shareIntent, "Share to"));
    }

    public static void shareUrl(String url, String subject, Activity activity) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, url);
        activity.startActivity(Intent.createChooser(shareIntent, subject));
    }

    /**
     * message becomes the title. Because the dialog is not cancelable, back presses and outside
     * taps leave it open, and it closes through a button, which dismisses it even with a null
     * listener.
     */
    public static void showConfirmDialog(Activity activity, String message, String confirmTitle, String cancelTitle, DialogInterface.OnClickListener confirmListener, DialogInterface.OnClickListener cancelListener, int theme) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, theme);
        builder.setTitle(message);
        builder.setCancelable(false);
        builder.setNegativeButton(cancelTitle, cancelListener);
        builder.setPositiveButton(confirmTitle, confirmListener);
        builder.create().show();
    }

    public static void showInfoDialog(String message, String title, Activity activity, DialogInterface.OnClickListener okListener, int theme) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, theme);
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("Ok", okListener);
        builder.show();
    }

    /**
     * Dismisses any earlier dialog first, so the field points only at the newest one. The dialog
     * is indeterminate and not cancelable, so it stays until dismissProgressDialog runs.
     */
    public static void showProgressDialog(String title, String message, Context context) {
        dismissProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Applies the font scale and truncates: 14.5sp at density 1.5 and font scale 1 is 21.75,
     * returned as 21.
     */
    public static int spToPx(float sp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * Starts a task-clearing intent for the package's launch activity, then ends the process with
     * exit(0) so no in-memory state survives. The start must come first, because nothing runs
     * after exit. A package without a launch activity gives a null intent, and getComponent then
     * throws NullPointerException.
     */
    public static void triggerRebirth(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName componentName = intent.getComponent();
        Intent mainIntent = Intent.makeRestartActivityTask(componentName);
        context.startActivity(mainIntent);
        Runtime.getRuntime().exit(0);
    }

    /**
     * Drops trailing characters that Character.isWhitespace accepts, which excludes the
     * non-breaking space, and null gives "". For "ab \n" the scan stops at index 1 and returns
     * "ab". An all-whitespace input leaves i at -1 and yields an empty sequence.
     */
    public static CharSequence trimTrailingWhitespace(
            CharSequence source) {

        if (source == null)
            return "";

        int i = source.length();

        // loop back to the first non-whitespace character
        while (--i >= 0 && Character.isWhitespace(source.charAt(i))) {
        }

        return source.subSequence(0, i + 1);
    }

}
