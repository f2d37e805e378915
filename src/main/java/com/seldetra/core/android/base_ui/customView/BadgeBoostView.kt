/*
 * A pill-shaped badge that inflates view_badge_boost into itself. setData then fills in the icon,
 * the label and the colours, and draws a rounded background in the given colour.
 */
package com.seldetra.core.android.base_ui.customView

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.seldetra.core.android.R

class BadgeBoostView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_badge_boost, this, true)
    }

    /**
     * These initializers run after the init block above because Kotlin runs them in textual order,
     * so the inflated children already exist. Placing them before init would make the lookups
     * return null.
     */
    private val iconView: ImageView = findViewById<ImageView>(R.id.badge_icon)!!
    private val labelView: TextView = findViewById<TextView>(R.id.badge_label)!!

    private fun setBackgroundDrawable(color: Int) {
        val shape = GradientDrawable().apply {
            setColor(color)
            cornerRadius =
                context.resources.getDimension(R.dimen.badge_boost_corner_radius)
        }
        background = shape
    }

    /**
     * If icon is null or fails to load, ic_boost is shown instead. The colours are colour ints,
     * not resource ids.
     */
    fun setData(bgColor: Int, icon: String?, label: String?, textColor: Int) {
        // Load icon with Glide, falling back to the boost drawable
        val defaultIcon = R.drawable.ic_boost
        Glide.with(context)
            .load( icon)
            .placeholder(defaultIcon)
            .error(defaultIcon)
            .into(iconView)

        labelView.text = label
        setBackgroundDrawable(bgColor)
        labelView.setTextColor(textColor)
    }
}
