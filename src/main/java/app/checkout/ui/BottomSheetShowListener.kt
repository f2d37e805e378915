/*
 * Two dialog show listeners: one opens a bottom sheet dialog fully expanded at full height, and
 * one hands the shown dialog to BaseActivity so the activity learns of it.
 */
package app.checkout.ui

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.seldetra.core.android.base_ui.activity.BaseActivity

class BottomSheetShowListener(
    val bottomSheetDialog: BottomSheetDialog
) : DialogInterface.OnShowListener{

    override fun onShow(di: DialogInterface?) {
        // The sheet view is looked up only once the dialog shows; if it is absent, nothing
        // changes.
        bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)?.let {
            BottomSheetBehavior.from(it).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isFitToContents = true
                isHideable = false
            }
            // Assigning the params back, rather than only mutating height, makes the view request
            // a new layout.
            val layoutParams = it.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.layoutParams = layoutParams
        }
    }
}

class ActivityDialogShowListener(
    val activity: BaseActivity
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        BaseActivity.onDialogShown(activity, di)
    }
}
