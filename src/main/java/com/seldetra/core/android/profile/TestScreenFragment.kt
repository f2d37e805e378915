/*
 * Shows a test screen by hosting Compose inside a fragment: onCreateView returns a ComposeView
 * whose content is TestScreenContent, which embeds a BadgeBoostView through AndroidView. The host
 * activity is cast to BaseMainActivity, so this screen has to be attached to that activity type.
 */
package com.seldetra.core.android.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.customView.BadgeBoostView
import com.seldetra.core.android.common.arch.BaseFragmentV2

class TestScreenFragment : BaseFragmentV2() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext()).apply {
            setContent {
                // The unchecked cast throws if the fragment is hosted by any other activity or has
                // no activity.
                TestScreenContent(activity = activity as BaseMainActivity)
            }
        }
        return composeView
    }

    companion object {
        fun newInstance(): TestScreenFragment {
            val args = Bundle()

            val fragment = TestScreenFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

/**
 * The test page: a preview of the badge boost view as the app draws it.
 */
@Composable
fun TestScreenContent(activity: BaseMainActivity) {
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        // The factory receives the composition's Context and creates the view once; with no update
        // lambda, the view is not refreshed on recomposition.
        AndroidView(factory = { BadgeBoostView(it) })
    }
}
