/*
 * Reads and writes ChildrenCategoryResponse with Moshi, matching keys by their position in options
 * and handing each value to a shared nullable Int or String adapter. While reading, fromJson
 * records in a bitmask which keys appeared. It then calls the primary constructor when all four
 * did, or otherwise the Kotlin default-argument constructor, which it finds by reflection and
 * caches. toJson writes the four keys in a fixed order.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class ChildrenCategoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChildrenCategoryResponse>() {
  /**
   * Order matters here, because selectName returns these indexes 0 to 3 and the branches in
   * fromJson rely on them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "parent_id",
      "sizes",
      "title"
  )

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sizes")

  /**
   * Holds the cached default-argument constructor; it is volatile so a reference stored by one
   * thread is visible to the others.
   */
  @Volatile
  private var constructorRef: Constructor<ChildrenCategoryResponse>? = null

  /**
   * Capacity 46 is the exact length of GeneratedJsonAdapter(ChildrenCategoryResponse).
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ChildrenCategoryResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ChildrenCategoryResponse {
    // Each cleared bit marks a property that was present in the JSON
    var _mask0 = -1
    var id: Int? = null
    var parentId: Int? = null
    var sizes: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          parentId = nullableIntAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          sizes = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          title = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The value 0xfffffff0 means bits 0 to 3 are all cleared, so every key appeared and the plain
    // constructor is enough. For example, JSON holding only id and title clears bits 0 and 3,
    // which leaves 0xfffffff6 and sends the read down the reflective path.
    if (_mask0 == 0xfffffff0.toInt()) {
      return ChildrenCategoryResponse(
          id = id,
          parentId = parentId,
          sizes = sizes,
          title = title
      )
    } else {
      val localConstructorRef = this.constructorRef
          ?: ChildrenCategoryResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits in the mask tell the synthetic constructor which parameters take their declared
      // defaults, and the trailing null fills the marker slot.
      return localConstructorRef.newInstance(
          id,
          parentId,
          sizes,
          title,
          _mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ChildrenCategoryResponse?) {
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("parent_id")
    nullableIntAdapter.toJson(writer, value_.parentId)
    writer.name("sizes")
    nullableStringAdapter.toJson(writer, value_.sizes)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
