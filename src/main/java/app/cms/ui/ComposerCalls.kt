package app.cms.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs a composable call in the composer that the Function2 bodies of this package are handed
 * (a composable lambda is a Function2 of composer and changed mask once compiled).
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Composer.call(body: @Composable () -> T): T = (body as (Composer, Int) -> T)(this, 0)
