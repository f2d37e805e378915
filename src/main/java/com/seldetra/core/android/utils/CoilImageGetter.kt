package com.seldetra.core.android.utils

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.Html
import android.widget.TextView
import coil.imageLoader
import coil.request.ImageRequest

/**
 * Html image getter that loads each image source with Coil; the returned drawable is empty until
 * the image arrives, then takes its size and the TextView re-lays out its text.
 */
class CoilImageGetter(private val textView: TextView) : Html.ImageGetter {

    override fun getDrawable(source: String?): Drawable {
        val holder = ImageHolder()
        val request = ImageRequest.Builder(textView.context)
            .data(source)
            .target { drawable ->
                holder.image = drawable
                textView.text = textView.text
            }
            .build()
        textView.context.imageLoader.enqueue(request)
        return holder
    }

    private class ImageHolder : LayerDrawable(emptyArray()) {
        var image: Drawable? = null
            set(value) {
                field = value
                value?.let {
                    it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                    setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                }
            }

        override fun draw(canvas: Canvas) {
            image?.draw(canvas)
        }
    }
}
