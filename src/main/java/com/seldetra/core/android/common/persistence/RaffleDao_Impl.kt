package com.seldetra.core.android.common.persistence

import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.seldetra.core.android.raffle.model.Raffle
import com.seldetra.core.android.raffle.model.RaffleState
import com.seldetra.core.android.raffle.model.RaffleWithStore
import com.seldetra.core.android.store.model.Store
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class RaffleDao_Impl(
  __db: RoomDatabase,
) : RaffleDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfRaffle: EntityInsertAdapter<Raffle>
  init {
    this.__db = __db
    this.__insertAdapterOfRaffle = object : EntityInsertAdapter<Raffle>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `raffle` (`raffle_id`,`id`,`code`,`label_status`,`customer_attribute`,`product_name`,`error_message`,`product_image`,`date_release`,`status_code`,`token`,`expiration_date`,`release_time`,`instructions`,`pickup_date_start`,`pickup_date_end`,`required`,`radius`,`pickup_information`,`is_used_sales_token`,`store_code`,`product_id`,`pickup_time_end`,`sku`,`pickup_time_start`,`color`,`brand`,`is_registered`,`error_code`,`card_image`,`share_text`,`share_url`,`state`,`store_id`,`is_virtual`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Raffle) {
        statement.bindLong(1, entity.raffleID.toLong())
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpId.toLong())
        }
        val _tmpCode: String? = entity.code
        if (_tmpCode == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpCode)
        }
        val _tmpLabelStatus: String? = entity.labelStatus
        if (_tmpLabelStatus == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpLabelStatus)
        }
        val _tmpCustomerAttribute: String? = entity.customerAttribute
        if (_tmpCustomerAttribute == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCustomerAttribute)
        }
        val _tmpProductName: String? = entity.productName
        if (_tmpProductName == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpProductName)
        }
        val _tmpErrorMessage: String? = entity.errorMessage
        if (_tmpErrorMessage == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpErrorMessage)
        }
        val _tmpProductImage: String? = entity.productImage
        if (_tmpProductImage == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpProductImage)
        }
        val _tmpDateRelease: String? = entity.dateRelease
        if (_tmpDateRelease == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpDateRelease)
        }
        val _tmpStatusCode: String? = entity.statusCode
        if (_tmpStatusCode == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpStatusCode)
        }
        val _tmpToken: String? = entity.token
        if (_tmpToken == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpToken)
        }
        val _tmpExpirationDate: String? = entity.expirationDate
        if (_tmpExpirationDate == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpExpirationDate)
        }
        val _tmpReleaseTime: String? = entity.releaseTime
        if (_tmpReleaseTime == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpReleaseTime)
        }
        val _tmpInstructions: String? = entity.instructions
        if (_tmpInstructions == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpInstructions)
        }
        val _tmpPickupDateStart: String? = entity.pickupDateStart
        if (_tmpPickupDateStart == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpPickupDateStart)
        }
        val _tmpPickupDateEnd: String? = entity.pickupDateEnd
        if (_tmpPickupDateEnd == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpPickupDateEnd)
        }
        val _tmpLocationRequired: Boolean? = entity.locationRequired
        if (_tmpLocationRequired == null) {
          statement.bindNull(17)
        } else {
          val _tmp17: Int = if (_tmpLocationRequired) 1 else 0
          statement.bindLong(17, _tmp17.toLong())
        }
        val _tmpLocationRadius: Double? = entity.locationRadius
        if (_tmpLocationRadius == null) {
          statement.bindNull(18)
        } else {
          statement.bindDouble(18, _tmpLocationRadius)
        }
        val _tmpPickUpInformation: String? = entity.pickUpInformation
        if (_tmpPickUpInformation == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpPickUpInformation)
        }
        val _tmpIsUsedSalesToken: Boolean? = entity.isUsedSalesToken
        if (_tmpIsUsedSalesToken == null) {
          statement.bindNull(20)
        } else {
          val _tmp20: Int = if (_tmpIsUsedSalesToken) 1 else 0
          statement.bindLong(20, _tmp20.toLong())
        }
        val _tmpStoreCode: String? = entity.storeCode
        if (_tmpStoreCode == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpStoreCode)
        }
        val _tmpProductId: Int? = entity.productId
        if (_tmpProductId == null) {
          statement.bindNull(22)
        } else {
          statement.bindLong(22, _tmpProductId.toLong())
        }
        val _tmpPickUpTimeDescription: String? = entity.pickUpTimeDescription
        if (_tmpPickUpTimeDescription == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpPickUpTimeDescription)
        }
        val _tmpSku: String? = entity.sku
        if (_tmpSku == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpSku)
        }
        val _tmpPickUpTimeDescriptionLarge: String? = entity.pickUpTimeDescriptionLarge
        if (_tmpPickUpTimeDescriptionLarge == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpPickUpTimeDescriptionLarge)
        }
        val _tmpColor: String? = entity.color
        if (_tmpColor == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmpColor)
        }
        val _tmpBrand: String? = entity.brand
        if (_tmpBrand == null) {
          statement.bindNull(27)
        } else {
          statement.bindText(27, _tmpBrand)
        }
        val _tmpIsRegistered: Boolean? = entity.isRegistered
        if (_tmpIsRegistered == null) {
          statement.bindNull(28)
        } else {
          val _tmp28: Int = if (_tmpIsRegistered) 1 else 0
          statement.bindLong(28, _tmp28.toLong())
        }
        val _tmpErrorCode: Int? = entity.errorCode
        if (_tmpErrorCode == null) {
          statement.bindNull(29)
        } else {
          statement.bindLong(29, _tmpErrorCode.toLong())
        }
        val _tmpCardImage: String? = entity.cardImage
        if (_tmpCardImage == null) {
          statement.bindNull(30)
        } else {
          statement.bindText(30, _tmpCardImage)
        }
        val _tmpShareText: String? = entity.shareText
        if (_tmpShareText == null) {
          statement.bindNull(31)
        } else {
          statement.bindText(31, _tmpShareText)
        }
        val _tmpShareUrl: String? = entity.shareUrl
        if (_tmpShareUrl == null) {
          statement.bindNull(32)
        } else {
          statement.bindText(32, _tmpShareUrl)
        }
        val _tmpState: RaffleState? = entity.state
        if (_tmpState == null) {
          statement.bindNull(33)
        } else {
          statement.bindText(33, __RaffleState_enumToString(_tmpState))
        }
        val _tmpStoreId: Int? = entity.storeId
        if (_tmpStoreId == null) {
          statement.bindNull(34)
        } else {
          statement.bindLong(34, _tmpStoreId.toLong())
        }
        val _tmpIsVirtual: Boolean? = entity.isVirtual
        if (_tmpIsVirtual == null) {
          statement.bindNull(35)
        } else {
          val _tmp35: Int = if (_tmpIsVirtual) 1 else 0
          statement.bindLong(35, _tmp35.toLong())
        }
      }
    }
  }

  public override suspend fun insertRaffle(raffle: Raffle): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfRaffle.insert(_connection, raffle)
  }

  public override suspend fun getRaffles(): List<Raffle> {
    val _sql: String = "SELECT `raffle`.`raffle_id` AS `raffle_id`, `raffle`.`id` AS `id`, `raffle`.`code` AS `code`, `raffle`.`label_status` AS `label_status`, `raffle`.`customer_attribute` AS `customer_attribute`, `raffle`.`product_name` AS `product_name`, `raffle`.`error_message` AS `error_message`, `raffle`.`product_image` AS `product_image`, `raffle`.`date_release` AS `date_release`, `raffle`.`status_code` AS `status_code`, `raffle`.`token` AS `token`, `raffle`.`expiration_date` AS `expiration_date`, `raffle`.`release_time` AS `release_time`, `raffle`.`instructions` AS `instructions`, `raffle`.`pickup_date_start` AS `pickup_date_start`, `raffle`.`pickup_date_end` AS `pickup_date_end`, `raffle`.`required` AS `required`, `raffle`.`radius` AS `radius`, `raffle`.`pickup_information` AS `pickup_information`, `raffle`.`is_used_sales_token` AS `is_used_sales_token`, `raffle`.`store_code` AS `store_code`, `raffle`.`product_id` AS `product_id`, `raffle`.`pickup_time_end` AS `pickup_time_end`, `raffle`.`sku` AS `sku`, `raffle`.`pickup_time_start` AS `pickup_time_start`, `raffle`.`color` AS `color`, `raffle`.`brand` AS `brand`, `raffle`.`is_registered` AS `is_registered`, `raffle`.`error_code` AS `error_code`, `raffle`.`card_image` AS `card_image`, `raffle`.`share_text` AS `share_text`, `raffle`.`share_url` AS `share_url`, `raffle`.`state` AS `state`, `raffle`.`store_id` AS `store_id`, `raffle`.`is_virtual` AS `is_virtual` FROM raffle ORDER BY ID"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfRaffleID: Int = 0
        val _columnIndexOfId: Int = 1
        val _columnIndexOfCode: Int = 2
        val _columnIndexOfLabelStatus: Int = 3
        val _columnIndexOfCustomerAttribute: Int = 4
        val _columnIndexOfProductName: Int = 5
        val _columnIndexOfErrorMessage: Int = 6
        val _columnIndexOfProductImage: Int = 7
        val _columnIndexOfDateRelease: Int = 8
        val _columnIndexOfStatusCode: Int = 9
        val _columnIndexOfToken: Int = 10
        val _columnIndexOfExpirationDate: Int = 11
        val _columnIndexOfReleaseTime: Int = 12
        val _columnIndexOfInstructions: Int = 13
        val _columnIndexOfPickupDateStart: Int = 14
        val _columnIndexOfPickupDateEnd: Int = 15
        val _columnIndexOfLocationRequired: Int = 16
        val _columnIndexOfLocationRadius: Int = 17
        val _columnIndexOfPickUpInformation: Int = 18
        val _columnIndexOfIsUsedSalesToken: Int = 19
        val _columnIndexOfStoreCode: Int = 20
        val _columnIndexOfProductId: Int = 21
        val _columnIndexOfPickUpTimeDescription: Int = 22
        val _columnIndexOfSku: Int = 23
        val _columnIndexOfPickUpTimeDescriptionLarge: Int = 24
        val _columnIndexOfColor: Int = 25
        val _columnIndexOfBrand: Int = 26
        val _columnIndexOfIsRegistered: Int = 27
        val _columnIndexOfErrorCode: Int = 28
        val _columnIndexOfCardImage: Int = 29
        val _columnIndexOfShareText: Int = 30
        val _columnIndexOfShareUrl: Int = 31
        val _columnIndexOfState: Int = 32
        val _columnIndexOfStoreId: Int = 33
        val _columnIndexOfIsVirtual: Int = 34
        val _result: MutableList<Raffle> = mutableListOf()
        while (_stmt.step()) {
          val _item: Raffle
          val _tmpRaffleID: Int
          _tmpRaffleID = _stmt.getLong(_columnIndexOfRaffleID).toInt()
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpCode: String?
          if (_stmt.isNull(_columnIndexOfCode)) {
            _tmpCode = null
          } else {
            _tmpCode = _stmt.getText(_columnIndexOfCode)
          }
          val _tmpLabelStatus: String?
          if (_stmt.isNull(_columnIndexOfLabelStatus)) {
            _tmpLabelStatus = null
          } else {
            _tmpLabelStatus = _stmt.getText(_columnIndexOfLabelStatus)
          }
          val _tmpCustomerAttribute: String?
          if (_stmt.isNull(_columnIndexOfCustomerAttribute)) {
            _tmpCustomerAttribute = null
          } else {
            _tmpCustomerAttribute = _stmt.getText(_columnIndexOfCustomerAttribute)
          }
          val _tmpProductName: String?
          if (_stmt.isNull(_columnIndexOfProductName)) {
            _tmpProductName = null
          } else {
            _tmpProductName = _stmt.getText(_columnIndexOfProductName)
          }
          val _tmpErrorMessage: String?
          if (_stmt.isNull(_columnIndexOfErrorMessage)) {
            _tmpErrorMessage = null
          } else {
            _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage)
          }
          val _tmpProductImage: String?
          if (_stmt.isNull(_columnIndexOfProductImage)) {
            _tmpProductImage = null
          } else {
            _tmpProductImage = _stmt.getText(_columnIndexOfProductImage)
          }
          val _tmpDateRelease: String?
          if (_stmt.isNull(_columnIndexOfDateRelease)) {
            _tmpDateRelease = null
          } else {
            _tmpDateRelease = _stmt.getText(_columnIndexOfDateRelease)
          }
          val _tmpStatusCode: String?
          if (_stmt.isNull(_columnIndexOfStatusCode)) {
            _tmpStatusCode = null
          } else {
            _tmpStatusCode = _stmt.getText(_columnIndexOfStatusCode)
          }
          val _tmpToken: String?
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmpToken = null
          } else {
            _tmpToken = _stmt.getText(_columnIndexOfToken)
          }
          val _tmpExpirationDate: String?
          if (_stmt.isNull(_columnIndexOfExpirationDate)) {
            _tmpExpirationDate = null
          } else {
            _tmpExpirationDate = _stmt.getText(_columnIndexOfExpirationDate)
          }
          val _tmpReleaseTime: String?
          if (_stmt.isNull(_columnIndexOfReleaseTime)) {
            _tmpReleaseTime = null
          } else {
            _tmpReleaseTime = _stmt.getText(_columnIndexOfReleaseTime)
          }
          val _tmpInstructions: String?
          if (_stmt.isNull(_columnIndexOfInstructions)) {
            _tmpInstructions = null
          } else {
            _tmpInstructions = _stmt.getText(_columnIndexOfInstructions)
          }
          val _tmpPickupDateStart: String?
          if (_stmt.isNull(_columnIndexOfPickupDateStart)) {
            _tmpPickupDateStart = null
          } else {
            _tmpPickupDateStart = _stmt.getText(_columnIndexOfPickupDateStart)
          }
          val _tmpPickupDateEnd: String?
          if (_stmt.isNull(_columnIndexOfPickupDateEnd)) {
            _tmpPickupDateEnd = null
          } else {
            _tmpPickupDateEnd = _stmt.getText(_columnIndexOfPickupDateEnd)
          }
          val _tmpLocationRequired: Boolean?
          if (_stmt.isNull(_columnIndexOfLocationRequired)) {
            _tmpLocationRequired = null
          } else {
            val _tmp_16: Int
            _tmp_16 = _stmt.getLong(_columnIndexOfLocationRequired).toInt()
            _tmpLocationRequired = _tmp_16 != 0
          }
          val _tmpLocationRadius: Double?
          if (_stmt.isNull(_columnIndexOfLocationRadius)) {
            _tmpLocationRadius = null
          } else {
            _tmpLocationRadius = _stmt.getDouble(_columnIndexOfLocationRadius)
          }
          val _tmpPickUpInformation: String?
          if (_stmt.isNull(_columnIndexOfPickUpInformation)) {
            _tmpPickUpInformation = null
          } else {
            _tmpPickUpInformation = _stmt.getText(_columnIndexOfPickUpInformation)
          }
          val _tmpIsUsedSalesToken: Boolean?
          if (_stmt.isNull(_columnIndexOfIsUsedSalesToken)) {
            _tmpIsUsedSalesToken = null
          } else {
            val _tmp_19: Int
            _tmp_19 = _stmt.getLong(_columnIndexOfIsUsedSalesToken).toInt()
            _tmpIsUsedSalesToken = _tmp_19 != 0
          }
          val _tmpStoreCode: String?
          if (_stmt.isNull(_columnIndexOfStoreCode)) {
            _tmpStoreCode = null
          } else {
            _tmpStoreCode = _stmt.getText(_columnIndexOfStoreCode)
          }
          val _tmpProductId: Int?
          if (_stmt.isNull(_columnIndexOfProductId)) {
            _tmpProductId = null
          } else {
            _tmpProductId = _stmt.getLong(_columnIndexOfProductId).toInt()
          }
          val _tmpPickUpTimeDescription: String?
          if (_stmt.isNull(_columnIndexOfPickUpTimeDescription)) {
            _tmpPickUpTimeDescription = null
          } else {
            _tmpPickUpTimeDescription = _stmt.getText(_columnIndexOfPickUpTimeDescription)
          }
          val _tmpSku: String?
          if (_stmt.isNull(_columnIndexOfSku)) {
            _tmpSku = null
          } else {
            _tmpSku = _stmt.getText(_columnIndexOfSku)
          }
          val _tmpPickUpTimeDescriptionLarge: String?
          if (_stmt.isNull(_columnIndexOfPickUpTimeDescriptionLarge)) {
            _tmpPickUpTimeDescriptionLarge = null
          } else {
            _tmpPickUpTimeDescriptionLarge = _stmt.getText(_columnIndexOfPickUpTimeDescriptionLarge)
          }
          val _tmpColor: String?
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null
          } else {
            _tmpColor = _stmt.getText(_columnIndexOfColor)
          }
          val _tmpBrand: String?
          if (_stmt.isNull(_columnIndexOfBrand)) {
            _tmpBrand = null
          } else {
            _tmpBrand = _stmt.getText(_columnIndexOfBrand)
          }
          val _tmpIsRegistered: Boolean?
          if (_stmt.isNull(_columnIndexOfIsRegistered)) {
            _tmpIsRegistered = null
          } else {
            val _tmp_27: Int
            _tmp_27 = _stmt.getLong(_columnIndexOfIsRegistered).toInt()
            _tmpIsRegistered = _tmp_27 != 0
          }
          val _tmpErrorCode: Int?
          if (_stmt.isNull(_columnIndexOfErrorCode)) {
            _tmpErrorCode = null
          } else {
            _tmpErrorCode = _stmt.getLong(_columnIndexOfErrorCode).toInt()
          }
          val _tmpCardImage: String?
          if (_stmt.isNull(_columnIndexOfCardImage)) {
            _tmpCardImage = null
          } else {
            _tmpCardImage = _stmt.getText(_columnIndexOfCardImage)
          }
          val _tmpShareText: String?
          if (_stmt.isNull(_columnIndexOfShareText)) {
            _tmpShareText = null
          } else {
            _tmpShareText = _stmt.getText(_columnIndexOfShareText)
          }
          val _tmpShareUrl: String?
          if (_stmt.isNull(_columnIndexOfShareUrl)) {
            _tmpShareUrl = null
          } else {
            _tmpShareUrl = _stmt.getText(_columnIndexOfShareUrl)
          }
          val _tmpState: RaffleState?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = __RaffleState_stringToEnum(_stmt.getText(_columnIndexOfState))
          }
          val _tmpStoreId: Int?
          if (_stmt.isNull(_columnIndexOfStoreId)) {
            _tmpStoreId = null
          } else {
            _tmpStoreId = _stmt.getLong(_columnIndexOfStoreId).toInt()
          }
          val _tmpIsVirtual: Boolean?
          if (_stmt.isNull(_columnIndexOfIsVirtual)) {
            _tmpIsVirtual = null
          } else {
            val _tmp_34: Int
            _tmp_34 = _stmt.getLong(_columnIndexOfIsVirtual).toInt()
            _tmpIsVirtual = _tmp_34 != 0
          }
          _item = Raffle(_tmpRaffleID,_tmpId,_tmpCode,_tmpLabelStatus,_tmpCustomerAttribute,_tmpProductName,_tmpErrorMessage,_tmpProductImage,_tmpDateRelease,_tmpStatusCode,_tmpToken,_tmpExpirationDate,_tmpReleaseTime,_tmpInstructions,_tmpPickupDateStart,_tmpPickupDateEnd,_tmpLocationRequired,_tmpLocationRadius,_tmpPickUpInformation,_tmpIsUsedSalesToken,_tmpStoreCode,_tmpProductId,_tmpPickUpTimeDescription,_tmpSku,_tmpPickUpTimeDescriptionLarge,_tmpColor,_tmpBrand,_tmpIsRegistered,_tmpErrorCode,_tmpCardImage,_tmpShareText,_tmpShareUrl,_tmpState,_tmpStoreId,_tmpIsVirtual)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getRafflesWithStore(): List<RaffleWithStore> {
    val _sql: String = "SELECT `raffle`.`raffle_id` AS `raffle_id`, `raffle`.`id` AS `id`, `raffle`.`code` AS `code`, `raffle`.`label_status` AS `label_status`, `raffle`.`customer_attribute` AS `customer_attribute`, `raffle`.`product_name` AS `product_name`, `raffle`.`error_message` AS `error_message`, `raffle`.`product_image` AS `product_image`, `raffle`.`date_release` AS `date_release`, `raffle`.`status_code` AS `status_code`, `raffle`.`token` AS `token`, `raffle`.`expiration_date` AS `expiration_date`, `raffle`.`release_time` AS `release_time`, `raffle`.`instructions` AS `instructions`, `raffle`.`pickup_date_start` AS `pickup_date_start`, `raffle`.`pickup_date_end` AS `pickup_date_end`, `raffle`.`required` AS `required`, `raffle`.`radius` AS `radius`, `raffle`.`pickup_information` AS `pickup_information`, `raffle`.`is_used_sales_token` AS `is_used_sales_token`, `raffle`.`store_code` AS `store_code`, `raffle`.`product_id` AS `product_id`, `raffle`.`pickup_time_end` AS `pickup_time_end`, `raffle`.`sku` AS `sku`, `raffle`.`pickup_time_start` AS `pickup_time_start`, `raffle`.`color` AS `color`, `raffle`.`brand` AS `brand`, `raffle`.`is_registered` AS `is_registered`, `raffle`.`error_code` AS `error_code`, `raffle`.`card_image` AS `card_image`, `raffle`.`share_text` AS `share_text`, `raffle`.`share_url` AS `share_url`, `raffle`.`state` AS `state`, `raffle`.`store_id` AS `store_id`, `raffle`.`is_virtual` AS `is_virtual` FROM raffle ORDER BY ID"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfRaffleID: Int = 0
        val _columnIndexOfId: Int = 1
        val _columnIndexOfCode: Int = 2
        val _columnIndexOfLabelStatus: Int = 3
        val _columnIndexOfCustomerAttribute: Int = 4
        val _columnIndexOfProductName: Int = 5
        val _columnIndexOfErrorMessage: Int = 6
        val _columnIndexOfProductImage: Int = 7
        val _columnIndexOfDateRelease: Int = 8
        val _columnIndexOfStatusCode: Int = 9
        val _columnIndexOfToken: Int = 10
        val _columnIndexOfExpirationDate: Int = 11
        val _columnIndexOfReleaseTime: Int = 12
        val _columnIndexOfInstructions: Int = 13
        val _columnIndexOfPickupDateStart: Int = 14
        val _columnIndexOfPickupDateEnd: Int = 15
        val _columnIndexOfLocationRequired: Int = 16
        val _columnIndexOfLocationRadius: Int = 17
        val _columnIndexOfPickUpInformation: Int = 18
        val _columnIndexOfIsUsedSalesToken: Int = 19
        val _columnIndexOfStoreCode: Int = 20
        val _columnIndexOfProductId: Int = 21
        val _columnIndexOfPickUpTimeDescription: Int = 22
        val _columnIndexOfSku: Int = 23
        val _columnIndexOfPickUpTimeDescriptionLarge: Int = 24
        val _columnIndexOfColor: Int = 25
        val _columnIndexOfBrand: Int = 26
        val _columnIndexOfIsRegistered: Int = 27
        val _columnIndexOfErrorCode: Int = 28
        val _columnIndexOfCardImage: Int = 29
        val _columnIndexOfShareText: Int = 30
        val _columnIndexOfShareUrl: Int = 31
        val _columnIndexOfState: Int = 32
        val _columnIndexOfStoreId: Int = 33
        val _columnIndexOfIsVirtual: Int = 34
        val _collectionStore: LongSparseArray<Store?> = LongSparseArray<Store?>()
        while (_stmt.step()) {
          if (!_stmt.isNull(_columnIndexOfStoreId)) {
            val _tmpKey: Long
            _tmpKey = _stmt.getLong(_columnIndexOfStoreId)
            _collectionStore.put(_tmpKey, null)
          }
        }
        _stmt.reset()
        __fetchRelationshipstoreAscomSeldetraCoreAndroidStoreModelStore(_connection, _collectionStore)
        val _result: MutableList<RaffleWithStore> = mutableListOf()
        while (_stmt.step()) {
          val _item: RaffleWithStore
          val _tmpRaffle: Raffle
          val _tmpRaffleID: Int
          _tmpRaffleID = _stmt.getLong(_columnIndexOfRaffleID).toInt()
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpCode: String?
          if (_stmt.isNull(_columnIndexOfCode)) {
            _tmpCode = null
          } else {
            _tmpCode = _stmt.getText(_columnIndexOfCode)
          }
          val _tmpLabelStatus: String?
          if (_stmt.isNull(_columnIndexOfLabelStatus)) {
            _tmpLabelStatus = null
          } else {
            _tmpLabelStatus = _stmt.getText(_columnIndexOfLabelStatus)
          }
          val _tmpCustomerAttribute: String?
          if (_stmt.isNull(_columnIndexOfCustomerAttribute)) {
            _tmpCustomerAttribute = null
          } else {
            _tmpCustomerAttribute = _stmt.getText(_columnIndexOfCustomerAttribute)
          }
          val _tmpProductName: String?
          if (_stmt.isNull(_columnIndexOfProductName)) {
            _tmpProductName = null
          } else {
            _tmpProductName = _stmt.getText(_columnIndexOfProductName)
          }
          val _tmpErrorMessage: String?
          if (_stmt.isNull(_columnIndexOfErrorMessage)) {
            _tmpErrorMessage = null
          } else {
            _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage)
          }
          val _tmpProductImage: String?
          if (_stmt.isNull(_columnIndexOfProductImage)) {
            _tmpProductImage = null
          } else {
            _tmpProductImage = _stmt.getText(_columnIndexOfProductImage)
          }
          val _tmpDateRelease: String?
          if (_stmt.isNull(_columnIndexOfDateRelease)) {
            _tmpDateRelease = null
          } else {
            _tmpDateRelease = _stmt.getText(_columnIndexOfDateRelease)
          }
          val _tmpStatusCode: String?
          if (_stmt.isNull(_columnIndexOfStatusCode)) {
            _tmpStatusCode = null
          } else {
            _tmpStatusCode = _stmt.getText(_columnIndexOfStatusCode)
          }
          val _tmpToken: String?
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmpToken = null
          } else {
            _tmpToken = _stmt.getText(_columnIndexOfToken)
          }
          val _tmpExpirationDate: String?
          if (_stmt.isNull(_columnIndexOfExpirationDate)) {
            _tmpExpirationDate = null
          } else {
            _tmpExpirationDate = _stmt.getText(_columnIndexOfExpirationDate)
          }
          val _tmpReleaseTime: String?
          if (_stmt.isNull(_columnIndexOfReleaseTime)) {
            _tmpReleaseTime = null
          } else {
            _tmpReleaseTime = _stmt.getText(_columnIndexOfReleaseTime)
          }
          val _tmpInstructions: String?
          if (_stmt.isNull(_columnIndexOfInstructions)) {
            _tmpInstructions = null
          } else {
            _tmpInstructions = _stmt.getText(_columnIndexOfInstructions)
          }
          val _tmpPickupDateStart: String?
          if (_stmt.isNull(_columnIndexOfPickupDateStart)) {
            _tmpPickupDateStart = null
          } else {
            _tmpPickupDateStart = _stmt.getText(_columnIndexOfPickupDateStart)
          }
          val _tmpPickupDateEnd: String?
          if (_stmt.isNull(_columnIndexOfPickupDateEnd)) {
            _tmpPickupDateEnd = null
          } else {
            _tmpPickupDateEnd = _stmt.getText(_columnIndexOfPickupDateEnd)
          }
          val _tmpLocationRequired: Boolean?
          if (_stmt.isNull(_columnIndexOfLocationRequired)) {
            _tmpLocationRequired = null
          } else {
            val _tmp_16: Int
            _tmp_16 = _stmt.getLong(_columnIndexOfLocationRequired).toInt()
            _tmpLocationRequired = _tmp_16 != 0
          }
          val _tmpLocationRadius: Double?
          if (_stmt.isNull(_columnIndexOfLocationRadius)) {
            _tmpLocationRadius = null
          } else {
            _tmpLocationRadius = _stmt.getDouble(_columnIndexOfLocationRadius)
          }
          val _tmpPickUpInformation: String?
          if (_stmt.isNull(_columnIndexOfPickUpInformation)) {
            _tmpPickUpInformation = null
          } else {
            _tmpPickUpInformation = _stmt.getText(_columnIndexOfPickUpInformation)
          }
          val _tmpIsUsedSalesToken: Boolean?
          if (_stmt.isNull(_columnIndexOfIsUsedSalesToken)) {
            _tmpIsUsedSalesToken = null
          } else {
            val _tmp_19: Int
            _tmp_19 = _stmt.getLong(_columnIndexOfIsUsedSalesToken).toInt()
            _tmpIsUsedSalesToken = _tmp_19 != 0
          }
          val _tmpStoreCode: String?
          if (_stmt.isNull(_columnIndexOfStoreCode)) {
            _tmpStoreCode = null
          } else {
            _tmpStoreCode = _stmt.getText(_columnIndexOfStoreCode)
          }
          val _tmpProductId: Int?
          if (_stmt.isNull(_columnIndexOfProductId)) {
            _tmpProductId = null
          } else {
            _tmpProductId = _stmt.getLong(_columnIndexOfProductId).toInt()
          }
          val _tmpPickUpTimeDescription: String?
          if (_stmt.isNull(_columnIndexOfPickUpTimeDescription)) {
            _tmpPickUpTimeDescription = null
          } else {
            _tmpPickUpTimeDescription = _stmt.getText(_columnIndexOfPickUpTimeDescription)
          }
          val _tmpSku: String?
          if (_stmt.isNull(_columnIndexOfSku)) {
            _tmpSku = null
          } else {
            _tmpSku = _stmt.getText(_columnIndexOfSku)
          }
          val _tmpPickUpTimeDescriptionLarge: String?
          if (_stmt.isNull(_columnIndexOfPickUpTimeDescriptionLarge)) {
            _tmpPickUpTimeDescriptionLarge = null
          } else {
            _tmpPickUpTimeDescriptionLarge = _stmt.getText(_columnIndexOfPickUpTimeDescriptionLarge)
          }
          val _tmpColor: String?
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null
          } else {
            _tmpColor = _stmt.getText(_columnIndexOfColor)
          }
          val _tmpBrand: String?
          if (_stmt.isNull(_columnIndexOfBrand)) {
            _tmpBrand = null
          } else {
            _tmpBrand = _stmt.getText(_columnIndexOfBrand)
          }
          val _tmpIsRegistered: Boolean?
          if (_stmt.isNull(_columnIndexOfIsRegistered)) {
            _tmpIsRegistered = null
          } else {
            val _tmp_27: Int
            _tmp_27 = _stmt.getLong(_columnIndexOfIsRegistered).toInt()
            _tmpIsRegistered = _tmp_27 != 0
          }
          val _tmpErrorCode: Int?
          if (_stmt.isNull(_columnIndexOfErrorCode)) {
            _tmpErrorCode = null
          } else {
            _tmpErrorCode = _stmt.getLong(_columnIndexOfErrorCode).toInt()
          }
          val _tmpCardImage: String?
          if (_stmt.isNull(_columnIndexOfCardImage)) {
            _tmpCardImage = null
          } else {
            _tmpCardImage = _stmt.getText(_columnIndexOfCardImage)
          }
          val _tmpShareText: String?
          if (_stmt.isNull(_columnIndexOfShareText)) {
            _tmpShareText = null
          } else {
            _tmpShareText = _stmt.getText(_columnIndexOfShareText)
          }
          val _tmpShareUrl: String?
          if (_stmt.isNull(_columnIndexOfShareUrl)) {
            _tmpShareUrl = null
          } else {
            _tmpShareUrl = _stmt.getText(_columnIndexOfShareUrl)
          }
          val _tmpState: RaffleState?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = __RaffleState_stringToEnum(_stmt.getText(_columnIndexOfState))
          }
          val _tmpStoreId: Int?
          if (_stmt.isNull(_columnIndexOfStoreId)) {
            _tmpStoreId = null
          } else {
            _tmpStoreId = _stmt.getLong(_columnIndexOfStoreId).toInt()
          }
          val _tmpIsVirtual: Boolean?
          if (_stmt.isNull(_columnIndexOfIsVirtual)) {
            _tmpIsVirtual = null
          } else {
            val _tmp_34: Int
            _tmp_34 = _stmt.getLong(_columnIndexOfIsVirtual).toInt()
            _tmpIsVirtual = _tmp_34 != 0
          }
          _tmpRaffle = Raffle(_tmpRaffleID,_tmpId,_tmpCode,_tmpLabelStatus,_tmpCustomerAttribute,_tmpProductName,_tmpErrorMessage,_tmpProductImage,_tmpDateRelease,_tmpStatusCode,_tmpToken,_tmpExpirationDate,_tmpReleaseTime,_tmpInstructions,_tmpPickupDateStart,_tmpPickupDateEnd,_tmpLocationRequired,_tmpLocationRadius,_tmpPickUpInformation,_tmpIsUsedSalesToken,_tmpStoreCode,_tmpProductId,_tmpPickUpTimeDescription,_tmpSku,_tmpPickUpTimeDescriptionLarge,_tmpColor,_tmpBrand,_tmpIsRegistered,_tmpErrorCode,_tmpCardImage,_tmpShareText,_tmpShareUrl,_tmpState,_tmpStoreId,_tmpIsVirtual)
          val _tmpStore: Store?
          if (_stmt.isNull(_columnIndexOfStoreId)) {
            _tmpStore = null
          } else {
            val _tmpKey_1: Long
            _tmpKey_1 = _stmt.getLong(_columnIndexOfStoreId)
            _tmpStore = _collectionStore.get(_tmpKey_1)
          }
          _item = RaffleWithStore(_tmpRaffle,_tmpStore)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteRaffle(id: Int) {
    val _sql: String = "DELETE FROM raffle WHERE id = ?"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAllRaffles(): Int {
    val _sql: String = "DELETE FROM raffle"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __fetchRelationshipstoreAscomSeldetraCoreAndroidStoreModelStore(_connection:
      SQLiteConnection, _map: LongSparseArray<Store?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipstoreAscomSeldetraCoreAndroidStoreModelStore(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `store_locator_id`,`store_name`,`phone`,`address`,`latitude`,`longitude`,`state`,`city`,`zipcode`,`sort_order`,`image_small`,`image_large`,`store_code`,`time_zone`,`monday_status`,`tuesday_status`,`wednesday_status`,`thursday_status`,`friday_status`,`saturday_status`,`sunday_status`,`monday_open`,`tuesday_open`,`wednesday_open`,`thursday_open`,`friday_open`,`saturday_open`,`sunday_open`,`monday_close`,`tuesday_close`,`wednesday_close`,`thursday_close`,`friday_close`,`saturday_close`,`sunday_close` FROM `store` WHERE `store_locator_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "store_locator_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfStoreLocatorId: Int = 0
      val _columnIndexOfStoreName: Int = 1
      val _columnIndexOfPhone: Int = 2
      val _columnIndexOfAddress: Int = 3
      val _columnIndexOfLatitude: Int = 4
      val _columnIndexOfLongitude: Int = 5
      val _columnIndexOfState: Int = 6
      val _columnIndexOfCity: Int = 7
      val _columnIndexOfZipcode: Int = 8
      val _columnIndexOfSortOrder: Int = 9
      val _columnIndexOfImage_small: Int = 10
      val _columnIndexOfImage_larger: Int = 11
      val _columnIndexOfStoreCode: Int = 12
      val _columnIndexOfTimeZone: Int = 13
      val _columnIndexOfMondayStatus: Int = 14
      val _columnIndexOfTuesdayStatus: Int = 15
      val _columnIndexOfWednesdayStatus: Int = 16
      val _columnIndexOfThursdayStatus: Int = 17
      val _columnIndexOfFridayStatus: Int = 18
      val _columnIndexOfSaturdayStatus: Int = 19
      val _columnIndexOfSundayStatus: Int = 20
      val _columnIndexOfMondayOpen: Int = 21
      val _columnIndexOfTuesdayOpen: Int = 22
      val _columnIndexOfWednesdayOpen: Int = 23
      val _columnIndexOfThursdayOpen: Int = 24
      val _columnIndexOfFridayOpen: Int = 25
      val _columnIndexOfSaturdayOpen: Int = 26
      val _columnIndexOfSundayOpen: Int = 27
      val _columnIndexOfMondayClose: Int = 28
      val _columnIndexOfTuesdayClose: Int = 29
      val _columnIndexOfWednesdayClose: Int = 30
      val _columnIndexOfThursdayClose: Int = 31
      val _columnIndexOfFridayClose: Int = 32
      val _columnIndexOfSaturdayClose: Int = 33
      val _columnIndexOfSundayClose: Int = 34
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: Store
          val _tmpStoreLocatorId: Int
          _tmpStoreLocatorId = _stmt.getLong(_columnIndexOfStoreLocatorId).toInt()
          val _tmpStoreName: String?
          if (_stmt.isNull(_columnIndexOfStoreName)) {
            _tmpStoreName = null
          } else {
            _tmpStoreName = _stmt.getText(_columnIndexOfStoreName)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          }
          val _tmpLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          }
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmpCity: String?
          if (_stmt.isNull(_columnIndexOfCity)) {
            _tmpCity = null
          } else {
            _tmpCity = _stmt.getText(_columnIndexOfCity)
          }
          val _tmpZipcode: String?
          if (_stmt.isNull(_columnIndexOfZipcode)) {
            _tmpZipcode = null
          } else {
            _tmpZipcode = _stmt.getText(_columnIndexOfZipcode)
          }
          val _tmpSortOrder: Int?
          if (_stmt.isNull(_columnIndexOfSortOrder)) {
            _tmpSortOrder = null
          } else {
            _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          }
          val _tmpImage_small: String?
          if (_stmt.isNull(_columnIndexOfImage_small)) {
            _tmpImage_small = null
          } else {
            _tmpImage_small = _stmt.getText(_columnIndexOfImage_small)
          }
          val _tmpImage_larger: String?
          if (_stmt.isNull(_columnIndexOfImage_larger)) {
            _tmpImage_larger = null
          } else {
            _tmpImage_larger = _stmt.getText(_columnIndexOfImage_larger)
          }
          val _tmpStoreCode: String?
          if (_stmt.isNull(_columnIndexOfStoreCode)) {
            _tmpStoreCode = null
          } else {
            _tmpStoreCode = _stmt.getText(_columnIndexOfStoreCode)
          }
          val _tmpTimeZone: String?
          if (_stmt.isNull(_columnIndexOfTimeZone)) {
            _tmpTimeZone = null
          } else {
            _tmpTimeZone = _stmt.getText(_columnIndexOfTimeZone)
          }
          val _tmpMondayStatus: Int?
          if (_stmt.isNull(_columnIndexOfMondayStatus)) {
            _tmpMondayStatus = null
          } else {
            _tmpMondayStatus = _stmt.getLong(_columnIndexOfMondayStatus).toInt()
          }
          val _tmpTuesdayStatus: Int?
          if (_stmt.isNull(_columnIndexOfTuesdayStatus)) {
            _tmpTuesdayStatus = null
          } else {
            _tmpTuesdayStatus = _stmt.getLong(_columnIndexOfTuesdayStatus).toInt()
          }
          val _tmpWednesdayStatus: Int?
          if (_stmt.isNull(_columnIndexOfWednesdayStatus)) {
            _tmpWednesdayStatus = null
          } else {
            _tmpWednesdayStatus = _stmt.getLong(_columnIndexOfWednesdayStatus).toInt()
          }
          val _tmpThursdayStatus: Int?
          if (_stmt.isNull(_columnIndexOfThursdayStatus)) {
            _tmpThursdayStatus = null
          } else {
            _tmpThursdayStatus = _stmt.getLong(_columnIndexOfThursdayStatus).toInt()
          }
          val _tmpFridayStatus: Int?
          if (_stmt.isNull(_columnIndexOfFridayStatus)) {
            _tmpFridayStatus = null
          } else {
            _tmpFridayStatus = _stmt.getLong(_columnIndexOfFridayStatus).toInt()
          }
          val _tmpSaturdayStatus: Int?
          if (_stmt.isNull(_columnIndexOfSaturdayStatus)) {
            _tmpSaturdayStatus = null
          } else {
            _tmpSaturdayStatus = _stmt.getLong(_columnIndexOfSaturdayStatus).toInt()
          }
          val _tmpSundayStatus: Int?
          if (_stmt.isNull(_columnIndexOfSundayStatus)) {
            _tmpSundayStatus = null
          } else {
            _tmpSundayStatus = _stmt.getLong(_columnIndexOfSundayStatus).toInt()
          }
          val _tmpMondayOpen: String?
          if (_stmt.isNull(_columnIndexOfMondayOpen)) {
            _tmpMondayOpen = null
          } else {
            _tmpMondayOpen = _stmt.getText(_columnIndexOfMondayOpen)
          }
          val _tmpTuesdayOpen: String?
          if (_stmt.isNull(_columnIndexOfTuesdayOpen)) {
            _tmpTuesdayOpen = null
          } else {
            _tmpTuesdayOpen = _stmt.getText(_columnIndexOfTuesdayOpen)
          }
          val _tmpWednesdayOpen: String?
          if (_stmt.isNull(_columnIndexOfWednesdayOpen)) {
            _tmpWednesdayOpen = null
          } else {
            _tmpWednesdayOpen = _stmt.getText(_columnIndexOfWednesdayOpen)
          }
          val _tmpThursdayOpen: String?
          if (_stmt.isNull(_columnIndexOfThursdayOpen)) {
            _tmpThursdayOpen = null
          } else {
            _tmpThursdayOpen = _stmt.getText(_columnIndexOfThursdayOpen)
          }
          val _tmpFridayOpen: String?
          if (_stmt.isNull(_columnIndexOfFridayOpen)) {
            _tmpFridayOpen = null
          } else {
            _tmpFridayOpen = _stmt.getText(_columnIndexOfFridayOpen)
          }
          val _tmpSaturdayOpen: String?
          if (_stmt.isNull(_columnIndexOfSaturdayOpen)) {
            _tmpSaturdayOpen = null
          } else {
            _tmpSaturdayOpen = _stmt.getText(_columnIndexOfSaturdayOpen)
          }
          val _tmpSundayOpen: String?
          if (_stmt.isNull(_columnIndexOfSundayOpen)) {
            _tmpSundayOpen = null
          } else {
            _tmpSundayOpen = _stmt.getText(_columnIndexOfSundayOpen)
          }
          val _tmpMondayClose: String?
          if (_stmt.isNull(_columnIndexOfMondayClose)) {
            _tmpMondayClose = null
          } else {
            _tmpMondayClose = _stmt.getText(_columnIndexOfMondayClose)
          }
          val _tmpTuesdayClose: String?
          if (_stmt.isNull(_columnIndexOfTuesdayClose)) {
            _tmpTuesdayClose = null
          } else {
            _tmpTuesdayClose = _stmt.getText(_columnIndexOfTuesdayClose)
          }
          val _tmpWednesdayClose: String?
          if (_stmt.isNull(_columnIndexOfWednesdayClose)) {
            _tmpWednesdayClose = null
          } else {
            _tmpWednesdayClose = _stmt.getText(_columnIndexOfWednesdayClose)
          }
          val _tmpThursdayClose: String?
          if (_stmt.isNull(_columnIndexOfThursdayClose)) {
            _tmpThursdayClose = null
          } else {
            _tmpThursdayClose = _stmt.getText(_columnIndexOfThursdayClose)
          }
          val _tmpFridayClose: String?
          if (_stmt.isNull(_columnIndexOfFridayClose)) {
            _tmpFridayClose = null
          } else {
            _tmpFridayClose = _stmt.getText(_columnIndexOfFridayClose)
          }
          val _tmpSaturdayClose: String?
          if (_stmt.isNull(_columnIndexOfSaturdayClose)) {
            _tmpSaturdayClose = null
          } else {
            _tmpSaturdayClose = _stmt.getText(_columnIndexOfSaturdayClose)
          }
          val _tmpSundayClose: String?
          if (_stmt.isNull(_columnIndexOfSundayClose)) {
            _tmpSundayClose = null
          } else {
            _tmpSundayClose = _stmt.getText(_columnIndexOfSundayClose)
          }
          _item_1 = Store(_tmpStoreLocatorId,_tmpStoreName,_tmpPhone,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpState,_tmpCity,_tmpZipcode,_tmpSortOrder,_tmpImage_small,_tmpImage_larger,_tmpStoreCode,_tmpTimeZone,_tmpMondayStatus,_tmpTuesdayStatus,_tmpWednesdayStatus,_tmpThursdayStatus,_tmpFridayStatus,_tmpSaturdayStatus,_tmpSundayStatus,_tmpMondayOpen,_tmpTuesdayOpen,_tmpWednesdayOpen,_tmpThursdayOpen,_tmpFridayOpen,_tmpSaturdayOpen,_tmpSundayOpen,_tmpMondayClose,_tmpTuesdayClose,_tmpWednesdayClose,_tmpThursdayClose,_tmpFridayClose,_tmpSaturdayClose,_tmpSundayClose)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __RaffleState_enumToString(_value: RaffleState): String = when (_value) {
    RaffleState.REGISTERED -> "REGISTERED"
    RaffleState.CONFIRM_IN_PROCESSING -> "CONFIRM_IN_PROCESSING"
    RaffleState.CONFIRM_COMPLETED -> "CONFIRM_COMPLETED"
    RaffleState.WIN_IN_PROCESSING -> "WIN_IN_PROCESSING"
    RaffleState.WIN_COMPLETED -> "WIN_COMPLETED"
    RaffleState.EXPIRED -> "EXPIRED"
    RaffleState.REMOVED -> "REMOVED"
  }

  private fun __RaffleState_stringToEnum(_value: String): RaffleState = when (_value) {
    "REGISTERED" -> RaffleState.REGISTERED
    "CONFIRM_IN_PROCESSING" -> RaffleState.CONFIRM_IN_PROCESSING
    "CONFIRM_COMPLETED" -> RaffleState.CONFIRM_COMPLETED
    "WIN_IN_PROCESSING" -> RaffleState.WIN_IN_PROCESSING
    "WIN_COMPLETED" -> RaffleState.WIN_COMPLETED
    "EXPIRED" -> RaffleState.EXPIRED
    "REMOVED" -> RaffleState.REMOVED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
