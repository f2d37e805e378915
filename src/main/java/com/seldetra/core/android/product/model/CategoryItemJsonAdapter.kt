/*
 * Moshi adapter that reads and writes `CategoryItem` under 13 snake_case JSON keys. `fromJson`
 * accepts keys in any order, collecting them into nullable locals and skipping unknown keys. An
 * explicit JSON null for a known key throws at once, while a key that is absent throws only after
 * the object closes. `sub_menu` is read and written through a list adapter from the same `Moshi`
 * instance, so nested items go through whatever adapter that instance gives for `CategoryItem`.
 * `toJson` writes all 13 keys in a fixed order.
 */
package com.seldetra.core.android.product.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi JsonAdapter for [CategoryItem]
 *
 */
class CategoryItemJsonAdapter constructor(moshi: Moshi) : JsonAdapter<CategoryItem>(){

    /**
     * `selectName` returns a name's index in this list, and the `when` branches in `fromJson` are
     * keyed on those indexes. For example, "image_url" is 3, so reordering or inserting names
     * means renumbering the branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "uuid", "id", "title", "image_url", "class_name",
            "link", "level", "parent_id", "parent_uuid", "display_mode",
            "menu_type", "position", "sub_menu");
    /**
     * One String adapter is shared by all eight string fields, both for reading and for writing.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "uuid");
    /**
     * One Int adapter is shared by the four integer fields: `id`, `level`, `parent_id` and
     * `position`.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id");
    /**
     * The element type is built at runtime with `Types.newParameterizedType` because the generic
     * List<CategoryItem> cannot be expressed as a plain class.
     */
    private val listOfCategoryItemAdapter: JsonAdapter<List<CategoryItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CategoryItem::class.java), emptySet(),
        "subMenu");

    /**
     * Fails on the first explicit null or, after the object ends, on the first missing key in the
     * order checked below. It never returns a partially filled item.
     */
    override fun fromJson(reader: JsonReader): CategoryItem {
        reader.beginObject();
        var uuid: String? = null
        var id: Int? = null
        var title: String? = null
        var imageUrl: String? = null
        var className: String? = null
        var link: String? = null
        var level: Int? = null
        var parentId: Int? = null
        var parentUuid: String? = null
        var displayMode: String? = null
        var menuItem: String? = null
        var position: Int? = null
        var subMenu: List<CategoryItem>? = null
        // Each pass consumes one name and its value, so the loop ends once the object has no more
        // members.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the name and its value must be consumed, or the next `selectName` would
                    // land on the unknown key's value.
                    reader.skipName();
                    reader.skipValue();
                }
                0 -> {
                    // A present key with a null value is reported as `unexpectedNull` here, which
                    // is distinct from the `missingProperty` error raised when the key never
                    // appears.
                    uuid = this.stringAdapter.fromJson(reader);
                    if (uuid == null) {
                        throw Util.unexpectedNull("uuid", "uuid", reader);
                    }
                }
                1 -> {
                    // The read value is checked here, so an `id` that arrives as JSON null stops
                    // parsing at this key.
                    id = this.intAdapter.fromJson(reader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                }
                2 -> {
                    title = this.stringAdapter.fromJson(reader);
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader);
                    }
                }
                3 -> {
                    imageUrl = this.stringAdapter.fromJson(reader);
                    if (imageUrl == null) {
                        throw Util.unexpectedNull("imageUrl", "image_url", reader);
                    }
                }
                4 -> {
                    className = this.stringAdapter.fromJson(reader);
                    if (className == null) {
                        throw Util.unexpectedNull("className", "class_name", reader);
                    }
                }
                5 -> {
                    link = this.stringAdapter.fromJson(reader);
                    if (link == null) {
                        throw Util.unexpectedNull("link", "link", reader);
                    }
                }
                6 -> {
                    level = this.intAdapter.fromJson(reader);
                    if (level == null) {
                        throw Util.unexpectedNull("level", "level", reader);
                    }
                }
                7 -> {
                    parentId = this.intAdapter.fromJson(reader);
                    if (parentId == null) {
                        throw Util.unexpectedNull("parentId", "parent_id", reader);
                    }
                }
                8 -> {
                    parentUuid = this.stringAdapter.fromJson(reader);
                    if (parentUuid == null) {
                        throw Util.unexpectedNull("parentUuid", "parent_uuid", reader);
                    }
                }
                9 -> {
                    displayMode = this.stringAdapter.fromJson(reader);
                    if (displayMode == null) {
                        throw Util.unexpectedNull("displayMode", "display_mode", reader);
                    }
                }
                10 -> {
                    menuItem = this.stringAdapter.fromJson(reader);
                    if (menuItem == null) {
                        throw Util.unexpectedNull("menuItem", "menu_type", reader);
                    }
                }
                11 -> {
                    position = this.intAdapter.fromJson(reader);
                    if (position == null) {
                        throw Util.unexpectedNull("position", "position", reader);
                    }
                }
                12 -> {
                    // An empty array gives an empty list and is accepted; only null or an absent
                    // key fails. Each element recurses through the `CategoryItem` adapter.
                    subMenu = this.listOfCategoryItemAdapter.fromJson(reader);
                    if (subMenu == null) {
                        throw Util.unexpectedNull("subMenu", "sub_menu", reader);
                    }
                }
            }
        }
        // Ends the object before the checks, so the reader has consumed the whole item even when a
        // missing key is then reported.
        reader.endObject();
        // The checks run in declaration order, so when several keys are absent the error names the
        // first one, e.g. "uuid" before "id".
        if (uuid == null) {
            throw Util.missingProperty("uuid", "uuid", reader);
        }
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        if (title == null) {
            throw Util.missingProperty("title", "title", reader);
        }
        if (imageUrl == null) {
            throw Util.missingProperty("imageUrl", "image_url", reader);
        }
        if (className == null) {
            throw Util.missingProperty("className", "class_name", reader);
        }
        if (link == null) {
            throw Util.missingProperty("link", "link", reader);
        }
        if (level == null) {
            throw Util.missingProperty("level", "level", reader);
        }
        if (parentId == null) {
            throw Util.missingProperty("parentId", "parent_id", reader);
        }
        if (parentUuid == null) {
            throw Util.missingProperty("parentUuid", "parent_uuid", reader);
        }
        if (displayMode == null) {
            throw Util.missingProperty("displayMode", "display_mode", reader);
        }
        if (menuItem == null) {
            throw Util.missingProperty("menuItem", "menu_type", reader);
        }
        if (position == null) {
            throw Util.missingProperty("position", "position", reader);
        }
        if (subMenu == null) {
            throw Util.missingProperty("subMenu", "sub_menu", reader);
        }
        // The arguments are positional, so their order must match the `CategoryItem` constructor
        // exactly: uuid, id, title, imageUrl, className, link, level, parentId, parentUuid,
        // displayMode, menuItem, position, subMenu.
        return CategoryItem(
            uuid, id, title, imageUrl, className,
            link, level, parentId, parentUuid, displayMode,
            menuItem, position, subMenu
        );
    }

    /**
     * A null value is rejected outright; otherwise every key is written, with none left out, so
     * the output can be read back by `fromJson`.
     */
    override fun toJson(writer: JsonWriter, value_: CategoryItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("uuid");
        this.stringAdapter.toJson(writer, value_.uuid);
        writer.name("id");
        // `Integer.valueOf` boxes the primitive to match the `JsonAdapter<Int>` parameter.
        this.intAdapter.toJson(writer, Integer.valueOf(value_.id));
        writer.name("title");
        this.stringAdapter.toJson(writer, value_.title);
        writer.name("image_url");
        this.stringAdapter.toJson(writer, value_.imageUrl);
        writer.name("class_name");
        this.stringAdapter.toJson(writer, value_.className);
        writer.name("link");
        this.stringAdapter.toJson(writer, value_.link);
        writer.name("level");
        this.intAdapter.toJson(writer, Integer.valueOf(value_.level));
        writer.name("parent_id");
        this.intAdapter.toJson(writer, Integer.valueOf(value_.parentId));
        writer.name("parent_uuid");
        this.stringAdapter.toJson(writer, value_.parentUuid);
        writer.name("display_mode");
        this.stringAdapter.toJson(writer, value_.displayMode);
        writer.name("menu_type");
        this.stringAdapter.toJson(writer, value_.menuItem);
        writer.name("position");
        this.intAdapter.toJson(writer, Integer.valueOf(value_.position));
        writer.name("sub_menu");
        // Nested items are written through the list adapter, so the whole subtree is serialised
        // under "sub_menu".
        this.listOfCategoryItemAdapter.toJson(writer, value_.subMenu);
        writer.endObject();
    }

    /**
     * The capacity 34 matches the length of the appended text.
     */
    override fun toString(): String {
        return buildString(34) { append("GeneratedJsonAdapter(CategoryItem)") };
    }
}
