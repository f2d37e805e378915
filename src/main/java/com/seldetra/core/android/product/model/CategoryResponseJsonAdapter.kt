package com.seldetra.core.android.product.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import util.StringHelper

/**
 * Moshi JsonAdapter for [CategoryResponse]
 */
class CategoryResponseJsonAdapter constructor(moshi: Moshi): JsonAdapter<CategoryResponse>() {
    /**
     * Index 0 is "data" and 1 is "version". The when branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "version");
    private val listOfCategoryItemAdapter: JsonAdapter<List<CategoryItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CategoryItem::class.java), emptySet(), "data");
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "version");

    override fun fromJson(reader: JsonReader): CategoryResponse {
        // A JSON null for either key throws inside the loop. Unknown keys fall to -1 and are not
        // stored.
        reader.g();
        var data: List<CategoryItem>? = null
        var version: Int? = null
        while (reader.p()) {
            when (reader.A0(this.options)) {
                -1 -> {
                    reader.C0();
                    reader.D0();
                }
                0 -> {
                    data = this.listOfCategoryItemAdapter.fromJson(reader);
                    if (data == null) {
                        // The error reports the property as "data_" and the JSON key as "data".
                        throw Util.l("data_", "data", reader);
                    }
                }
                1 -> {
                    version = this.intAdapter.fromJson(reader);
                    if (version == null) {
                        throw Util.l("version", "version", reader);
                    }
                }
            }
        }
        reader.k();
        if (data == null) {
            throw Util.f("data_", "data", reader);
        }
        // data is checked first, so when both keys are missing the data error is the one thrown.
        if (version != null) {
            return CategoryResponse(data, version);
        }
        throw Util.f("version", "version", reader);
    }

    /**
     * A null value throws. Otherwise data is written, then version, under the same names fromJson
     * reads.
     */
    override fun toJson(writer: JsonWriter, value_: CategoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.g();
        writer.E("data");
        this.listOfCategoryItemAdapter.toJson(writer, value_.data);
        writer.E("version");
        this.intAdapter.toJson(writer, Integer.valueOf(value_.version));
        writer.l();
    }

    override fun toString(): String {
        return StringHelper.build(38, "GeneratedJsonAdapter(CategoryResponse)");
    }
}
