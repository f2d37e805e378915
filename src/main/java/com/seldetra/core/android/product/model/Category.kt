/*
 * Converts several category shapes into the `Category` tree, and converts between that tree and
 * the flat stored `MagentoCategory` rows. The source shapes are the legacy DTO, the JSON
 * `CategoryItem`, `TicketCategoryItem` and the stored `MagentoCategory` rows. The nesting lives in
 * `subMenu`, and each converter recurses into children the same way it maps the parent.
 * `categoryToMagentoCategories` flattens a tree parent-first. `magentoCategoryToCategory` and
 * `magentoCategoriesToCategory` rebuild the tree by matching each row's `parentUUId` to a parent's
 * `uuid`, so a round trip only keeps links that are carried in those two strings. The legacy
 * converter alone drops children, keeping those with `includeInMenu == 1` and `isActive`.
 */
package com.seldetra.core.android.product.model

import com.seldetra.core.android.networks.magento.model.cms.MagentoExtendCategoryDTO
import android.os.Parcelable
import com.seldetra.core.android.product.repo.model.MagentoCategory
import kotlinx.parcelize.Parcelize

/**
 * @param legacyCategoryToCategory This function will convert Legacy [MagentoExtendCategoryDTO] to [Category]
 * To Maintain app functionality, Some additional fields are added which will be not available in Response
 */
val legacyCategoryToCategory: (MagentoExtendCategoryDTO, String, Boolean) -> Category = { category: MagentoExtendCategoryDTO, categoryType: String, isFromHeader: Boolean ->
    Category(
        id = category.id ?: 0,
        parentId = category.parentId ?: 0,
        title = category.name ?: "",
        displayMode = category.displayMode,
        subMenu = (category.childrenData ?: listOf()).filter { it.includeInMenu == 1 && it.isActive }
            .map { legacyCategoryToCategory(it, categoryType, isFromHeader) },
        level = category.getLevel(isFromHeader),
        categoryType = categoryType,
        position = category.position ?: -1,
        uuid = category.id?.toString() ?: "",
        parentUUID = category.parentId?.toString() ?: "",
        imageUrl = "",
        link = category.landingPage?.toString() ?: "",
    )
}

/**
 * Copies a parsed `CategoryItem` field by field and recurses into `subMenu`. Its `menuItem` (JSON
 * "menu_type") becomes `categoryType`, and `className` has no `Category` field, so it is not
 * carried over.
 */
val magentoCategoryItemToCategory: (CategoryItem) -> Category = { category: CategoryItem ->
    Category(
        id = category.id,
        parentId = category.parentId,
        title = category.title,
        displayMode = category.displayMode,
        subMenu = category.subMenu.map { magentoCategoryItemToCategory(it) },
        level = category.level,
        categoryType = category.menuItem,
        position = category.position,
        uuid = category.uuid,
        parentUUID = category.parentUuid,
        imageUrl = category.imageUrl,
        link = category.link,
    )
}

/**
 * Flattens a [Category] and all of its nested sub menus into a single list of [MagentoCategory].
 */
val categoryToMagentoCategories: Category.() -> List<MagentoCategory> = {
    val category = this
    mutableListOf<MagentoCategory>().apply {
        // The parent is added before its children, so the list is in pre-order: A with children B
        // (which has child C) and D gives [A, B, C, D].
        add(
            MagentoCategory(
                uuid = category.uuid,
                id = category.id,
                title = category.title,
                imageUrl = category.imageUrl,
                level = category.level,
                link = category.link,
                position = category.position,
                parentId = category.parentId,
                parentUUId = category.parentUUID,
                displayMode = category.displayMode,
                null,
                categoryType = category.categoryType,
            ),
        )
        // Each child is passed as the receiver of this same extension lambda, and its whole
        // flattened subtree is appended in child order.
        category.subMenu.forEach { addAll(categoryToMagentoCategories(it)) }
    }
}

/**
 * The receiver is the full stored list and `include` is the root row; the children come from
 * `magentoCategoriesToCategory` keyed on `include.uuid`. It rescans the whole list at every node,
 * and children keep list order rather than `position`. Example: rows A(uuid "1"), B(uuid "2",
 * parent "1"), C(uuid "3", parent "2") with `include` = A give A{B{C}}. A null `id` becomes -5, a
 * null `parentId` -1 and a null `level` 0.
 */
val magentoCategoryToCategory: List<MagentoCategory>.(MagentoCategory) -> Category = { include ->
    val categoriesFromDB = this
    Category(
        id = include.id ?: -5,
        parentId = include.parentId ?: -1,
        title = include.title ?: "",
        displayMode = include.displayMode,
        uuid = include.uuid,
        categoryType = include.categoryType,
        subMenu = magentoCategoriesToCategory(categoriesFromDB, include.uuid),
        level = include.level ?: 0,
        position = include.position,
        link = include.link ?: "",
        imageUrl = include.imageUrl ?: "",
        parentUUID = include.parentUUId,
    )
}

/**
 * Rebuilds the category tree below [parentUUID] from the flat list of stored categories.
 */
val magentoCategoriesToCategory: (List<MagentoCategory>, String) -> List<Category> = { categoriesFromDB: List<MagentoCategory>, parentUUID: String ->
    categoriesFromDB.filter { it.parentUUId == parentUUID }
        .map { category ->
            Category(
                id = category.id ?: -5,
                parentId = category.parentId ?: -1,
                title = category.title ?: "",
                displayMode = category.displayMode,
                uuid = category.uuid,
                categoryType = category.categoryType,
                subMenu = magentoCategoriesToCategory(categoriesFromDB, category.uuid),
                level = category.level ?: 0,
                position = category.position,
                link = category.link ?: "",
                imageUrl = category.imageUrl ?: "",
                parentUUID = category.parentUUId,
            )
        }
}

/**
 * Ticket items carry only integer ids, so `uuid` and `parentUUID` are their string forms, e.g. id
 * 12 gives "12". `displayMode`, `categoryType`, `imageUrl` and `link` are empty, so
 * `hasImagesRow()` is false for every ticket category.
 */
val ticketCategoryItemToCategory: (TicketCategoryItem) -> Category = { category: TicketCategoryItem ->
    Category(
        id = category.id,
        parentId = category.parentId,
        title = category.name,
        displayMode = "",
        subMenu = category.subMenu.map { ticketCategoryItemToCategory(it) },
        level = category.level,
        categoryType = "",
        position = category.position,
        uuid = category.id.toString(),
        parentUUID = category.parentId.toString(),
        imageUrl = "",
        link = "",
    )
}

/**
 * A category of the shop menu with its whole sub tree. categoryType names the menu it belongs to.
 */
@Parcelize
data class Category(
    val id: Int,
    val parentId: Int,
    val title: String,
    val displayMode: String?,
    val subMenu: List<Category>,
    val level: Int,
    val categoryType: String,
    val position: Int,
    val uuid: String,
    val parentUUID: String,
    val imageUrl: String,
    val link: String
) : Parcelable {
    /** A category with an image gets an image row above its title. */
    fun hasImagesRow(): Boolean = imageUrl.isNotEmpty()
}
