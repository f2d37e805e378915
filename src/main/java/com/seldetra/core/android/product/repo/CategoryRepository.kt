/*
 * Supplies category menus and CMS content as cold flows of BaseResult, each running on
 * Dispatchers.IO and starting with Loading. The category loaders draw on three sources in turn:
 * cached MagentoCategory rows from the DAO, bundled JSON assets as a fallback when that cache is
 * empty (non-legacy loaders only), and CMS blocks from MagentoService whose content field is
 * itself category JSON. Remote menus are parsed with Moshi, flattened into rows, written to the
 * DAO, read back, and their level-1 rows are mapped into Category trees. A collector may therefore
 * receive two Success values, a fast local one and a refreshed one. Any exception inside a flow is
 * caught and emitted as Error.
 */
package com.seldetra.core.android.product.repo

import android.content.Context
import com.seldetra.core.android.cmsmodule.BaseCMSPageMapper
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.model.product.ParseMerchandiseUrlParam
import com.seldetra.core.android.common.persistence.MagentoCategoryDao
import com.seldetra.core.android.common.readJSONFromAsset
import com.seldetra.core.android.networks.magento.model.cms.MagentoCMSPageDTO
import com.seldetra.core.android.product.model.Category
import com.seldetra.core.android.product.model.CategoryResponse
import com.seldetra.core.android.product.model.TicketCategoryResponse
import com.seldetra.core.android.product.model.categoryToMagentoCategories
import com.seldetra.core.android.product.model.legacyCategoryToCategory
import com.seldetra.core.android.product.model.magentoCategoryItemToCategory
import com.seldetra.core.android.product.model.magentoCategoryToCategory
import com.seldetra.core.android.product.model.ticketCategoryItemToCategory
import com.seldetra.core.android.product.repo.model.MagentoCategory
import com.seldetra.core.android.utils.UserStore
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Keeps no mutable state of its own; every loader writes through the same DAO's
 * updateMagentoCategories and builds its menu from whatever rows that DAO returns.
 */
class CategoryRepository(
  internal val categoryDao: MagentoCategoryDao,
  internal val magentoService: MagentoService,
  internal val moshi: Moshi,
  private val context: Context
) : Repository {

  /**
   * Both bundled menus are parsed on every call, and categoryType only picks which result to
   * return. "karmaloop" returns the first asset's items, "kazbah" the second, and any other value,
   * including null, returns an empty list. The match here is case-sensitive, unlike the cache
   * filter in loadCategoriesKarmaloop.
   */
  private fun loadDefaultMenuKarmaloop(categoryType: String?): List<Category> {
    val categories = mutableListOf<Category>()
    val karmaloopJson = readJSONFromAsset("menu_karmaloop.json", context)
    val kazbahJson = readJSONFromAsset("menu_kazbah.json", context)
    val jsonAdapter = moshi.adapter(CategoryResponse::class.java)
    // A null asset read goes to the adapter as an empty string. Parse failures are not caught here
    // but propagate to the calling flow's catch, which emits Error. A null response or null data
    // becomes an empty list.
    val karmaloopResponse = jsonAdapter.fromJson(karmaloopJson ?: "")
    val karmaloopItems = karmaloopResponse?.data ?: listOf()
    val karmaloopMenus = karmaloopItems.map { magentoCategoryItemToCategory(it) }
    val kazbahResponse = jsonAdapter.fromJson(kazbahJson ?: "")
    val kazbahItems = kazbahResponse?.data ?: listOf()
    val kazbahMenus = kazbahItems.map { magentoCategoryItemToCategory(it) }
    when (categoryType) {
      "karmaloop" -> {
        categories.addAll(karmaloopMenus)
      }
      "kazbah" -> {
        categories.addAll(kazbahMenus)
      }
    }
    return categories
  }

  /**
   * Single-asset fallback with no type selection: every item in menu_plndr.json is mapped to a
   * Category in file order.
   */
  private fun loadDefaultMenuPLNDR(): List<Category> {
    val categories = mutableListOf<Category>()
    val jsonFile = readJSONFromAsset("menu_plndr.json", context)
    val jsonAdapter = moshi.adapter(CategoryResponse::class.java)
    val categoryResponse = jsonAdapter.fromJson(jsonFile ?: "")
    val itemsMenu = categoryResponse?.data ?: listOf()
    val menus = itemsMenu.map { magentoCategoryItemToCategory(it) }
    categories.addAll(menus)
    return categories
  }

  /**
   * Same shape as loadDefaultMenuKarmaloop for the athletic and fashion assets. "athletic" or
   * "fashion" picks one parsed list, anything else returns empty, and both files are read
   * regardless.
   */
  private fun loadDefaultMenuSeldetra(categoryType: String?): List<Category> {
    val categories = mutableListOf<Category>()
    val athleticJson = readJSONFromAsset("menu_athletic.json", context)
    val fashionJson = readJSONFromAsset("menu_fashion.json", context)
    val jsonAdapter = moshi.adapter(CategoryResponse::class.java)
    val athleticResponse = jsonAdapter.fromJson(athleticJson ?: "")
    val athleticItems = athleticResponse?.data ?: listOf()
    val athleticMenus = athleticItems.map { magentoCategoryItemToCategory(it) }
    val fashionResponse = jsonAdapter.fromJson(fashionJson ?: "")
    val fashionItems = fashionResponse?.data ?: listOf()
    val fashionMenus = fashionItems.map { magentoCategoryItemToCategory(it) }
    when (categoryType) {
      "athletic" -> {
        categories.addAll(athleticMenus)
      }
      "fashion" -> {
        categories.addAll(fashionMenus)
      }
    }
    return categories
  }

  /**
   * Single-asset fallback for loadCategoriesVNDS that maps every item of menu_vnds.json in order.
   */
  private fun loadDefaultMenuVNDS(): List<Category> {
    val categories = mutableListOf<Category>()
    val jsonFile = readJSONFromAsset("menu_vnds.json", context)
    val jsonAdapter = moshi.adapter(CategoryResponse::class.java)
    val categoryResponse = jsonAdapter.fromJson(jsonFile ?: "")
    val itemsMenu = categoryResponse?.data ?: listOf()
    val menus = itemsMenu.map { magentoCategoryItemToCategory(it) }
    categories.addAll(menus)
    return categories
  }

  /**
   * Fetches a CMS page by category id and maps it with BaseCMSPageMapper. When the response body
   * is null, the collector sees only Loading before the flow completes, with no Success or Error.
   */
  fun getCMSBlockByCategoryId(categoryId: String) = flow {
    try {
      emit(BaseResult.Loading(null))
      val response = magentoService.getCmsPageByCategoryId(categoryId)
      val responseCMS: MagentoCMSPageDTO? = response.body()
      if (responseCMS != null) {
        val mapper = BaseCMSPageMapper()
        val cmsPage = mapper.apply(responseCMS)
        emit(BaseResult.Success(cmsPage))
      }
      response.errorBody()
    } catch (ex: Exception) {
      // The exception's message becomes the error text, falling back to "Network Error" when it
      // has none. Every flow below uses this same pattern.
      emit(BaseResult.Error(ex, ex.message ?: "Network Error"))
    }
  }.flowOn(Dispatchers.IO)

  /**
   * Same pipeline as getCMSBlockByCategoryId, keyed by block identifier instead.
   */
  fun getCMSBlockByIdentifier(identifier: String) = flow {
    try {
      emit(BaseResult.Loading(null))
      val response = magentoService.getCMSBlockByIdentifier(identifier)
      val responseCMS: MagentoCMSPageDTO? = response.body()
      if (responseCMS != null) {
        val mapper = BaseCMSPageMapper()
        val cmsPage = mapper.apply(responseCMS)
        emit(BaseResult.Success(cmsPage))
      }
      response.errorBody()
    } catch (ex: Exception) {
      emit(BaseResult.Error(ex, ex.message ?: "Network Error"))
    }
  }.flowOn(Dispatchers.IO)

  /**
   * Reads the same block as getCMSBlockByIdentifier but skips the mapper and emits only the
   * content string. A block with null content is reported as Success with an empty string, not as
   * a failure.
   */
  fun getCMSBlockContentByIdentifier(identifier: String) = flow {
    try {
      emit(BaseResult.Loading(null))
      val response = magentoService.getCMSBlockByIdentifier(identifier)
      val responseCMS: MagentoCMSPageDTO? = response.body()
      if (responseCMS != null) {
        emit(BaseResult.Success(responseCMS.content ?: ""))
      }
      response.errorBody()
    } catch (ex: Exception) {
      emit(BaseResult.Error(ex, ex.message ?: "Network Error"))
    }
  }.flowOn(Dispatchers.IO)

  /**
   * Emits the unmapped MagentoCMSPageDTO for a URL key, so any mapping is left to the caller.
   */
  fun getCMSPageByUrlKey(key: String) = flow {
    try {
      emit(BaseResult.Loading(null))
      val response = magentoService.getCmsPageByKey(key)
      val responseCMS: MagentoCMSPageDTO? = response.body()
      if (responseCMS != null) {
        emit(BaseResult.Success(responseCMS))
      }
      response.errorBody()
    } catch (ex: Exception) {
      emit(BaseResult.Error(ex, ex.message ?: "Network Error"))
    }
  }.flowOn(Dispatchers.IO)

  /**
   * Id-based twin of getCMSPageByUrlKey, also emitting the raw DTO.
   */
  fun getCmsPageById(cmsPageId: String) = flow {
    try {
      emit(BaseResult.Loading(null))
      val response = magentoService.getCmsPageById(cmsPageId)
      val responseCMS: MagentoCMSPageDTO? = response.body()
      if (responseCMS != null) {
        emit(BaseResult.Success(responseCMS))
      }
      response.errorBody()
    } catch (ex: Exception) {
      emit(BaseResult.Error(ex, ex.message ?: "Network Error"))
    }
  }.flowOn(Dispatchers.IO)

  /**
   * Ticket categories arrive as JSON embedded in a CMS block, so parsing has two stages. The HTTP
   * body gives a MagentoCMSPageDTO, and Moshi then reads its content string as a
   * TicketCategoryResponse.
   */
  fun getTicketCategories() = flow {
    try {
      emit(BaseResult.Loading(null))
      val response = magentoService.getTicketCategory()
      val mCategories = mutableListOf<MagentoCategory>()
      val responseCMS: MagentoCMSPageDTO? = response.body()
      if (responseCMS != null) {
        val content = responseCMS.content
        val jsonAdapter = moshi.adapter(TicketCategoryResponse::class.java)
        // Null content or a null data list both end as an empty list, so a block with no
        // categories emits Success with an empty list rather than Error.
        val tags = jsonAdapter.fromJson(content ?: "")?.data ?: listOf()
        val menu = tags.map { ticketCategoryItemToCategory(it) }
        menu.forEach {
          mCategories.addAll(categoryToMagentoCategories(it))
        }
        emit(BaseResult.Success(menu))
      }
      response.errorBody()
    } catch (ex: Exception) {
      emit(BaseResult.Error(ex, ex.message ?: "Network Error"))
    }
  }.flowOn(Dispatchers.IO)

  /**
   * Two-phase load: emit what is available locally, then optionally refresh from two CMS blocks
   * and emit again. With fromDB true and a non-null cache, the flow stops after the first Success;
   * with fromDB false it always refreshes.
   */
  fun loadCategoriesKarmaloop(fromDB: Boolean, categoryType: String) = flow {
    try {
      emit(BaseResult.Loading(null))

      var magentoCategories = categoryDao.getMagentoCategory()
      // A null or empty cache falls back to the bundled asset for categoryType, so the first
      // Success is always emitted.
      if (magentoCategories.isNullOrEmpty()) {
        emit(BaseResult.Success(loadDefaultMenuKarmaloop(categoryType)))
      } else {
        // Only level-1 rows of the requested type become roots, and the whole row list is passed
        // along with each root. For example, with rows (level 1, "KARMALOOP"), (level 1, "kazbah")
        // and (level 2, "karmaloop") and categoryType "karmaloop", one root results: equals
        // ignores case, and the level-2 row is not a root.
        val categories = magentoCategories.filter { it.level == 1 && it.categoryType.equals(categoryType, ignoreCase = true) }
          .map { magentoCategoryToCategory(magentoCategories, it) }
        emit(BaseResult.Success(categories))
      }

      // The test is on null, not on emptiness. With fromDB true, an empty non-null list shows the
      // bundled menu and ends without a network call, while a null read triggers the refresh.
      if (!fromDB || magentoCategories == null) {

        // Both blocks are fetched before either is parsed, and their rows share one list. The DAO
        // therefore receives both menus in a single updateMagentoCategories call, and the
        // categoryType filter after the reread picks the requested one.
        val resKarmaloop = magentoService.getCMSBlockByIdentifier("categories-karmaloop")
        val respKazbah = magentoService.getCMSBlockByIdentifier("categories-kazbah")

        val mCategories = mutableListOf<MagentoCategory>()
        val karmaloopBody: MagentoCMSPageDTO? = resKarmaloop.body()
        if (karmaloopBody != null) {
          val content = karmaloopBody.content
          val jsonAdapter = moshi.adapter(CategoryResponse::class.java)
          val tags = jsonAdapter.fromJson(content ?: "")?.data ?: listOf()
          val menu = tags.map { magentoCategoryItemToCategory(it) }
          menu.forEach {
            mCategories.addAll(categoryToMagentoCategories(it))
          }
        }
        val kazbahBody: MagentoCMSPageDTO? = respKazbah.body()
        if (kazbahBody != null) {
          val content = kazbahBody.content
          val jsonAdapter = moshi.adapter(CategoryResponse::class.java)
          val tags = jsonAdapter.fromJson(content ?: "")?.data ?: listOf()
          val menu = tags.map { magentoCategoryItemToCategory(it) }
          menu.forEach {
            mCategories.addAll(categoryToMagentoCategories(it))
          }
        }
        // This write happens even when both bodies were null and mCategories is empty.
        categoryDao.updateMagentoCategories(mCategories)
        magentoCategories = categoryDao.getMagentoCategory()
        if (!magentoCategories.isNullOrEmpty()) {
          // If the reread is null or empty, no second Success is emitted and the collector keeps
          // the first one.
          val menu = magentoCategories.filter { it.level == 1 && it.categoryType.equals(categoryType, ignoreCase = true) }.map { magentoCategoryToCategory(magentoCategories, it) }
          emit(BaseResult.Success(menu))
        }
        resKarmaloop.errorBody()
        respKazbah.errorBody()
      }
    } catch (ex: Exception) {
      emit(BaseResult.Error(ex, ex.message ?: "Network Error"))
    }
  }.flowOn(Dispatchers.IO)

  /**
   * Same two-phase flow as loadCategoriesKarmaloop, but with one CMS block, one asset and no
   * categoryType filter: every level-1 row becomes a root.
   */
  fun loadCategoriesPLNDR(fromDB: Boolean) = flow {
    try {
      emit(BaseResult.Loading(null))
      var magentoCategories = categoryDao.getMagentoCategory()
      if (magentoCategories.isNullOrEmpty()) {
        emit(BaseResult.Success(loadDefaultMenuPLNDR()))
      } else {
        val categories = magentoCategories.filter { it.level == 1 }
          .map { magentoCategoryToCategory(magentoCategories, it) }
        emit(BaseResult.Success(categories))
      }

      // When fromDB is true, only a null cache read forces the refresh.
      if (!fromDB || magentoCategories == null) {

        val res = magentoService.getCMSBlockByIdentifier("categories-plndr")
        val categories = mutableListOf<Category>()
        val mCategories = mutableListOf<MagentoCategory>()
        val body: MagentoCMSPageDTO? = res.body()
        if (body != null) {
          val content = body.content
          val jsonAdapter = moshi.adapter(CategoryResponse::class.java)
          val tags = jsonAdapter.fromJson(content ?: "")?.data ?: listOf()
          // Items are first mapped to Category trees, then flattened by
          // categoryToMagentoCategories into rows for the DAO.
          categories.addAll(tags.map { magentoCategoryItemToCategory(it) })
        }
        categories.forEach {
          mCategories.addAll(categoryToMagentoCategories(it))
        }
        categoryDao.updateMagentoCategories(mCategories)
        magentoCategories = categoryDao.getMagentoCategory()
        if (!magentoCategories.isNullOrEmpty()) {
          val menu = magentoCategories.filter { it.level == 1 }.map { magentoCategoryToCategory(magentoCategories, it) }
          emit(BaseResult.Success(menu))
        }
        res.errorBody()
      }
    } catch (ex: Exception) {
      emit(BaseResult.Error(ex, ex.message ?: "Network Error"))
    }
  }.flowOn(Dispatchers.IO)

  /**
   * Mirrors loadCategoriesKarmaloop using the "categories-athletic" and "categories-fashion"
   * blocks and their assets. categoryType matches case-insensitively in the cache but exactly in
   * the asset fallback.
   */
  fun loadCategoriesSeldetra(fromDB: Boolean, categoryType: String) = flow {
    try {
      emit(BaseResult.Loading(null))

      var magentoCategories = categoryDao.getMagentoCategory()
      if (magentoCategories.isNullOrEmpty()) {
        emit(BaseResult.Success(loadDefaultMenuSeldetra(categoryType)))
      } else {
        val categories = magentoCategories.filter { it.level == 1 && it.categoryType.equals(categoryType, ignoreCase = true) }
          .map { magentoCategoryToCategory(magentoCategories, it) }
        emit(BaseResult.Success(categories))
      }

      if (!fromDB || magentoCategories == null) {

        // resKarmaloop holds the athletic block and respKazbah the fashion block. Both feed one
        // list before the single DAO write.
        val resKarmaloop = magentoService.getCMSBlockByIdentifier("categories-athletic")
        val respKazbah = magentoService.getCMSBlockByIdentifier("categories-fashion")

        val mCategories = mutableListOf<MagentoCategory>()
        val athleticBody: MagentoCMSPageDTO? = resKarmaloop.body()
        if (athleticBody != null) {
          val content = athleticBody.content
          val jsonAdapter = moshi.adapter(CategoryResponse::class.java)
          val tags = jsonAdapter.fromJson(content ?: "")?.data ?: listOf()
          val menu = tags.map { magentoCategoryItemToCategory(it) }
          menu.forEach {
            mCategories.addAll(categoryToMagentoCategories(it))
          }
        }
        val fashionBody: MagentoCMSPageDTO? = respKazbah.body()
        if (fashionBody != null) {
          val content = fashionBody.content
          val jsonAdapter = moshi.adapter(CategoryResponse::class.java)
          val tags = jsonAdapter.fromJson(content ?: "")?.data ?: listOf()
          val menu = tags.map { magentoCategoryItemToCategory(it) }
          menu.forEach {
            mCategories.addAll(categoryToMagentoCategories(it))
          }
        }
        categoryDao.updateMagentoCategories(mCategories)
        magentoCategories = categoryDao.getMagentoCategory()
        if (!magentoCategories.isNullOrEmpty()) {
          val menu = magentoCategories.filter { it.level == 1 && it.categoryType.equals(categoryType, ignoreCase = true) }.map { magentoCategoryToCategory(magentoCategories, it) }
          emit(BaseResult.Success(menu))
        }
        resKarmaloop.errorBody()
        respKazbah.errorBody()
      }
    } catch (ex: Exception) {
      emit(BaseResult.Error(ex, ex.message ?: "Network Error"))
    }
  }.flowOn(Dispatchers.IO)

  /**
   * Single-block twin of loadCategoriesPLNDR for "categories-vnds" and menu_vnds.json.
   */
  fun loadCategoriesVNDS(fromDB: Boolean) = flow {
    try {
      emit(BaseResult.Loading(null))
      var magentoCategories = categoryDao.getMagentoCategory()
      if (magentoCategories.isNullOrEmpty()) {
        emit(BaseResult.Success(loadDefaultMenuVNDS()))
      } else {
        val categories = magentoCategories.filter { it.level == 1 }
          .map { magentoCategoryToCategory(magentoCategories, it) }
        emit(BaseResult.Success(categories))
      }

      // The refresh runs when fromDB is false or the cache read returned null.
      if (!fromDB || magentoCategories == null) {

        val res = magentoService.getCMSBlockByIdentifier("categories-vnds")
        val categories = mutableListOf<Category>()
        val mCategories = mutableListOf<MagentoCategory>()
        val body: MagentoCMSPageDTO? = res.body()
        if (body != null) {
          val content = body.content
          val jsonAdapter = moshi.adapter(CategoryResponse::class.java)
          val tags = jsonAdapter.fromJson(content ?: "")?.data ?: listOf()
          categories.addAll(tags.map { magentoCategoryItemToCategory(it) })
        }
        categories.forEach {
          mCategories.addAll(categoryToMagentoCategories(it))
        }
        categoryDao.updateMagentoCategories(mCategories)
        magentoCategories = categoryDao.getMagentoCategory()
        if (!magentoCategories.isNullOrEmpty()) {
          val menu = magentoCategories.filter { it.level == 1 }.map { magentoCategoryToCategory(magentoCategories, it) }
          emit(BaseResult.Success(menu))
        }
        res.errorBody()
      }
    } catch (ex: Exception) {
      emit(BaseResult.Error(ex, ex.message ?: "Network Error"))
    }
  }.flowOn(Dispatchers.IO)

  /**
   * Legacy loader with no asset fallback: an empty cache emits nothing locally and goes straight
   * to the remote fetch. Roots are ordered by each row's position, not by the order the DAO
   * returns them.
   */
  fun loadLegacyCategoriesKarmaloop(fromDB: Boolean, forceUpdate: Boolean) = flow {
    try {
      emit(BaseResult.Loading(null))
      // load form LOCAL
      var categoryRootId: Int? = UserStore.getSourceCategoryRootMainId()
      var magentoCategories = categoryDao.getMagentoCategory()
      if (!magentoCategories.isNullOrEmpty()) {
        val categories = magentoCategories.filter { it.level == 1 }.sortedBy { it.position }.map { magentoCategoryToCategory(magentoCategories, it) }
        emit(BaseResult.Success(categories))
      }

      // Unlike the non-legacy loaders, this uses isNullOrEmpty, so an empty cache triggers the
      // remote fetch even when fromDB is true.
      if (!fromDB || magentoCategories.isNullOrEmpty()) {
        // load form REMOTE
        val res = magentoService.getExtendListCategories(null)
        val categories = mutableListOf<Category>()
        val mCategories = mutableListOf<MagentoCategory>()
        val body = res.body()
        if (body != null) {
          categoryRootId = body.id
          // The root id is saved to UserStore before any mapping. If it is null, the !! throws and
          // the catch emits Error before anything is written to the DAO.
          UserStore.setCategoryRootMainId(categoryRootId!!)
          // The whole response becomes a single Category built from body with the fixed "st_pkndr"
          // argument, which categoryToMagentoCategories then flattens into rows.
          categories.add(legacyCategoryToCategory(body, "st_pkndr", false))
        }
        categories.forEach {
          mCategories.addAll(categoryToMagentoCategories(it))
        }
        categoryDao.updateMagentoCategories(mCategories)
        magentoCategories = categoryDao.getMagentoCategory()
        if (!magentoCategories.isNullOrEmpty()) {
          val menu = magentoCategories.filter { it.level == 1 }.sortedBy { it.position }.map { magentoCategoryToCategory(magentoCategories, it) }
          emit(BaseResult.Success(menu))
        }
      }
    } catch (ex: Exception) {
      emit(BaseResult.Error(ex, ex.message ?: "Network Error"))
    }
  }.flowOn(Dispatchers.IO)

  /**
   * Same flow as loadLegacyCategoriesKarmaloop, except that body.id is stored without the !!
   * check.
   */
  fun loadLegacyCategoriesPNDR(fromDB: Boolean) = flow {
    try {
      var categoryRootId: Int? = UserStore.getSourceCategoryRootMainId()
      emit(BaseResult.Loading(null))
      // load form LOCAL
      var magentoCategories = categoryDao.getMagentoCategory()
      if (!magentoCategories.isNullOrEmpty()) {
        val categories = magentoCategories.filter { it.level == 1 }.sortedBy { it.position }.map { magentoCategoryToCategory(magentoCategories, it) }
        emit(BaseResult.Success(categories))
      }

      if (!fromDB || magentoCategories.isNullOrEmpty()) {
        // load form REMOTE
        val res = magentoService.getExtendListCategories(null)
        val categories = mutableListOf<Category>()
        val mCategories = mutableListOf<MagentoCategory>()
        val body = res.body()
        if (body != null) {
          // The root id is only stored when a body arrives. A null body leaves any previously
          // stored id untouched and sends an empty list to the DAO.
          UserStore.setCategoryRootMainId(body.id)
          categoryRootId = body.id
          categories.add(legacyCategoryToCategory(body, "st_pkndr", false))
        }
        categories.forEach {
          mCategories.addAll(categoryToMagentoCategories(it))
        }
        categoryDao.updateMagentoCategories(mCategories)
        magentoCategories = categoryDao.getMagentoCategory()
        if (!magentoCategories.isNullOrEmpty()) {
          val menu = magentoCategories.filter { it.level == 1 }.sortedBy { it.position }.map { magentoCategoryToCategory(magentoCategories, it) }
          emit(BaseResult.Success(menu))
        }
        res.errorBody()
      }
    } catch (ex: Exception) {
      emit(BaseResult.Error(ex, ex.message ?: "Network Error"))
    }
  }.flowOn(Dispatchers.IO)

  /**
   * run builds the ParseMerchandiseUrlParam once, when the method is called. The returned flow
   * captures it, so each collection resends the same request object.
   */
  fun parseMerchandisingUrl(link: String) = run {
    val req = ParseMerchandiseUrlParam(link = link)
    flow {
      try {
        emit(BaseResult.Loading(null))
        // The response body is emitted as-is; a null body ends the flow after Loading.
        val response = magentoService.parseMerchandisingUrl(req)
        val responseData = response.body()
        if (responseData != null) {
          emit(BaseResult.Success(responseData))
        }
        response.errorBody()
      } catch (ex: Exception) {
        emit(BaseResult.Error(ex, ex.message ?: "Network Error"))
      }
    }.flowOn(Dispatchers.IO)
  }

}
