/*
 * Builds a tree-node row showing a category banner as two side-by-side items, each with an image
 * and a label. The inherited createNodeView casts the node value and delegates to the typed
 * overload. That overload inflates the layout, fills the labels, starts both image loads with
 * shared options and hides the right item when its text is blank. Tapping either image or label of
 * a side passes that side's banner item to the listener given at construction.
 */
package com.seldetra.core.android.menu.holders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.b_2
import com.seldetra.core.android.R
import com.unnamed.b.atv.model.a_2
import com.unnamed.b.atv.model.c_2

import y6.e_2

class MenuCategoryBannerViewHolder(
    context: Context,
    val clickListener: OnBannerClickListener
) : a_2(context) {

    /**
     * Each createNodeView call overwrites these, so they only point at the most recently created
     * row.
     */
    private var leftImage: ImageView? = null
    private var leftText: TextView? = null
    private var rightImage: ImageView? = null
    private var rightText: TextView? = null

    override fun getContainerStyle(): Int {
        return R.style.TreeNodeStyleCustom
    }

    override fun createNodeView(node: c_2, value: Any): View {
        // Throws ClassCastException if the node value is not a CategoryTreeItem.
        return createNodeView(node, value as BaseMenuCategoryViewHolder.CategoryTreeItem)
    }

    fun createNodeView(node: c_2, value: BaseMenuCategoryViewHolder.CategoryTreeItem): View {
        val inflater = LayoutInflater.from(context)
        // For c() of 3 this is 2 + (0.8 * 2 = 1.6, truncated to 1) = 3; for c() of 1 it is 0.
        val additionalPadding =
            node.c() - 1 + (0.8 * (node.c() - 1)).toInt()
        val view =
            inflater.inflate(R.layout.base_row_menu_banner_category, null, false)

        leftText = view.findViewById<View>(R.id.product_name_left) as TextView
        rightText = view.findViewById<View>(R.id.product_name_right) as TextView

        leftImage = view.findViewById<View>(R.id.product_image_left) as ImageView
        rightImage = view.findViewById<View>(R.id.product_image_right) as ImageView

        val iconPaddingLeft = additionalPadding * context.resources.getDimension(
            R.dimen.slide_menu_text_offset_left
        )
        val iconPaddingRight = additionalPadding * context.resources.getDimension(
            R.dimen.slide_menu_text_offset
        )

        leftText?.text = value.categoryBanner.leftItem.text
        rightText?.text = value.categoryBanner.rightItem.text

        // Both image loads below reuse this one options object.
        val reqBuilder = e_2().l(R.color.colorPrimary)

        reqBuilder.let {
            b_2.d(context)
                .e(value.categoryBanner.leftItem.imageUrl)
                .a(it)
                .C(leftImage!!)
        }

        reqBuilder.let {
            b_2.d(context)
                .e(value.categoryBanner.rightItem.imageUrl)
                .a(it)
                .C(rightImage!!)
        }

        // A null or blank right label hides the right image too, leaving a single-item banner,
        // though its image load has already started.
        if (value.categoryBanner.rightItem.text.isNullOrBlank()) {
            rightImage?.visibility = View.GONE
            rightText?.visibility = View.GONE
        } else {
            rightImage?.visibility = View.VISIBLE
            rightText?.visibility = View.VISIBLE
        }

        // Image and label of a side share one handler, so either one is a tap target.
        leftImage?.setOnClickListener {
            clickOnLeftItem(value)
        }

        rightImage?.setOnClickListener {
            clickOnRightItem(value)
        }

        leftText?.setOnClickListener {
            clickOnLeftItem(value)
        }

        rightText?.setOnClickListener {
            clickOnRightItem(value)
        }

        return view
    }

    /**
     * Toggling changes nothing in this row.
     */
    override fun toggle(active: Boolean) {
    }

    /**
     * Reads the item from the value captured when the row was built, not from the fields above.
     */
    fun clickOnLeftItem(value: BaseMenuCategoryViewHolder.CategoryTreeItem){
        clickListener.openBanner(value.categoryBanner.leftItem)
    }

    fun clickOnRightItem(value: BaseMenuCategoryViewHolder.CategoryTreeItem){
        clickListener.openBanner(value.categoryBanner.rightItem)
    }
}
