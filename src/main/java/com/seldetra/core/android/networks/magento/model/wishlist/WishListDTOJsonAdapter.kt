/*
 * Converts WishListDTO to and from JSON with Moshi, using delegate adapters built once in the
 * constructor. fromJson records which of the seven keys arrived in a bitmask. When all seven
 * arrived it calls the primary constructor; otherwise it calls the Kotlin default-arguments
 * constructor, which it finds by reflection and caches. toJson writes all seven keys in a fixed
 * order.
 */
package com.seldetra.core.android.networks.magento.model.wishlist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport", "unused", "MemberVisibilityCanBePrivate", "ClassName")
class WishListDTOJsonAdapter(moshi: Moshi) : JsonAdapter<WishListDTO>() {
    /**
     * Key order fixes the indices selectName returns, 0 for wishlist_item_id up to 6 for product,
     * so it must stay in step with the when branches and mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("wishlist_item_id",
            "wishlist_id", 
            "product_id", 
            "added_at", 
            "description", 
            "qty", 
            "product")
  
    /**
     * One adapter serves all four integer properties; the boxed type lets reads yield null for the
     * Int? properties.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "wishlistItemId")
  
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "addedAt")
  
    /**
     * Moshi's Object adapter decodes description into whatever JSON shape arrives, such as a map,
     * list, string, number or boolean.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
            "description")
  
    private val nullableWishListProductDTOAdapter: JsonAdapter<WishListProductDTO?> =
            moshi.adapter(WishListProductDTO::class.java, emptySet(), "product")
  
    @Volatile
    private var constructorRef: Constructor<WishListDTO>? = null
  
    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(WishListDTO)") }
    override fun fromJson(reader: JsonReader): WishListDTO {
        // All bits start set, and each key read clears its own bit, from 1 for wishlist_item_id to
        // 64 for product. An explicit JSON null still clears the bit.
        var mask = -1
        var wishlistItemId: Int? = null
        var wishlistId: Int? = null
        var productId: Int? = null
        var addedAt: String? = null
        var description: Any? = null
        var qty: Int? = null
        var product: WishListProductDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields don't
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    wishlistItemId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    wishlistId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    productId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    addedAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    description = nullableAnyAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    qty = nullableIntAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    product = nullableWishListProductDTOAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with the low seven bits cleared, meaning every key was present.
        if (mask == -128) {
            return WishListDTO(wishlistItemId, wishlistId, productId, addedAt, description, qty, 
                    product)
        } else {
            @Suppress("UNCHECKED_CAST") 
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The synthetic constructor takes the seven boxed values, the int mask and a
                // marker; each parameter whose bit is still set gets its default of null.
                constructorRef =  WishListDTO::class.java.getDeclaredConstructor(Integer::class.java,
                        Integer::class.java,
                        Integer::class.java,
                        String::class.java,
                        Any::class.java,
                        Integer::class.java,
                        WishListProductDTO::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // Example: a body holding only wishlist_id and qty clears bits 2 and 32, giving mask
            // -35, so the other five properties take defaults; the trailing null fills the marker
            // slot.
            return constructorRef.newInstance(wishlistItemId, wishlistId, productId, addedAt, 
                    description, qty, product, mask, null)
        }
    }
    
    override fun toJson(writer: JsonWriter, `value`: WishListDTO?) {
        if (`value` == null) {
            // Null input is rejected; wrapping the adapter with nullSafe() is what writes null as
            // JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("wishlist_item_id")
        nullableIntAdapter.toJson(writer, `value`.wishlistItemId)
        writer.name("wishlist_id")
        nullableIntAdapter.toJson(writer, `value`.wishlistId)
        writer.name("product_id")
        nullableIntAdapter.toJson(writer, `value`.productId)
        writer.name("added_at")
        nullableStringAdapter.toJson(writer, `value`.addedAt)
        writer.name("description")
        nullableAnyAdapter.toJson(writer, `value`.description)
        writer.name("qty")
        nullableIntAdapter.toJson(writer, `value`.qty)
        writer.name("product")
        nullableWishListProductDTOAdapter.toJson(writer, `value`.product)
        writer.endObject()
    }
}
