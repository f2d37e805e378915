/*
 * Supplies a visual text transformation whose filter passes the text and prefix to PrefixFilter.
 */
package com.seldetra.core.android.common

import J1.AnnotatedString
import O1.TransformedText
import O1.VisualTransformation

class PrefixTransformation(val prefix: String) : VisualTransformation {
  override fun filter(text: AnnotatedString): TransformedText {
    return PrefixFilter(text, prefix)
  }
}
