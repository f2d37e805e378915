/*
 * One click listener class serves several product views, and kind selects both how target is cast
 * and which action runs; a target of the wrong type for its kind throws ClassCastException on
 * click.
 */
package com.seldetra.core.android.product.ui;

import android.view.View;

import androidx.core.os.BundleKt;

import app.checkout.compose.FragmentResultBridge;
import com.seldetra.core.android.product.model.SelectSizeMV;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class ProductUiClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ProductUiClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Each kind makes the same calls as the click listener its target's Kotlin code sets.
            case 0:
                ((CustomerPhotosViewerFragment) this.target).dismiss();
                return;
            case 1:
                ((ProductSelectSizeDialogFragment) this.target).dismiss();
                return;
            // The chosen size is sent back under the key "bkey_select_size" to the fragment's
            // result key before the dialog closes; with no size chosen the tap does nothing and
            // the dialog stays open.
            case 2: {
                ProductSelectSizeDialogWithProductFragment fragment = (ProductSelectSizeDialogWithProductFragment) this.target;
                SelectSizeMV selectSizeMV = fragment.getSelectSizeMV();
                if (selectSizeMV != null) {
                    FragmentResultBridge.deliverResult(BundleKt.bundleOf(new Pair<>("bkey_select_size", selectSizeMV)), fragment, fragment.getResultKey());
                    fragment.dismiss();
                }
                return;
            }
            case 3:
                ((Function0) this.target).invoke();
                return;
            // Kind 4 and any other unmatched value ask the view holder's listener to open the
            // login screen.
            default:
                ((SectionProductRewardsPointViewHolder) this.target).getListener().actionOpenLoginActivity();
                return;
        }
    }
}
