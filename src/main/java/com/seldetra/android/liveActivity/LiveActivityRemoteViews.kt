/*
 * Builds RemoteViews that pass all text given to setTextViewText through a typeface span, using
 * the font loaded from the held context, before the platform stores it.
 */
package com.seldetra.android.liveActivity

import android.content.Context
import android.widget.RemoteViews

import io.github.inflationx.calligraphy3.CalligraphyUtils

import androidx.core.content.res.ResourcesCompat

class LiveActivityRemoteViews(packageName: String, layoutId: Int, val context: Context) :
    RemoteViews(packageName, layoutId) {
  // Wraps the text in a typeface span using the app's custom font resource
  private fun applyCustomFont(text: CharSequence?): CharSequence? = 
      text?.let { CalligraphyUtils.applyTypefaceSpan(it, ResourcesCompat.getFont(context, 2131296260)) }

  /**
   * Null text stays null, because applyCustomFont only wraps non-null values.
   */
  override fun setTextViewText(viewId: Int, text: CharSequence?) {
      super.setTextViewText(viewId, applyCustomFont(text))
  }
}
