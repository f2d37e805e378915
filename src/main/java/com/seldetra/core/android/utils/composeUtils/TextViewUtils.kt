/*
 * Sets up Android TextViews to copy text to the clipboard. Each helper copies content as a
 * plain-text clip, or the view's current text when content is null. One helper replaces the
 * text-selection menu with a given menu resource and copies when a chosen item is tapped. The
 * other two attach listeners that copy, grey the text for 300 ms as feedback, and show a toast or
 * a styled snackbar.
 */
package com.seldetra.core.android.utils.composeUtils

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.JvmStatic

object TextViewUtils {
    @JvmStatic
    fun setupCopyWithActionMode(
        textView: TextView,
        content: String?,
        @SuppressLint("NonConstantResourceId") menuRes: Int,
        @SuppressLint("NonConstantResourceId") selectedMenuId: Int
    ) {
        // Selection must be on so a long press starts the selection action mode that the callback
        // below takes over.
        textView.setTextIsSelectable(true);

        textView.customSelectionActionModeCallback = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                // Clearing first drops the default entries, so only the items from menuRes appear.
                // Returning true lets the mode start.
                menu?.clear()
                mode?.menuInflater?.inflate(menuRes, menu)
                return true
            }

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                // Returning false tells the framework the menu was not changed here.
                return false
            }

            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                // Only the configured item copies and closes the mode. Any other item returns
                // false, meaning it was not handled here.
                if (item?.itemId == selectedMenuId) {
                    val clipboard =
                        textView.context.getSystemService(
                            Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The whole content or text is copied, not just the selected range.
                    val clipData = ClipData.newPlainText("text", content ?: textView.text)
                    clipboard.setPrimaryClip(clipData)
                    mode?.finish()
                    return true
                }
                return false
            }

            override fun onDestroyActionMode(mode: ActionMode?) {
            }

        }
    }

    @JvmStatic
    fun setupCopyWithFeedback(
        textView: TextView,
        context: Context,
        content: String?,
        isToastNeeded: Boolean?
    ) {
        textView.setOnLongClickListener {
            val clipboard =
                context.getSystemService(
                    Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("text", content ?: textView.text)
            clipboard.setPrimaryClip(clipData)
            // The colour is read before greying so the delayed runnable on the main looper can
            // restore it 300 ms later.
            val textColor = textView.currentTextColor
            textView.setTextColor(Color.LTGRAY)
            // Only true shows the toast; null and false both skip it.
            if (isToastNeeded == true) Toast.makeText(context, "Copied!", Toast.LENGTH_SHORT).show()
            Handler(Looper.getMainLooper()).postDelayed({
                textView.setTextColor(textColor)
            }, 300)

            // Returning true consumes the long click, so no further long-press handling runs.
            true
        }
    }

    @JvmStatic
    fun setupCopyWithFeedbackForSku(textView: TextView, context: Context,
                                    content: String?) {
        // A tap and a long press do the same copy, greying and snackbar. Only the long-click
        // listener returns a value, true to consume the event.
        textView.setOnClickListener {
            val clipboard =
                context.getSystemService(
                    Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("text", content ?: textView.text)
            clipboard.setPrimaryClip(clipData)
            val textColor = textView.currentTextColor
            textView.setTextColor(Color.LTGRAY)
            val snackbar = Snackbar.make(textView, "SKU copied to clipboard",
                Snackbar.LENGTH_SHORT)
            val snackbarView = snackbar.view
            snackbarView.setBackgroundColor(Color.parseColor("#8eb740"))
            // Making the snackbar view non-clickable lets it only show the message.
            snackbarView.isClickable = false
            // Looks up the snackbar's message view by the Material library id to colour its text.
            // The !! throws if that view is not found.
            snackbarView.findViewById<TextView>(R.id.snackbar_text)!!
                .setTextColor(Color.BLACK)
            snackbar.show()
            Handler(Looper.getMainLooper()).postDelayed({
                textView.setTextColor(textColor)
            }, 300)
        }

        textView.setOnLongClickListener {
            val clipboard =
                context.getSystemService(
                    Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("text", content ?: textView.text)
            clipboard.setPrimaryClip(clipData)
            val textColor = textView.currentTextColor
            textView.setTextColor(Color.LTGRAY)
            val snackbar = Snackbar.make(textView, "SKU copied to clipboard",
                Snackbar.LENGTH_SHORT)
            val snackbarView = snackbar.view
            snackbarView.setBackgroundColor(Color.parseColor("#8eb740"))
            snackbarView.isClickable = false
            snackbarView.findViewById<TextView>(R.id.snackbar_text)!!
                .setTextColor(Color.BLACK)
            snackbar.show()
            Handler(Looper.getMainLooper()).postDelayed({
                textView.setTextColor(textColor)
            }, 300)
            // Consumes the long click so it is not also treated as another long-press action.
            true
        }
    }
}
