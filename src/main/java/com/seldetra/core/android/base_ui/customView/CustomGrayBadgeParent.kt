/*
 * An icon with a count badge, inflated from custom_badge_parent_gray. Both child views are looked
 * up once in init, right after inflation, and the setters only update them.
 */
package com.seldetra.core.android.base_ui.customView

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.seldetra.core.android.R

class CustomGrayBadgeParent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val iconView: ImageView
    private val badgeCountView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_badge_parent_gray, this, true)

        iconView = findViewById<ImageView>(R.id.icon_view)!!
        badgeCountView = findViewById<TextView>(R.id.badge_count_view)!!

        // Right padding for the badge
        val rightMargin = context.resources.getDimensionPixelSize(R.dimen.badge_right_margin)
        // This replaces any padding set in XML, leaving the left, top and bottom edges at zero.
        setPadding(0, 0, rightMargin, 0)
    }

    /**
     * The text is set even when the badge is hidden. For example, 0 or a negative count hides it,
     * while 3 shows "3".
     */
    fun setBadgeCount(count: Int) {
        badgeCountView.text = count.toString()
        // Show badge only if count > 0
        badgeCountView.visibility = if (count > 0) VISIBLE else GONE
    }

    fun setIcon(drawable: Drawable) {
        iconView.setImageDrawable(drawable)
    }
}
