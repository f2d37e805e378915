package com.seldetra.core.android.common.persistence

import dbutil.SchemaHelper
import app.compose.SqlUtils
import dbutil.TableInfoReader
import androidx.room.K_2
import androidx.room.L_2
import androidx.room.l_2
import kotlin.reflect.KClass
import p5.g_2
import p5.j_2

/**
 * "LocalVariableName" is what allows the underscore-prefixed locals used throughout, such as
 * _columnsRaffle.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName", "SENSELESS_COMPARISON")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO is built only on first access, and that instance is returned on every later call.
   * Kotlin's default lazy is synchronized, so two threads asking at once still get one instance.
   * Passing this is fine because the lambda runs only when an accessor below reads .value, after
   * construction has finished.
   */
  private val _loqateRetrieveItemDao: Lazy<LoqateRetrieveItemDao> = lazy {
    LoqateRetrieveItemDao_Impl(this)
  }

  private val _magentoCategoryDao: Lazy<MagentoCategoryDao> = lazy {
    MagentoCategoryDao_Impl(this)
  }

  private val _countryDao: Lazy<CountryDao> = lazy {
    CountryDao_Impl(this)
  }

  private val _notificationDao: Lazy<NotificationDao> = lazy {
    NotificationDao_Impl(this)
  }

  private val _raffleDao: Lazy<RaffleDao> = lazy {
    RaffleDao_Impl(this)
  }

  private val _raffleEnrolledDao: Lazy<RaffleEnrolledDao> = lazy {
    RaffleEnrolledDao_Impl(this)
  }

  private val _storeDao: Lazy<StoreDao> = lazy {
    StoreDao_Impl(this)
  }

  private val _onlineProductDao: Lazy<OnlineProductDao> = lazy {
    OnlineProductDao_Impl(this)
  }

  private val _salesTokenDao: Lazy<SalesTokenDao> = lazy {
    SalesTokenDao_Impl(this)
  }

  private val _searchHistoryDao: Lazy<SearchHistoryDao> = lazy {
    SearchHistoryDao_Impl(this)
  }

  private val _wishListShortDao: Lazy<WishListShortDao> = lazy {
    WishListShortDao_Impl(this)
  }

  private val _productViewedShortDao: Lazy<ProductViewedShortDao> = lazy {
    ProductViewedShortDao_Impl(this)
  }

  private val _userDao: Lazy<UserDao> = lazy {
    UserDao_Impl(this)
  }

  private val _notifyProductDao: Lazy<NotifyProductDao> = lazy {
    NotifyProductDao_Impl(this)
  }

  private val _rafflePushDataDao: Lazy<RafflePushDataDao> = lazy {
    RafflePushDataDao_Impl(this)
  }

  private val _ticketDraftDao: Lazy<TicketDraftDao> = lazy {
    TicketDraftDao_Impl(this)
  }

  private val _greenRewardsDao: Lazy<GreenRewardsDao> = lazy {
    GreenRewardsDao_Impl(this)
  }

  /**
   * Returns a new delegate on every call. The first string passed here must stay identical to the
   * one inserted into room_master_table in createAllTables. The two are separate literals, so
   * editing one alone makes them disagree.
   */
  public override fun createOpenDelegate(): L_2 {
    val _openDelegate = object : L_2(27, "9f13267cf3ed7a5e818999501710a760", "de138be1f23dc6fc60c19f9225d916a5") {
      // Every statement uses IF NOT EXISTS. On a database that already has a table, that table
      // keeps its rows and its old column layout, and any difference only shows up in
      // onValidateSchema.
      public override fun createAllTables(connection: s5.a_2) {
        // The explicit NOT NULL on a TEXT primary key matters because SQLite otherwise admits NULL
        // into a non-INTEGER primary key column, and several NULL ids could then coexist.
        SqlUtils.executeSql("CREATE TABLE IF NOT EXISTS `loqate_retrieve_item` (`id` TEXT NOT NULL, `building_number` TEXT, `street` TEXT, `city` TEXT, `line_one` TEXT, `line_two` TEXT, `state_code` TEXT, `state_title` TEXT, `postal_code` TEXT, `country_title` TEXT, `country_code` TEXT, `address_label` TEXT, PRIMARY KEY(`id`))", connection)
        // Besides the key, position, parent_uuid and category_type are the only NOT NULL columns,
        // so every insert must supply all three.
        SqlUtils.executeSql("CREATE TABLE IF NOT EXISTS `magento_category` (`uuid` TEXT NOT NULL, `id` INTEGER, `title` TEXT, `image_url` TEXT, `level` INTEGER, `link` TEXT, `position` INTEGER NOT NULL, `parent_id` INTEGER, `parent_uuid` TEXT NOT NULL, `display_mode` TEXT, `landing_page` INTEGER, `category_type` TEXT NOT NULL, PRIMARY KEY(`uuid`))", connection)
        SqlUtils.executeSql("CREATE TABLE IF NOT EXISTS `countries` (`id` TEXT NOT NULL, `two_letter_abbreviation` TEXT, `three_letter_abbreviation` TEXT, `full_name_locale` TEXT, `full_name_english` TEXT, PRIMARY KEY(`id`))", connection)
        SqlUtils.executeSql("CREATE TABLE IF NOT EXISTS `available_region` (`id` TEXT NOT NULL, `country_id` TEXT, `code` TEXT, `name` TEXT, PRIMARY KEY(`id`))", connection)
        // AUTOINCREMENT keeps ids from being reused. With rows 1, 2 and 3, deleting 3 and
        // inserting again yields 4, not 3. SQLite records the highest id handed out in
        // sqlite_sequence for this.
        SqlUtils.executeSql("CREATE TABLE IF NOT EXISTS `notification_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `body_text` TEXT, `save_date` INTEGER, `expiration_date` INTEGER, `image_url` TEXT, `user_email` TEXT, `type` TEXT, `deep_link` TEXT, `token_for_buy` TEXT, `sales_token_start_date` TEXT, `sales_token_expiration_date` TEXT, `use_start_time_sales_token` TEXT, `use_sales_token` TEXT, `raffle_id` TEXT, `token` TEXT, `is_from_image` TEXT, `priority` INTEGER, `show_timer` INTEGER, `important` INTEGER, `important_showing` INTEGER)", connection)
        // raffle_id is supplied by the caller, not AUTOINCREMENT. A second row with an existing
        // raffle_id breaks the key, and the inserting statement's conflict clause decides whether
        // that fails or replaces.
        SqlUtils.executeSql("CREATE TABLE IF NOT EXISTS `raffle` (`raffle_id` INTEGER NOT NULL, `id` INTEGER, `code` TEXT, `label_status` TEXT, `customer_attribute` TEXT, `product_name` TEXT, `error_message` TEXT, `product_image` TEXT, `date_release` TEXT, `status_code` TEXT, `token` TEXT, `expiration_date` TEXT, `release_time` TEXT, `instructions` TEXT, `pickup_date_start` TEXT, `pickup_date_end` TEXT, `required` INTEGER, `radius` REAL, `pickup_information` TEXT, `is_used_sales_token` INTEGER, `store_code` TEXT, `product_id` INTEGER, `pickup_time_end` TEXT, `sku` TEXT, `pickup_time_start` TEXT, `color` TEXT, `brand` TEXT, `is_registered` INTEGER, `error_code` INTEGER, `card_image` TEXT, `share_text` TEXT, `share_url` TEXT, `state` TEXT, `store_id` INTEGER, `is_virtual` INTEGER, PRIMARY KEY(`raffle_id`))", connection)
        // Keyed by raffle_id alone, so this table holds at most one attribute per raffle. No
        // foreign key ties it to raffle, so deleting a raffle row leaves its code_attribute row in
        // place.
        SqlUtils.executeSql("CREATE TABLE IF NOT EXISTS `code_attribute` (`raffle_id` INTEGER NOT NULL, `attribute` TEXT NOT NULL, PRIMARY KEY(`raffle_id`))", connection)
        // Opening hours are stored as a status, an open and a close column for each weekday: 7 × 3
        // = 21 columns, each mirrored one for one in the validation map.
        SqlUtils.executeSql("CREATE TABLE IF NOT EXISTS `store` (`store_locator_id` INTEGER NOT NULL, `store_name` TEXT, `phone` TEXT, `address` TEXT, `latitude` REAL, `longitude` REAL, `state` TEXT, `city` TEXT, `zipcode` TEXT, `sort_order` INTEGER, `image_small` TEXT, `image_large` TEXT, `store_code` TEXT, `time_zone` TEXT, `monday_status` INTEGER, `tuesday_status` INTEGER, `wednesday_status` INTEGER, `thursday_status` INTEGER, `friday_status` INTEGER, `saturday_status` INTEGER, `sunday_status` INTEGER, `monday_open` TEXT, `tuesday_open` TEXT, `wednesday_open` TEXT, `thursday_open` TEXT, `friday_open` TEXT, `saturday_open` TEXT, `sunday_open` TEXT, `monday_close` TEXT, `tuesday_close` TEXT, `wednesday_close` TEXT, `thursday_close` TEXT, `friday_close` TEXT, `saturday_close` TEXT, `sunday_close` TEXT, PRIMARY KEY(`store_locator_id`))", connection)
        SqlUtils.executeSql("CREATE TABLE IF NOT EXISTS `online_product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parent_sku` TEXT, `title` TEXT, `selected_size` TEXT, `code` TEXT, `date_release` TEXT, `product_sku` TEXT, `brand` TEXT, `image` TEXT, `sales_token_state` INTEGER)", connection)
        // raffle_id is TEXT here, while raffle and raffle_enrolled store raffle_id as INTEGER. The
        // names match but the stored types do not.
        SqlUtils.executeSql("CREATE TABLE IF NOT EXISTS `sales_token` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `message` TEXT, `raffle_id` TEXT, `type` TEXT, `user_id` TEXT, `token_for_buy` TEXT, `st_push_massage` TEXT, `st_push_message_short` TEXT, `is_show_banner` INTEGER, `sku` TEXT, `expiration_date` TEXT, `finish_alert_timeout` INTEGER, `is_online` INTEGER, `finish_alert_message` TEXT, `image` TEXT, `configurable_sku` TEXT)", connection)
        // Every column is NOT NULL, so a search entry cannot be saved without create_at, text and
        // email.
        SqlUtils.executeSql("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_at` TEXT NOT NULL, `text` TEXT NOT NULL, `email` TEXT NOT NULL)", connection)
        // sku has no unique index, so the same sku can appear in several rows. The same holds for
        // product_viewed_short.
        SqlUtils.executeSql("CREATE TABLE IF NOT EXISTS `wish_list_short` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sku` TEXT NOT NULL)", connection)
        SqlUtils.executeSql("CREATE TABLE IF NOT EXISTS `product_viewed_short` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sku` TEXT NOT NULL)", connection)
        // There is one row per email, the primary key. id and uid are nullable and not unique, so
        // a lookup by either can match several rows or none.
        SqlUtils.executeSql("CREATE TABLE IF NOT EXISTS `user_profile` (`email` TEXT NOT NULL, `id` TEXT, `last_name` TEXT, `first_name` TEXT, `uid` TEXT, `loyalty_card_active` INTEGER, PRIMARY KEY(`email`))", connection)
        // Keyed by email like user_profile, but no constraint links the two tables.
        SqlUtils.executeSql("CREATE TABLE IF NOT EXISTS `seller_profile` (`email` TEXT NOT NULL, `user_name` TEXT, `avatar` TEXT, PRIMARY KEY(`email`))", connection)
        // The key allows at most one row per sku.
        SqlUtils.executeSql("CREATE TABLE IF NOT EXISTS `notify_product` (`sku` TEXT NOT NULL, `date` TEXT, PRIMARY KEY(`sku`))", connection)
        // Only one row can exist per raffle_id, stored as TEXT. create_at and expiration_date are
        // INTEGER columns here, while expiration_date in raffle is TEXT, so values do not carry
        // across without conversion.
        SqlUtils.executeSql("CREATE TABLE IF NOT EXISTS `raffle_push_data` (`raffle_id` TEXT NOT NULL, `state` TEXT, `title` TEXT, `message` TEXT, `type` TEXT, `user_id` TEXT, `token` TEXT, `token_for_buy` TEXT, `create_at` INTEGER, `expiration_date` INTEGER, PRIMARY KEY(`raffle_id`))", connection)
        // product_draft_id is a plain nullable INTEGER. No foreign key links it to
        // ticket_draft_product, so deleting a draft product leaves its image rows unless they are
        // removed separately.
        SqlUtils.executeSql("CREATE TABLE IF NOT EXISTS `ticket_draft_images` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_draft_id` INTEGER, `device_path` TEXT, `name` TEXT, `path` TEXT, `file` TEXT, `url` TEXT, `created_at` TEXT, `updated_at` TEXT)", connection)
        SqlUtils.executeSql("CREATE TABLE IF NOT EXISTS `ticket_draft_product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `brand` TEXT, `color` TEXT, `condition` TEXT, `description` TEXT, `gender` TEXT, `name` TEXT, `price` TEXT, `size` TEXT, `status` INTEGER, `created_at` TEXT, `updated_at` TEXT, `product_id` INTEGER)", connection)
        SqlUtils.executeSql("CREATE TABLE IF NOT EXISTS `ticket_draft_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `email` TEXT, `super_type` TEXT, `type` TEXT, `store_code` TEXT, `created_at` TEXT, `updated_at` TEXT, `ticket_id` INTEGER)", connection)
        SqlUtils.executeSql("CREATE TABLE IF NOT EXISTS `green_rewards` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT, `enroll_date` TEXT, `is_synced` INTEGER)", connection)
        SqlUtils.executeSql("CREATE TABLE IF NOT EXISTS `green_rewards_steps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `steps` INTEGER, `user_id` TEXT, `is_synced` INTEGER)", connection)
        // Allows one row per date value. A second row with a date already present violates the
        // index, and the statement's conflict clause decides whether it fails or replaces. date is
        // nullable, and SQLite treats NULLs as distinct in a unique index, so any number of rows
        // may have a NULL date. The index must be declared identically in the validation set for
        // this table.
        SqlUtils.executeSql("CREATE UNIQUE INDEX IF NOT EXISTS `index_green_rewards_steps_date` ON `green_rewards_steps` (`date`)", connection)
        SqlUtils.executeSql("CREATE TABLE IF NOT EXISTS `green_rewards_challenge` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT, `title` TEXT, `description` TEXT, `code` TEXT, `type` TEXT, `target` INTEGER, `duration` INTEGER, `reward_amount` INTEGER, `text_title` TEXT, `text_goal` TEXT, `text_rewards` TEXT, `text_success` TEXT, `text_msg_0` TEXT, `text_msg_50` TEXT, `text_msg_100` TEXT, `text_msg_150` TEXT, `enroll_date` TEXT, `finish_date` TEXT)", connection)
        // Same columns, types, order and key as raffle, but a separate table. A column added to
        // one is not added to the other, and each has its own validation block.
        SqlUtils.executeSql("CREATE TABLE IF NOT EXISTS `raffle_enrolled` (`raffle_id` INTEGER NOT NULL, `id` INTEGER, `code` TEXT, `label_status` TEXT, `customer_attribute` TEXT, `product_name` TEXT, `error_message` TEXT, `product_image` TEXT, `date_release` TEXT, `status_code` TEXT, `token` TEXT, `expiration_date` TEXT, `release_time` TEXT, `instructions` TEXT, `pickup_date_start` TEXT, `pickup_date_end` TEXT, `required` INTEGER, `radius` REAL, `pickup_information` TEXT, `is_used_sales_token` INTEGER, `store_code` TEXT, `product_id` INTEGER, `pickup_time_end` TEXT, `sku` TEXT, `pickup_time_start` TEXT, `color` TEXT, `brand` TEXT, `is_registered` INTEGER, `error_code` INTEGER, `card_image` TEXT, `share_text` TEXT, `share_url` TEXT, `state` TEXT, `store_id` INTEGER, `is_virtual` INTEGER, PRIMARY KEY(`raffle_id`))", connection)
        // Created with IF NOT EXISTS and absent from dropAllTables and clearAllTables, so it
        // outlives both.
        SqlUtils.executeSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection)
        // The fixed id makes INSERT OR REPLACE overwrite the single row instead of adding another
        // each time this runs.
        SqlUtils.executeSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9f13267cf3ed7a5e818999501710a760')", connection)
      }

      // Drops the 24 entity tables and nothing else. With no foreign keys, the order carries no
      // dependency. Dropping green_rewards_steps removes its unique index along with it, so no
      // DROP INDEX is needed. room_master_table stays.
      public override fun dropAllTables(connection: s5.a_2) {
        SqlUtils.executeSql("DROP TABLE IF EXISTS `loqate_retrieve_item`", connection)
        SqlUtils.executeSql("DROP TABLE IF EXISTS `magento_category`", connection)
        SqlUtils.executeSql("DROP TABLE IF EXISTS `countries`", connection)
        SqlUtils.executeSql("DROP TABLE IF EXISTS `available_region`", connection)
        SqlUtils.executeSql("DROP TABLE IF EXISTS `notification_message`", connection)
        SqlUtils.executeSql("DROP TABLE IF EXISTS `raffle`", connection)
        SqlUtils.executeSql("DROP TABLE IF EXISTS `code_attribute`", connection)
        SqlUtils.executeSql("DROP TABLE IF EXISTS `store`", connection)
        SqlUtils.executeSql("DROP TABLE IF EXISTS `online_product`", connection)
        SqlUtils.executeSql("DROP TABLE IF EXISTS `sales_token`", connection)
        SqlUtils.executeSql("DROP TABLE IF EXISTS `search_history`", connection)
        SqlUtils.executeSql("DROP TABLE IF EXISTS `wish_list_short`", connection)
        SqlUtils.executeSql("DROP TABLE IF EXISTS `product_viewed_short`", connection)
        SqlUtils.executeSql("DROP TABLE IF EXISTS `user_profile`", connection)
        SqlUtils.executeSql("DROP TABLE IF EXISTS `seller_profile`", connection)
        SqlUtils.executeSql("DROP TABLE IF EXISTS `notify_product`", connection)
        SqlUtils.executeSql("DROP TABLE IF EXISTS `raffle_push_data`", connection)
        SqlUtils.executeSql("DROP TABLE IF EXISTS `ticket_draft_images`", connection)
        SqlUtils.executeSql("DROP TABLE IF EXISTS `ticket_draft_product`", connection)
        SqlUtils.executeSql("DROP TABLE IF EXISTS `ticket_draft_data`", connection)
        SqlUtils.executeSql("DROP TABLE IF EXISTS `green_rewards`", connection)
        SqlUtils.executeSql("DROP TABLE IF EXISTS `green_rewards_steps`", connection)
        SqlUtils.executeSql("DROP TABLE IF EXISTS `green_rewards_challenge`", connection)
        SqlUtils.executeSql("DROP TABLE IF EXISTS `raffle_enrolled`", connection)
      }

      // Nothing runs here after creation; all table setup lives in createAllTables.
      public override fun onCreate(connection: s5.a_2) {
      }

      // Called on every open, not only the first, and always with the connection just opened.
      public override fun onOpen(connection: s5.a_2) {
        `internalInitInvalidationTracker`(connection)
      }

      public override fun onPreMigrate(connection: s5.a_2) {
        SchemaHelper.preMigrate(connection)
      }

      public override fun onPostMigrate(connection: s5.a_2) {
      }

      // Checks the 24 tables in creation order and returns at the first mismatch, so a failure
      // report names only one table even when several differ. Only when all of them match does it
      // return true with a null message.
      public override fun onValidateSchema(connection: s5.a_2): K_2 {
        // Each map key repeats the column name passed in. Across these maps the first argument is
        // 1 only for the column declared PRIMARY KEY in its CREATE statement, the type string
        // copies the declared type, and the last flag is true exactly for NOT NULL columns.
        // Changing a CREATE statement without changing its entries here makes this check fail on
        // every database, new or old.
        val _columnsLoqateRetrieveItem: MutableMap<String, g_2> = LinkedHashMap()
        _columnsLoqateRetrieveItem.put("id", g_2(1, 1, "id", "TEXT", null, true))
        _columnsLoqateRetrieveItem.put("building_number", g_2(0, 1, "building_number", "TEXT", null, false))
        _columnsLoqateRetrieveItem.put("street", g_2(0, 1, "street", "TEXT", null, false))
        _columnsLoqateRetrieveItem.put("city", g_2(0, 1, "city", "TEXT", null, false))
        _columnsLoqateRetrieveItem.put("line_one", g_2(0, 1, "line_one", "TEXT", null, false))
        _columnsLoqateRetrieveItem.put("line_two", g_2(0, 1, "line_two", "TEXT", null, false))
        _columnsLoqateRetrieveItem.put("state_code", g_2(0, 1, "state_code", "TEXT", null, false))
        _columnsLoqateRetrieveItem.put("state_title", g_2(0, 1, "state_title", "TEXT", null, false))
        _columnsLoqateRetrieveItem.put("postal_code", g_2(0, 1, "postal_code", "TEXT", null, false))
        _columnsLoqateRetrieveItem.put("country_title", g_2(0, 1, "country_title", "TEXT", null, false))
        _columnsLoqateRetrieveItem.put("country_code", g_2(0, 1, "country_code", "TEXT", null, false))
        _columnsLoqateRetrieveItem.put("address_label", g_2(0, 1, "address_label", "TEXT", null, false))
        // The element type is Nothing, so this set can never hold an element. That fits the
        // schema, which declares no foreign keys anywhere; adding one means changing this type as
        // well as the CREATE statement.
        val _foreignKeysLoqateRetrieveItem: MutableSet<Nothing> = mutableSetOf()
        val _indicesLoqateRetrieveItem: MutableSet<p5.i_2> = mutableSetOf()
        val _infoLoqateRetrieveItem: j_2 = j_2("loqate_retrieve_item", _columnsLoqateRetrieveItem, _foreignKeysLoqateRetrieveItem, _indicesLoqateRetrieveItem)
        val _existingLoqateRetrieveItem: j_2 = TableInfoReader.readTableInfo("loqate_retrieve_item", connection)
        // The whole expected description is compared with what readTableInfo reads from the
        // connection. On a mismatch, both sides are concatenated into the message under Expected
        // and Found.
        if (!_infoLoqateRetrieveItem.equals(_existingLoqateRetrieveItem)) {
          // The message names the table, then in parentheses the entity class that table is
          // checked against.
          return K_2(false, "loqate_retrieve_item(com.seldetra.core.android.common.network.model.loqate.LoqateRetrieveItem).\n" +
                  " Expected:\n" + _infoLoqateRetrieveItem + "\n" +
                  " Found:\n" + _existingLoqateRetrieveItem)
        }
        val _columnsMagentoCategory: MutableMap<String, g_2> = LinkedHashMap()
        _columnsMagentoCategory.put("uuid", g_2(1, 1, "uuid", "TEXT", null, true))
        _columnsMagentoCategory.put("id", g_2(0, 1, "id", "INTEGER", null, false))
        _columnsMagentoCategory.put("title", g_2(0, 1, "title", "TEXT", null, false))
        _columnsMagentoCategory.put("image_url", g_2(0, 1, "image_url", "TEXT", null, false))
        _columnsMagentoCategory.put("level", g_2(0, 1, "level", "INTEGER", null, false))
        _columnsMagentoCategory.put("link", g_2(0, 1, "link", "TEXT", null, false))
        // position is the one INTEGER column in this table flagged non-null, matching its NOT NULL
        // in createAllTables.
        _columnsMagentoCategory.put("position", g_2(0, 1, "position", "INTEGER", null, true))
        _columnsMagentoCategory.put("parent_id", g_2(0, 1, "parent_id", "INTEGER", null, false))
        _columnsMagentoCategory.put("parent_uuid", g_2(0, 1, "parent_uuid", "TEXT", null, true))
        _columnsMagentoCategory.put("display_mode", g_2(0, 1, "display_mode", "TEXT", null, false))
        _columnsMagentoCategory.put("landing_page", g_2(0, 1, "landing_page", "INTEGER", null, false))
        _columnsMagentoCategory.put("category_type", g_2(0, 1, "category_type", "TEXT", null, true))
        val _foreignKeysMagentoCategory: MutableSet<Nothing> = mutableSetOf()
        val _indicesMagentoCategory: MutableSet<p5.i_2> = mutableSetOf()
        val _infoMagentoCategory: j_2 = j_2("magento_category", _columnsMagentoCategory, _foreignKeysMagentoCategory, _indicesMagentoCategory)
        val _existingMagentoCategory: j_2 = TableInfoReader.readTableInfo("magento_category", connection)
        if (!_infoMagentoCategory.equals(_existingMagentoCategory)) {
          return K_2(false, "magento_category(com.seldetra.core.android.product.repo.model.MagentoCategory).\n" +
                  " Expected:\n" + _infoMagentoCategory + "\n" +
                  " Found:\n" + _existingMagentoCategory)
        }
        val _columnsCountries: MutableMap<String, g_2> = LinkedHashMap()
        _columnsCountries.put("id", g_2(1, 1, "id", "TEXT", null, true))
        _columnsCountries.put("two_letter_abbreviation", g_2(0, 1, "two_letter_abbreviation", "TEXT", null, false))
        _columnsCountries.put("three_letter_abbreviation", g_2(0, 1, "three_letter_abbreviation", "TEXT", null, false))
        _columnsCountries.put("full_name_locale", g_2(0, 1, "full_name_locale", "TEXT", null, false))
        _columnsCountries.put("full_name_english", g_2(0, 1, "full_name_english", "TEXT", null, false))
        val _foreignKeysCountries: MutableSet<Nothing> = mutableSetOf()
        val _indicesCountries: MutableSet<p5.i_2> = mutableSetOf()
        val _infoCountries: j_2 = j_2("countries", _columnsCountries, _foreignKeysCountries, _indicesCountries)
        val _existingCountries: j_2 = TableInfoReader.readTableInfo("countries", connection)
        if (!_infoCountries.equals(_existingCountries)) {
          return K_2(false, "countries(com.seldetra.core.android.addressBook.model.Countries).\n" +
                  " Expected:\n" + _infoCountries + "\n" +
                  " Found:\n" + _existingCountries)
        }
        val _columnsAvailableRegion: MutableMap<String, g_2> = LinkedHashMap()
        _columnsAvailableRegion.put("id", g_2(1, 1, "id", "TEXT", null, true))
        _columnsAvailableRegion.put("country_id", g_2(0, 1, "country_id", "TEXT", null, false))
        _columnsAvailableRegion.put("code", g_2(0, 1, "code", "TEXT", null, false))
        _columnsAvailableRegion.put("name", g_2(0, 1, "name", "TEXT", null, false))
        val _foreignKeysAvailableRegion: MutableSet<Nothing> = mutableSetOf()
        val _indicesAvailableRegion: MutableSet<p5.i_2> = mutableSetOf()
        val _infoAvailableRegion: j_2 = j_2("available_region", _columnsAvailableRegion, _foreignKeysAvailableRegion, _indicesAvailableRegion)
        val _existingAvailableRegion: j_2 = TableInfoReader.readTableInfo("available_region", connection)
        if (!_infoAvailableRegion.equals(_existingAvailableRegion)) {
          return K_2(false, "available_region(com.seldetra.core.android.addressBook.model.AvailableRegion).\n" +
                  " Expected:\n" + _infoAvailableRegion + "\n" +
                  " Found:\n" + _existingAvailableRegion)
        }
        val _columnsNotificationMessage: MutableMap<String, g_2> = LinkedHashMap()
        _columnsNotificationMessage.put("id", g_2(1, 1, "id", "INTEGER", null, true))
        _columnsNotificationMessage.put("title", g_2(0, 1, "title", "TEXT", null, false))
        _columnsNotificationMessage.put("body_text", g_2(0, 1, "body_text", "TEXT", null, false))
        _columnsNotificationMessage.put("save_date", g_2(0, 1, "save_date", "INTEGER", null, false))
        _columnsNotificationMessage.put("expiration_date", g_2(0, 1, "expiration_date", "INTEGER", null, false))
        _columnsNotificationMessage.put("image_url", g_2(0, 1, "image_url", "TEXT", null, false))
        _columnsNotificationMessage.put("user_email", g_2(0, 1, "user_email", "TEXT", null, false))
        _columnsNotificationMessage.put("type", g_2(0, 1, "type", "TEXT", null, false))
        _columnsNotificationMessage.put("deep_link", g_2(0, 1, "deep_link", "TEXT", null, false))
        _columnsNotificationMessage.put("token_for_buy", g_2(0, 1, "token_for_buy", "TEXT", null, false))
        _columnsNotificationMessage.put("sales_token_start_date", g_2(0, 1, "sales_token_start_date", "TEXT", null, false))
        _columnsNotificationMessage.put("sales_token_expiration_date", g_2(0, 1, "sales_token_expiration_date", "TEXT", null, false))
        _columnsNotificationMessage.put("use_start_time_sales_token", g_2(0, 1, "use_start_time_sales_token", "TEXT", null, false))
        _columnsNotificationMessage.put("use_sales_token", g_2(0, 1, "use_sales_token", "TEXT", null, false))
        _columnsNotificationMessage.put("raffle_id", g_2(0, 1, "raffle_id", "TEXT", null, false))
        _columnsNotificationMessage.put("token", g_2(0, 1, "token", "TEXT", null, false))
        _columnsNotificationMessage.put("is_from_image", g_2(0, 1, "is_from_image", "TEXT", null, false))
        _columnsNotificationMessage.put("priority", g_2(0, 1, "priority", "INTEGER", null, false))
        _columnsNotificationMessage.put("show_timer", g_2(0, 1, "show_timer", "INTEGER", null, false))
        _columnsNotificationMessage.put("important", g_2(0, 1, "important", "INTEGER", null, false))
        _columnsNotificationMessage.put("important_showing", g_2(0, 1, "important_showing", "INTEGER", null, false))
        val _foreignKeysNotificationMessage: MutableSet<Nothing> = mutableSetOf()
        val _indicesNotificationMessage: MutableSet<p5.i_2> = mutableSetOf()
        val _infoNotificationMessage: j_2 = j_2("notification_message", _columnsNotificationMessage, _foreignKeysNotificationMessage, _indicesNotificationMessage)
        val _existingNotificationMessage: j_2 = TableInfoReader.readTableInfo("notification_message", connection)
        if (!_infoNotificationMessage.equals(_existingNotificationMessage)) {
          return K_2(false, "notification_message(com.seldetra.core.android.notifications.model.NotificationMessage).\n" +
                  " Expected:\n" + _infoNotificationMessage + "\n" +
                  " Found:\n" + _existingNotificationMessage)
        }
        val _columnsRaffle: MutableMap<String, g_2> = LinkedHashMap()
        // raffle_id leads and is the key, as in the CREATE statement. The separate id column is
        // nullable and not unique.
        _columnsRaffle.put("raffle_id", g_2(1, 1, "raffle_id", "INTEGER", null, true))
        _columnsRaffle.put("id", g_2(0, 1, "id", "INTEGER", null, false))
        _columnsRaffle.put("code", g_2(0, 1, "code", "TEXT", null, false))
        _columnsRaffle.put("label_status", g_2(0, 1, "label_status", "TEXT", null, false))
        _columnsRaffle.put("customer_attribute", g_2(0, 1, "customer_attribute", "TEXT", null, false))
        _columnsRaffle.put("product_name", g_2(0, 1, "product_name", "TEXT", null, false))
        _columnsRaffle.put("error_message", g_2(0, 1, "error_message", "TEXT", null, false))
        _columnsRaffle.put("product_image", g_2(0, 1, "product_image", "TEXT", null, false))
        _columnsRaffle.put("date_release", g_2(0, 1, "date_release", "TEXT", null, false))
        _columnsRaffle.put("status_code", g_2(0, 1, "status_code", "TEXT", null, false))
        _columnsRaffle.put("token", g_2(0, 1, "token", "TEXT", null, false))
        _columnsRaffle.put("expiration_date", g_2(0, 1, "expiration_date", "TEXT", null, false))
        _columnsRaffle.put("release_time", g_2(0, 1, "release_time", "TEXT", null, false))
        _columnsRaffle.put("instructions", g_2(0, 1, "instructions", "TEXT", null, false))
        _columnsRaffle.put("pickup_date_start", g_2(0, 1, "pickup_date_start", "TEXT", null, false))
        _columnsRaffle.put("pickup_date_end", g_2(0, 1, "pickup_date_end", "TEXT", null, false))
        _columnsRaffle.put("required", g_2(0, 1, "required", "INTEGER", null, false))
        _columnsRaffle.put("radius", g_2(0, 1, "radius", "REAL", null, false))
        _columnsRaffle.put("pickup_information", g_2(0, 1, "pickup_information", "TEXT", null, false))
        _columnsRaffle.put("is_used_sales_token", g_2(0, 1, "is_used_sales_token", "INTEGER", null, false))
        _columnsRaffle.put("store_code", g_2(0, 1, "store_code", "TEXT", null, false))
        _columnsRaffle.put("product_id", g_2(0, 1, "product_id", "INTEGER", null, false))
        _columnsRaffle.put("pickup_time_end", g_2(0, 1, "pickup_time_end", "TEXT", null, false))
        _columnsRaffle.put("sku", g_2(0, 1, "sku", "TEXT", null, false))
        _columnsRaffle.put("pickup_time_start", g_2(0, 1, "pickup_time_start", "TEXT", null, false))
        _columnsRaffle.put("color", g_2(0, 1, "color", "TEXT", null, false))
        _columnsRaffle.put("brand", g_2(0, 1, "brand", "TEXT", null, false))
        _columnsRaffle.put("is_registered", g_2(0, 1, "is_registered", "INTEGER", null, false))
        _columnsRaffle.put("error_code", g_2(0, 1, "error_code", "INTEGER", null, false))
        _columnsRaffle.put("card_image", g_2(0, 1, "card_image", "TEXT", null, false))
        _columnsRaffle.put("share_text", g_2(0, 1, "share_text", "TEXT", null, false))
        _columnsRaffle.put("share_url", g_2(0, 1, "share_url", "TEXT", null, false))
        _columnsRaffle.put("state", g_2(0, 1, "state", "TEXT", null, false))
        _columnsRaffle.put("store_id", g_2(0, 1, "store_id", "INTEGER", null, false))
        _columnsRaffle.put("is_virtual", g_2(0, 1, "is_virtual", "INTEGER", null, false))
        val _foreignKeysRaffle: MutableSet<Nothing> = mutableSetOf()
        val _indicesRaffle: MutableSet<p5.i_2> = mutableSetOf()
        val _infoRaffle: j_2 = j_2("raffle", _columnsRaffle, _foreignKeysRaffle, _indicesRaffle)
        val _existingRaffle: j_2 = TableInfoReader.readTableInfo("raffle", connection)
        if (!_infoRaffle.equals(_existingRaffle)) {
          return K_2(false, "raffle(com.seldetra.core.android.raffle.model.Raffle).\n" +
                  " Expected:\n" + _infoRaffle + "\n" +
                  " Found:\n" + _existingRaffle)
        }
        val _columnsCodeAttribute: MutableMap<String, g_2> = LinkedHashMap()
        _columnsCodeAttribute.put("raffle_id", g_2(1, 1, "raffle_id", "INTEGER", null, true))
        _columnsCodeAttribute.put("attribute", g_2(0, 1, "attribute", "TEXT", null, true))
        val _foreignKeysCodeAttribute: MutableSet<Nothing> = mutableSetOf()
        val _indicesCodeAttribute: MutableSet<p5.i_2> = mutableSetOf()
        val _infoCodeAttribute: j_2 = j_2("code_attribute", _columnsCodeAttribute, _foreignKeysCodeAttribute, _indicesCodeAttribute)
        val _existingCodeAttribute: j_2 = TableInfoReader.readTableInfo("code_attribute", connection)
        if (!_infoCodeAttribute.equals(_existingCodeAttribute)) {
          return K_2(false, "code_attribute(com.seldetra.core.android.raffle.model.CodeAttribute).\n" +
                  " Expected:\n" + _infoCodeAttribute + "\n" +
                  " Found:\n" + _existingCodeAttribute)
        }
        val _columnsStore: MutableMap<String, g_2> = LinkedHashMap()
        _columnsStore.put("store_locator_id", g_2(1, 1, "store_locator_id", "INTEGER", null, true))
        _columnsStore.put("store_name", g_2(0, 1, "store_name", "TEXT", null, false))
        _columnsStore.put("phone", g_2(0, 1, "phone", "TEXT", null, false))
        _columnsStore.put("address", g_2(0, 1, "address", "TEXT", null, false))
        _columnsStore.put("latitude", g_2(0, 1, "latitude", "REAL", null, false))
        _columnsStore.put("longitude", g_2(0, 1, "longitude", "REAL", null, false))
        _columnsStore.put("state", g_2(0, 1, "state", "TEXT", null, false))
        _columnsStore.put("city", g_2(0, 1, "city", "TEXT", null, false))
        _columnsStore.put("zipcode", g_2(0, 1, "zipcode", "TEXT", null, false))
        _columnsStore.put("sort_order", g_2(0, 1, "sort_order", "INTEGER", null, false))
        _columnsStore.put("image_small", g_2(0, 1, "image_small", "TEXT", null, false))
        _columnsStore.put("image_large", g_2(0, 1, "image_large", "TEXT", null, false))
        _columnsStore.put("store_code", g_2(0, 1, "store_code", "TEXT", null, false))
        _columnsStore.put("time_zone", g_2(0, 1, "time_zone", "TEXT", null, false))
        _columnsStore.put("monday_status", g_2(0, 1, "monday_status", "INTEGER", null, false))
        _columnsStore.put("tuesday_status", g_2(0, 1, "tuesday_status", "INTEGER", null, false))
        _columnsStore.put("wednesday_status", g_2(0, 1, "wednesday_status", "INTEGER", null, false))
        _columnsStore.put("thursday_status", g_2(0, 1, "thursday_status", "INTEGER", null, false))
        _columnsStore.put("friday_status", g_2(0, 1, "friday_status", "INTEGER", null, false))
        _columnsStore.put("saturday_status", g_2(0, 1, "saturday_status", "INTEGER", null, false))
        _columnsStore.put("sunday_status", g_2(0, 1, "sunday_status", "INTEGER", null, false))
        _columnsStore.put("monday_open", g_2(0, 1, "monday_open", "TEXT", null, false))
        _columnsStore.put("tuesday_open", g_2(0, 1, "tuesday_open", "TEXT", null, false))
        _columnsStore.put("wednesday_open", g_2(0, 1, "wednesday_open", "TEXT", null, false))
        _columnsStore.put("thursday_open", g_2(0, 1, "thursday_open", "TEXT", null, false))
        _columnsStore.put("friday_open", g_2(0, 1, "friday_open", "TEXT", null, false))
        _columnsStore.put("saturday_open", g_2(0, 1, "saturday_open", "TEXT", null, false))
        _columnsStore.put("sunday_open", g_2(0, 1, "sunday_open", "TEXT", null, false))
        _columnsStore.put("monday_close", g_2(0, 1, "monday_close", "TEXT", null, false))
        _columnsStore.put("tuesday_close", g_2(0, 1, "tuesday_close", "TEXT", null, false))
        _columnsStore.put("wednesday_close", g_2(0, 1, "wednesday_close", "TEXT", null, false))
        _columnsStore.put("thursday_close", g_2(0, 1, "thursday_close", "TEXT", null, false))
        _columnsStore.put("friday_close", g_2(0, 1, "friday_close", "TEXT", null, false))
        _columnsStore.put("saturday_close", g_2(0, 1, "saturday_close", "TEXT", null, false))
        _columnsStore.put("sunday_close", g_2(0, 1, "sunday_close", "TEXT", null, false))
        val _foreignKeysStore: MutableSet<Nothing> = mutableSetOf()
        val _indicesStore: MutableSet<p5.i_2> = mutableSetOf()
        val _infoStore: j_2 = j_2("store", _columnsStore, _foreignKeysStore, _indicesStore)
        val _existingStore: j_2 = TableInfoReader.readTableInfo("store", connection)
        if (!_infoStore.equals(_existingStore)) {
          return K_2(false, "store(com.seldetra.core.android.store.model.Store).\n" +
                  " Expected:\n" + _infoStore + "\n" +
                  " Found:\n" + _existingStore)
        }
        val _columnsOnlineProduct: MutableMap<String, g_2> = LinkedHashMap()
        _columnsOnlineProduct.put("id", g_2(1, 1, "id", "INTEGER", null, true))
        _columnsOnlineProduct.put("parent_sku", g_2(0, 1, "parent_sku", "TEXT", null, false))
        _columnsOnlineProduct.put("title", g_2(0, 1, "title", "TEXT", null, false))
        _columnsOnlineProduct.put("selected_size", g_2(0, 1, "selected_size", "TEXT", null, false))
        _columnsOnlineProduct.put("code", g_2(0, 1, "code", "TEXT", null, false))
        _columnsOnlineProduct.put("date_release", g_2(0, 1, "date_release", "TEXT", null, false))
        _columnsOnlineProduct.put("product_sku", g_2(0, 1, "product_sku", "TEXT", null, false))
        _columnsOnlineProduct.put("brand", g_2(0, 1, "brand", "TEXT", null, false))
        _columnsOnlineProduct.put("image", g_2(0, 1, "image", "TEXT", null, false))
        _columnsOnlineProduct.put("sales_token_state", g_2(0, 1, "sales_token_state", "INTEGER", null, false))
        val _foreignKeysOnlineProduct: MutableSet<Nothing> = mutableSetOf()
        val _indicesOnlineProduct: MutableSet<p5.i_2> = mutableSetOf()
        val _infoOnlineProduct: j_2 = j_2("online_product", _columnsOnlineProduct, _foreignKeysOnlineProduct, _indicesOnlineProduct)
        val _existingOnlineProduct: j_2 = TableInfoReader.readTableInfo("online_product", connection)
        if (!_infoOnlineProduct.equals(_existingOnlineProduct)) {
          return K_2(false, "online_product(com.seldetra.core.android.raffle.model.OnlineProduct).\n" +
                  " Expected:\n" + _infoOnlineProduct + "\n" +
                  " Found:\n" + _existingOnlineProduct)
        }
        val _columnsSalesToken: MutableMap<String, g_2> = LinkedHashMap()
        _columnsSalesToken.put("id", g_2(1, 1, "id", "INTEGER", null, true))
        _columnsSalesToken.put("title", g_2(0, 1, "title", "TEXT", null, false))
        _columnsSalesToken.put("message", g_2(0, 1, "message", "TEXT", null, false))
        _columnsSalesToken.put("raffle_id", g_2(0, 1, "raffle_id", "TEXT", null, false))
        _columnsSalesToken.put("type", g_2(0, 1, "type", "TEXT", null, false))
        _columnsSalesToken.put("user_id", g_2(0, 1, "user_id", "TEXT", null, false))
        _columnsSalesToken.put("token_for_buy", g_2(0, 1, "token_for_buy", "TEXT", null, false))
        _columnsSalesToken.put("st_push_massage", g_2(0, 1, "st_push_massage", "TEXT", null, false))
        _columnsSalesToken.put("st_push_message_short", g_2(0, 1, "st_push_message_short", "TEXT", null, false))
        _columnsSalesToken.put("is_show_banner", g_2(0, 1, "is_show_banner", "INTEGER", null, false))
        _columnsSalesToken.put("sku", g_2(0, 1, "sku", "TEXT", null, false))
        _columnsSalesToken.put("expiration_date", g_2(0, 1, "expiration_date", "TEXT", null, false))
        _columnsSalesToken.put("finish_alert_timeout", g_2(0, 1, "finish_alert_timeout", "INTEGER", null, false))
        _columnsSalesToken.put("is_online", g_2(0, 1, "is_online", "INTEGER", null, false))
        _columnsSalesToken.put("finish_alert_message", g_2(0, 1, "finish_alert_message", "TEXT", null, false))
        _columnsSalesToken.put("image", g_2(0, 1, "image", "TEXT", null, false))
        _columnsSalesToken.put("configurable_sku", g_2(0, 1, "configurable_sku", "TEXT", null, false))
        val _foreignKeysSalesToken: MutableSet<Nothing> = mutableSetOf()
        val _indicesSalesToken: MutableSet<p5.i_2> = mutableSetOf()
        val _infoSalesToken: j_2 = j_2("sales_token", _columnsSalesToken, _foreignKeysSalesToken, _indicesSalesToken)
        val _existingSalesToken: j_2 = TableInfoReader.readTableInfo("sales_token", connection)
        if (!_infoSalesToken.equals(_existingSalesToken)) {
          return K_2(false, "sales_token(com.seldetra.core.android.raffle.model.SalesToken).\n" +
                  " Expected:\n" + _infoSalesToken + "\n" +
                  " Found:\n" + _existingSalesToken)
        }
        val _columnsSearchHistory: MutableMap<String, g_2> = LinkedHashMap()
        _columnsSearchHistory.put("id", g_2(1, 1, "id", "INTEGER", null, true))
        _columnsSearchHistory.put("create_at", g_2(0, 1, "create_at", "TEXT", null, true))
        _columnsSearchHistory.put("text", g_2(0, 1, "text", "TEXT", null, true))
        _columnsSearchHistory.put("email", g_2(0, 1, "email", "TEXT", null, true))
        val _foreignKeysSearchHistory: MutableSet<Nothing> = mutableSetOf()
        val _indicesSearchHistory: MutableSet<p5.i_2> = mutableSetOf()
        val _infoSearchHistory: j_2 = j_2("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory)
        val _existingSearchHistory: j_2 = TableInfoReader.readTableInfo("search_history", connection)
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return K_2(false, "search_history(com.seldetra.core.android.search.model.SearchHistory).\n" +
                  " Expected:\n" + _infoSearchHistory + "\n" +
                  " Found:\n" + _existingSearchHistory)
        }
        val _columnsWishListShort: MutableMap<String, g_2> = LinkedHashMap()
        _columnsWishListShort.put("id", g_2(1, 1, "id", "INTEGER", null, true))
        _columnsWishListShort.put("sku", g_2(0, 1, "sku", "TEXT", null, true))
        val _foreignKeysWishListShort: MutableSet<Nothing> = mutableSetOf()
        val _indicesWishListShort: MutableSet<p5.i_2> = mutableSetOf()
        val _infoWishListShort: j_2 = j_2("wish_list_short", _columnsWishListShort, _foreignKeysWishListShort, _indicesWishListShort)
        val _existingWishListShort: j_2 = TableInfoReader.readTableInfo("wish_list_short", connection)
        if (!_infoWishListShort.equals(_existingWishListShort)) {
          return K_2(false, "wish_list_short(com.seldetra.core.android.product.repo.model.WishListShort).\n" +
                  " Expected:\n" + _infoWishListShort + "\n" +
                  " Found:\n" + _existingWishListShort)
        }
        val _columnsProductViewedShort: MutableMap<String, g_2> = LinkedHashMap()
        _columnsProductViewedShort.put("id", g_2(1, 1, "id", "INTEGER", null, true))
        _columnsProductViewedShort.put("sku", g_2(0, 1, "sku", "TEXT", null, true))
        val _foreignKeysProductViewedShort: MutableSet<Nothing> = mutableSetOf()
        val _indicesProductViewedShort: MutableSet<p5.i_2> = mutableSetOf()
        val _infoProductViewedShort: j_2 = j_2("product_viewed_short", _columnsProductViewedShort, _foreignKeysProductViewedShort, _indicesProductViewedShort)
        val _existingProductViewedShort: j_2 = TableInfoReader.readTableInfo("product_viewed_short", connection)
        if (!_infoProductViewedShort.equals(_existingProductViewedShort)) {
          return K_2(false, "product_viewed_short(com.seldetra.core.android.product.repo.model.ProductViewedShort).\n" +
                  " Expected:\n" + _infoProductViewedShort + "\n" +
                  " Found:\n" + _existingProductViewedShort)
        }
        val _columnsUserProfile: MutableMap<String, g_2> = LinkedHashMap()
        _columnsUserProfile.put("email", g_2(1, 1, "email", "TEXT", null, true))
        _columnsUserProfile.put("id", g_2(0, 1, "id", "TEXT", null, false))
        _columnsUserProfile.put("last_name", g_2(0, 1, "last_name", "TEXT", null, false))
        _columnsUserProfile.put("first_name", g_2(0, 1, "first_name", "TEXT", null, false))
        _columnsUserProfile.put("uid", g_2(0, 1, "uid", "TEXT", null, false))
        _columnsUserProfile.put("loyalty_card_active", g_2(0, 1, "loyalty_card_active", "INTEGER", null, false))
        val _foreignKeysUserProfile: MutableSet<Nothing> = mutableSetOf()
        val _indicesUserProfile: MutableSet<p5.i_2> = mutableSetOf()
        val _infoUserProfile: j_2 = j_2("user_profile", _columnsUserProfile, _foreignKeysUserProfile, _indicesUserProfile)
        val _existingUserProfile: j_2 = TableInfoReader.readTableInfo("user_profile", connection)
        if (!_infoUserProfile.equals(_existingUserProfile)) {
          return K_2(false, "user_profile(com.seldetra.core.android.raffle.model.UserProfile).\n" +
                  " Expected:\n" + _infoUserProfile + "\n" +
                  " Found:\n" + _existingUserProfile)
        }
        val _columnsSellerProfile: MutableMap<String, g_2> = LinkedHashMap()
        _columnsSellerProfile.put("email", g_2(1, 1, "email", "TEXT", null, true))
        _columnsSellerProfile.put("user_name", g_2(0, 1, "user_name", "TEXT", null, false))
        _columnsSellerProfile.put("avatar", g_2(0, 1, "avatar", "TEXT", null, false))
        val _foreignKeysSellerProfile: MutableSet<Nothing> = mutableSetOf()
        val _indicesSellerProfile: MutableSet<p5.i_2> = mutableSetOf()
        val _infoSellerProfile: j_2 = j_2("seller_profile", _columnsSellerProfile, _foreignKeysSellerProfile, _indicesSellerProfile)
        val _existingSellerProfile: j_2 = TableInfoReader.readTableInfo("seller_profile", connection)
        if (!_infoSellerProfile.equals(_existingSellerProfile)) {
          return K_2(false, "seller_profile(com.seldetra.core.android.raffle.model.SellerProfile).\n" +
                  " Expected:\n" + _infoSellerProfile + "\n" +
                  " Found:\n" + _existingSellerProfile)
        }
        val _columnsNotifyProduct: MutableMap<String, g_2> = LinkedHashMap()
        _columnsNotifyProduct.put("sku", g_2(1, 1, "sku", "TEXT", null, true))
        _columnsNotifyProduct.put("date", g_2(0, 1, "date", "TEXT", null, false))
        val _foreignKeysNotifyProduct: MutableSet<Nothing> = mutableSetOf()
        val _indicesNotifyProduct: MutableSet<p5.i_2> = mutableSetOf()
        val _infoNotifyProduct: j_2 = j_2("notify_product", _columnsNotifyProduct, _foreignKeysNotifyProduct, _indicesNotifyProduct)
        val _existingNotifyProduct: j_2 = TableInfoReader.readTableInfo("notify_product", connection)
        if (!_infoNotifyProduct.equals(_existingNotifyProduct)) {
          return K_2(false, "notify_product(com.seldetra.core.android.product.model.NotifyProduct).\n" +
                  " Expected:\n" + _infoNotifyProduct + "\n" +
                  " Found:\n" + _existingNotifyProduct)
        }
        val _columnsRafflePushData: MutableMap<String, g_2> = LinkedHashMap()
        _columnsRafflePushData.put("raffle_id", g_2(1, 1, "raffle_id", "TEXT", null, true))
        _columnsRafflePushData.put("state", g_2(0, 1, "state", "TEXT", null, false))
        _columnsRafflePushData.put("title", g_2(0, 1, "title", "TEXT", null, false))
        _columnsRafflePushData.put("message", g_2(0, 1, "message", "TEXT", null, false))
        _columnsRafflePushData.put("type", g_2(0, 1, "type", "TEXT", null, false))
        _columnsRafflePushData.put("user_id", g_2(0, 1, "user_id", "TEXT", null, false))
        _columnsRafflePushData.put("token", g_2(0, 1, "token", "TEXT", null, false))
        _columnsRafflePushData.put("token_for_buy", g_2(0, 1, "token_for_buy", "TEXT", null, false))
        _columnsRafflePushData.put("create_at", g_2(0, 1, "create_at", "INTEGER", null, false))
        _columnsRafflePushData.put("expiration_date", g_2(0, 1, "expiration_date", "INTEGER", null, false))
        val _foreignKeysRafflePushData: MutableSet<Nothing> = mutableSetOf()
        val _indicesRafflePushData: MutableSet<p5.i_2> = mutableSetOf()
        val _infoRafflePushData: j_2 = j_2("raffle_push_data", _columnsRafflePushData, _foreignKeysRafflePushData, _indicesRafflePushData)
        val _existingRafflePushData: j_2 = TableInfoReader.readTableInfo("raffle_push_data", connection)
        if (!_infoRafflePushData.equals(_existingRafflePushData)) {
          return K_2(false, "raffle_push_data(com.seldetra.core.android.raffle.model.RafflePushData).\n" +
                  " Expected:\n" + _infoRafflePushData + "\n" +
                  " Found:\n" + _existingRafflePushData)
        }
        val _columnsTicketDraftImages: MutableMap<String, g_2> = LinkedHashMap()
        _columnsTicketDraftImages.put("id", g_2(1, 1, "id", "INTEGER", null, true))
        _columnsTicketDraftImages.put("product_draft_id", g_2(0, 1, "product_draft_id", "INTEGER", null, false))
        _columnsTicketDraftImages.put("device_path", g_2(0, 1, "device_path", "TEXT", null, false))
        _columnsTicketDraftImages.put("name", g_2(0, 1, "name", "TEXT", null, false))
        _columnsTicketDraftImages.put("path", g_2(0, 1, "path", "TEXT", null, false))
        _columnsTicketDraftImages.put("file", g_2(0, 1, "file", "TEXT", null, false))
        _columnsTicketDraftImages.put("url", g_2(0, 1, "url", "TEXT", null, false))
        _columnsTicketDraftImages.put("created_at", g_2(0, 1, "created_at", "TEXT", null, false))
        _columnsTicketDraftImages.put("updated_at", g_2(0, 1, "updated_at", "TEXT", null, false))
        val _foreignKeysTicketDraftImages: MutableSet<Nothing> = mutableSetOf()
        val _indicesTicketDraftImages: MutableSet<p5.i_2> = mutableSetOf()
        val _infoTicketDraftImages: j_2 = j_2("ticket_draft_images", _columnsTicketDraftImages, _foreignKeysTicketDraftImages, _indicesTicketDraftImages)
        val _existingTicketDraftImages: j_2 = TableInfoReader.readTableInfo("ticket_draft_images", connection)
        if (!_infoTicketDraftImages.equals(_existingTicketDraftImages)) {
          return K_2(false, "ticket_draft_images(com.seldetra.core.android.raffle.model.TicketDraftImage).\n" +
                  " Expected:\n" + _infoTicketDraftImages + "\n" +
                  " Found:\n" + _existingTicketDraftImages)
        }
        val _columnsTicketDraftProduct: MutableMap<String, g_2> = LinkedHashMap()
        _columnsTicketDraftProduct.put("id", g_2(1, 1, "id", "INTEGER", null, true))
        _columnsTicketDraftProduct.put("brand", g_2(0, 1, "brand", "TEXT", null, false))
        _columnsTicketDraftProduct.put("color", g_2(0, 1, "color", "TEXT", null, false))
        _columnsTicketDraftProduct.put("condition", g_2(0, 1, "condition", "TEXT", null, false))
        _columnsTicketDraftProduct.put("description", g_2(0, 1, "description", "TEXT", null, false))
        _columnsTicketDraftProduct.put("gender", g_2(0, 1, "gender", "TEXT", null, false))
        _columnsTicketDraftProduct.put("name", g_2(0, 1, "name", "TEXT", null, false))
        _columnsTicketDraftProduct.put("price", g_2(0, 1, "price", "TEXT", null, false))
        _columnsTicketDraftProduct.put("size", g_2(0, 1, "size", "TEXT", null, false))
        _columnsTicketDraftProduct.put("status", g_2(0, 1, "status", "INTEGER", null, false))
        _columnsTicketDraftProduct.put("created_at", g_2(0, 1, "created_at", "TEXT", null, false))
        _columnsTicketDraftProduct.put("updated_at", g_2(0, 1, "updated_at", "TEXT", null, false))
        _columnsTicketDraftProduct.put("product_id", g_2(0, 1, "product_id", "INTEGER", null, false))
        val _foreignKeysTicketDraftProduct: MutableSet<Nothing> = mutableSetOf()
        val _indicesTicketDraftProduct: MutableSet<p5.i_2> = mutableSetOf()
        val _infoTicketDraftProduct: j_2 = j_2("ticket_draft_product", _columnsTicketDraftProduct, _foreignKeysTicketDraftProduct, _indicesTicketDraftProduct)
        val _existingTicketDraftProduct: j_2 = TableInfoReader.readTableInfo("ticket_draft_product", connection)
        if (!_infoTicketDraftProduct.equals(_existingTicketDraftProduct)) {
          return K_2(false, "ticket_draft_product(com.seldetra.core.android.raffle.model.TicketDraftProduct).\n" +
                  " Expected:\n" + _infoTicketDraftProduct + "\n" +
                  " Found:\n" + _existingTicketDraftProduct)
        }
        val _columnsTicketDraftData: MutableMap<String, g_2> = LinkedHashMap()
        _columnsTicketDraftData.put("id", g_2(1, 1, "id", "INTEGER", null, true))
        _columnsTicketDraftData.put("email", g_2(0, 1, "email", "TEXT", null, false))
        _columnsTicketDraftData.put("super_type", g_2(0, 1, "super_type", "TEXT", null, false))
        _columnsTicketDraftData.put("type", g_2(0, 1, "type", "TEXT", null, false))
        _columnsTicketDraftData.put("store_code", g_2(0, 1, "store_code", "TEXT", null, false))
        _columnsTicketDraftData.put("created_at", g_2(0, 1, "created_at", "TEXT", null, false))
        _columnsTicketDraftData.put("updated_at", g_2(0, 1, "updated_at", "TEXT", null, false))
        _columnsTicketDraftData.put("ticket_id", g_2(0, 1, "ticket_id", "INTEGER", null, false))
        val _foreignKeysTicketDraftData: MutableSet<Nothing> = mutableSetOf()
        val _indicesTicketDraftData: MutableSet<p5.i_2> = mutableSetOf()
        val _infoTicketDraftData: j_2 = j_2("ticket_draft_data", _columnsTicketDraftData, _foreignKeysTicketDraftData, _indicesTicketDraftData)
        val _existingTicketDraftData: j_2 = TableInfoReader.readTableInfo("ticket_draft_data", connection)
        if (!_infoTicketDraftData.equals(_existingTicketDraftData)) {
          return K_2(false, "ticket_draft_data(com.seldetra.core.android.raffle.model.TicketDraftData).\n" +
                  " Expected:\n" + _infoTicketDraftData + "\n" +
                  " Found:\n" + _existingTicketDraftData)
        }
        val _columnsGreenRewards: MutableMap<String, g_2> = LinkedHashMap()
        _columnsGreenRewards.put("id", g_2(1, 1, "id", "INTEGER", null, true))
        _columnsGreenRewards.put("user_id", g_2(0, 1, "user_id", "TEXT", null, false))
        _columnsGreenRewards.put("enroll_date", g_2(0, 1, "enroll_date", "TEXT", null, false))
        _columnsGreenRewards.put("is_synced", g_2(0, 1, "is_synced", "INTEGER", null, false))
        val _foreignKeysGreenRewards: MutableSet<Nothing> = mutableSetOf()
        val _indicesGreenRewards: MutableSet<p5.i_2> = mutableSetOf()
        val _infoGreenRewards: j_2 = j_2("green_rewards", _columnsGreenRewards, _foreignKeysGreenRewards, _indicesGreenRewards)
        val _existingGreenRewards: j_2 = TableInfoReader.readTableInfo("green_rewards", connection)
        if (!_infoGreenRewards.equals(_existingGreenRewards)) {
          return K_2(false, "green_rewards(com.seldetra.core.android.raffle.model.GreenRewards).\n" +
                  " Expected:\n" + _infoGreenRewards + "\n" +
                  " Found:\n" + _existingGreenRewards)
        }
        val _columnsGreenRewardsSteps: MutableMap<String, g_2> = LinkedHashMap()
        _columnsGreenRewardsSteps.put("id", g_2(1, 1, "id", "INTEGER", null, true))
        _columnsGreenRewardsSteps.put("date", g_2(0, 1, "date", "TEXT", null, false))
        _columnsGreenRewardsSteps.put("steps", g_2(0, 1, "steps", "INTEGER", null, false))
        _columnsGreenRewardsSteps.put("user_id", g_2(0, 1, "user_id", "TEXT", null, false))
        _columnsGreenRewardsSteps.put("is_synced", g_2(0, 1, "is_synced", "INTEGER", null, false))
        val _foreignKeysGreenRewardsSteps: MutableSet<Nothing> = mutableSetOf()
        val _indicesGreenRewardsSteps: MutableSet<p5.i_2> = mutableSetOf()
        // Must match the CREATE UNIQUE INDEX statement in name, uniqueness, column list and ASC
        // order. An index created under another name or without UNIQUE fails this table's check.
        _indicesGreenRewardsSteps.add(p5.i_2("index_green_rewards_steps_date", true, listOf("date"), listOf("ASC")))
        val _infoGreenRewardsSteps: j_2 = j_2("green_rewards_steps", _columnsGreenRewardsSteps, _foreignKeysGreenRewardsSteps, _indicesGreenRewardsSteps)
        val _existingGreenRewardsSteps: j_2 = TableInfoReader.readTableInfo("green_rewards_steps", connection)
        if (!_infoGreenRewardsSteps.equals(_existingGreenRewardsSteps)) {
          return K_2(false, "green_rewards_steps(com.seldetra.core.android.raffle.model.GreenRewardsSteps).\n" +
                  " Expected:\n" + _infoGreenRewardsSteps + "\n" +
                  " Found:\n" + _existingGreenRewardsSteps)
        }
        val _columnsGreenRewardsChallenge: MutableMap<String, g_2> = LinkedHashMap()
        _columnsGreenRewardsChallenge.put("id", g_2(1, 1, "id", "INTEGER", null, true))
        _columnsGreenRewardsChallenge.put("user_id", g_2(0, 1, "user_id", "TEXT", null, false))
        _columnsGreenRewardsChallenge.put("title", g_2(0, 1, "title", "TEXT", null, false))
        _columnsGreenRewardsChallenge.put("description", g_2(0, 1, "description", "TEXT", null, false))
        _columnsGreenRewardsChallenge.put("code", g_2(0, 1, "code", "TEXT", null, false))
        _columnsGreenRewardsChallenge.put("type", g_2(0, 1, "type", "TEXT", null, false))
        _columnsGreenRewardsChallenge.put("target", g_2(0, 1, "target", "INTEGER", null, false))
        _columnsGreenRewardsChallenge.put("duration", g_2(0, 1, "duration", "INTEGER", null, false))
        _columnsGreenRewardsChallenge.put("reward_amount", g_2(0, 1, "reward_amount", "INTEGER", null, false))
        _columnsGreenRewardsChallenge.put("text_title", g_2(0, 1, "text_title", "TEXT", null, false))
        _columnsGreenRewardsChallenge.put("text_goal", g_2(0, 1, "text_goal", "TEXT", null, false))
        _columnsGreenRewardsChallenge.put("text_rewards", g_2(0, 1, "text_rewards", "TEXT", null, false))
        _columnsGreenRewardsChallenge.put("text_success", g_2(0, 1, "text_success", "TEXT", null, false))
        _columnsGreenRewardsChallenge.put("text_msg_0", g_2(0, 1, "text_msg_0", "TEXT", null, false))
        _columnsGreenRewardsChallenge.put("text_msg_50", g_2(0, 1, "text_msg_50", "TEXT", null, false))
        _columnsGreenRewardsChallenge.put("text_msg_100", g_2(0, 1, "text_msg_100", "TEXT", null, false))
        _columnsGreenRewardsChallenge.put("text_msg_150", g_2(0, 1, "text_msg_150", "TEXT", null, false))
        _columnsGreenRewardsChallenge.put("enroll_date", g_2(0, 1, "enroll_date", "TEXT", null, false))
        _columnsGreenRewardsChallenge.put("finish_date", g_2(0, 1, "finish_date", "TEXT", null, false))
        val _foreignKeysGreenRewardsChallenge: MutableSet<Nothing> = mutableSetOf()
        val _indicesGreenRewardsChallenge: MutableSet<p5.i_2> = mutableSetOf()
        val _infoGreenRewardsChallenge: j_2 = j_2("green_rewards_challenge", _columnsGreenRewardsChallenge, _foreignKeysGreenRewardsChallenge, _indicesGreenRewardsChallenge)
        val _existingGreenRewardsChallenge: j_2 = TableInfoReader.readTableInfo("green_rewards_challenge", connection)
        if (!_infoGreenRewardsChallenge.equals(_existingGreenRewardsChallenge)) {
          return K_2(false, "green_rewards_challenge(com.seldetra.core.android.raffle.model.GreenRewardsChallenge).\n" +
                  " Expected:\n" + _infoGreenRewardsChallenge + "\n" +
                  " Found:\n" + _existingGreenRewardsChallenge)
        }
        val _columnsRaffleEnrolled: MutableMap<String, g_2> = LinkedHashMap()
        // Mirrors the raffle block entry for entry. The two stay equal only if both CREATE
        // statements and both blocks change together.
        _columnsRaffleEnrolled.put("raffle_id", g_2(1, 1, "raffle_id", "INTEGER", null, true))
        _columnsRaffleEnrolled.put("id", g_2(0, 1, "id", "INTEGER", null, false))
        _columnsRaffleEnrolled.put("code", g_2(0, 1, "code", "TEXT", null, false))
        _columnsRaffleEnrolled.put("label_status", g_2(0, 1, "label_status", "TEXT", null, false))
        _columnsRaffleEnrolled.put("customer_attribute", g_2(0, 1, "customer_attribute", "TEXT", null, false))
        _columnsRaffleEnrolled.put("product_name", g_2(0, 1, "product_name", "TEXT", null, false))
        _columnsRaffleEnrolled.put("error_message", g_2(0, 1, "error_message", "TEXT", null, false))
        _columnsRaffleEnrolled.put("product_image", g_2(0, 1, "product_image", "TEXT", null, false))
        _columnsRaffleEnrolled.put("date_release", g_2(0, 1, "date_release", "TEXT", null, false))
        _columnsRaffleEnrolled.put("status_code", g_2(0, 1, "status_code", "TEXT", null, false))
        _columnsRaffleEnrolled.put("token", g_2(0, 1, "token", "TEXT", null, false))
        _columnsRaffleEnrolled.put("expiration_date", g_2(0, 1, "expiration_date", "TEXT", null, false))
        _columnsRaffleEnrolled.put("release_time", g_2(0, 1, "release_time", "TEXT", null, false))
        _columnsRaffleEnrolled.put("instructions", g_2(0, 1, "instructions", "TEXT", null, false))
        _columnsRaffleEnrolled.put("pickup_date_start", g_2(0, 1, "pickup_date_start", "TEXT", null, false))
        _columnsRaffleEnrolled.put("pickup_date_end", g_2(0, 1, "pickup_date_end", "TEXT", null, false))
        _columnsRaffleEnrolled.put("required", g_2(0, 1, "required", "INTEGER", null, false))
        _columnsRaffleEnrolled.put("radius", g_2(0, 1, "radius", "REAL", null, false))
        _columnsRaffleEnrolled.put("pickup_information", g_2(0, 1, "pickup_information", "TEXT", null, false))
        _columnsRaffleEnrolled.put("is_used_sales_token", g_2(0, 1, "is_used_sales_token", "INTEGER", null, false))
        _columnsRaffleEnrolled.put("store_code", g_2(0, 1, "store_code", "TEXT", null, false))
        _columnsRaffleEnrolled.put("product_id", g_2(0, 1, "product_id", "INTEGER", null, false))
        _columnsRaffleEnrolled.put("pickup_time_end", g_2(0, 1, "pickup_time_end", "TEXT", null, false))
        _columnsRaffleEnrolled.put("sku", g_2(0, 1, "sku", "TEXT", null, false))
        _columnsRaffleEnrolled.put("pickup_time_start", g_2(0, 1, "pickup_time_start", "TEXT", null, false))
        _columnsRaffleEnrolled.put("color", g_2(0, 1, "color", "TEXT", null, false))
        _columnsRaffleEnrolled.put("brand", g_2(0, 1, "brand", "TEXT", null, false))
        _columnsRaffleEnrolled.put("is_registered", g_2(0, 1, "is_registered", "INTEGER", null, false))
        _columnsRaffleEnrolled.put("error_code", g_2(0, 1, "error_code", "INTEGER", null, false))
        _columnsRaffleEnrolled.put("card_image", g_2(0, 1, "card_image", "TEXT", null, false))
        _columnsRaffleEnrolled.put("share_text", g_2(0, 1, "share_text", "TEXT", null, false))
        _columnsRaffleEnrolled.put("share_url", g_2(0, 1, "share_url", "TEXT", null, false))
        _columnsRaffleEnrolled.put("state", g_2(0, 1, "state", "TEXT", null, false))
        _columnsRaffleEnrolled.put("store_id", g_2(0, 1, "store_id", "INTEGER", null, false))
        _columnsRaffleEnrolled.put("is_virtual", g_2(0, 1, "is_virtual", "INTEGER", null, false))
        val _foreignKeysRaffleEnrolled: MutableSet<Nothing> = mutableSetOf()
        val _indicesRaffleEnrolled: MutableSet<p5.i_2> = mutableSetOf()
        val _infoRaffleEnrolled: j_2 = j_2("raffle_enrolled", _columnsRaffleEnrolled, _foreignKeysRaffleEnrolled, _indicesRaffleEnrolled)
        val _existingRaffleEnrolled: j_2 = TableInfoReader.readTableInfo("raffle_enrolled", connection)
        if (!_infoRaffleEnrolled.equals(_existingRaffleEnrolled)) {
          return K_2(false, "raffle_enrolled(com.seldetra.core.android.raffle.model.RaffleEnrolled).\n" +
                  " Expected:\n" + _infoRaffleEnrolled + "\n" +
                  " Found:\n" + _existingRaffleEnrolled)
        }
        return K_2(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): l_2 {
    // No table is listed as a shadow table and no view is declared, so both maps are passed empty.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    // Every table created above is listed, in creation order, with room_master_table left out.
    return l_2(this, _shadowTablesMap, _viewTables, "loqate_retrieve_item",
        "magento_category", "countries", "available_region", "notification_message", "raffle",
        "code_attribute", "store", "online_product", "sales_token", "search_history",
        "wish_list_short", "product_viewed_short", "user_profile", "seller_profile",
        "notify_product", "raffle_push_data", "ticket_draft_images", "ticket_draft_product",
        "ticket_draft_data", "green_rewards", "green_rewards_steps", "green_rewards_challenge",
        "raffle_enrolled")
  }

  /**
   * Empties exactly the 24 listed tables. room_master_table is not among them, so its stored row
   * survives a clear.
   */
  public override fun clearAllTables() {
    super.performClear(false, "loqate_retrieve_item", "magento_category", "countries",
        "available_region", "notification_message", "raffle", "code_attribute", "store",
        "online_product", "sales_token", "search_history", "wish_list_short",
        "product_viewed_short", "user_profile", "seller_profile", "notify_product",
        "raffle_push_data", "ticket_draft_images", "ticket_draft_product", "ticket_draft_data",
        "green_rewards", "green_rewards_steps", "green_rewards_challenge", "raffle_enrolled")
  }

  /**
   * One entry per DAO interface, keyed by the interface and filled from its _Impl. A new DAO gets
   * a line here as well as its lazy field and accessor.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(LoqateRetrieveItemDao::class,
        LoqateRetrieveItemDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MagentoCategoryDao::class, MagentoCategoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CountryDao::class, CountryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NotificationDao::class, NotificationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RaffleDao::class, RaffleDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RaffleEnrolledDao::class, RaffleEnrolledDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(StoreDao::class, StoreDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OnlineProductDao::class, OnlineProductDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SalesTokenDao::class, SalesTokenDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SearchHistoryDao::class, SearchHistoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(WishListShortDao::class, WishListShortDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ProductViewedShortDao::class,
        ProductViewedShortDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserDao::class, UserDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NotifyProductDao::class, NotifyProductDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RafflePushDataDao::class, RafflePushDataDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TicketDraftDao::class, TicketDraftDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(GreenRewardsDao::class, GreenRewardsDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns a new, empty set on each call, since no auto-migration spec classes are declared.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<Any>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<Any>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Always an empty list, so no auto-migration comes from this class.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<Any>, Any>): List<n5.a_2> {
    val _autoMigrations: MutableList<n5.a_2> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns the lazily built instance, so repeated calls yield the same object for
   * the life of this database.
   */
  public override fun loqateRetrieveItemDao(): LoqateRetrieveItemDao = _loqateRetrieveItemDao.value

  public override fun magentoCategoryDao(): MagentoCategoryDao = _magentoCategoryDao.value

  public override fun countryDao(): CountryDao = _countryDao.value

  public override fun notificationDao(): NotificationDao = _notificationDao.value

  public override fun raffleDao(): RaffleDao = _raffleDao.value

  public override fun raffleEnrolledDao(): RaffleEnrolledDao = _raffleEnrolledDao.value

  public override fun storeDao(): StoreDao = _storeDao.value

  public override fun onlineProductDao(): OnlineProductDao = _onlineProductDao.value

  public override fun salesTokenDao(): SalesTokenDao = _salesTokenDao.value

  public override fun searchHistoryDao(): SearchHistoryDao = _searchHistoryDao.value

  public override fun wishListShortDao(): WishListShortDao = _wishListShortDao.value

  public override fun productViewedShort(): ProductViewedShortDao = _productViewedShortDao.value

  public override fun userDao(): UserDao = _userDao.value

  public override fun notifyProductDao(): NotifyProductDao = _notifyProductDao.value

  public override fun rafflePushDataDao(): RafflePushDataDao = _rafflePushDataDao.value

  public override fun ticketDraftDao(): TicketDraftDao = _ticketDraftDao.value

  public override fun greenRewardsDao(): GreenRewardsDao = _greenRewardsDao.value
}
