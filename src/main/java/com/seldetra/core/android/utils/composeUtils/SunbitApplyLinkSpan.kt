package com.seldetra.core.android.utils.composeUtils

/** Marks the "apply" link of Sunbit content in a Spanned, drawn with sunbitApplyLinkStyle. */
class SunbitApplyLinkSpan
