/*
 * Shows in-app messages in a RecyclerView whose rows can be swiped to reveal a delete action.
 * Callers replace the whole list through updateMessageModelList. Every position reports one view
 * type, so onBindViewHolder always routes to onBindInAppMessageViewHolder. That method fills
 * title, body, date, image and unread marker from the model, and wires delete to the listener and
 * the swipe item manager. It then hands off to the view holder to set the open-action clicks.
 * Clicks reach InAppMessagesListener as adapter positions, and getInAppMessageMode maps such a
 * position back to its model.
 */
package com.seldetra.core.android.profile.ui.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.listener.InAppMessagesListener
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.RowNotificationItemBinding
import com.seldetra.core.android.profile.model.InAppMessageModel
import com.seldetra.core.android.profile.model.NotificationType
import com.seldetra.core.android.swipe.SwipeLayout
import com.seldetra.core.android.swipe.adapters.RecyclerSwipeAdapter

/**
 * Adapter for the notification list
 *
 * RecyclerSwipeAdapter is here, because we have swipe layout
 */
internal class NotificationAdapter(
    var inAppMessagesListener: InAppMessagesListener?,
    var clickableHtmlTextViewListener: ClickableHtmlTextViewListener?,
    var uiConfig: UIConfig

) : RecyclerSwipeAdapter<NotificationAdapter.NotificationViewHolder>() {

    /**
     * Holds the very list object the caller passed in. Changes made to it outside
     * updateMessageModelList reach the screen only on a later rebind.
     */
    private var messageModelList: MutableList<InAppMessageModel> = mutableListOf()

    companion object {
        const val TYPE_IN_APP_MESSAGE = 0
    }

    /**
     * Always the single type, so the check in onBindViewHolder always passes.
     */
    override fun getItemViewType(position: Int) = TYPE_IN_APP_MESSAGE

    /**
     * Method just for setting up viewholder to this view type
     *
     * @param position - adapter position of view being bound
     * @param holder - viewholder to bind data to
     */
    private fun onBindInAppMessageViewHolder(holder: NotificationViewHolder, position: Int) {
        // Swipe settings are applied on every bind because holders are recycled between rows.
        holder.binding.swipe.apply {
            isSwipeEnabled = true
            showMode = SwipeLayout.ShowMode.LayDown
        }

        // The position used here is the one captured at bind time. After reporting the delete, the
        // row's swipe layout is removed from the item manager's shown set and all open rows are
        // closed.
        holder.binding.delete.setOnClickListener {
            holder.listener?.deleteInAppMessage(position, true)
            mItemManger.removeShownLayouts(holder.binding.swipe)
            mItemManger.closeAllItems()
        }

        val messageModel = messageModelList[position]

        when {
            // A null or empty title hides the view. A title made only of spaces still shows.
            messageModel.title != null && !messageModel.title.equals("", ignoreCase = true) -> {
                holder.binding.title.visibility = View.VISIBLE
                holder.binding.title.setText(messageModel.title)
            }

            else -> holder.binding.title.visibility = View.GONE
        }

        when {
            // Same rule as the title: a null or empty body hides the view, anything else is shown
            // as given.
            messageModel.messageBody != null && !messageModel.messageBody.equals(
                "",
                ignoreCase = true
            ) -> {
                holder.binding.bodyText.visibility = View.VISIBLE
                holder.binding.bodyText.setText(messageModel.messageBody)
            }

            else -> holder.binding.bodyText.visibility = View.GONE
        }

        // The date string is shown exactly as stored, with no formatting here.
        when (messageModel.saveDate) {
            null -> holder.binding.date.visibility = View.GONE

            else -> {
                holder.binding.date.visibility = View.VISIBLE
                holder.binding.date.text = messageModel.saveDate ?: ""
            }
        }


        val imageLink = messageModel.imageUrl ?: ""

        val needActionButton = messageModel.deeplinkData != null && !messageModel.deeplinkData.equals("", ignoreCase = true)

        // Set on every bind so each row starts with the same foreground drawable regardless of
        // what the recycled view held.
        holder.binding.mainView.foreground = ColorDrawable(Color.parseColor("#006F6F6F"))

        // The dimension resolves to pixels as a Float and is truncated to Int for setPadding.
        val padding = holder.itemView.context.resources.getDimension(R.dimen.notification_item_padding).toInt()

        // A USUAL_NOTIFICATION with a non-blank URL loads it with no padding. Without a URL it
        // shows the padded small app logo, and RAFFLE always shows a padded local drawable.
        // Padding is set in every branch so a recycled view never keeps the wrong inset.
        when (messageModel.notificationType) {
            NotificationType.USUAL_NOTIFICATION -> {
                if (imageLink.isNotBlank()) {
                    holder.binding.smallImage.setPadding(0,0,0,0)
                    Glide.with(holder.itemView.context).load(imageLink).centerInside().into(holder.binding.smallImage)
                } else {
                    holder.binding.smallImage.setPadding(padding,padding,padding,padding)
                    holder.binding.smallImage.setImageResource(uiConfig.appLogoSmall)
                }
            }
            NotificationType.RAFFLE -> {
                holder.binding.smallImage.setPadding(padding,padding,padding,padding)
                holder.binding.smallImage.setImageResource(R.drawable.ic_drawing)
            }
        }

        when {
            // The unread marker shows only for unviewed usual notifications; raffle rows never
            // show it.
            messageModel.isNotViewedMessage && messageModel.notificationType == NotificationType.USUAL_NOTIFICATION -> holder.binding.newNotification.visibility = View.VISIBLE
            else -> holder.binding.newNotification.visibility = View.GONE
        }
        // The holder attaches the open-action clicks, which read the position at click time rather
        // than at bind time.
        holder.bindData(messageModel)
    }

    /**
     * Method for getting model for view
     *
     * @param position - position of model
     */
    fun getInAppMessageMode(position: Int): InAppMessageModel {
        // Throws for a position outside the current list, for example a stale position reported
        // after a deletion.
        return messageModelList[position]
    }

    /**
     * Method returns swipe view id for [RecyclerSwipeAdapter]
     */
    override fun getSwipeLayoutResourceId(position: Int) = R.id.swipe

    override fun getItemCount() = messageModelList.size

    /**
     * Method just update message list and notify the adapter about it
     *
     * @param messageModelList - new message list
     */
    fun updateMessageModelList(messageModelList: MutableList<InAppMessageModel>) {
        // notifyDataSetChanged rebinds every row, since no per-item changes are reported.
        this.messageModelList = messageModelList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_IN_APP_MESSAGE) onBindInAppMessageViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding = RowNotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The listener is handed over at creation. A later change to inAppMessagesListener only
        // reaches holders created after it.
        return NotificationViewHolder(binding, inAppMessagesListener)
    }

    /**
     * ViewHolder class for view typ of TYPE_IN_APP_MESSAGE
     *
     * @property binding - view binding of [RowNotificationItemBinding]
     * @property listener - something what create to use for listening to in app message related clicks
     */
    class NotificationViewHolder(
        var binding: RowNotificationItemBinding,
        var listener: InAppMessagesListener?
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets click listeners on the main view and the root that open the action of the related message
         */
        fun bindData(messageModel: InAppMessageModel) {
            binding.mainView.setOnClickListener {
                // bindingAdapterPosition is read when tapped, so it follows moves since binding.
                // It is RecyclerView.NO_POSITION, -1, if the item is gone.
                listener?.openAction(bindingAdapterPosition)
            }

            // Root and main view report the same action, so a tap on either opens the message.
            binding.root.setOnClickListener {
                listener?.openAction(bindingAdapterPosition)
            }
        }
    }
}
