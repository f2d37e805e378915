package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import androidx.compose.ui.tooling.preview.Preview

/** The product page sections' design-time preview, on a white background. */
@Preview(showBackground = true)
annotation class SeldetraPreview
