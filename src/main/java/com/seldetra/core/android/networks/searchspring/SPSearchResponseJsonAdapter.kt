/*
 * Converts a search response between JSON and SPSearchResponse, covering nine top-level keys from
 * breadcrumbs to didYouMean. Each key has its own nested adapter, built once in the constructor.
 * fromJson makes one pass over the object, storing each value in a local and clearing that key's
 * bit in mask0, then chooses a constructor from the mask. If all nine keys were present, the plain
 * constructor runs; otherwise Kotlin's default-arguments constructor receives the mask, so each
 * missing property takes its declared default. toJson writes all nine keys in options order.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "DEPRECATION", "NullableBooleanElvis", "RedundantVisibilityModifier")
public class SPSearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SPSearchResponse>() {
  /**
   * The index of each name here is what selectName returns, and it fixes both the when branch and
   * the mask bit: index n clears bit n, so "didYouMean" at 8 clears 0x100.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("breadcrumbs", "facets",
      "filterSummary", "merchandising", "pagination", "resultLayout", "results", "sorting",
      "didYouMean")

  private val nullableListOfSPBreadcrumbAdapter: JsonAdapter<List<SPBreadcrumb>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SPBreadcrumb::class.java),
      emptySet(), "breadcrumbs")

  private val nullableListOfSPFacetAdapter: JsonAdapter<List<SPFacet>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SPFacet::class.java), emptySet(),
      "facets")

  /**
   * filterSummary is typed List<Any>, so each element comes back as whatever Moshi's Object
   * adapter produces for that JSON value, such as a Map for an object or a Double for a number.
   */
  private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
      "filterSummary")

  private val nullableSPMerchandisingAdapter: JsonAdapter<SPMerchandising?> =
      moshi.adapter(SPMerchandising::class.java, emptySet(), "merchandising")

  private val nullableSPPaginationAdapter: JsonAdapter<SPPagination?> =
      moshi.adapter(SPPagination::class.java, emptySet(), "pagination")

  /**
   * resultLayout is the only plain-string key, so this adapter serves just that one.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "resultLayout")

  private val nullableListOfSPResultAdapter: JsonAdapter<List<SPResult>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SPResult::class.java), emptySet(),
      "results")

  private val nullableSPSortingAdapter: JsonAdapter<SPSorting?> =
      moshi.adapter(SPSorting::class.java, emptySet(), "sorting")

  private val nullableSPDidYouMeanAdapter: JsonAdapter<SPDidYouMean?> =
      moshi.adapter(SPDidYouMean::class.java, emptySet(), "didYouMean")

  @Volatile
  private var constructorRef: Constructor<SPSearchResponse>? = null

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SPSearchResponse").append(')') }

  /**
   * mask0 starts as -1, with all 32 bits set; a bit that is still set means "not seen, use the
   * default".
   */
  public override fun fromJson(reader: JsonReader): SPSearchResponse {
    var mask0 = -1
    var breadcrumbs: List<SPBreadcrumb>? = null
    var facets: List<SPFacet>? = null
    var filterSummary: List<Any>? = null
    var merchandising: SPMerchandising? = null
    var pagination: SPPagination? = null
    var resultLayout: String? = null
    var results: List<SPResult>? = null
    var sorting: SPSorting? = null
    var didYouMean: SPDidYouMean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          breadcrumbs = nullableListOfSPBreadcrumbAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          facets = nullableListOfSPFacetAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          filterSummary = nullableListOfAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          merchandising = nullableSPMerchandisingAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          pagination = nullableSPPaginationAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          resultLayout = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          results = nullableListOfSPResultAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          sorting = nullableSPSortingAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          didYouMean = nullableSPDidYouMeanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          reader.skipName()
          // Skipping an unmatched name and its value, nested structures included, leaves the
          // reader on the next key and leaves every mask bit alone.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 is -1 with the low nine bits cleared, which happens only when every key appeared.
    // For example, if "facets" is missing, bit 1 stays set, mask0 ends at 0xfffffe02, and the
    // reflective path below supplies the facets default.
    if (mask0 == 0xfffffe00.toInt()) {
      return SPSearchResponse(
          breadcrumbs = breadcrumbs,
          facets = facets,
          filterSummary = filterSummary,
          merchandising = merchandising,
          pagination = pagination,
          resultLayout = resultLayout,
          results = results,
          sorting = sorting,
          didYouMean = didYouMean
      )
    }
    // The default-arguments constructor takes the nine properties, then the mask as a primitive
    // int, then a marker parameter passed as null. Its lookup runs once and is cached in
    // constructorRef.
    val localConstructor: Constructor<SPSearchResponse> = this.constructorRef
        ?: SPSearchResponse::class.java.getDeclaredConstructor(List::class.java, List::class.java,
        List::class.java, SPMerchandising::class.java, SPPagination::class.java,
        String::class.java, List::class.java, SPSorting::class.java, SPDidYouMean::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(breadcrumbs, facets, filterSummary, merchandising,
        pagination, resultLayout, results, sorting, didYouMean, mask0, null)
  }

  /**
   * Keys are written even when their value is null; if the writer's serializeNulls is off, Moshi
   * drops the null pair from the output.
   */
  public override fun toJson(writer: JsonWriter, value_: SPSearchResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("breadcrumbs")
    nullableListOfSPBreadcrumbAdapter.toJson(writer, value_.breadcrumbs)
    writer.name("facets")
    nullableListOfSPFacetAdapter.toJson(writer, value_.facets)
    writer.name("filterSummary")
    nullableListOfAnyAdapter.toJson(writer, value_.filterSummary)
    writer.name("merchandising")
    nullableSPMerchandisingAdapter.toJson(writer, value_.merchandising)
    writer.name("pagination")
    nullableSPPaginationAdapter.toJson(writer, value_.pagination)
    writer.name("resultLayout")
    nullableStringAdapter.toJson(writer, value_.resultLayout)
    writer.name("results")
    nullableListOfSPResultAdapter.toJson(writer, value_.results)
    writer.name("sorting")
    nullableSPSortingAdapter.toJson(writer, value_.sorting)
    writer.name("didYouMean")
    nullableSPDidYouMeanAdapter.toJson(writer, value_.didYouMean)
    writer.endObject()
  }
}
