/*
 * A rounded label badge driven by an RCProductLabels object. It inflates view_product_label_badge
 * into itself and builds its background from colour strings supplied by the label data. A null
 * object or missing fields fall back to default colours and an empty title, and the icon is hidden
 * when there is none.
 */
package com.seldetra.core.android.base_ui.customView

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.seldetra.core.android.R
import com.seldetra.core.android.common.network.model.main.RCProductLabels

class ProductLabelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_product_label_badge, this, true)
    }

    /**
     * These are placed after the init block so the inflated children exist when they are looked
     * up.
     */
    private val iconView: ImageView = findViewById<ImageView>(R.id.badge_icon)!!
    private val labelView: TextView = findViewById<TextView>(R.id.badge_label)!!

    private fun setBackgroundDrawable(color: Int) {
        val shape = GradientDrawable().apply {
            setColor(color)
            cornerRadius =
                context.resources.getDimension(R.dimen.product_label_corner_radius)
        }
        background = shape
    }

    fun setData(labels: RCProductLabels?) {
        // The stored colours are hex digits without '#', so one is prepended before parsing. A
        // null labels object or a null colour field uses the default string.
        val bgColor: Int = Color.parseColor("#${labels?.bgColor ?: "FFCD003A"}")
        val textColor: Int = Color.parseColor("#${labels?.textColor ?: "FFFFFFFF"}")
        val icon: String? = labels?.icon
        val label: String = labels?.title ?: ""
        // With no icon URL, the icon view is hidden so only the text shows. Otherwise a
        // transparent colour serves as placeholder and error image, so a failed load leaves an
        // empty space rather than a stale icon.
        if (icon.isNullOrEmpty()) {
            iconView.visibility = View.GONE
        } else {
            iconView.visibility = View.VISIBLE
            val defaultIcon = R.color.transparent
            Glide.with(context).load(icon).placeholder(defaultIcon).error(defaultIcon)
                .into(iconView)

        }
        labelView.text = label

        setBackgroundDrawable(bgColor)
        labelView.setTextColor(textColor)
    }
}
