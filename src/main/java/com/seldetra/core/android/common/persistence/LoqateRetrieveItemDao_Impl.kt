/*
 * Stores and looks up single address records in the loqate_retrieve_item table through Room. The
 * constructor builds one insert adapter whose bind step writes each of the twelve entity fields
 * into its numbered placeholder, and insertLoqateRetrieveItem hands that adapter a write
 * connection. getLoqateRetrieveItem runs a keyed select on a read-only connection, finds every
 * column by name, and rebuilds the entity from the first matching row or returns null. Both
 * methods go through the RoomDatabase held in __db. The placeholder order in the insert SQL must
 * stay in step with the indices used in bind.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import com.seldetra.core.android.common.network.model.loqate.LoqateRetrieveItem
import kotlin.reflect.KClass

@Suppress(
    "CAST_NEVER_SUCCEEDS",
    "UNCHECKED_CAST",
    "DEPRECATION",
)
/**
 * Implements LoqateRetrieveItemDao over a RoomDatabase passed in at construction. Its only state
 * is the two fields set once in init.
 */
public class LoqateRetrieveItemDao_Impl(
    __db: RoomDatabase,
) : LoqateRetrieveItemDao {
    private val __db: RoomDatabase

    /**
     * Created once and reused for every insert, so the SQL text and the binding logic live in one
     * place.
     */
    private val __insertAdapterOfLoqateRetrieveItem: EntityInsertAdapter<LoqateRetrieveItem>
    init {
        // The constructor parameter shares the property's name, so the assignment must go through
        // this to set the field rather than the parameter.
        this.__db = __db
        this.__insertAdapterOfLoqateRetrieveItem = object : EntityInsertAdapter<LoqateRetrieveItem>() {
            // With OR REPLACE, a row that clashes on the table's primary or unique key is deleted
            // and the new one is written in its place. Inserting the same record twice therefore
            // leaves one row with the latest values instead of failing.
            protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `loqate_retrieve_item` (`id`,`building_number`,`street`,`city`,`line_one`,`line_two`,`state_code`,`state_title`,`postal_code`,`country_title`,`country_code`,`address_label`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

            // Placeholder numbers are 1-based and follow the column list in createQuery, from id
            // at 1 and building_number at 2 through address_label at 12. Moving a column in the
            // SQL without renumbering here would store values in the wrong columns.
            protected override fun bind(statement: SQLiteStatement, entity: LoqateRetrieveItem) {
                // id needs no null check because bindText takes a non-null String. Each later
                // field is nullable and gets an explicit bindNull when absent, so a missing value
                // is stored as SQL NULL rather than as text.
                statement.bindText(1, entity.id)
                val _tmpBuildingNumber: String? = entity.buildingNumber
                if (_tmpBuildingNumber == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpBuildingNumber)
                }
                val _tmpStreet: String? = entity.street
                if (_tmpStreet == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpStreet)
                }
                val _tmpCity: String? = entity.city
                if (_tmpCity == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpCity)
                }
                val _tmpLineOne: String? = entity.lineOne
                if (_tmpLineOne == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpLineOne)
                }
                val _tmpLineTwo: String? = entity.lineTwo
                if (_tmpLineTwo == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpLineTwo)
                }
                val _tmpStateCode: String? = entity.stateCode
                if (_tmpStateCode == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpStateCode)
                }
                val _tmpStateTitle: String? = entity.stateTitle
                if (_tmpStateTitle == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpStateTitle)
                }
                val _tmpPostalCode: String? = entity.postalCode
                if (_tmpPostalCode == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpPostalCode)
                }
                val _tmpCountryTitle: String? = entity.countryTitle
                if (_tmpCountryTitle == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpCountryTitle)
                }
                val _tmpCountryCode: String? = entity.countryCode
                if (_tmpCountryCode == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpCountryCode)
                }
                val _tmpAddressLabel: String? = entity.addressLabel
                if (_tmpAddressLabel == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpAddressLabel)
                }
            }
        }
    }

    /**
     * The flags ask Room for a writable connection inside a transaction, so the single-row write
     * is applied whole or not at all. The call suspends instead of blocking the caller's thread.
     */
    public override suspend fun insertLoqateRetrieveItem(loqateRetrieveItem: LoqateRetrieveItem): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfLoqateRetrieveItem.insert(_connection, loqateRetrieveItem)
    }

    /**
     * Runs on a read-only connection without a transaction and binds the id as text to the single
     * placeholder.
     */
    public override suspend fun getLoqateRetrieveItem(id: String): LoqateRetrieveItem? = performSuspending(__db, true, false) { _connection ->
        _connection.prepare("SELECT * FROM loqate_retrieve_item WHERE id = ?").use { _stmt ->
            _stmt.bindText(1, id)
            // SELECT * returns columns in table order, so each index is looked up by name. If a
            // column is missing from the result, getColumnIndexOrThrow throws instead of reading
            // the wrong slot.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfBuildingNumber: Int = getColumnIndexOrThrow(_stmt, "building_number")
            val _columnIndexOfStreet: Int = getColumnIndexOrThrow(_stmt, "street")
            val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
            val _columnIndexOfLineOne: Int = getColumnIndexOrThrow(_stmt, "line_one")
            val _columnIndexOfLineTwo: Int = getColumnIndexOrThrow(_stmt, "line_two")
            val _columnIndexOfStateCode: Int = getColumnIndexOrThrow(_stmt, "state_code")
            val _columnIndexOfStateTitle: Int = getColumnIndexOrThrow(_stmt, "state_title")
            val _columnIndexOfPostalCode: Int = getColumnIndexOrThrow(_stmt, "postal_code")
            val _columnIndexOfCountryTitle: Int = getColumnIndexOrThrow(_stmt, "country_title")
            val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "country_code")
            val _columnIndexOfAddressLabel: Int = getColumnIndexOrThrow(_stmt, "address_label")
            val _result: LoqateRetrieveItem?
            if (_stmt.step()) {
                val _tmpId: String
                // Read without an isNull check, matching the non-null id written by the insert.
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpBuildingNumber: String?
                if (_stmt.isNull(_columnIndexOfBuildingNumber)) {
                    _tmpBuildingNumber = null
                } else {
                    _tmpBuildingNumber = _stmt.getText(_columnIndexOfBuildingNumber)
                }
                val _tmpStreet: String?
                if (_stmt.isNull(_columnIndexOfStreet)) {
                    _tmpStreet = null
                } else {
                    _tmpStreet = _stmt.getText(_columnIndexOfStreet)
                }
                val _tmpCity: String?
                if (_stmt.isNull(_columnIndexOfCity)) {
                    _tmpCity = null
                } else {
                    _tmpCity = _stmt.getText(_columnIndexOfCity)
                }
                val _tmpLineOne: String?
                if (_stmt.isNull(_columnIndexOfLineOne)) {
                    _tmpLineOne = null
                } else {
                    _tmpLineOne = _stmt.getText(_columnIndexOfLineOne)
                }
                val _tmpLineTwo: String?
                if (_stmt.isNull(_columnIndexOfLineTwo)) {
                    _tmpLineTwo = null
                } else {
                    _tmpLineTwo = _stmt.getText(_columnIndexOfLineTwo)
                }
                val _tmpStateCode: String?
                if (_stmt.isNull(_columnIndexOfStateCode)) {
                    _tmpStateCode = null
                } else {
                    _tmpStateCode = _stmt.getText(_columnIndexOfStateCode)
                }
                val _tmpStateTitle: String?
                if (_stmt.isNull(_columnIndexOfStateTitle)) {
                    _tmpStateTitle = null
                } else {
                    _tmpStateTitle = _stmt.getText(_columnIndexOfStateTitle)
                }
                val _tmpPostalCode: String?
                if (_stmt.isNull(_columnIndexOfPostalCode)) {
                    _tmpPostalCode = null
                } else {
                    _tmpPostalCode = _stmt.getText(_columnIndexOfPostalCode)
                }
                val _tmpCountryTitle: String?
                if (_stmt.isNull(_columnIndexOfCountryTitle)) {
                    _tmpCountryTitle = null
                } else {
                    _tmpCountryTitle = _stmt.getText(_columnIndexOfCountryTitle)
                }
                val _tmpCountryCode: String?
                if (_stmt.isNull(_columnIndexOfCountryCode)) {
                    _tmpCountryCode = null
                } else {
                    _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
                }
                val _tmpAddressLabel: String?
                if (_stmt.isNull(_columnIndexOfAddressLabel)) {
                    _tmpAddressLabel = null
                } else {
                    _tmpAddressLabel = _stmt.getText(_columnIndexOfAddressLabel)
                }
                // The arguments are passed by position, so they must follow the constructor's
                // parameter order. Here they use the same sequence as the insert's column list.
                _result = LoqateRetrieveItem(_tmpId,_tmpBuildingNumber,_tmpStreet,_tmpCity,_tmpLineOne,_tmpLineTwo,_tmpStateCode,_tmpStateTitle,_tmpPostalCode,_tmpCountryTitle,_tmpCountryCode,_tmpAddressLabel)
            } else {
                _result = null
            }
            _result
        }
    }

    public companion object {
        /**
         * Empty, because every column is stored as plain text and needs no type converter.
         */
        public val requiredConverters: List<KClass<out Any>>
            get() = emptyList()
    }
}
