/*
 * Converts RCRewardPointsInfo to and from a JSON object with the keys "title", "additional_text"
 * and "blocks", using adapters that the given Moshi instance supplies. Reading fills one local per
 * key and clears a mask bit as each key is seen. The mask then selects either the plain
 * constructor or a reflected defaults constructor, which is cached after the first lookup.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class RCRewardPointsInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RCRewardPointsInfo>() {
    /**
     * Key order here fixes the indices that selectName returns: 0 is title, 1 is additional_text
     * and 2 is blocks.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "additional_text", "blocks")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "title"
    )

    private val nullableListOfRCRewardPointsBlockAdapter: JsonAdapter<List<RCRewardPointsBlock>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RCRewardPointsBlock::class.java
            ),
            emptySet(), "blocks"
        )

    /**
     * Filled on first use of the defaults path; if two threads race, each looks it up and stores
     * an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RCRewardPointsInfo>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("RCRewardPointsInfo").append(')') 
    }
    override fun fromJson(reader: JsonReader): RCRewardPointsInfo {
        var title: String? = null
        var additionalText: String? = null
        var blocks: List<RCRewardPointsBlock>? = null
        // Every bit starts set, meaning use the default; a bit is cleared once its key appears,
        // even if the value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown name unread, so both the name and its value
                    // must be skipped to move on.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    additionalText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    blocks = nullableListOfRCRewardPointsBlockAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // All three property bits cleared: every field came from JSON, no defaults needed
        if (mask0 == -8) {
            return RCRewardPointsInfo(
                title = title,
                additionalText = additionalText,
                blocks = blocks
            )
        } else {
            // Example: {"title":"A"} leaves mask0 at -2, so bits 1 and 2 stay set and
            // additionalText and blocks take their declared defaults while title is "A"; the
            // trailing null fills the marker parameter.
            val localConstructor: Constructor<RCRewardPointsInfo> = this.constructorRef ?:
            RCRewardPointsInfo::class.java.getDeclaredConstructor(
                String::class.java, String::class.java,
                MutableList::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                title,
                additionalText,
                blocks,
                mask0,
                null
            )
        }
    }

    /**
     * A null value_ throws, and every key is written even when its property is null.
     */
    override fun toJson(writer: JsonWriter, value_: RCRewardPointsInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("additional_text")
        nullableStringAdapter.toJson(writer, value_.additionalText)
        writer.name("blocks")
        nullableListOfRCRewardPointsBlockAdapter.toJson(writer, value_.blocks)
        writer.endObject()
    }
}
