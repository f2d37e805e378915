package com.seldetra.core.android.common.network.model.consignment

/**
 * The consignment ticket categories.
 * Nothing in the app builds or reads one yet, so it carries no fields.
 */
class CategoriesResponse
