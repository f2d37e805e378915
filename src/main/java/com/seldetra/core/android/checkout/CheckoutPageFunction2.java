/*
 * Packs a header-style call into a two-argument function that is run later with two values, the
 * first cast to M0.m and the second unboxed to an int. The captured s_2 value, text, changed and
 * defaults are passed through unchanged. kind picks the target: CheckoutUIKt's section title (0)
 * or subtitle (1), or the header functions of NewReleasesMainV2PageKt (2), SunbitMainPageKt (3) or
 * ShopCatalogPageKt (any other value). One class can serve all five targets because they share the
 * same parameter list.
 */
package com.seldetra.core.android.checkout;

import Z0.s_2;

import com.seldetra.core.android.newReleases.main.NewReleasesMainV2PageKt;
import com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain.SunbitMainPageKt;
import com.seldetra.core.android.shopCatalog.ShopCatalogPageKt;

import kotlin.jvm.functions.Function2;

public final /* synthetic */ class CheckoutPageFunction2 implements Function2 {

  public final /* synthetic */ int kind;
  public final /* synthetic */ String text;
  /**
   * changed and defaults are fixed at construction, while the int given to invoke is a separate
   * value passed last.
   */
  public final /* synthetic */ int changed;
  public final /* synthetic */ int defaults;
  public final /* synthetic */ s_2 modifier;


    public CheckoutPageFunction2(s_2 modifier, String text, int changed, int defaults, int kind) {
      super();
      this.kind = kind;
      this.modifier = modifier;
      this.text = text;
      this.changed = changed;
      this.defaults = defaults;
    }

    @Override// kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object flagsValue) {
      switch (kind) {
        case 0:
          {
            M0.m composer = (M0.m) composerValue;
            // A null second argument throws NullPointerException on unboxing; the same holds in
            // every branch.
            int intValue = (Integer) flagsValue;
            return CheckoutUIKt.checkoutSectionTitle(modifier, text, changed, defaults, composer, intValue);
          }
        case 1:
          {
            M0.m composer = (M0.m) composerValue;
            int intValue = (Integer) flagsValue;
            return CheckoutUIKt.checkoutSectionSubtitle(modifier, text, changed, defaults, composer, intValue);
          }
        case 2:
          {
            M0.m composer = (M0.m) composerValue;
            int intValue = (Integer) flagsValue;
            return NewReleasesMainV2PageKt.newReleasesHeader(modifier, text, changed, defaults, composer, intValue);
          }
        case 3:
          {
            M0.m composer = (M0.m) composerValue;
            int intValue = (Integer) flagsValue;
            return SunbitMainPageKt.sunbitHeader(modifier, text, changed, defaults, composer, intValue);
          }
        // Kind 4 and any out-of-range kind reach shopCatalogHeader.
        default:
          {
            M0.m composer = (M0.m) composerValue;
            int intValue = (Integer) flagsValue;
            return ShopCatalogPageKt.shopCatalogHeader(modifier, text, changed, defaults, composer, intValue);
          }
      }
    }}
