package app.cms.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.InlineHelpers

import bottomsheet.BottomSheetDialog

import com.seldetra.core.android.R
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol

import composablelambda.ComposableLambdaImpl
import composeui.compose
import fragmentlambdas.FragmentObserverLambda
import producers.OwnerProducerLambda
import app.tasks.SettingsStore
import viewmodel.ViewModelLazy

class CmsBlockBottomSheet : BaseBottomSheetFragment(0), LiveDataObserveProtocol {
    /**
     * The store and the extras read the same lazy owner, so both resolve to one
     * ViewModelStoreOwner.
     */
    val viewModel: CouponCategoryViewModel by run {
        val fragmentProducer = OwnerProducerLambda(this, 21)
        // LazyThreadSafetyMode.NONE adds no locking, so the owner must be first resolved from one
        // thread only.
        val owner = lazy(LazyThreadSafetyMode.NONE, OwnerProducerLambda(fragmentProducer, 22))
        val storeProducer = ViewModelStoreLambda(owner, 0)
        val extrasProducer = ViewModelStoreLambda(owner, 1)
        val factoryProducer = SettingsStore(6, this, owner)
        ViewModelLazy(CouponCategoryViewModel::class, storeProducer, factoryProducer, extrasProducer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme).apply {
        InlineHelpers.setBehaviorState(this, 3)
            .setPeekHeight(resources.getDimensionPixelOffset(R.dimen.bottomsheet_height))
    }

    /**
     * The view's content starts at case 0 of CmsSheetHostLambda, which in turn reads viewModel
     * during composition.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        compose(ComposableLambdaImpl(-2138671378, CmsSheetHostLambda(this, 0), true))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only a null id dismisses. Any other string is passed on to the fetch.
        when(val blockId = arguments?.getString("arg_cms_block_id")) {
            null -> {
                dismiss()
            }else -> {
                viewModel.fetchCMSBlock(blockId)
            }
        }

        // The observer is registered on both paths, even right after dismiss().
        observe(viewModel.cmsBlockCodeObserver, FragmentObserverLambda(this, 12))
    }

}
