/*
 * Loads a category tree for one of two roots into a flow, first from the local category table and
 * then from the network. Cached rows are filtered to the level-1 entries of the requested root's
 * type, ordered by position and turned into Category trees. A refresh fetches both roots, stores
 * their ids in UserStore, flattens them into rows, writes those rows through the DAO and re-reads
 * the table for the final emission.
 */
package com.seldetra.core.android.product.repo

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.errorParser.ParsedNetworkError
import com.seldetra.core.android.networks.magento.model.cms.MagentoExtendCategoryDTO
import com.seldetra.core.android.product.model.Category
import com.seldetra.core.android.product.model.categoryToMagentoCategories
import com.seldetra.core.android.product.model.legacyCategoryToCategory
import com.seldetra.core.android.product.model.magentoCategoryToCategory
import com.seldetra.core.android.product.repo.model.MagentoCategory
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Emits Loading, then the cached tree if any, then the refreshed tree; any exception or failed
 * response ends the flow with a single Error.
 */
internal suspend fun FlowCollector<BaseResult<List<Category>>>.loadLegacyCategoriesKarmaloop(
    categoryRepository: CategoryRepository,
    isMainRoot: Boolean,
    fromDB: Boolean
) {
    try {
        var rootCategoryId = if (isMainRoot) UserStore.getSourceCategoryRootMainId() else UserStore.getSourceCategoryRootAlternativeId()
        // These type names must match the ones given when each network root is converted below, or
        // the refreshed rows would not pass the level-1 filter.
        val categoryTypeName = if (isMainRoot) "st_karma_karmaloop" else "st_karmaloop_kazbah"
        emit(BaseResult.Loading(null))
        val cachedCategories =
            categoryRepository.categoryDao.getMagentoCategory()
        if (!cachedCategories.isNullOrEmpty()) {
            // The type check ignores case, and each top-level row is converted with the whole
            // cached list, not only the filtered rows; with isMainRoot false, only level-1 rows of
            // type st_karmaloop_kazbah are kept.
            emit(
                BaseResult.Success(
                    cachedCategories.filter { category ->
                        category.level == 1 && category.categoryType.equals(categoryTypeName, true)
                    }
                        .sortedBy { category -> category.position }
                        .map { category ->
                            magentoCategoryToCategory(cachedCategories, category)
                        }
                )
            )
        }
        // Cached categories are enough when loading from the database
        if (fromDB && !cachedCategories.isNullOrEmpty()) {
            return
        }

        // Both roots, 0 and 1, are requested one after the other whatever isMainRoot is, because
        // the stored table holds both trees.
        val mainRootResponse: Response<*> =
            categoryRepository.magentoService.getExtendListCategories(0)
        val alternativeRootResponse: Response<*> =
            categoryRepository.magentoService.getExtendListCategories(1)
        // A failed request ends the flow with an Error and leaves the cached tree as it is.
        listOf(mainRootResponse, alternativeRootResponse).firstOrNull { it.errorBody() != null }?.let { failedResponse ->
            val error = ParsedNetworkError().apply { parseError(failedResponse, categoryRepository.moshi) }
            emit(BaseResult.Error(message = error.message))
            return
        }
        val shishaMagentoCategory = ArrayList<MagentoCategory>()
        // A successful response with a null body skips that root, while a body of another type
        // makes the cast throw and ends in the catch below.
        val mainRootDTO = mainRootResponse.body() as MagentoExtendCategoryDTO?
        if (mainRootDTO != null) {
            // Both root ids are saved on every refresh, whichever root was requested.
            UserStore.setCategoryRootMainId(mainRootDTO.id)
            if (isMainRoot)
                rootCategoryId = mainRootDTO.id
            shishaMagentoCategory.addAll(
                categoryToMagentoCategories(
                    legacyCategoryToCategory(
                        mainRootDTO,
                        "st_karma_karmaloop",
                        true
                    )
                )
            )
        }
        val alternativeRootDTO = alternativeRootResponse.body() as MagentoExtendCategoryDTO?
        if (alternativeRootDTO != null) {
            UserStore.setCategoryRootAlternativeId(alternativeRootDTO.id)
            if (!isMainRoot)
                rootCategoryId = alternativeRootDTO.id
            shishaMagentoCategory.addAll(
                categoryToMagentoCategories(
                    legacyCategoryToCategory(
                        alternativeRootDTO,
                        "st_karmaloop_kazbah",
                        true
                    )
                )
            )
        }

        categoryRepository.categoryDao.updateMagentoCategories(shishaMagentoCategory)
        // Reading the table back makes the final emission reflect the stored rows; if the read is
        // empty, no second Success is emitted.
        val refreshedCategories =
            categoryRepository.categoryDao.getMagentoCategory()
        if (!refreshedCategories.isNullOrEmpty()) {
            emit(
                BaseResult.Success(
                    refreshedCategories.filter { category ->
                        category.level == 1 && category.categoryType.equals(categoryTypeName, true)
                    }.sortedBy { category -> category.position }.map { category ->
                        magentoCategoryToCategory(refreshedCategories, category)
                    }
                )
            )
        }
    } catch (e: Exception) {
        // This also catches DAO failures, and uses "Network Error" when the exception has no
        // message.
        emit(BaseResult.Error(e, e.message ?: "Network Error"))
    }
}
