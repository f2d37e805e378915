/*
 * Reads and writes MagentoPickUpInventoryByProductsDTO as a JSON object with the keys current,
 * stores and qtyjson. Each key has its own delegate adapter, obtained from Moshi once at
 * construction: one for a single StoreLocatorItemsDTO and two for parameterized lists. fromJson
 * records which keys appeared in a three-bit mask and builds the object directly when all of them
 * did. Otherwise it goes through a cached reflective constructor that applies the defaults. toJson
 * always emits all three keys in the same order.
 */
package com.seldetra.core.android.networks.magento.model.storeLocator

import com.seldetra.core.android.networks.magento.model.StoreLocatorItemsDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MagentoPickUpInventoryByProductsDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<MagentoPickUpInventoryByProductsDTO>() {
    /**
     * selectName returns indices 0, 1 and 2 in this order, and they must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("current", "stores", "qtyjson")

    private val nullableStoreLocatorItemsDTOAdapter: JsonAdapter<StoreLocatorItemsDTO?> =
        moshi.adapter(StoreLocatorItemsDTO::class.java, emptySet(), "current")

    /**
     * Types.newParameterizedType keeps the element type, so list items are decoded as
     * StoreLocatorItemsDTO rather than as untyped maps.
     */
    private val nullableListOfStoreLocatorItemsDTOAdapter: JsonAdapter<List<StoreLocatorItemsDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java, StoreLocatorItemsDTO::class.java), emptySet(), "stores")

    private val nullableListOfMagentoQtyjsonDTOAdapter: JsonAdapter<List<MagentoQtyjsonDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MagentoQtyjsonDTO::class.java), emptySet(), "qtyjson")

    @Volatile
    private var constructorRef: Constructor<MagentoPickUpInventoryByProductsDTO>? = null

    override fun fromJson(reader: JsonReader): MagentoPickUpInventoryByProductsDTO {
        var current: StoreLocatorItemsDTO? = null
        var stores: List<StoreLocatorItemsDTO>? = null
        var qtyjson: List<MagentoQtyjsonDTO>? = null
        // All bits start set; reading current, stores or qtyjson clears bit 0, 1 or 2. A repeated
        // key overwrites the earlier value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    current = nullableStoreLocatorItemsDTOAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    stores = nullableListOfStoreLocatorItemsDTOAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    qtyjson = nullableListOfMagentoQtyjsonDTOAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared. Example: a body with only stores gives mask -3, so
        // current and qtyjson keep their set bits and are filled from the defaults, both null.
        if (mask == -8) {
            return MagentoPickUpInventoryByProductsDTO(current, stores, qtyjson)
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The parameter list mirrors the three properties, followed by the mask and a
                // marker; changing the properties means changing this list and the newInstance
                // arguments below.
                constructorRef =
                    MagentoPickUpInventoryByProductsDTO::class.java.getDeclaredConstructor(
                        StoreLocatorItemsDTO::class.java,
                        List::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                this.constructorRef = constructorRef
            }
            return constructorRef.newInstance(
                current,
                stores,
                qtyjson,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MagentoPickUpInventoryByProductsDTO?) {
        // A null root value is rejected; null properties are still written through their adapters.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("current")
            nullableStoreLocatorItemsDTOAdapter.toJson(
                writer,
                value_.current
            )
            writer.name("stores")
            nullableListOfStoreLocatorItemsDTOAdapter.toJson(writer, value_.stores)
            writer.name("qtyjson")
            nullableListOfMagentoQtyjsonDTOAdapter.toJson(writer, value_.qtyjson)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MagentoPickUpInventoryByProductsDTO)"
    }
}
