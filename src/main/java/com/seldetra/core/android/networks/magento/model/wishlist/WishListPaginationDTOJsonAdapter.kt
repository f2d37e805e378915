/*
 * Converts a page of wishlist results to and from JSON with Moshi. The items array is decoded
 * through a List adapter that hands each element to whatever adapter Moshi resolves for
 * WishListDTO. fromJson uses the same presence bitmask as the item adapter: if both keys are
 * present it calls the primary constructor, otherwise a cached default-arguments constructor.
 */
package com.seldetra.core.android.networks.magento.model.wishlist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport", "unused", "MemberVisibilityCanBePrivate", "ClassName")
class WishListPaginationDTOJsonAdapter(moshi: Moshi) : JsonAdapter<WishListPaginationDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items",
            "total_count")
  
    private val nullableListOfWishListDTOAdapter: JsonAdapter<List<WishListDTO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,WishListDTO::class.java), emptySet(),
            "items")
  
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "totalCount")
  
    @Volatile
    private var constructorRef: Constructor<WishListPaginationDTO>? = null
  
    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(WishListPaginationDTO)") }
    override fun fromJson(reader: JsonReader): WishListPaginationDTO {
        // Bit 1 marks items and bit 2 marks total_count; a cleared bit means the key was read,
        // even when its value was null.
        var mask = -1
        var items: List<WishListDTO>? = null
        var totalCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys fall to -1 and are skipped with their values; if a key repeats, the
            // later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    items = nullableListOfWishListDTOAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    totalCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with both low bits cleared, so both keys were present.
        if (mask == -4) {
            return WishListPaginationDTO(items, totalCount)
        } else {
            @Suppress("UNCHECKED_CAST") 
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // Parameters are the list, the boxed count, the int mask and the
                // default-constructor marker.
                constructorRef =  WishListPaginationDTO::class.java.getDeclaredConstructor(List::class.java,
                        Integer::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // Example: a response holding only items clears bit 1, giving mask -2, so totalCount
            // falls back to null.
            return constructorRef.newInstance(items, totalCount, mask, null)
        }
    }
    
    override fun toJson(writer: JsonWriter, `value`: WishListPaginationDTO?) {
        if (`value` == null) {
            // Null input is rejected, as in the item adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        nullableListOfWishListDTOAdapter.toJson(writer, `value`.items)
        writer.name("total_count")
        // Null properties are still named here; whether they appear in the output depends on the
        // writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, `value`.totalCount)
        writer.endObject()
    }
}
