/*
 * Converts JSON objects to DrawingStep instances and back with Moshi. fromJson reads eleven
 * snake_case names in any order and decodes step_code with a nullable Int adapter and the other
 * ten with one shared nullable String adapter. It clears one mask bit for each name seen. If all
 * eleven were seen it calls the primary constructor; otherwise it calls Kotlin's default-arguments
 * constructor, found once by reflection and cached in constructorRef, so unseen properties take
 * their declared null defaults. toJson always writes all eleven names in declaration order.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class DrawingStepJsonAdapter(moshi: Moshi) : JsonAdapter<DrawingStep>() {
    /**
     * Written and read without a lock. Volatile publishes the cached constructor to other threads,
     * and concurrent first calls at worst look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<DrawingStep>? = null

    /**
     * A name's position in this list is the index selectName returns, and index n maps to bit 1
     * shl n in fromJson. Reordering names therefore requires renumbering both the branches and the
     * masks.
     */
    private val options: Options =
        Options.of("step_code", "raffle_closes", "drops", "countdown_time", "countdown_title",
            "block_information", "btn_action", "btn_label", "date_title_action", "drop_title",
            "block_title")

    /**
     * Uses the boxed Int type so that a JSON null decodes to null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "stepCode")
    /**
     * One String adapter serves all ten string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "raffleCloses")

    override fun toString() = "GeneratedJsonAdapter(DrawingStep)"
    override fun fromJson(reader: JsonReader): DrawingStep {
        var stepCode: Int? = null
        var raffleCloses: String? = null
        var drops: String? = null
        var countdownTime: String? = null
        var countDownTitle: String? = null
        var blockInformation: String? = null
        var btnAction: String? = null
        var btnLabel: String? = null
        var dateTitleAction: String? = null
        var dropTitle: String? = null
        var blockTitle: String? = null
        // Each bit cleared marks a property read from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unmatched names return -1 and are skipped together with their values. A name given
            // twice keeps the last value.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { stepCode = nullableIntAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { raffleCloses = nullableStringAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { drops = nullableStringAdapter.fromJson(reader); mask = mask and 4.inv() }
                3 -> { countdownTime = nullableStringAdapter.fromJson(reader); mask = mask and 8.inv() }
                4 -> { countDownTitle = nullableStringAdapter.fromJson(reader); mask = mask and 16.inv() }
                5 -> { blockInformation = nullableStringAdapter.fromJson(reader); mask = mask and 32.inv() }
                6 -> { btnAction = nullableStringAdapter.fromJson(reader); mask = mask and 64.inv() }
                7 -> { btnLabel = nullableStringAdapter.fromJson(reader); mask = mask and 128.inv() }
                8 -> { dateTitleAction = nullableStringAdapter.fromJson(reader); mask = mask and 256.inv() }
                9 -> { dropTitle = nullableStringAdapter.fromJson(reader); mask = mask and 512.inv() }
                10 -> { blockTitle = nullableStringAdapter.fromJson(reader); mask = mask and 1024.inv() }
            }
        }
        reader.endObject()
        // -2048 equals -1 with the low eleven bits cleared, meaning every name appeared. Example:
        // an object with only "step_code" and "drops" leaves mask at -1 and not 1 and not 4 = -6,
        // so the else branch runs.
        if (mask == -2048) {
            return DrawingStep(stepCode, raffleCloses, drops, countdownTime, countDownTitle,
                blockInformation, btnAction, btnLabel, dateTitleAction, dropTitle, blockTitle)
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            val constructor = constructorRef ?: DrawingStep::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, String::class.java,
                String::class.java, String::class.java,
                String::class.java, String::class.java,
                String::class.java, String::class.java,
                String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The nine still-set bits tell the constructor to use defaults for those parameters,
            // and the trailing null fills the marker parameter. Because every default is null, the
            // result matches what the null locals here would give.
            return constructor.newInstance(
                stepCode, raffleCloses, drops, countdownTime,
                countDownTitle, blockInformation, btnAction, btnLabel,
                dateTitleAction, dropTitle, blockTitle, mask, null)
        }
    }
    override fun toJson(writer: JsonWriter, value_: DrawingStep?) {
        // Rejects null; wrap the adapter with nullSafe() to write null steps.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("step_code")
        nullableIntAdapter.toJson(writer, value_.stepCode)
        writer.name("raffle_closes")
        nullableStringAdapter.toJson(writer, value_.raffleCloses)
        writer.name("drops")
        nullableStringAdapter.toJson(writer, value_.drops)
        writer.name("countdown_time")
        nullableStringAdapter.toJson(writer, value_.countdownTime)
        writer.name("countdown_title")
        nullableStringAdapter.toJson(writer, value_.countDownTitle)
        writer.name("block_information")
        nullableStringAdapter.toJson(writer, value_.blockInformation)
        writer.name("btn_action")
        nullableStringAdapter.toJson(writer, value_.btnAction)
        writer.name("btn_label")
        nullableStringAdapter.toJson(writer, value_.btnLabel)
        writer.name("date_title_action")
        nullableStringAdapter.toJson(writer, value_.dateTitleAction)
        writer.name("drop_title")
        nullableStringAdapter.toJson(writer, value_.dropTitle)
        writer.name("block_title")
        nullableStringAdapter.toJson(writer, value_.blockTitle)
        writer.endObject()
    }
}
