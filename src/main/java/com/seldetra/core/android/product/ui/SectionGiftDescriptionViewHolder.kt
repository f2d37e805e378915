/*
 * Keeps the five gift card fields and the bound GiftCardDescriptionMV in step. bind copies the
 * model into the fields, and each later text change writes that one field back into the same model
 * object, then passes the object to listener.actionApplyGiftCardDescription. The description and
 * filling fields are the state shared between bind and the text watchers, which init installs once
 * for the holder's whole life.
 */
package com.seldetra.core.android.product.ui

import androidx.core.widget.doAfterTextChanged
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.databinding.ProductSectionGiftCardDesciptionBinding
import com.seldetra.core.android.product.model.GiftCardDescriptionMV
import com.seldetra.core.android.utils.BaseViewHolder

/**
 * The gift card form of the product page (sender, recipient, message). Every edit updates the
 * bound description and hands it to the page listener.
 */
class SectionGiftDescriptionViewHolder(
    private val binding: ProductSectionGiftCardDesciptionBinding,
    private val listener: ProductPageListener
) : BaseViewHolder<GiftCardDescriptionMV?>(binding.root) {

    /**
     * The model last passed to bind, changed in place by edit; while it is null (before the first
     * bind, or after bind(null)) every text change is dropped.
     */
    private var description: GiftCardDescriptionMV? = null
    /**
     * True only while bind writes the fields, because each setText there also fires the watchers
     * installed in init.
     */
    private var filling = false

    init {
        binding.etSenderName.doAfterTextChanged { text -> edit { senderName = text?.toString() ?: "" } }
        binding.etSenderEmail.doAfterTextChanged { text -> edit { senderEmail = text?.toString() ?: "" } }
        binding.etRecipientName.doAfterTextChanged { text -> edit { recipientName = text?.toString() ?: "" } }
        binding.etRecipientEmail.doAfterTextChanged { text -> edit { recipientEmail = text?.toString() ?: "" } }
        binding.etMessage.doAfterTextChanged { text -> edit { message = text?.toString() ?: "" } }
    }

    /**
     * Applies update to the bound model and reports the whole model. For example, typing "A" into
     * etSenderName sets senderName to "A" on that object and then sends the object to the
     * listener.
     */
    private fun edit(update: GiftCardDescriptionMV.() -> Unit) {
        val current = description ?: return
        if (filling) return
        // Changes the object in place, so whoever passed it to bind sees the change too.
        current.update()
        listener.actionApplyGiftCardDescription(current)
    }

    override fun bind(item: GiftCardDescriptionMV?) {
        description = item
        // Filling the fields must not report edits back.
        filling = true
        binding.etSenderName.setText(item?.senderName ?: "")
        binding.etSenderEmail.setText(item?.senderEmail ?: "")
        binding.etRecipientName.setText(item?.recipientName ?: "")
        binding.etRecipientEmail.setText(item?.recipientEmail ?: "")
        binding.etMessage.setText(item?.message ?: "")
        filling = false
    }
}
