/*
 * Shows a product's extra attributes by inflating a view-binding section inside Compose and
 * filling its RecyclerView. ProductMoreInformationUI hands the inflated binding to
 * bindMoreInformationList. That function turns four product fields into label/value models, then
 * attaches a new adapter and layout manager to the list.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.seldetra.core.android.base_ui.adapter.BaseProductMoreInformationAdapter
import com.seldetra.core.android.base_ui.model.MoreInformationModel
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.databinding.SectionProductMoreInformationBinding
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent
import app.checkout.compose.AppTheme

// region Composable
@Composable
fun ProductMoreInformationUI(
    modifier: Modifier = Modifier,
    productItem: ProductItem,
) {
    AndroidViewBinding(SectionProductMoreInformationBinding::inflate) {
        // AndroidViewBinding runs this block after inflation and again on recomposition, so each
        // run rebuilds the list from the current productItem.
        bindMoreInformationList(productItem, this)
    }
}
// endregion
// region Binder
fun bindMoreInformationList(
    item: ProductItem,
    binding: SectionProductMoreInformationBinding
) {
    val moreInformationColorModel = MoreInformationModel().apply {
        field = "Color: "
        // orEmpty turns a null color into an empty string, so the row still appears with only its
        // "Color: " label; brand, category and gender follow the same rule.
        value = item.color.orEmpty()
    }
    val moreInformationBrandModel = MoreInformationModel().apply {
        field = "Brand: "
        value = item.brand.orEmpty()
    }
    val moreInformationLastCategoryModel = MoreInformationModel().apply {
        field = "Category: "
        value = item.lastCategory.orEmpty()
    }
    val moreInformationGenderModel = MoreInformationModel().apply {
        field = "Gender: "
        value = item.gender.orEmpty()
    }
    // Rows appear in the order of this list: color, brand, category, gender.
    val adapter = BaseProductMoreInformationAdapter(arrayListOf(moreInformationColorModel, moreInformationBrandModel,
        moreInformationLastCategoryModel, moreInformationGenderModel))
    val layoutManager = LinearLayoutManagerWrapContent(binding.rvMoreInformation, 1, false)
    with(binding.rvMoreInformation) {
        this.layoutManager = layoutManager
        this.adapter = adapter
    }
}
// endregion
@Preview(showBackground = true, widthDp = 360)
@Composable
fun ProductMoreInformationUIPreview() {
    AppTheme {

    }
}
