/*
 * Reads one JSON object into a MagentoCMSPageDTO and writes one back out. fromJson walks the
 * object once. It matches each name against the options table, decodes the value with one of five
 * delegate adapters, and clears that name's bit in an integer mask. Afterwards the mask decides
 * between the plain constructor and a reflective defaults constructor, which is looked up once and
 * cached in constructorRef. toJson writes all eighteen names in a fixed order through the same
 * delegates. The options order, the when branches, the mask bits and the reflective parameter list
 * share one index order and must change together.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class MagentoCMSPageDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MagentoCMSPageDTO>() {
  /**
   * selectName returns the position of a matched name in this list, so blue_foot is 0 and
   * category_display_mode is 17; that position is both the when branch and the mask bit number.
   */
  private val options: Options = Options.of("blue_foot", "blue_foot_rows", "id",
      "identifier", "title", "page_layout", "meta_title", "meta_keywords", "meta_description",
      "content_heading", "content", "creation_time", "update_time", "sort_order",
      "layout_update_xml", "custom_theme", "active", "category_display_mode")

  /**
   * Each delegate comes from the Moshi instance passed in, so list elements are decoded by
   * whichever MagentoBlueFootDTO adapter that instance provides.
   */
  private val nullableListOfMagentoBlueFootDTOAdapter:
      JsonAdapter<List<MagentoBlueFootDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      MagentoBlueFootDTO::class.java), emptySet(), "blueFoot")

  private val nullableListOfMagentoBlueFootRowDTOAdapter:
      JsonAdapter<List<MagentoBlueFootRowDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      MagentoBlueFootRowDTO::class.java), emptySet(), "blueFootRows")

  /**
   * The boxed Int type lets a JSON null for id decode to null instead of failing as a primitive
   * would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  /**
   * One string adapter is reused for all fourteen String properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "identifier")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "active")

  @Volatile
  private var constructorRef: Constructor<MagentoCMSPageDTO>? = null

  override fun toString(): String = "GeneratedJsonAdapter(MagentoCMSPageDTO)"

  /**
   * The reader must sit at the start of an object, or beginObject throws. Every local starts as
   * null, so an absent key and a key given as JSON null both leave null here; only mask0 tells
   * them apart.
   */
  override fun fromJson(reader: JsonReader): MagentoCMSPageDTO {
    reader.beginObject()
    // One bit per parameter; a cleared bit means the value was present in the JSON.
    var mask0 = -1
    var blueFoot: List<MagentoBlueFootDTO>? = null
    var blueFootRows: List<MagentoBlueFootRowDTO>? = null
    var id: Int? = null
    var identifier: String? = null
    var title: String? = null
    var pageLayout: String? = null
    var metaTitle: String? = null
    var metaKeywords: String? = null
    var metaDescription: String? = null
    var contentHeading: String? = null
    var content: String? = null
    var creationTime: String? = null
    var updateTime: String? = null
    var sortOrder: String? = null
    var layoutUpdateXml: String? = null
    var customTheme: String? = null
    var active: Boolean? = null
    var categoryDisplayMode: String? = null
    // Duplicate names are not rejected: a later occurrence overwrites the earlier value, and its
    // bit is already cleared.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          blueFoot = nullableListOfMagentoBlueFootDTOAdapter.fromJson(reader)
          // Clearing bit 0 records that blue_foot was present even when its value was null, so the
          // defaults constructor keeps that null rather than applying the declared default.
          mask0 = mask0 and (1 shl 0).inv()
        }

        1 -> {
          blueFootRows = nullableListOfMagentoBlueFootRowDTOAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }

        2 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }

        3 -> {
          identifier = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }

        4 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }

        5 -> {
          pageLayout = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }

        6 -> {
          metaTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }

        7 -> {
          metaKeywords = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }

        8 -> {
          metaDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }

        9 -> {
          contentHeading = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }

        10 -> {
          content = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }

        11 -> {
          creationTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }

        12 -> {
          updateTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }

        13 -> {
          sortOrder = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }

        14 -> {
          layoutUpdateXml = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }

        15 -> {
          customTheme = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }

        16 -> {
          active = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }

        17 -> {
          categoryDisplayMode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards a whole nested value, so an unknown object or array does not throw
          // the loop out of step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffc0000 is -1 with the low 18 bits cleared, one bit per property. For example, JSON with
    // only id and title clears bits 2 and 4, which gives 0xffffffeb; that fails this test and goes
    // to the defaults constructor.
    if (mask0 == 0xfffc0000.toInt()) {
      // Every parameter was present, so the primary constructor can be used directly.
      return MagentoCMSPageDTO(
          blueFoot = blueFoot,
          blueFootRows = blueFootRows,
          id = id,
          identifier = identifier,
          title = title,
          pageLayout = pageLayout,
          metaTitle = metaTitle,
          metaKeywords = metaKeywords,
          metaDescription = metaDescription,
          contentHeading = contentHeading,
          content = content,
          creationTime = creationTime,
          updateTime = updateTime,
          sortOrder = sortOrder,
          layoutUpdateXml = layoutUpdateXml,
          customTheme = customTheme,
          active = active,
          categoryDisplayMode = categoryDisplayMode
      )
    }
    // Otherwise go through the synthetic defaults constructor so missing values get their defaults.
    val localConstructor: Constructor<MagentoCMSPageDTO> = this.constructorRef
        ?: MagentoCMSPageDTO::class.java.getDeclaredConstructor(List::class.java, List::class.java,
            Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The type list above is the data class parameters followed by an Int mask and a marker slot,
    // which gets null here. A set mask bit makes Kotlin use that parameter's default. If the class
    // gains or reorders a property, the list must match, or getDeclaredConstructor throws
    // NoSuchMethodException.
    return localConstructor.newInstance(
        blueFoot,
        blueFootRows,
        id,
        identifier,
        title,
        pageLayout,
        metaTitle,
        metaKeywords,
        metaDescription,
        contentHeading,
        content,
        creationTime,
        updateTime,
        sortOrder,
        layoutUpdateXml,
        customTheme,
        active,
        categoryDisplayMode,
        mask0,
        null
    )
  }

  /**
   * Writes every property under its JSON name, in options order. A null property reaches
   * writer.nullValue through its delegate, so whether the key appears depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: MagentoCMSPageDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("blue_foot")
    nullableListOfMagentoBlueFootDTOAdapter.toJson(writer, value_.blueFoot)
    writer.name("blue_foot_rows")
    nullableListOfMagentoBlueFootRowDTOAdapter.toJson(writer, value_.blueFootRows)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("identifier")
    nullableStringAdapter.toJson(writer, value_.identifier)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("page_layout")
    nullableStringAdapter.toJson(writer, value_.pageLayout)
    writer.name("meta_title")
    nullableStringAdapter.toJson(writer, value_.metaTitle)
    writer.name("meta_keywords")
    nullableStringAdapter.toJson(writer, value_.metaKeywords)
    writer.name("meta_description")
    nullableStringAdapter.toJson(writer, value_.metaDescription)
    writer.name("content_heading")
    nullableStringAdapter.toJson(writer, value_.contentHeading)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("creation_time")
    nullableStringAdapter.toJson(writer, value_.creationTime)
    writer.name("update_time")
    nullableStringAdapter.toJson(writer, value_.updateTime)
    writer.name("sort_order")
    nullableStringAdapter.toJson(writer, value_.sortOrder)
    writer.name("layout_update_xml")
    nullableStringAdapter.toJson(writer, value_.layoutUpdateXml)
    writer.name("custom_theme")
    nullableStringAdapter.toJson(writer, value_.customTheme)
    writer.name("active")
    nullableBooleanAdapter.toJson(writer, value_.active)
    writer.name("category_display_mode")
    nullableStringAdapter.toJson(writer, value_.categoryDisplayMode)
    writer.endObject()
  }
}
