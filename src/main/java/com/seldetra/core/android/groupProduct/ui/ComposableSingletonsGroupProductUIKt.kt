/*
 * Holds one shared composable lambda that draws the filled filter icon labelled "Filter and Sort"
 * for accessibility, so every user reuses a single instance.
 */
package com.seldetra.core.android.groupProduct.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterAlt
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$GroupProductUIKt` {

    /**
     * A composable without parameters is typed as Function2 because Compose passes the Composer
     * and an Int as hidden arguments.
     */
    internal val lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(1490351937, false) @Composable {
        // Icons.Filled.FilterAlt builds the vector once and caches it
        Icon(Icons.Filled.FilterAlt, contentDescription = "Filter and Sort")
    }

}
