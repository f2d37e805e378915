/*
 * Implements AppDatabase as a Room database of twenty-four tables plus Room's own
 * room_master_table, and hands out seventeen DAOs, each built on its first request. Room asks
 * createOpenDelegate for a delegate: its createAllTables builds a new file, its dropAllTables and
 * onPreMigrate serve migrations, and its onValidateSchema checks every table against what SQLite
 * reports and rejects the open at the first difference. onOpen then starts the tracker built by
 * createInvalidationTracker. The delegate, the tracker and clearAllTables list the same tables in
 * the same order, so all three must change together.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

/**
 * Room instantiates this concrete subclass of AppDatabase and calls the overrides below while
 * opening, migrating, observing and clearing the file. The suppressions only silence warnings and
 * change no behaviour.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName", "SENSELESS_COMPARISON")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Every DAO field follows this pattern. Kotlin's lazy defaults to synchronized mode, so two
   * threads that ask for the same DAO at the same moment still share a single instance, and no DAO
   * object is created until its accessor is first called. Each implementation is passed this
   * database, so its queries run on this database's connections and its writes reach this
   * database's invalidation tracker.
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
   * Builds the delegate Room uses to open the file at schema version 27. On a new file Room calls
   * createAllTables and then onCreate. If the stored version is older, Room runs the registered
   * migrations up to 27, with onPreMigrate before them and onValidateSchema after them. onOpen
   * runs on every successful open. The delegate keeps no fields of its own, so handing out a fresh
   * object on each call carries no state between opens.
   */
  public override fun createOpenDelegate(): RoomOpenDelegate {
    // The first string is this schema's identity hash, the same text that createAllTables writes
    // into room_master_table; Room also accepts the third string as a legacy form of the hash. An
    // existing file at version 27 whose stored hash matches neither string fails to open, so
    // changing any entity without raising the version makes the open fail instead of reading
    // unknown columns.
    val _openDelegate = object : RoomOpenDelegate(27, "9f13267cf3ed7a5e818999501710a760", "dee42bb757c630e2d89d5f1a0fcd2f82") {
      // Room runs this only for a file that has no schema yet. Each statement uses IF NOT EXISTS,
      // so a table that is already present is kept as it is rather than raising an error. No table
      // declares a foreign key, so the statements carry no ordering dependency.
      public override fun createAllTables(connection: SQLiteConnection) {
        // The primary key is a caller-supplied TEXT id and every other column may be null. A
        // second insert with the same id hits the key constraint, and how that resolves is up to
        // the inserting DAO's conflict strategy.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `loqate_retrieve_item` (`id` TEXT NOT NULL, `building_number` TEXT, `street` TEXT, `city` TEXT, `line_one` TEXT, `line_two` TEXT, `state_code` TEXT, `state_title` TEXT, `postal_code` TEXT, `country_title` TEXT, `country_code` TEXT, `address_label` TEXT, PRIMARY KEY(`id`))")
        // The key is uuid, not the nullable integer id. position, parent_uuid and category_type
        // are NOT NULL, so inserting a row where any of them is null fails with a constraint
        // error. A root category therefore still needs some parent_uuid value.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `magento_category` (`uuid` TEXT NOT NULL, `id` INTEGER, `title` TEXT, `image_url` TEXT, `level` INTEGER, `link` TEXT, `position` INTEGER NOT NULL, `parent_id` INTEGER, `parent_uuid` TEXT NOT NULL, `display_mode` TEXT, `landing_page` INTEGER, `category_type` TEXT NOT NULL, PRIMARY KEY(`uuid`))")
        // Rows are keyed by a TEXT id. Every name and abbreviation column is nullable, so a
        // country can be stored with only its id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `countries` (`id` TEXT NOT NULL, `two_letter_abbreviation` TEXT, `three_letter_abbreviation` TEXT, `full_name_locale` TEXT, `full_name_english` TEXT, PRIMARY KEY(`id`))")
        // country_id is a plain nullable TEXT column with no foreign key to countries. Regions are
        // linked to their country by value only, and deleting a country leaves its regions in
        // place.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `available_region` (`id` TEXT NOT NULL, `country_id` TEXT, `code` TEXT, `name` TEXT, PRIMARY KEY(`id`))")
        // INTEGER PRIMARY KEY AUTOINCREMENT makes id the rowid, and SQLite never reuses a deleted
        // id: after rows 1 to 5 are inserted and row 5 is deleted, the next insert still gets 6.
        // save_date and expiration_date are INTEGER here, while the two sales_token dates in the
        // same row are TEXT, so the two pairs are written and compared differently.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `notification_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `body_text` TEXT, `save_date` INTEGER, `expiration_date` INTEGER, `image_url` TEXT, `user_email` TEXT, `type` TEXT, `deep_link` TEXT, `token_for_buy` TEXT, `sales_token_start_date` TEXT, `sales_token_expiration_date` TEXT, `use_start_time_sales_token` TEXT, `use_sales_token` TEXT, `raffle_id` TEXT, `token` TEXT, `is_from_image` TEXT, `priority` INTEGER, `show_timer` INTEGER, `important` INTEGER, `important_showing` INTEGER)")
        // raffle_id is the key and has no AUTOINCREMENT, so the caller must supply it. The
        // separate nullable id column is not the key. radius is the only REAL column, and flags
        // such as required or is_virtual are stored as INTEGER.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `raffle` (`raffle_id` INTEGER NOT NULL, `id` INTEGER, `code` TEXT, `label_status` TEXT, `customer_attribute` TEXT, `product_name` TEXT, `error_message` TEXT, `product_image` TEXT, `date_release` TEXT, `status_code` TEXT, `token` TEXT, `expiration_date` TEXT, `release_time` TEXT, `instructions` TEXT, `pickup_date_start` TEXT, `pickup_date_end` TEXT, `required` INTEGER, `radius` REAL, `pickup_information` TEXT, `is_used_sales_token` INTEGER, `store_code` TEXT, `product_id` INTEGER, `pickup_time_end` TEXT, `sku` TEXT, `pickup_time_start` TEXT, `color` TEXT, `brand` TEXT, `is_registered` INTEGER, `error_code` INTEGER, `card_image` TEXT, `share_text` TEXT, `share_url` TEXT, `state` TEXT, `store_id` INTEGER, `is_virtual` INTEGER, PRIMARY KEY(`raffle_id`))")
        // The key is raffle_id alone, so this table holds at most one attribute per raffle id. A
        // second attribute for the same raffle conflicts with the key instead of adding a row, and
        // attribute itself cannot be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `code_attribute` (`raffle_id` INTEGER NOT NULL, `attribute` TEXT NOT NULL, PRIMARY KEY(`raffle_id`))")
        // Keyed by store_locator_id. Opening hours are kept as seven status, open and close column
        // triples, one triple per weekday, all nullable. latitude and longitude are REAL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `store` (`store_locator_id` INTEGER NOT NULL, `store_name` TEXT, `phone` TEXT, `address` TEXT, `latitude` REAL, `longitude` REAL, `state` TEXT, `city` TEXT, `zipcode` TEXT, `sort_order` INTEGER, `image_small` TEXT, `image_large` TEXT, `store_code` TEXT, `time_zone` TEXT, `monday_status` INTEGER, `tuesday_status` INTEGER, `wednesday_status` INTEGER, `thursday_status` INTEGER, `friday_status` INTEGER, `saturday_status` INTEGER, `sunday_status` INTEGER, `monday_open` TEXT, `tuesday_open` TEXT, `wednesday_open` TEXT, `thursday_open` TEXT, `friday_open` TEXT, `saturday_open` TEXT, `sunday_open` TEXT, `monday_close` TEXT, `tuesday_close` TEXT, `wednesday_close` TEXT, `thursday_close` TEXT, `friday_close` TEXT, `saturday_close` TEXT, `sunday_close` TEXT, PRIMARY KEY(`store_locator_id`))")
        // With an autoincrement id and no unique constraint on sku or product_sku, inserting the
        // same product twice yields two rows with different ids.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `online_product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parent_sku` TEXT, `title` TEXT, `selected_size` TEXT, `code` TEXT, `date_release` TEXT, `product_sku` TEXT, `brand` TEXT, `image` TEXT, `sales_token_state` INTEGER)")
        // raffle_id is TEXT in this table, while the raffle table stores it as INTEGER. The column
        // name st_push_massage is spelled this way both here and in onValidateSchema, so a rename
        // must change both places and come with a migration.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `sales_token` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `message` TEXT, `raffle_id` TEXT, `type` TEXT, `user_id` TEXT, `token_for_buy` TEXT, `st_push_massage` TEXT, `st_push_message_short` TEXT, `is_show_banner` INTEGER, `sku` TEXT, `expiration_date` TEXT, `finish_alert_timeout` INTEGER, `is_online` INTEGER, `finish_alert_message` TEXT, `image` TEXT, `configurable_sku` TEXT)")
        // Unlike most tables here, every column is NOT NULL, so a search entry needs create_at,
        // text and email present. Nothing prevents the same text from being stored twice for one
        // email.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_at` TEXT NOT NULL, `text` TEXT NOT NULL, `email` TEXT NOT NULL)")
        // The only data column is a NOT NULL sku. There is no unique constraint on it, so
        // de-duplicating entries depends on the code that inserts them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `wish_list_short` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sku` TEXT NOT NULL)")
        // Same shape as wish_list_short, with an autoincrement id and a NOT NULL sku that is not
        // unique. It is a separate table, so the two lists never share rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `product_viewed_short` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sku` TEXT NOT NULL)")
        // Profiles are keyed by email, which makes email the identity of a stored profile. The
        // separate id and uid columns are nullable and unconstrained.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_profile` (`email` TEXT NOT NULL, `id` TEXT, `last_name` TEXT, `first_name` TEXT, `uid` TEXT, `loyalty_card_active` INTEGER, PRIMARY KEY(`email`))")
        // Also keyed by email but kept separate from user_profile. No constraint ties a seller
        // profile to a user profile with the same email.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `seller_profile` (`email` TEXT NOT NULL, `user_name` TEXT, `avatar` TEXT, PRIMARY KEY(`email`))")
        // Keyed by sku, so each product sku appears at most once. A repeat insert for that sku
        // conflicts with the key rather than adding a second date.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `notify_product` (`sku` TEXT NOT NULL, `date` TEXT, PRIMARY KEY(`sku`))")
        // Keyed by raffle_id as TEXT, so this table holds one push record per raffle id. create_at
        // and expiration_date are INTEGER here, while the raffle tables keep their dates as TEXT.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `raffle_push_data` (`raffle_id` TEXT NOT NULL, `state` TEXT, `title` TEXT, `message` TEXT, `type` TEXT, `user_id` TEXT, `token` TEXT, `token_for_buy` TEXT, `create_at` INTEGER, `expiration_date` INTEGER, PRIMARY KEY(`raffle_id`))")
        // product_draft_id is a plain nullable INTEGER with no foreign key, so images stay when
        // their draft product row is deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ticket_draft_images` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_draft_id` INTEGER, `device_path` TEXT, `name` TEXT, `path` TEXT, `file` TEXT, `url` TEXT, `created_at` TEXT, `updated_at` TEXT)")
        // price is TEXT, not REAL, so any sorting or arithmetic on it needs a conversion outside
        // SQL. product_id is an unconstrained nullable INTEGER.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ticket_draft_product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `brand` TEXT, `color` TEXT, `condition` TEXT, `description` TEXT, `gender` TEXT, `name` TEXT, `price` TEXT, `size` TEXT, `status` INTEGER, `created_at` TEXT, `updated_at` TEXT, `product_id` INTEGER)")
        // ticket_id is a nullable INTEGER with no foreign key, and the three ticket draft tables
        // are linked only by the values their code stores.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ticket_draft_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `email` TEXT, `super_type` TEXT, `type` TEXT, `store_code` TEXT, `created_at` TEXT, `updated_at` TEXT, `ticket_id` INTEGER)")
        // Holds enrolment rows with an is_synced INTEGER flag. Nothing here limits the table to
        // one row per user_id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `green_rewards` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT, `enroll_date` TEXT, `is_synced` INTEGER)")
        // Each row records a step count for a date. The unique index created next allows only one
        // row per date value across all users, because user_id is not part of the index.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `green_rewards_steps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `steps` INTEGER, `user_id` TEXT, `is_synced` INTEGER)")
        // UNIQUE means a second row with the same date is rejected unless the inserting statement
        // chooses a conflict resolution. Two rows whose date is NULL do not clash, because SQLite
        // treats NULLs as distinct in a unique index. The index name must match the one expected
        // in onValidateSchema.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_green_rewards_steps_date` ON `green_rewards_steps` (`date`)")
        // Each challenge's display texts are kept as separate nullable columns, text_msg_0 through
        // text_msg_150. Adding another message column means a schema change, not just a new row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `green_rewards_challenge` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT, `title` TEXT, `description` TEXT, `code` TEXT, `type` TEXT, `target` INTEGER, `duration` INTEGER, `reward_amount` INTEGER, `text_title` TEXT, `text_goal` TEXT, `text_rewards` TEXT, `text_success` TEXT, `text_msg_0` TEXT, `text_msg_50` TEXT, `text_msg_100` TEXT, `text_msg_150` TEXT, `enroll_date` TEXT, `finish_date` TEXT)")
        // Declares exactly the same columns and key as raffle but as its own table, so one
        // raffle_id can have a row in both tables, and the two rows are updated independently.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `raffle_enrolled` (`raffle_id` INTEGER NOT NULL, `id` INTEGER, `code` TEXT, `label_status` TEXT, `customer_attribute` TEXT, `product_name` TEXT, `error_message` TEXT, `product_image` TEXT, `date_release` TEXT, `status_code` TEXT, `token` TEXT, `expiration_date` TEXT, `release_time` TEXT, `instructions` TEXT, `pickup_date_start` TEXT, `pickup_date_end` TEXT, `required` INTEGER, `radius` REAL, `pickup_information` TEXT, `is_used_sales_token` INTEGER, `store_code` TEXT, `product_id` INTEGER, `pickup_time_end` TEXT, `sku` TEXT, `pickup_time_start` TEXT, `color` TEXT, `brand` TEXT, `is_registered` INTEGER, `error_code` INTEGER, `card_image` TEXT, `share_text` TEXT, `share_url` TEXT, `state` TEXT, `store_id` INTEGER, `is_virtual` INTEGER, PRIMARY KEY(`raffle_id`))")
        // Room's bookkeeping table. It is created last, alongside the entity tables, and is not
        // listed in dropAllTables, createInvalidationTracker or clearAllTables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Because id is the primary key and the value is fixed, INSERT OR REPLACE overwrites one
        // row instead of adding a new one. The table therefore always holds a single hash row,
        // which Room compares on later opens.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9f13267cf3ed7a5e818999501710a760')")
      }

      // Room calls this on the destructive-migration path before creating the tables again, so
      // every row in these tables is lost. room_master_table is not dropped here. The unique index
      // on green_rewards_steps is removed together with its table, so it needs no statement of its
      // own.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `loqate_retrieve_item`")
        connection.execSQL("DROP TABLE IF EXISTS `magento_category`")
        connection.execSQL("DROP TABLE IF EXISTS `countries`")
        connection.execSQL("DROP TABLE IF EXISTS `available_region`")
        connection.execSQL("DROP TABLE IF EXISTS `notification_message`")
        connection.execSQL("DROP TABLE IF EXISTS `raffle`")
        connection.execSQL("DROP TABLE IF EXISTS `code_attribute`")
        connection.execSQL("DROP TABLE IF EXISTS `store`")
        connection.execSQL("DROP TABLE IF EXISTS `online_product`")
        connection.execSQL("DROP TABLE IF EXISTS `sales_token`")
        connection.execSQL("DROP TABLE IF EXISTS `search_history`")
        connection.execSQL("DROP TABLE IF EXISTS `wish_list_short`")
        connection.execSQL("DROP TABLE IF EXISTS `product_viewed_short`")
        connection.execSQL("DROP TABLE IF EXISTS `user_profile`")
        connection.execSQL("DROP TABLE IF EXISTS `seller_profile`")
        connection.execSQL("DROP TABLE IF EXISTS `notify_product`")
        connection.execSQL("DROP TABLE IF EXISTS `raffle_push_data`")
        connection.execSQL("DROP TABLE IF EXISTS `ticket_draft_images`")
        connection.execSQL("DROP TABLE IF EXISTS `ticket_draft_product`")
        connection.execSQL("DROP TABLE IF EXISTS `ticket_draft_data`")
        connection.execSQL("DROP TABLE IF EXISTS `green_rewards`")
        connection.execSQL("DROP TABLE IF EXISTS `green_rewards_steps`")
        connection.execSQL("DROP TABLE IF EXISTS `green_rewards_challenge`")
        connection.execSQL("DROP TABLE IF EXISTS `raffle_enrolled`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs on every open and sets up change tracking for this connection. Without this call,
      // observers of the tables named in createInvalidationTracker would not be told about writes.
      public override fun onOpen(connection: SQLiteConnection) {
        `internalInitInvalidationTracker`(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes any FTS content-sync triggers before migration statements run, so those triggers
        // cannot fire during a migration. The shadow-table map in createInvalidationTracker is
        // empty, so no table created here is registered as an FTS table.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Room calls this after migrations have run. For each table in turn it builds the expected
      // TableInfo, reads the stored one from the connection and compares the two. At the first
      // difference it returns a failed result carrying both descriptions, so later tables are not
      // checked and only the earliest fault in this order is reported. Room does not open the
      // database on a failed result.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // A LinkedHashMap keeps columns in the order they are declared, so the Expected text in a
        // failure message lists them that way. Map equality ignores order, so reordering these
        // lines changes no check.
        val _columnsLoqateRetrieveItem: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // The arguments are the name, type, NOT NULL flag, primary-key position, default value and
        // one more field. id has position 1 and every non-key column has 0. A stored table that
        // lacked NOT NULL on id would make this table compare unequal.
        _columnsLoqateRetrieveItem.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsLoqateRetrieveItem.put("building_number", TableInfo.Column("building_number", "TEXT", false, 0, null, 1))
        _columnsLoqateRetrieveItem.put("street", TableInfo.Column("street", "TEXT", false, 0, null, 1))
        _columnsLoqateRetrieveItem.put("city", TableInfo.Column("city", "TEXT", false, 0, null, 1))
        _columnsLoqateRetrieveItem.put("line_one", TableInfo.Column("line_one", "TEXT", false, 0, null, 1))
        _columnsLoqateRetrieveItem.put("line_two", TableInfo.Column("line_two", "TEXT", false, 0, null, 1))
        _columnsLoqateRetrieveItem.put("state_code", TableInfo.Column("state_code", "TEXT", false, 0, null, 1))
        _columnsLoqateRetrieveItem.put("state_title", TableInfo.Column("state_title", "TEXT", false, 0, null, 1))
        _columnsLoqateRetrieveItem.put("postal_code", TableInfo.Column("postal_code", "TEXT", false, 0, null, 1))
        _columnsLoqateRetrieveItem.put("country_title", TableInfo.Column("country_title", "TEXT", false, 0, null, 1))
        _columnsLoqateRetrieveItem.put("country_code", TableInfo.Column("country_code", "TEXT", false, 0, null, 1))
        _columnsLoqateRetrieveItem.put("address_label", TableInfo.Column("address_label", "TEXT", false, 0, null, 1))
        // Every expected foreign-key set in this method is empty. A foreign key added to a stored
        // table by a migration would therefore make that table fail the check.
        val _foreignKeysLoqateRetrieveItem: MutableSet<Nothing> = mutableSetOf()
        // An empty expected index set means a stored table that carries an extra index created
        // with CREATE INDEX no longer compares equal.
        val _indicesLoqateRetrieveItem: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLoqateRetrieveItem: TableInfo = TableInfo("loqate_retrieve_item", _columnsLoqateRetrieveItem, _foreignKeysLoqateRetrieveItem, _indicesLoqateRetrieveItem)
        val _existingLoqateRetrieveItem: TableInfo = TableInfo.read(connection, "loqate_retrieve_item")
        // Besides the name and NOT NULL flag, the column comparison looks at the declared type and
        // the key position. Example: a migration that recreates street as VARCHAR instead of TEXT
        // can still pass, because both map to SQLite's TEXT affinity. One that recreates it as
        // INTEGER fails.
        if (!_infoLoqateRetrieveItem.equals(_existingLoqateRetrieveItem)) {
          // The message names the table, the entity class in parentheses and both TableInfo
          // descriptions, so a migration fault can be traced to the exact column.
          return RoomOpenDelegate.ValidationResult(false, "loqate_retrieve_item(com.seldetra.core.android.common.network.model.loqate.LoqateRetrieveItem).\n" +
                  " Expected:\n" + _infoLoqateRetrieveItem + "\n" +
                  " Found:\n" + _existingLoqateRetrieveItem)
        }
        // The notNull flags on position, parent_uuid and category_type must match the NOT NULL
        // constraints in createAllTables. A migration that added category_type without NOT NULL
        // would stop validation at this table.
        val _columnsMagentoCategory: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsMagentoCategory.put("uuid", TableInfo.Column("uuid", "TEXT", true, 1, null, 1))
        _columnsMagentoCategory.put("id", TableInfo.Column("id", "INTEGER", false, 0, null, 1))
        _columnsMagentoCategory.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsMagentoCategory.put("image_url", TableInfo.Column("image_url", "TEXT", false, 0, null, 1))
        _columnsMagentoCategory.put("level", TableInfo.Column("level", "INTEGER", false, 0, null, 1))
        _columnsMagentoCategory.put("link", TableInfo.Column("link", "TEXT", false, 0, null, 1))
        // position is an INTEGER that is NOT NULL here, while the other integer columns of this
        // table are nullable.
        _columnsMagentoCategory.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, 1))
        _columnsMagentoCategory.put("parent_id", TableInfo.Column("parent_id", "INTEGER", false, 0, null, 1))
        _columnsMagentoCategory.put("parent_uuid", TableInfo.Column("parent_uuid", "TEXT", true, 0, null, 1))
        _columnsMagentoCategory.put("display_mode", TableInfo.Column("display_mode", "TEXT", false, 0, null, 1))
        _columnsMagentoCategory.put("landing_page", TableInfo.Column("landing_page", "INTEGER", false, 0, null, 1))
        _columnsMagentoCategory.put("category_type", TableInfo.Column("category_type", "TEXT", true, 0, null, 1))
        val _foreignKeysMagentoCategory: MutableSet<Nothing> = mutableSetOf()
        val _indicesMagentoCategory: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMagentoCategory: TableInfo = TableInfo("magento_category", _columnsMagentoCategory, _foreignKeysMagentoCategory, _indicesMagentoCategory)
        val _existingMagentoCategory: TableInfo = TableInfo.read(connection, "magento_category")
        if (!_infoMagentoCategory.equals(_existingMagentoCategory)) {
          return RoomOpenDelegate.ValidationResult(false, "magento_category(com.seldetra.core.android.product.repo.model.MagentoCategory).\n" +
                  " Expected:\n" + _infoMagentoCategory + "\n" +
                  " Found:\n" + _existingMagentoCategory)
        }
        // Five TEXT columns with id as key. No index is expected, so country lookups by
        // abbreviation have no index in the stored table.
        val _columnsCountries: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsCountries.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsCountries.put("two_letter_abbreviation", TableInfo.Column("two_letter_abbreviation", "TEXT", false, 0, null, 1))
        _columnsCountries.put("three_letter_abbreviation", TableInfo.Column("three_letter_abbreviation", "TEXT", false, 0, null, 1))
        _columnsCountries.put("full_name_locale", TableInfo.Column("full_name_locale", "TEXT", false, 0, null, 1))
        _columnsCountries.put("full_name_english", TableInfo.Column("full_name_english", "TEXT", false, 0, null, 1))
        val _foreignKeysCountries: MutableSet<Nothing> = mutableSetOf()
        val _indicesCountries: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCountries: TableInfo = TableInfo("countries", _columnsCountries, _foreignKeysCountries, _indicesCountries)
        val _existingCountries: TableInfo = TableInfo.read(connection, "countries")
        if (!_infoCountries.equals(_existingCountries)) {
          return RoomOpenDelegate.ValidationResult(false, "countries(com.seldetra.core.android.addressBook.model.Countries).\n" +
                  " Expected:\n" + _infoCountries + "\n" +
                  " Found:\n" + _existingCountries)
        }
        // country_id has no index or foreign key in the expected shape, so adding either through a
        // migration would make this table fail validation.
        val _columnsAvailableRegion: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsAvailableRegion.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsAvailableRegion.put("country_id", TableInfo.Column("country_id", "TEXT", false, 0, null, 1))
        _columnsAvailableRegion.put("code", TableInfo.Column("code", "TEXT", false, 0, null, 1))
        _columnsAvailableRegion.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
        val _foreignKeysAvailableRegion: MutableSet<Nothing> = mutableSetOf()
        val _indicesAvailableRegion: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAvailableRegion: TableInfo = TableInfo("available_region", _columnsAvailableRegion, _foreignKeysAvailableRegion, _indicesAvailableRegion)
        val _existingAvailableRegion: TableInfo = TableInfo.read(connection, "available_region")
        if (!_infoAvailableRegion.equals(_existingAvailableRegion)) {
          return RoomOpenDelegate.ValidationResult(false, "available_region(com.seldetra.core.android.addressBook.model.AvailableRegion).\n" +
                  " Expected:\n" + _infoAvailableRegion + "\n" +
                  " Found:\n" + _existingAvailableRegion)
        }
        // The expected column records only type, nullability and key position, so the
        // AUTOINCREMENT keyword on id is not part of this comparison. A table recreated without it
        // would still pass.
        val _columnsNotificationMessage: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsNotificationMessage.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsNotificationMessage.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsNotificationMessage.put("body_text", TableInfo.Column("body_text", "TEXT", false, 0, null, 1))
        _columnsNotificationMessage.put("save_date", TableInfo.Column("save_date", "INTEGER", false, 0, null, 1))
        _columnsNotificationMessage.put("expiration_date", TableInfo.Column("expiration_date", "INTEGER", false, 0, null, 1))
        _columnsNotificationMessage.put("image_url", TableInfo.Column("image_url", "TEXT", false, 0, null, 1))
        _columnsNotificationMessage.put("user_email", TableInfo.Column("user_email", "TEXT", false, 0, null, 1))
        _columnsNotificationMessage.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
        _columnsNotificationMessage.put("deep_link", TableInfo.Column("deep_link", "TEXT", false, 0, null, 1))
        _columnsNotificationMessage.put("token_for_buy", TableInfo.Column("token_for_buy", "TEXT", false, 0, null, 1))
        _columnsNotificationMessage.put("sales_token_start_date", TableInfo.Column("sales_token_start_date", "TEXT", false, 0, null, 1))
        _columnsNotificationMessage.put("sales_token_expiration_date", TableInfo.Column("sales_token_expiration_date", "TEXT", false, 0, null, 1))
        _columnsNotificationMessage.put("use_start_time_sales_token", TableInfo.Column("use_start_time_sales_token", "TEXT", false, 0, null, 1))
        _columnsNotificationMessage.put("use_sales_token", TableInfo.Column("use_sales_token", "TEXT", false, 0, null, 1))
        _columnsNotificationMessage.put("raffle_id", TableInfo.Column("raffle_id", "TEXT", false, 0, null, 1))
        _columnsNotificationMessage.put("token", TableInfo.Column("token", "TEXT", false, 0, null, 1))
        _columnsNotificationMessage.put("is_from_image", TableInfo.Column("is_from_image", "TEXT", false, 0, null, 1))
        _columnsNotificationMessage.put("priority", TableInfo.Column("priority", "INTEGER", false, 0, null, 1))
        _columnsNotificationMessage.put("show_timer", TableInfo.Column("show_timer", "INTEGER", false, 0, null, 1))
        _columnsNotificationMessage.put("important", TableInfo.Column("important", "INTEGER", false, 0, null, 1))
        _columnsNotificationMessage.put("important_showing", TableInfo.Column("important_showing", "INTEGER", false, 0, null, 1))
        val _foreignKeysNotificationMessage: MutableSet<Nothing> = mutableSetOf()
        val _indicesNotificationMessage: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNotificationMessage: TableInfo = TableInfo("notification_message", _columnsNotificationMessage, _foreignKeysNotificationMessage, _indicesNotificationMessage)
        val _existingNotificationMessage: TableInfo = TableInfo.read(connection, "notification_message")
        if (!_infoNotificationMessage.equals(_existingNotificationMessage)) {
          return RoomOpenDelegate.ValidationResult(false, "notification_message(com.seldetra.core.android.notifications.model.NotificationMessage).\n" +
                  " Expected:\n" + _infoNotificationMessage + "\n" +
                  " Found:\n" + _existingNotificationMessage)
        }
        // Thirty-five columns with raffle_id at key position 1. The same list appears again for
        // raffle_enrolled, and a change to one raffle table does not change the other.
        val _columnsRaffle: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsRaffle.put("raffle_id", TableInfo.Column("raffle_id", "INTEGER", true, 1, null, 1))
        _columnsRaffle.put("id", TableInfo.Column("id", "INTEGER", false, 0, null, 1))
        _columnsRaffle.put("code", TableInfo.Column("code", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("label_status", TableInfo.Column("label_status", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("customer_attribute", TableInfo.Column("customer_attribute", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("product_name", TableInfo.Column("product_name", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("error_message", TableInfo.Column("error_message", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("product_image", TableInfo.Column("product_image", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("date_release", TableInfo.Column("date_release", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("status_code", TableInfo.Column("status_code", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("token", TableInfo.Column("token", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("expiration_date", TableInfo.Column("expiration_date", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("release_time", TableInfo.Column("release_time", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("instructions", TableInfo.Column("instructions", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("pickup_date_start", TableInfo.Column("pickup_date_start", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("pickup_date_end", TableInfo.Column("pickup_date_end", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("required", TableInfo.Column("required", "INTEGER", false, 0, null, 1))
        // radius is the only REAL column in the raffle entry, so a migration must keep it REAL or
        // this table fails the check.
        _columnsRaffle.put("radius", TableInfo.Column("radius", "REAL", false, 0, null, 1))
        _columnsRaffle.put("pickup_information", TableInfo.Column("pickup_information", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("is_used_sales_token", TableInfo.Column("is_used_sales_token", "INTEGER", false, 0, null, 1))
        _columnsRaffle.put("store_code", TableInfo.Column("store_code", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("product_id", TableInfo.Column("product_id", "INTEGER", false, 0, null, 1))
        _columnsRaffle.put("pickup_time_end", TableInfo.Column("pickup_time_end", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("sku", TableInfo.Column("sku", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("pickup_time_start", TableInfo.Column("pickup_time_start", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("color", TableInfo.Column("color", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("brand", TableInfo.Column("brand", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("is_registered", TableInfo.Column("is_registered", "INTEGER", false, 0, null, 1))
        _columnsRaffle.put("error_code", TableInfo.Column("error_code", "INTEGER", false, 0, null, 1))
        _columnsRaffle.put("card_image", TableInfo.Column("card_image", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("share_text", TableInfo.Column("share_text", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("share_url", TableInfo.Column("share_url", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("state", TableInfo.Column("state", "TEXT", false, 0, null, 1))
        _columnsRaffle.put("store_id", TableInfo.Column("store_id", "INTEGER", false, 0, null, 1))
        _columnsRaffle.put("is_virtual", TableInfo.Column("is_virtual", "INTEGER", false, 0, null, 1))
        val _foreignKeysRaffle: MutableSet<Nothing> = mutableSetOf()
        val _indicesRaffle: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRaffle: TableInfo = TableInfo("raffle", _columnsRaffle, _foreignKeysRaffle, _indicesRaffle)
        val _existingRaffle: TableInfo = TableInfo.read(connection, "raffle")
        if (!_infoRaffle.equals(_existingRaffle)) {
          return RoomOpenDelegate.ValidationResult(false, "raffle(com.seldetra.core.android.raffle.model.Raffle).\n" +
                  " Expected:\n" + _infoRaffle + "\n" +
                  " Found:\n" + _existingRaffle)
        }
        // Two NOT NULL columns. raffle_id is both the key and the only link to a raffle, which
        // enforces one attribute per raffle id.
        val _columnsCodeAttribute: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsCodeAttribute.put("raffle_id", TableInfo.Column("raffle_id", "INTEGER", true, 1, null, 1))
        _columnsCodeAttribute.put("attribute", TableInfo.Column("attribute", "TEXT", true, 0, null, 1))
        val _foreignKeysCodeAttribute: MutableSet<Nothing> = mutableSetOf()
        val _indicesCodeAttribute: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCodeAttribute: TableInfo = TableInfo("code_attribute", _columnsCodeAttribute, _foreignKeysCodeAttribute, _indicesCodeAttribute)
        val _existingCodeAttribute: TableInfo = TableInfo.read(connection, "code_attribute")
        if (!_infoCodeAttribute.equals(_existingCodeAttribute)) {
          return RoomOpenDelegate.ValidationResult(false, "code_attribute(com.seldetra.core.android.raffle.model.CodeAttribute).\n" +
                  " Expected:\n" + _infoCodeAttribute + "\n" +
                  " Found:\n" + _existingCodeAttribute)
        }
        // Thirty-five columns, twenty-one of them per-weekday status, open and close entries. All
        // of them are nullable except the key.
        val _columnsStore: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsStore.put("store_locator_id", TableInfo.Column("store_locator_id", "INTEGER", true, 1, null, 1))
        _columnsStore.put("store_name", TableInfo.Column("store_name", "TEXT", false, 0, null, 1))
        _columnsStore.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null, 1))
        _columnsStore.put("address", TableInfo.Column("address", "TEXT", false, 0, null, 1))
        _columnsStore.put("latitude", TableInfo.Column("latitude", "REAL", false, 0, null, 1))
        _columnsStore.put("longitude", TableInfo.Column("longitude", "REAL", false, 0, null, 1))
        _columnsStore.put("state", TableInfo.Column("state", "TEXT", false, 0, null, 1))
        _columnsStore.put("city", TableInfo.Column("city", "TEXT", false, 0, null, 1))
        _columnsStore.put("zipcode", TableInfo.Column("zipcode", "TEXT", false, 0, null, 1))
        _columnsStore.put("sort_order", TableInfo.Column("sort_order", "INTEGER", false, 0, null, 1))
        _columnsStore.put("image_small", TableInfo.Column("image_small", "TEXT", false, 0, null, 1))
        _columnsStore.put("image_large", TableInfo.Column("image_large", "TEXT", false, 0, null, 1))
        _columnsStore.put("store_code", TableInfo.Column("store_code", "TEXT", false, 0, null, 1))
        _columnsStore.put("time_zone", TableInfo.Column("time_zone", "TEXT", false, 0, null, 1))
        _columnsStore.put("monday_status", TableInfo.Column("monday_status", "INTEGER", false, 0, null, 1))
        _columnsStore.put("tuesday_status", TableInfo.Column("tuesday_status", "INTEGER", false, 0, null, 1))
        _columnsStore.put("wednesday_status", TableInfo.Column("wednesday_status", "INTEGER", false, 0, null, 1))
        _columnsStore.put("thursday_status", TableInfo.Column("thursday_status", "INTEGER", false, 0, null, 1))
        _columnsStore.put("friday_status", TableInfo.Column("friday_status", "INTEGER", false, 0, null, 1))
        _columnsStore.put("saturday_status", TableInfo.Column("saturday_status", "INTEGER", false, 0, null, 1))
        _columnsStore.put("sunday_status", TableInfo.Column("sunday_status", "INTEGER", false, 0, null, 1))
        _columnsStore.put("monday_open", TableInfo.Column("monday_open", "TEXT", false, 0, null, 1))
        _columnsStore.put("tuesday_open", TableInfo.Column("tuesday_open", "TEXT", false, 0, null, 1))
        _columnsStore.put("wednesday_open", TableInfo.Column("wednesday_open", "TEXT", false, 0, null, 1))
        _columnsStore.put("thursday_open", TableInfo.Column("thursday_open", "TEXT", false, 0, null, 1))
        _columnsStore.put("friday_open", TableInfo.Column("friday_open", "TEXT", false, 0, null, 1))
        _columnsStore.put("saturday_open", TableInfo.Column("saturday_open", "TEXT", false, 0, null, 1))
        _columnsStore.put("sunday_open", TableInfo.Column("sunday_open", "TEXT", false, 0, null, 1))
        _columnsStore.put("monday_close", TableInfo.Column("monday_close", "TEXT", false, 0, null, 1))
        _columnsStore.put("tuesday_close", TableInfo.Column("tuesday_close", "TEXT", false, 0, null, 1))
        _columnsStore.put("wednesday_close", TableInfo.Column("wednesday_close", "TEXT", false, 0, null, 1))
        _columnsStore.put("thursday_close", TableInfo.Column("thursday_close", "TEXT", false, 0, null, 1))
        _columnsStore.put("friday_close", TableInfo.Column("friday_close", "TEXT", false, 0, null, 1))
        _columnsStore.put("saturday_close", TableInfo.Column("saturday_close", "TEXT", false, 0, null, 1))
        _columnsStore.put("sunday_close", TableInfo.Column("sunday_close", "TEXT", false, 0, null, 1))
        val _foreignKeysStore: MutableSet<Nothing> = mutableSetOf()
        val _indicesStore: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStore: TableInfo = TableInfo("store", _columnsStore, _foreignKeysStore, _indicesStore)
        val _existingStore: TableInfo = TableInfo.read(connection, "store")
        if (!_infoStore.equals(_existingStore)) {
          return RoomOpenDelegate.ValidationResult(false, "store(com.seldetra.core.android.store.model.Store).\n" +
                  " Expected:\n" + _infoStore + "\n" +
                  " Found:\n" + _existingStore)
        }
        // Ten columns behind an autoincrement key. sales_token_state is an INTEGER, while the
        // other data columns are TEXT.
        val _columnsOnlineProduct: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsOnlineProduct.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsOnlineProduct.put("parent_sku", TableInfo.Column("parent_sku", "TEXT", false, 0, null, 1))
        _columnsOnlineProduct.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsOnlineProduct.put("selected_size", TableInfo.Column("selected_size", "TEXT", false, 0, null, 1))
        _columnsOnlineProduct.put("code", TableInfo.Column("code", "TEXT", false, 0, null, 1))
        _columnsOnlineProduct.put("date_release", TableInfo.Column("date_release", "TEXT", false, 0, null, 1))
        _columnsOnlineProduct.put("product_sku", TableInfo.Column("product_sku", "TEXT", false, 0, null, 1))
        _columnsOnlineProduct.put("brand", TableInfo.Column("brand", "TEXT", false, 0, null, 1))
        _columnsOnlineProduct.put("image", TableInfo.Column("image", "TEXT", false, 0, null, 1))
        _columnsOnlineProduct.put("sales_token_state", TableInfo.Column("sales_token_state", "INTEGER", false, 0, null, 1))
        val _foreignKeysOnlineProduct: MutableSet<Nothing> = mutableSetOf()
        val _indicesOnlineProduct: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOnlineProduct: TableInfo = TableInfo("online_product", _columnsOnlineProduct, _foreignKeysOnlineProduct, _indicesOnlineProduct)
        val _existingOnlineProduct: TableInfo = TableInfo.read(connection, "online_product")
        if (!_infoOnlineProduct.equals(_existingOnlineProduct)) {
          return RoomOpenDelegate.ValidationResult(false, "online_product(com.seldetra.core.android.raffle.model.OnlineProduct).\n" +
                  " Expected:\n" + _infoOnlineProduct + "\n" +
                  " Found:\n" + _existingOnlineProduct)
        }
        // raffle_id is expected as TEXT here, so changing it to INTEGER for consistency with the
        // raffle table needs a migration and an edit to this entry.
        val _columnsSalesToken: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsSalesToken.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsSalesToken.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsSalesToken.put("message", TableInfo.Column("message", "TEXT", false, 0, null, 1))
        _columnsSalesToken.put("raffle_id", TableInfo.Column("raffle_id", "TEXT", false, 0, null, 1))
        _columnsSalesToken.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
        _columnsSalesToken.put("user_id", TableInfo.Column("user_id", "TEXT", false, 0, null, 1))
        _columnsSalesToken.put("token_for_buy", TableInfo.Column("token_for_buy", "TEXT", false, 0, null, 1))
        // The expected name keeps the same spelling as in createAllTables. Both must stay
        // identical or this table fails on every open.
        _columnsSalesToken.put("st_push_massage", TableInfo.Column("st_push_massage", "TEXT", false, 0, null, 1))
        _columnsSalesToken.put("st_push_message_short", TableInfo.Column("st_push_message_short", "TEXT", false, 0, null, 1))
        _columnsSalesToken.put("is_show_banner", TableInfo.Column("is_show_banner", "INTEGER", false, 0, null, 1))
        _columnsSalesToken.put("sku", TableInfo.Column("sku", "TEXT", false, 0, null, 1))
        _columnsSalesToken.put("expiration_date", TableInfo.Column("expiration_date", "TEXT", false, 0, null, 1))
        _columnsSalesToken.put("finish_alert_timeout", TableInfo.Column("finish_alert_timeout", "INTEGER", false, 0, null, 1))
        _columnsSalesToken.put("is_online", TableInfo.Column("is_online", "INTEGER", false, 0, null, 1))
        _columnsSalesToken.put("finish_alert_message", TableInfo.Column("finish_alert_message", "TEXT", false, 0, null, 1))
        _columnsSalesToken.put("image", TableInfo.Column("image", "TEXT", false, 0, null, 1))
        _columnsSalesToken.put("configurable_sku", TableInfo.Column("configurable_sku", "TEXT", false, 0, null, 1))
        val _foreignKeysSalesToken: MutableSet<Nothing> = mutableSetOf()
        val _indicesSalesToken: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSalesToken: TableInfo = TableInfo("sales_token", _columnsSalesToken, _foreignKeysSalesToken, _indicesSalesToken)
        val _existingSalesToken: TableInfo = TableInfo.read(connection, "sales_token")
        if (!_infoSalesToken.equals(_existingSalesToken)) {
          return RoomOpenDelegate.ValidationResult(false, "sales_token(com.seldetra.core.android.raffle.model.SalesToken).\n" +
                  " Expected:\n" + _infoSalesToken + "\n" +
                  " Found:\n" + _existingSalesToken)
        }
        // All three data columns are expected as NOT NULL. A stored column that allows null would
        // fail this check even if no null value is present.
        val _columnsSearchHistory: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsSearchHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsSearchHistory.put("create_at", TableInfo.Column("create_at", "TEXT", true, 0, null, 1))
        _columnsSearchHistory.put("text", TableInfo.Column("text", "TEXT", true, 0, null, 1))
        _columnsSearchHistory.put("email", TableInfo.Column("email", "TEXT", true, 0, null, 1))
        val _foreignKeysSearchHistory: MutableSet<Nothing> = mutableSetOf()
        val _indicesSearchHistory: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSearchHistory: TableInfo = TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory)
        val _existingSearchHistory: TableInfo = TableInfo.read(connection, "search_history")
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return RoomOpenDelegate.ValidationResult(false, "search_history(com.seldetra.core.android.search.model.SearchHistory).\n" +
                  " Expected:\n" + _infoSearchHistory + "\n" +
                  " Found:\n" + _existingSearchHistory)
        }
        // Two columns: the autoincrement key and a NOT NULL sku. There is no index on sku.
        val _columnsWishListShort: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsWishListShort.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsWishListShort.put("sku", TableInfo.Column("sku", "TEXT", true, 0, null, 1))
        val _foreignKeysWishListShort: MutableSet<Nothing> = mutableSetOf()
        val _indicesWishListShort: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoWishListShort: TableInfo = TableInfo("wish_list_short", _columnsWishListShort, _foreignKeysWishListShort, _indicesWishListShort)
        val _existingWishListShort: TableInfo = TableInfo.read(connection, "wish_list_short")
        if (!_infoWishListShort.equals(_existingWishListShort)) {
          return RoomOpenDelegate.ValidationResult(false, "wish_list_short(com.seldetra.core.android.product.repo.model.WishListShort).\n" +
                  " Expected:\n" + _infoWishListShort + "\n" +
                  " Found:\n" + _existingWishListShort)
        }
        // Same expected shape as wish_list_short, validated on its own.
        val _columnsProductViewedShort: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsProductViewedShort.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsProductViewedShort.put("sku", TableInfo.Column("sku", "TEXT", true, 0, null, 1))
        val _foreignKeysProductViewedShort: MutableSet<Nothing> = mutableSetOf()
        val _indicesProductViewedShort: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProductViewedShort: TableInfo = TableInfo("product_viewed_short", _columnsProductViewedShort, _foreignKeysProductViewedShort, _indicesProductViewedShort)
        val _existingProductViewedShort: TableInfo = TableInfo.read(connection, "product_viewed_short")
        if (!_infoProductViewedShort.equals(_existingProductViewedShort)) {
          return RoomOpenDelegate.ValidationResult(false, "product_viewed_short(com.seldetra.core.android.product.repo.model.ProductViewedShort).\n" +
                  " Expected:\n" + _infoProductViewedShort + "\n" +
                  " Found:\n" + _existingProductViewedShort)
        }
        // email is expected as the TEXT key at position 1. loyalty_card_active is an INTEGER flag
        // that may be null.
        val _columnsUserProfile: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsUserProfile.put("email", TableInfo.Column("email", "TEXT", true, 1, null, 1))
        _columnsUserProfile.put("id", TableInfo.Column("id", "TEXT", false, 0, null, 1))
        _columnsUserProfile.put("last_name", TableInfo.Column("last_name", "TEXT", false, 0, null, 1))
        _columnsUserProfile.put("first_name", TableInfo.Column("first_name", "TEXT", false, 0, null, 1))
        _columnsUserProfile.put("uid", TableInfo.Column("uid", "TEXT", false, 0, null, 1))
        _columnsUserProfile.put("loyalty_card_active", TableInfo.Column("loyalty_card_active", "INTEGER", false, 0, null, 1))
        val _foreignKeysUserProfile: MutableSet<Nothing> = mutableSetOf()
        val _indicesUserProfile: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUserProfile: TableInfo = TableInfo("user_profile", _columnsUserProfile, _foreignKeysUserProfile, _indicesUserProfile)
        val _existingUserProfile: TableInfo = TableInfo.read(connection, "user_profile")
        if (!_infoUserProfile.equals(_existingUserProfile)) {
          return RoomOpenDelegate.ValidationResult(false, "user_profile(com.seldetra.core.android.raffle.model.UserProfile).\n" +
                  " Expected:\n" + _infoUserProfile + "\n" +
                  " Found:\n" + _existingUserProfile)
        }
        // Three columns keyed by email. Nothing here ties this table to user_profile.
        val _columnsSellerProfile: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsSellerProfile.put("email", TableInfo.Column("email", "TEXT", true, 1, null, 1))
        _columnsSellerProfile.put("user_name", TableInfo.Column("user_name", "TEXT", false, 0, null, 1))
        _columnsSellerProfile.put("avatar", TableInfo.Column("avatar", "TEXT", false, 0, null, 1))
        val _foreignKeysSellerProfile: MutableSet<Nothing> = mutableSetOf()
        val _indicesSellerProfile: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSellerProfile: TableInfo = TableInfo("seller_profile", _columnsSellerProfile, _foreignKeysSellerProfile, _indicesSellerProfile)
        val _existingSellerProfile: TableInfo = TableInfo.read(connection, "seller_profile")
        if (!_infoSellerProfile.equals(_existingSellerProfile)) {
          return RoomOpenDelegate.ValidationResult(false, "seller_profile(com.seldetra.core.android.raffle.model.SellerProfile).\n" +
                  " Expected:\n" + _infoSellerProfile + "\n" +
                  " Found:\n" + _existingSellerProfile)
        }
        // sku is the key. date is a nullable TEXT.
        val _columnsNotifyProduct: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsNotifyProduct.put("sku", TableInfo.Column("sku", "TEXT", true, 1, null, 1))
        _columnsNotifyProduct.put("date", TableInfo.Column("date", "TEXT", false, 0, null, 1))
        val _foreignKeysNotifyProduct: MutableSet<Nothing> = mutableSetOf()
        val _indicesNotifyProduct: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNotifyProduct: TableInfo = TableInfo("notify_product", _columnsNotifyProduct, _foreignKeysNotifyProduct, _indicesNotifyProduct)
        val _existingNotifyProduct: TableInfo = TableInfo.read(connection, "notify_product")
        if (!_infoNotifyProduct.equals(_existingNotifyProduct)) {
          return RoomOpenDelegate.ValidationResult(false, "notify_product(com.seldetra.core.android.product.model.NotifyProduct).\n" +
                  " Expected:\n" + _infoNotifyProduct + "\n" +
                  " Found:\n" + _existingNotifyProduct)
        }
        // raffle_id is the TEXT key. The two time columns are expected as INTEGER and would fail
        // the check if stored as TEXT.
        val _columnsRafflePushData: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsRafflePushData.put("raffle_id", TableInfo.Column("raffle_id", "TEXT", true, 1, null, 1))
        _columnsRafflePushData.put("state", TableInfo.Column("state", "TEXT", false, 0, null, 1))
        _columnsRafflePushData.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsRafflePushData.put("message", TableInfo.Column("message", "TEXT", false, 0, null, 1))
        _columnsRafflePushData.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
        _columnsRafflePushData.put("user_id", TableInfo.Column("user_id", "TEXT", false, 0, null, 1))
        _columnsRafflePushData.put("token", TableInfo.Column("token", "TEXT", false, 0, null, 1))
        _columnsRafflePushData.put("token_for_buy", TableInfo.Column("token_for_buy", "TEXT", false, 0, null, 1))
        _columnsRafflePushData.put("create_at", TableInfo.Column("create_at", "INTEGER", false, 0, null, 1))
        _columnsRafflePushData.put("expiration_date", TableInfo.Column("expiration_date", "INTEGER", false, 0, null, 1))
        val _foreignKeysRafflePushData: MutableSet<Nothing> = mutableSetOf()
        val _indicesRafflePushData: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRafflePushData: TableInfo = TableInfo("raffle_push_data", _columnsRafflePushData, _foreignKeysRafflePushData, _indicesRafflePushData)
        val _existingRafflePushData: TableInfo = TableInfo.read(connection, "raffle_push_data")
        if (!_infoRafflePushData.equals(_existingRafflePushData)) {
          return RoomOpenDelegate.ValidationResult(false, "raffle_push_data(com.seldetra.core.android.raffle.model.RafflePushData).\n" +
                  " Expected:\n" + _infoRafflePushData + "\n" +
                  " Found:\n" + _existingRafflePushData)
        }
        // Nine columns. product_draft_id is an unindexed nullable INTEGER, so the stored table
        // must not gain an index on it through a migration.
        val _columnsTicketDraftImages: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsTicketDraftImages.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsTicketDraftImages.put("product_draft_id", TableInfo.Column("product_draft_id", "INTEGER", false, 0, null, 1))
        _columnsTicketDraftImages.put("device_path", TableInfo.Column("device_path", "TEXT", false, 0, null, 1))
        _columnsTicketDraftImages.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
        _columnsTicketDraftImages.put("path", TableInfo.Column("path", "TEXT", false, 0, null, 1))
        _columnsTicketDraftImages.put("file", TableInfo.Column("file", "TEXT", false, 0, null, 1))
        _columnsTicketDraftImages.put("url", TableInfo.Column("url", "TEXT", false, 0, null, 1))
        _columnsTicketDraftImages.put("created_at", TableInfo.Column("created_at", "TEXT", false, 0, null, 1))
        _columnsTicketDraftImages.put("updated_at", TableInfo.Column("updated_at", "TEXT", false, 0, null, 1))
        val _foreignKeysTicketDraftImages: MutableSet<Nothing> = mutableSetOf()
        val _indicesTicketDraftImages: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTicketDraftImages: TableInfo = TableInfo("ticket_draft_images", _columnsTicketDraftImages, _foreignKeysTicketDraftImages, _indicesTicketDraftImages)
        val _existingTicketDraftImages: TableInfo = TableInfo.read(connection, "ticket_draft_images")
        if (!_infoTicketDraftImages.equals(_existingTicketDraftImages)) {
          return RoomOpenDelegate.ValidationResult(false, "ticket_draft_images(com.seldetra.core.android.raffle.model.TicketDraftImage).\n" +
                  " Expected:\n" + _infoTicketDraftImages + "\n" +
                  " Found:\n" + _existingTicketDraftImages)
        }
        // Thirteen columns. status and product_id are the only INTEGER data columns.
        val _columnsTicketDraftProduct: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsTicketDraftProduct.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsTicketDraftProduct.put("brand", TableInfo.Column("brand", "TEXT", false, 0, null, 1))
        _columnsTicketDraftProduct.put("color", TableInfo.Column("color", "TEXT", false, 0, null, 1))
        _columnsTicketDraftProduct.put("condition", TableInfo.Column("condition", "TEXT", false, 0, null, 1))
        _columnsTicketDraftProduct.put("description", TableInfo.Column("description", "TEXT", false, 0, null, 1))
        _columnsTicketDraftProduct.put("gender", TableInfo.Column("gender", "TEXT", false, 0, null, 1))
        _columnsTicketDraftProduct.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
        _columnsTicketDraftProduct.put("price", TableInfo.Column("price", "TEXT", false, 0, null, 1))
        _columnsTicketDraftProduct.put("size", TableInfo.Column("size", "TEXT", false, 0, null, 1))
        _columnsTicketDraftProduct.put("status", TableInfo.Column("status", "INTEGER", false, 0, null, 1))
        _columnsTicketDraftProduct.put("created_at", TableInfo.Column("created_at", "TEXT", false, 0, null, 1))
        _columnsTicketDraftProduct.put("updated_at", TableInfo.Column("updated_at", "TEXT", false, 0, null, 1))
        _columnsTicketDraftProduct.put("product_id", TableInfo.Column("product_id", "INTEGER", false, 0, null, 1))
        val _foreignKeysTicketDraftProduct: MutableSet<Nothing> = mutableSetOf()
        val _indicesTicketDraftProduct: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTicketDraftProduct: TableInfo = TableInfo("ticket_draft_product", _columnsTicketDraftProduct, _foreignKeysTicketDraftProduct, _indicesTicketDraftProduct)
        val _existingTicketDraftProduct: TableInfo = TableInfo.read(connection, "ticket_draft_product")
        if (!_infoTicketDraftProduct.equals(_existingTicketDraftProduct)) {
          return RoomOpenDelegate.ValidationResult(false, "ticket_draft_product(com.seldetra.core.android.raffle.model.TicketDraftProduct).\n" +
                  " Expected:\n" + _infoTicketDraftProduct + "\n" +
                  " Found:\n" + _existingTicketDraftProduct)
        }
        // Eight columns. ticket_id is a nullable INTEGER without a foreign key.
        val _columnsTicketDraftData: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsTicketDraftData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsTicketDraftData.put("email", TableInfo.Column("email", "TEXT", false, 0, null, 1))
        _columnsTicketDraftData.put("super_type", TableInfo.Column("super_type", "TEXT", false, 0, null, 1))
        _columnsTicketDraftData.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
        _columnsTicketDraftData.put("store_code", TableInfo.Column("store_code", "TEXT", false, 0, null, 1))
        _columnsTicketDraftData.put("created_at", TableInfo.Column("created_at", "TEXT", false, 0, null, 1))
        _columnsTicketDraftData.put("updated_at", TableInfo.Column("updated_at", "TEXT", false, 0, null, 1))
        _columnsTicketDraftData.put("ticket_id", TableInfo.Column("ticket_id", "INTEGER", false, 0, null, 1))
        val _foreignKeysTicketDraftData: MutableSet<Nothing> = mutableSetOf()
        val _indicesTicketDraftData: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTicketDraftData: TableInfo = TableInfo("ticket_draft_data", _columnsTicketDraftData, _foreignKeysTicketDraftData, _indicesTicketDraftData)
        val _existingTicketDraftData: TableInfo = TableInfo.read(connection, "ticket_draft_data")
        if (!_infoTicketDraftData.equals(_existingTicketDraftData)) {
          return RoomOpenDelegate.ValidationResult(false, "ticket_draft_data(com.seldetra.core.android.raffle.model.TicketDraftData).\n" +
                  " Expected:\n" + _infoTicketDraftData + "\n" +
                  " Found:\n" + _existingTicketDraftData)
        }
        // Four columns with an autoincrement key. is_synced is a nullable INTEGER.
        val _columnsGreenRewards: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsGreenRewards.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsGreenRewards.put("user_id", TableInfo.Column("user_id", "TEXT", false, 0, null, 1))
        _columnsGreenRewards.put("enroll_date", TableInfo.Column("enroll_date", "TEXT", false, 0, null, 1))
        _columnsGreenRewards.put("is_synced", TableInfo.Column("is_synced", "INTEGER", false, 0, null, 1))
        val _foreignKeysGreenRewards: MutableSet<Nothing> = mutableSetOf()
        val _indicesGreenRewards: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoGreenRewards: TableInfo = TableInfo("green_rewards", _columnsGreenRewards, _foreignKeysGreenRewards, _indicesGreenRewards)
        val _existingGreenRewards: TableInfo = TableInfo.read(connection, "green_rewards")
        if (!_infoGreenRewards.equals(_existingGreenRewards)) {
          return RoomOpenDelegate.ValidationResult(false, "green_rewards(com.seldetra.core.android.raffle.model.GreenRewards).\n" +
                  " Expected:\n" + _infoGreenRewards + "\n" +
                  " Found:\n" + _existingGreenRewards)
        }
        // The only expected table with an index. Its column list alone does not decide the result,
        // because the index is compared as well.
        val _columnsGreenRewardsSteps: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsGreenRewardsSteps.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsGreenRewardsSteps.put("date", TableInfo.Column("date", "TEXT", false, 0, null, 1))
        _columnsGreenRewardsSteps.put("steps", TableInfo.Column("steps", "INTEGER", false, 0, null, 1))
        _columnsGreenRewardsSteps.put("user_id", TableInfo.Column("user_id", "TEXT", false, 0, null, 1))
        _columnsGreenRewardsSteps.put("is_synced", TableInfo.Column("is_synced", "INTEGER", false, 0, null, 1))
        val _foreignKeysGreenRewardsSteps: MutableSet<Nothing> = mutableSetOf()
        val _indicesGreenRewardsSteps: MutableSet<TableInfo.Index> = mutableSetOf()
        // The expected index is named index_green_rewards_steps_date, is unique and covers date in
        // ascending order. A stored table whose index is missing, not unique or named differently
        // fails validation even when its columns match.
        _indicesGreenRewardsSteps.add(TableInfo.Index("index_green_rewards_steps_date", true, listOf("date"), listOf("ASC")))
        val _infoGreenRewardsSteps: TableInfo = TableInfo("green_rewards_steps", _columnsGreenRewardsSteps, _foreignKeysGreenRewardsSteps, _indicesGreenRewardsSteps)
        val _existingGreenRewardsSteps: TableInfo = TableInfo.read(connection, "green_rewards_steps")
        if (!_infoGreenRewardsSteps.equals(_existingGreenRewardsSteps)) {
          return RoomOpenDelegate.ValidationResult(false, "green_rewards_steps(com.seldetra.core.android.raffle.model.GreenRewardsSteps).\n" +
                  " Expected:\n" + _infoGreenRewardsSteps + "\n" +
                  " Found:\n" + _existingGreenRewardsSteps)
        }
        // Nineteen columns. The four text_msg columns are separate nullable TEXT fields and must
        // each be present in the stored table.
        val _columnsGreenRewardsChallenge: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsGreenRewardsChallenge.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsGreenRewardsChallenge.put("user_id", TableInfo.Column("user_id", "TEXT", false, 0, null, 1))
        _columnsGreenRewardsChallenge.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsGreenRewardsChallenge.put("description", TableInfo.Column("description", "TEXT", false, 0, null, 1))
        _columnsGreenRewardsChallenge.put("code", TableInfo.Column("code", "TEXT", false, 0, null, 1))
        _columnsGreenRewardsChallenge.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
        _columnsGreenRewardsChallenge.put("target", TableInfo.Column("target", "INTEGER", false, 0, null, 1))
        _columnsGreenRewardsChallenge.put("duration", TableInfo.Column("duration", "INTEGER", false, 0, null, 1))
        _columnsGreenRewardsChallenge.put("reward_amount", TableInfo.Column("reward_amount", "INTEGER", false, 0, null, 1))
        _columnsGreenRewardsChallenge.put("text_title", TableInfo.Column("text_title", "TEXT", false, 0, null, 1))
        _columnsGreenRewardsChallenge.put("text_goal", TableInfo.Column("text_goal", "TEXT", false, 0, null, 1))
        _columnsGreenRewardsChallenge.put("text_rewards", TableInfo.Column("text_rewards", "TEXT", false, 0, null, 1))
        _columnsGreenRewardsChallenge.put("text_success", TableInfo.Column("text_success", "TEXT", false, 0, null, 1))
        _columnsGreenRewardsChallenge.put("text_msg_0", TableInfo.Column("text_msg_0", "TEXT", false, 0, null, 1))
        _columnsGreenRewardsChallenge.put("text_msg_50", TableInfo.Column("text_msg_50", "TEXT", false, 0, null, 1))
        _columnsGreenRewardsChallenge.put("text_msg_100", TableInfo.Column("text_msg_100", "TEXT", false, 0, null, 1))
        _columnsGreenRewardsChallenge.put("text_msg_150", TableInfo.Column("text_msg_150", "TEXT", false, 0, null, 1))
        _columnsGreenRewardsChallenge.put("enroll_date", TableInfo.Column("enroll_date", "TEXT", false, 0, null, 1))
        _columnsGreenRewardsChallenge.put("finish_date", TableInfo.Column("finish_date", "TEXT", false, 0, null, 1))
        val _foreignKeysGreenRewardsChallenge: MutableSet<Nothing> = mutableSetOf()
        val _indicesGreenRewardsChallenge: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoGreenRewardsChallenge: TableInfo = TableInfo("green_rewards_challenge", _columnsGreenRewardsChallenge, _foreignKeysGreenRewardsChallenge, _indicesGreenRewardsChallenge)
        val _existingGreenRewardsChallenge: TableInfo = TableInfo.read(connection, "green_rewards_challenge")
        if (!_infoGreenRewardsChallenge.equals(_existingGreenRewardsChallenge)) {
          return RoomOpenDelegate.ValidationResult(false, "green_rewards_challenge(com.seldetra.core.android.raffle.model.GreenRewardsChallenge).\n" +
                  " Expected:\n" + _infoGreenRewardsChallenge + "\n" +
                  " Found:\n" + _existingGreenRewardsChallenge)
        }
        // Checked separately from raffle even though the columns are the same. A migration that
        // alters only one of the two tables fails at whichever table no longer matches.
        val _columnsRaffleEnrolled: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsRaffleEnrolled.put("raffle_id", TableInfo.Column("raffle_id", "INTEGER", true, 1, null, 1))
        _columnsRaffleEnrolled.put("id", TableInfo.Column("id", "INTEGER", false, 0, null, 1))
        _columnsRaffleEnrolled.put("code", TableInfo.Column("code", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("label_status", TableInfo.Column("label_status", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("customer_attribute", TableInfo.Column("customer_attribute", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("product_name", TableInfo.Column("product_name", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("error_message", TableInfo.Column("error_message", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("product_image", TableInfo.Column("product_image", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("date_release", TableInfo.Column("date_release", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("status_code", TableInfo.Column("status_code", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("token", TableInfo.Column("token", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("expiration_date", TableInfo.Column("expiration_date", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("release_time", TableInfo.Column("release_time", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("instructions", TableInfo.Column("instructions", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("pickup_date_start", TableInfo.Column("pickup_date_start", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("pickup_date_end", TableInfo.Column("pickup_date_end", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("required", TableInfo.Column("required", "INTEGER", false, 0, null, 1))
        _columnsRaffleEnrolled.put("radius", TableInfo.Column("radius", "REAL", false, 0, null, 1))
        _columnsRaffleEnrolled.put("pickup_information", TableInfo.Column("pickup_information", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("is_used_sales_token", TableInfo.Column("is_used_sales_token", "INTEGER", false, 0, null, 1))
        _columnsRaffleEnrolled.put("store_code", TableInfo.Column("store_code", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("product_id", TableInfo.Column("product_id", "INTEGER", false, 0, null, 1))
        _columnsRaffleEnrolled.put("pickup_time_end", TableInfo.Column("pickup_time_end", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("sku", TableInfo.Column("sku", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("pickup_time_start", TableInfo.Column("pickup_time_start", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("color", TableInfo.Column("color", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("brand", TableInfo.Column("brand", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("is_registered", TableInfo.Column("is_registered", "INTEGER", false, 0, null, 1))
        _columnsRaffleEnrolled.put("error_code", TableInfo.Column("error_code", "INTEGER", false, 0, null, 1))
        _columnsRaffleEnrolled.put("card_image", TableInfo.Column("card_image", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("share_text", TableInfo.Column("share_text", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("share_url", TableInfo.Column("share_url", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("state", TableInfo.Column("state", "TEXT", false, 0, null, 1))
        _columnsRaffleEnrolled.put("store_id", TableInfo.Column("store_id", "INTEGER", false, 0, null, 1))
        _columnsRaffleEnrolled.put("is_virtual", TableInfo.Column("is_virtual", "INTEGER", false, 0, null, 1))
        val _foreignKeysRaffleEnrolled: MutableSet<Nothing> = mutableSetOf()
        val _indicesRaffleEnrolled: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRaffleEnrolled: TableInfo = TableInfo("raffle_enrolled", _columnsRaffleEnrolled, _foreignKeysRaffleEnrolled, _indicesRaffleEnrolled)
        val _existingRaffleEnrolled: TableInfo = TableInfo.read(connection, "raffle_enrolled")
        if (!_infoRaffleEnrolled.equals(_existingRaffleEnrolled)) {
          return RoomOpenDelegate.ValidationResult(false, "raffle_enrolled(com.seldetra.core.android.raffle.model.RaffleEnrolled).\n" +
                  " Expected:\n" + _infoRaffleEnrolled + "\n" +
                  " Found:\n" + _existingRaffleEnrolled)
        }
        // Reached only when all twenty-four tables matched. The null second argument means there
        // is no error message.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Lists the tables whose changes observers can watch. The two empty maps mean there are no FTS
   * shadow tables and no views. Every table created above must be named here, or writes to a
   * missing table would not notify observers.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "loqate_retrieve_item",
        "magento_category", "countries", "available_region", "notification_message", "raffle",
        "code_attribute", "store", "online_product", "sales_token", "search_history",
        "wish_list_short", "product_viewed_short", "user_profile", "seller_profile",
        "notify_product", "raffle_push_data", "ticket_draft_images", "ticket_draft_product",
        "ticket_draft_data", "green_rewards", "green_rewards_steps", "green_rewards_challenge",
        "raffle_enrolled")
  }

  /**
   * Deletes every row from the listed tables but keeps the tables, the index and
   * room_master_table, so the schema and its hash survive. The false argument says there are no
   * foreign keys to account for, which matches the empty foreign-key sets expected in
   * onValidateSchema.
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
   * Maps each DAO interface to the converter classes its implementation needs. Room reads this map
   * when the database is built and matches it against the converters supplied to the builder.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Some implementations expose their converter list as a Kotlin property and others through a
    // getter method. Both forms produce a List of converter classes, as the map's value type
    // requires.
    _typeConvertersMap.put(LoqateRetrieveItemDao::class,
        LoqateRetrieveItemDao_Impl.requiredConverters)
    _typeConvertersMap.put(MagentoCategoryDao::class, MagentoCategoryDao_Impl.requiredConverters)
    _typeConvertersMap.put(CountryDao::class, CountryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NotificationDao::class, NotificationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RaffleDao::class, RaffleDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RaffleEnrolledDao::class, RaffleEnrolledDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(StoreDao::class, StoreDao_Impl.requiredConverters)
    _typeConvertersMap.put(OnlineProductDao::class, OnlineProductDao_Impl.requiredConverters)
    _typeConvertersMap.put(SalesTokenDao::class, SalesTokenDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SearchHistoryDao::class, SearchHistoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(WishListShortDao::class, WishListShortDao_Impl.requiredConverters)
    _typeConvertersMap.put(ProductViewedShortDao::class,
        ProductViewedShortDao_Impl.requiredConverters)
    _typeConvertersMap.put(UserDao::class, UserDao_Impl.requiredConverters)
    _typeConvertersMap.put(NotifyProductDao::class, NotifyProductDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RafflePushDataDao::class, RafflePushDataDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TicketDraftDao::class, TicketDraftDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(GreenRewardsDao::class, GreenRewardsDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // No auto-migration specs are declared, so this set is always empty.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // The list is always empty, so no automatic migrations exist. Moving an existing file to
    // version 27 relies on migrations or fallback behaviour set up outside this class.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Every accessor returns its lazy field's value, so the first call builds the DAO and every
   * later call returns that same instance.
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

  /**
   * The accessor name lacks the Dao suffix its siblings use. Because it overrides AppDatabase, it
   * has to keep this name.
   */
  public override fun productViewedShort(): ProductViewedShortDao = _productViewedShortDao.value

  public override fun userDao(): UserDao = _userDao.value

  public override fun notifyProductDao(): NotifyProductDao = _notifyProductDao.value

  public override fun rafflePushDataDao(): RafflePushDataDao = _rafflePushDataDao.value

  public override fun ticketDraftDao(): TicketDraftDao = _ticketDraftDao.value

  /**
   * The last of the seventeen accessors. A new DAO needs a field, an accessor and an entry in
   * getRequiredTypeConverterClasses, and a new table also needs entries in every table list in
   * this class.
   */
  public override fun greenRewardsDao(): GreenRewardsDao = _greenRewardsDao.value
}
