/*
 * Reads and writes TicketCategoryItem as a JSON object for Moshi. fromJson matches each key
 * against a fixed option table, stores the value in a nullable local and builds the item only
 * after the object closes, so key order in the input does not matter. The sub_category list is
 * handled by Moshi's list adapter, which parses each element with Moshi's adapter for
 * TicketCategoryItem, so nested levels are read the same way. toJson writes all six keys in one
 * fixed order.
 */
package com.seldetra.core.android.product.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TicketCategoryItemJsonAdapter(moshi: Moshi) : JsonAdapter<TicketCategoryItem>() {
    /**
     * selectName returns the index in this table: 0 for id through 5 for sub_category, and -1 for
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "level", "parent_id", "name", "position", "sub_category")
    /**
     * This one Int adapter is shared by id, level, parent_id and position.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val listOfTicketCategoryItemAdapter: JsonAdapter<List<TicketCategoryItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, TicketCategoryItem::class.java), emptySet(), "subMenu")
    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(TicketCategoryItem)") }
    override fun fromJson(reader: JsonReader): TicketCategoryItem {
        reader.beginObject()
        var id: Int? = null
        var level: Int? = null
        var parentId: Int? = null
        var name: String? = null
        var position: Int? = null
        var subMenu: List<TicketCategoryItem>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown key: its name and its whole value, nested objects included, are
                    // dropped, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null fails at once with unexpectedNull; for example, {"id":
                // null} is rejected here rather than by the missing-key check below.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level", reader)

                2 -> parentId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentId", "parent_id", reader)

                3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)

                4 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)

                5 -> subMenu = listOfTicketCategoryItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subMenu", "sub_category", reader)
            }
        }
        reader.endObject()
        // A key never seen leaves its local null and throws missingProperty. If a key repeats, the
        // last value wins. An empty sub_category array is accepted as an empty list.
        return TicketCategoryItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            level = level ?: throw Util.missingProperty("level", "level", reader),
            parentId = parentId ?: throw Util.missingProperty("parentId", "parent_id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            position = position ?: throw Util.missingProperty("position", "position", reader),
            subMenu = subMenu ?: throw Util.missingProperty("subMenu", "sub_category", reader)
        )
    }

    override fun toJson(writer: JsonWriter, item: TicketCategoryItem?) {
        // A null item is refused; callers that need null written out must wrap this adapter with
        // nullSafe().
        if (item == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, item.id)
        writer.name("level")
        intAdapter.toJson(writer, item.level)
        writer.name("parent_id")
        intAdapter.toJson(writer, item.parentId)
        writer.name("name")
        stringAdapter.toJson(writer, item.name)
        writer.name("position")
        intAdapter.toJson(writer, item.position)
        writer.name("sub_category")
        listOfTicketCategoryItemAdapter.toJson(writer, item.subMenu)
        writer.endObject()
    }
}
