package app.cms.ui

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Base of the app's bottom sheets, optionally inflating a content layout. */
open class BaseBottomSheetFragment(contentLayoutId: Int = 0) : BottomSheetDialogFragment(contentLayoutId)
