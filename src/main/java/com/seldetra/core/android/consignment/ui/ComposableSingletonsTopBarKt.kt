/*
 * Holds parameterless composable lambdas; all but the empty one call h1_2.b with a value and an
 * empty string as its second argument.
 */
package com.seldetra.core.android.consignment.ui

import A8.H2_2
import A8.g3_2
import I0.h1_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable

internal val lambda_1: @Composable () -> Unit = {
    h1_2.b(H2_2.a(), "")
}

internal val lambda_2: @Composable () -> Unit = {
    h1_2.b(g3_2.a(), "")
}

internal val lambda_3: @Composable () -> Unit = {}

internal val lambda_4: @Composable () -> Unit = {
    h1_2.b(H2_2.a(), "")
}

/**
 * Passes the Material Menu icon directly rather than the result of a call.
 */
internal val lambda_5: @Composable () -> Unit = {
    h1_2.b(Icons.Filled.Menu, "")
}
