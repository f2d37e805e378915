/*
 * Holds one shared composable lambda for the store locator page's search icon; since it is a val
 * in an object, every caller reuses the same lambda instance.
 */
package com.seldetra.core.android.store.storeLocatorMain

import A8.w3_2
import I0.h1_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import g1.q_2

object ComposableSingletonsStoreLocatorMainPage {

    // Search icon with 15dp padding on every side
    internal val searchIcon: @Composable () -> Unit = {
        h1_2.b(w3_2.b(), "Search", Modifier.padding(15.dp), q_2.b)
    }
}
