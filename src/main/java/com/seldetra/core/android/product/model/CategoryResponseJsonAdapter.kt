/*
 * Moshi adapter that reads and writes `CategoryResponse` under the "data" and "version" keys.
 * Unknown keys are skipped, an explicit null throws at once, and a missing key throws after the
 * object ends. The items are read through the `Moshi` list adapter for `CategoryItem`.
 */
package com.seldetra.core.android.product.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi JsonAdapter for [CategoryResponse]
 */
class CategoryResponseJsonAdapter constructor(moshi: Moshi): JsonAdapter<CategoryResponse>() {
    /**
     * The indexes here (data 0, version 1) are the values that the `when` branches in `fromJson`
     * match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "version");
    private val listOfCategoryItemAdapter: JsonAdapter<List<CategoryItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CategoryItem::class.java), emptySet(), "data");
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "version");

    override fun fromJson(reader: JsonReader): CategoryResponse {
        reader.beginObject();
        var data: List<CategoryItem>? = null
        var version: Int? = null
        while (reader.hasNext()) {
            // A return of -1 means the name is not in `options`, and both that name and its value
            // are skipped.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName();
                    reader.skipValue();
                }
                0 -> {
                    data = this.listOfCategoryItemAdapter.fromJson(reader);
                    if (data == null) {
                        // Errors name the property "data_" and the JSON key "data".
                        throw Util.unexpectedNull("data_", "data", reader);
                    }
                }
                1 -> {
                    version = this.intAdapter.fromJson(reader);
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version", reader);
                    }
                }
            }
        }
        reader.endObject();
        // `data` is checked first, so when both keys are absent the error names `data`.
        if (data == null) {
            throw Util.missingProperty("data_", "data", reader);
        }
        // It returns only when both values were read; otherwise it falls through to the
        // missing-version error.
        if (version != null) {
            return CategoryResponse(data, version);
        }
        throw Util.missingProperty("version", "version", reader);
    }

    /**
     * A null value is rejected; otherwise it writes "data" and then "version", and every item goes
     * through the list adapter.
     */
    override fun toJson(writer: JsonWriter, value_: CategoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("data");
        this.listOfCategoryItemAdapter.toJson(writer, value_.data);
        writer.name("version");
        this.intAdapter.toJson(writer, Integer.valueOf(value_.version));
        writer.endObject();
    }

    override fun toString(): String {
        return buildString(38) { append("GeneratedJsonAdapter(CategoryResponse)") };
    }
}
