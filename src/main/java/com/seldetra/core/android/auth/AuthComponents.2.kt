package com.seldetra.core.android.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

import com.seldetra.core.android.R

/**
 * Content of the Google sign-in button: the Google logo filling the button's row.
 */
val GoogleGIcon: @Composable RowScope.() -> Unit
    get() = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.android_google),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            tint = Color.Unspecified,
        )
    }
