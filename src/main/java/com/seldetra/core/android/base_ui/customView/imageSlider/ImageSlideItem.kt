/*
 * Parcelable image slider entry holding a type code, an optional url and a video position in
 * milliseconds.
 */
package com.seldetra.core.android.base_ui.customView.imageSlider

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageSlideItem(
    var type: Int,
    var url: String? = null,
    var videoPosInMs: Long = 0L
) : Parcelable {

    constructor(type: Int) : this(type, null, 0L)

    override fun toString(): String {
        return "ImageSlideItem(type=$type, url=$url, videoPosInMs=$videoPosInMs)"
    }
}
