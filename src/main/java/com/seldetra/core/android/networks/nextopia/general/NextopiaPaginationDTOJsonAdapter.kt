/*
 * Converts between JSON objects and NextopiaPaginationDTO for Moshi, mapping seven snake_case keys
 * onto nullable Int properties through one shared Int adapter. fromJson records which keys
 * appeared in a bitmask. When all seven appeared it calls the plain constructor; otherwise it uses
 * a defaults-aware constructor found by reflection and cached across calls. toJson writes the same
 * seven keys in a fixed order.
 */
package com.seldetra.core.android.networks.nextopia.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NextopiaPaginationDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NextopiaPaginationDTO>() {
  /**
   * The order here fixes the indices selectName returns in fromJson: 0 is total_products, up to 6
   * for next_page.
   */
  private val options: Options = Options.of("total_products", "product_min",
      "product_max", "current_page", "total_pages", "prev_page", "next_page")

  /**
   * One adapter serves all seven properties; the name argument only labels the property in error
   * messages.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "totalProducts")

  /**
   * Set lazily by the first fromJson call that finds a key missing; concurrent callers may each
   * look it up, and each gets the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<NextopiaPaginationDTO>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("NextopiaPaginationDTO").append(')') }

  override fun fromJson(reader: JsonReader): NextopiaPaginationDTO {
    var totalProducts: Int? = null
    var productMin: Int? = null
    var productMax: Int? = null
    var currentPage: Int? = null
    var totalPages: Int? = null
    var prevPage: Int? = null
    var nextPage: Int? = null
    // All bits start set and each key read clears its own bit, so a bit still set marks a
    // parameter left to its default. A key present with a JSON null still clears its bit and
    // passes null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A result of -1 means the key is not in options, so its name and value are skipped.
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          totalProducts = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          productMin = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          productMax = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          currentPage = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          totalPages = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          prevPage = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        6 -> {
          nextPage = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (64.inv())
        }
      }
    }
    reader.endObject()
    // -128 is -1 with the low seven bits cleared, meaning every key was present. For example,
    // reading only total_products and current_page gives -1 and ~1 and ~8 = -10, which takes the
    // reflective path.
    if (mask0 == -128) {
      return NextopiaPaginationDTO(
        totalProducts = totalProducts,
        productMin = productMin,
        productMax = productMax,
        currentPage = currentPage,
        totalPages = totalPages,
        prevPage = prevPage,
        nextPage = nextPage
      )
    } else {
      val localConstructor: Constructor<NextopiaPaginationDTO>? = constructorRef
      val constructorToUse: Constructor<NextopiaPaginationDTO> =
          localConstructor ?: NextopiaPaginationDTO::class.java.getDeclaredConstructor(
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The mask and a null marker follow the seven values, matching the parameter list looked up
      // above.
      return constructorToUse.newInstance(totalProducts, productMin, productMax,
          currentPage, totalPages, prevPage, nextPage, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: NextopiaPaginationDTO?) {
    if (value_ == null) {
      // A null input is rejected rather than written as a JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written even when its value is null; whether that name stays in the output
    // depends on the writer's serializeNulls setting.
    writer.name("total_products")
    this.nullableIntAdapter.toJson(writer, value_.totalProducts)
    writer.name("product_min")
    this.nullableIntAdapter.toJson(writer, value_.productMin)
    writer.name("product_max")
    this.nullableIntAdapter.toJson(writer, value_.productMax)
    writer.name("current_page")
    this.nullableIntAdapter.toJson(writer, value_.currentPage)
    writer.name("total_pages")
    this.nullableIntAdapter.toJson(writer, value_.totalPages)
    writer.name("prev_page")
    this.nullableIntAdapter.toJson(writer, value_.prevPage)
    writer.name("next_page")
    this.nullableIntAdapter.toJson(writer, value_.nextPage)
    writer.endObject()
  }
}
