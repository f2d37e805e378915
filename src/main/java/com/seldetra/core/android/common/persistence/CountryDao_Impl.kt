package com.seldetra.core.android.common.persistence

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.seldetra.core.android.addressBook.model.AvailableRegion
import com.seldetra.core.android.addressBook.model.Countries
import com.seldetra.core.android.addressBook.model.CountryWithRegions
import javax.annotation.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class CountryDao_Impl(
  __db: RoomDatabase,
) : CountryDao {
  private val __db: RoomDatabase

  @JvmField
  internal val __insertAdapterOfCountries: EntityInsertAdapter<Countries>

  @JvmField
  internal val __insertAdapterOfAvailableRegion: EntityInsertAdapter<AvailableRegion>
  init {
    this.__db = __db
    this.__insertAdapterOfCountries = object : EntityInsertAdapter<Countries>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `countries` (`id`,`two_letter_abbreviation`,`three_letter_abbreviation`,`full_name_locale`,`full_name_english`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Countries) {
        statement.bindText(1, entity.id)
        val _tmpTwoLetterAbbreviation: String? = entity.twoLetterAbbreviation
        if (_tmpTwoLetterAbbreviation == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpTwoLetterAbbreviation)
        }
        val _tmpThreeLetterAbbreviation: String? = entity.threeLetterAbbreviation
        if (_tmpThreeLetterAbbreviation == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpThreeLetterAbbreviation)
        }
        val _tmpFullNameLocale: String? = entity.fullNameLocale
        if (_tmpFullNameLocale == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpFullNameLocale)
        }
        val _tmpFullNameEnglish: String? = entity.fullNameEnglish
        if (_tmpFullNameEnglish == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpFullNameEnglish)
        }
      }
    }
    this.__insertAdapterOfAvailableRegion = object : EntityInsertAdapter<AvailableRegion>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `available_region` (`id`,`country_id`,`code`,`name`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AvailableRegion) {
        statement.bindText(1, entity.id)
        val _tmpCountryId: String? = entity.countryId
        if (_tmpCountryId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpCountryId)
        }
        val _tmpCode: String? = entity.code
        if (_tmpCode == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpCode)
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpName)
        }
      }
    }
  }

  public override suspend fun insertCountries(item: List<Countries>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCountries.insert(_connection, item)
  }

  public override suspend fun insertAvailableRegions(item: List<AvailableRegion>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAvailableRegion.insert(_connection, item)
  }

  public override suspend fun getCountries(): List<Countries> =
      performSuspending(__db, true, false) { _connection -> queryCountries(this, _connection) }

  public override suspend fun getAvailableRegions(): List<AvailableRegion> {
    val _sql: String = "SELECT `available_region`.`id` AS `id`, `available_region`.`country_id` AS `country_id`, `available_region`.`code` AS `code`, `available_region`.`name` AS `name` FROM available_region"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = 0
        val _columnIndexOfCountryId: Int = 1
        val _columnIndexOfCode: Int = 2
        val _columnIndexOfName: Int = 3
        val _result: MutableList<AvailableRegion> = mutableListOf()
        while (_stmt.step()) {
          val _item: AvailableRegion
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCountryId: String?
          if (_stmt.isNull(_columnIndexOfCountryId)) {
            _tmpCountryId = null
          } else {
            _tmpCountryId = _stmt.getText(_columnIndexOfCountryId)
          }
          val _tmpCode: String?
          if (_stmt.isNull(_columnIndexOfCode)) {
            _tmpCode = null
          } else {
            _tmpCode = _stmt.getText(_columnIndexOfCode)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          _item = AvailableRegion(_tmpId,_tmpCountryId,_tmpCode,_tmpName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getCountriesWithRegions(): List<CountryWithRegions> {
    val _sql: String = "SELECT `countries`.`id` AS `id`, `countries`.`two_letter_abbreviation` AS `two_letter_abbreviation`, `countries`.`three_letter_abbreviation` AS `three_letter_abbreviation`, `countries`.`full_name_locale` AS `full_name_locale`, `countries`.`full_name_english` AS `full_name_english` FROM countries"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = 0
        val _columnIndexOfTwoLetterAbbreviation: Int = 1
        val _columnIndexOfThreeLetterAbbreviation: Int = 2
        val _columnIndexOfFullNameLocale: Int = 3
        val _columnIndexOfFullNameEnglish: Int = 4
        val _collectionAvailableRegion: ArrayMap<String, MutableList<AvailableRegion>> =
            ArrayMap<String, MutableList<AvailableRegion>>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionAvailableRegion.containsKey(_tmpKey)) {
            _collectionAvailableRegion.put(_tmpKey, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipavailableRegionAscomSeldetraCoreAndroidAddressBookModelAvailableRegion(_connection,
            _collectionAvailableRegion)
        val _result: MutableList<CountryWithRegions> = mutableListOf()
        while (_stmt.step()) {
          val _item: CountryWithRegions
          val _tmpCountry: Countries
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTwoLetterAbbreviation: String?
          if (_stmt.isNull(_columnIndexOfTwoLetterAbbreviation)) {
            _tmpTwoLetterAbbreviation = null
          } else {
            _tmpTwoLetterAbbreviation = _stmt.getText(_columnIndexOfTwoLetterAbbreviation)
          }
          val _tmpThreeLetterAbbreviation: String?
          if (_stmt.isNull(_columnIndexOfThreeLetterAbbreviation)) {
            _tmpThreeLetterAbbreviation = null
          } else {
            _tmpThreeLetterAbbreviation = _stmt.getText(_columnIndexOfThreeLetterAbbreviation)
          }
          val _tmpFullNameLocale: String?
          if (_stmt.isNull(_columnIndexOfFullNameLocale)) {
            _tmpFullNameLocale = null
          } else {
            _tmpFullNameLocale = _stmt.getText(_columnIndexOfFullNameLocale)
          }
          val _tmpFullNameEnglish: String?
          if (_stmt.isNull(_columnIndexOfFullNameEnglish)) {
            _tmpFullNameEnglish = null
          } else {
            _tmpFullNameEnglish = _stmt.getText(_columnIndexOfFullNameEnglish)
          }
          _tmpCountry = Countries(_tmpId,_tmpTwoLetterAbbreviation,_tmpThreeLetterAbbreviation,_tmpFullNameLocale,_tmpFullNameEnglish)
          val _tmpAvailableRegionsCollection: MutableList<AvailableRegion>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          _tmpAvailableRegionsCollection = _collectionAvailableRegion.getValue(_tmpKey_1)
          _item = CountryWithRegions(_tmpCountry,_tmpAvailableRegionsCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAllCountries(): Int {
    val _sql: String = "DELETE FROM countries"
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

  public override suspend fun deleteAllRegions(): Int {
    val _sql: String = "DELETE FROM available_region"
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

  private
      fun __fetchRelationshipavailableRegionAscomSeldetraCoreAndroidAddressBookModelAvailableRegion(_connection:
      SQLiteConnection, _map: ArrayMap<String, MutableList<AvailableRegion>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipavailableRegionAscomSeldetraCoreAndroidAddressBookModelAvailableRegion(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`country_id`,`code`,`name` FROM `available_region` WHERE `country_id` IN (")
    val _inputSize: Int = _map.keys.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for(_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "country_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfCountryId: Int = 1
      val _columnIndexOfCode: Int = 2
      val _columnIndexOfName: Int = 3
      while (_stmt.step()) {
        val _tmpKey: String?
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex)
        }
        if (_tmpKey != null) {
          val _values: MutableList<AvailableRegion>? = _map.get(_tmpKey)
          if (_values != null) {
            val _item_1: AvailableRegion
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpCountryId: String?
            if (_stmt.isNull(_columnIndexOfCountryId)) {
              _tmpCountryId = null
            } else {
              _tmpCountryId = _stmt.getText(_columnIndexOfCountryId)
            }
            val _tmpCode: String?
            if (_stmt.isNull(_columnIndexOfCode)) {
              _tmpCode = null
            } else {
              _tmpCode = _stmt.getText(_columnIndexOfCode)
            }
            val _tmpName: String?
            if (_stmt.isNull(_columnIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(_columnIndexOfName)
            }
            _item_1 = AvailableRegion(_tmpId,_tmpCountryId,_tmpCode,_tmpName)
            _values.add(_item_1)
          }
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /** Runs getCountries' query on [_connection]. */
    @JvmStatic
    public fun queryCountries(dao: CountryDao_Impl, _connection: SQLiteConnection): List<Countries> {
      val _sql: String = "SELECT `countries`.`id` AS `id`, `countries`.`two_letter_abbreviation` AS `two_letter_abbreviation`, `countries`.`three_letter_abbreviation` AS `three_letter_abbreviation`, `countries`.`full_name_locale` AS `full_name_locale`, `countries`.`full_name_english` AS `full_name_english` FROM countries"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = 0
        val _columnIndexOfTwoLetterAbbreviation: Int = 1
        val _columnIndexOfThreeLetterAbbreviation: Int = 2
        val _columnIndexOfFullNameLocale: Int = 3
        val _columnIndexOfFullNameEnglish: Int = 4
        val _result: MutableList<Countries> = mutableListOf()
        while (_stmt.step()) {
          val _item: Countries
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTwoLetterAbbreviation: String?
          if (_stmt.isNull(_columnIndexOfTwoLetterAbbreviation)) {
            _tmpTwoLetterAbbreviation = null
          } else {
            _tmpTwoLetterAbbreviation = _stmt.getText(_columnIndexOfTwoLetterAbbreviation)
          }
          val _tmpThreeLetterAbbreviation: String?
          if (_stmt.isNull(_columnIndexOfThreeLetterAbbreviation)) {
            _tmpThreeLetterAbbreviation = null
          } else {
            _tmpThreeLetterAbbreviation = _stmt.getText(_columnIndexOfThreeLetterAbbreviation)
          }
          val _tmpFullNameLocale: String?
          if (_stmt.isNull(_columnIndexOfFullNameLocale)) {
            _tmpFullNameLocale = null
          } else {
            _tmpFullNameLocale = _stmt.getText(_columnIndexOfFullNameLocale)
          }
          val _tmpFullNameEnglish: String?
          if (_stmt.isNull(_columnIndexOfFullNameEnglish)) {
            _tmpFullNameEnglish = null
          } else {
            _tmpFullNameEnglish = _stmt.getText(_columnIndexOfFullNameEnglish)
          }
          _item = Countries(_tmpId,_tmpTwoLetterAbbreviation,_tmpThreeLetterAbbreviation,_tmpFullNameLocale,_tmpFullNameEnglish)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
