/*
 * An autocomplete text field that adds no behaviour to its AppCompat base. The three constructors
 * mirror the standard view constructors, so it can be created in code or inflated from XML with or
 * without a default style, and each one passes its attributes on to init.
 */
package com.seldetra.core.android.common.customView

import android.content.Context
import android.util.AttributeSet
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

class LoqateAutocompletetextView : AppCompatAutoCompleteTextView {
    constructor(context: Context) : super(context, null) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
    }

    override fun setOnItemClickListener(l: AdapterView.OnItemClickListener?) {
        super.setOnItemClickListener(l)
    }

}
