/*
 * Displays customer photo thumbnails in a RecyclerView and passes a tapped photo, with its
 * position, to a listener. Setting mList redraws every row. Each bind loads the photo's thumbnail
 * URL through Glide with a white placeholder and installs a click handler that captures the bound
 * item.
 */
package com.seldetra.core.android.product.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.seldetra.core.android.R
import com.seldetra.core.android.databinding.RowProductCustomerPhotoBinding
import com.seldetra.core.android.product.model.CustomerPhoto
import com.seldetra.core.android.utils.BaseViewHolder
import kotlin.properties.Delegates

class CustomerPhotosAdapter(
    private val customerPhotoListener : CustomerPhotoListener
) : RecyclerView.Adapter<CustomerPhotosAdapter.CustomerPhotoViewHolder>() {

    /**
     * Only reassignment notifies the adapter, and every reassignment redraws the whole list.
     */
    var mList: List<CustomerPhoto> by Delegates.observable(emptyList()) {_, _, _ -> notifyDataSetChanged()}
    override fun getItemCount(): Int = mList.size

    @SuppressLint("ResourceType")
    private val imageOptions = RequestOptions().placeholder(R.color.white)


    override fun onBindViewHolder(holder: CustomerPhotoViewHolder, position: Int) {
        holder.bind(mList[position])
    }

    /**
     * Yields null for an out-of-range position instead of throwing.
     */
    fun getCustomerPhoto(position: Int): CustomerPhoto? {
        return mList.getOrNull(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerPhotoViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RowProductCustomerPhotoBinding.inflate(inflater, parent, false)
        return CustomerPhotoViewHolder(binding, customerPhotoListener)
    }

    inner class CustomerPhotoViewHolder(
        val binding: RowProductCustomerPhotoBinding,
        val listener: CustomerPhotoListener
    ): BaseViewHolder<CustomerPhoto>(binding.root) {

        override fun bind(item: CustomerPhoto) = with(binding) {
            Glide.with(root.context)
                .load(item.photo.thumbnailUrl)
                .apply(imageOptions)
                .into(ivProductImage)

            // The item comes from this bind, but bindingAdapterPosition is read when the photo is
            // tapped and can be RecyclerView.NO_POSITION (-1) once the row is detached.
            ivProductImage.setOnClickListener {
                listener.selectCustomerPhoto(bindingAdapterPosition, item)
            }
        }
    }

    interface CustomerPhotoListener {
        fun selectCustomerPhoto(position: Int, customerPhoto: CustomerPhoto)
    }
}
