/*
 * A RecyclerView holder that subclasses fill from one item of type T through bind.
 */
package com.seldetra.core.android.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T)
}
