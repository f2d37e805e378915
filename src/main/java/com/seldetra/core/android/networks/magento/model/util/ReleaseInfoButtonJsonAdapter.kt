/*
 * Converts ReleaseInfoButton to and from JSON objects with url and title keys, using one shared
 * string adapter for both. fromJson records which keys appeared in a two-bit mask. If either key
 * is missing, it builds the object through a cached default-argument constructor so the missing
 * property takes its null default.
 */
package com.seldetra.core.android.networks.magento.model.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReleaseInfoButtonJsonAdapter(moshi: Moshi) : JsonAdapter<ReleaseInfoButton>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Volatile
  private var constructorRef: Constructor<ReleaseInfoButton>? = null

  /**
   * The capacity of 39 matches the result: 21 prefix characters, 17 for the class name and the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ReleaseInfoButton").append(')') }

  public override fun fromJson(reader: JsonReader): ReleaseInfoButton {
      var url: String? = null
      var title: String? = null
      // Bit 0 tracks url and bit 1 tracks title; a key given as JSON null still clears its bit.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
          0 -> {
            url = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
          }
          1 -> {
            title = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
          }
          else -> {  }
        }
      }
      reader.endObject()
      // Both bits cleared: both properties were present, so no defaults are needed
      if (mask0 == -4) {
        return ReleaseInfoButton(
          url = url,
          title = title
        )
      }
      val localConstructor: Constructor<ReleaseInfoButton>? = this.constructorRef
      val constructorRef = localConstructor ?:
        ReleaseInfoButton::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // If only url was present, mask0 is -2, and bit 1 makes the constructor use title's default;
      // if neither key was present, mask0 stays -1 and both defaults apply.
      return constructorRef.newInstance(url, title, mask0, null)
  }

  /**
   * Throws for a null button; a null url or title is written as JSON null, subject to the writer's
   * serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, button: ReleaseInfoButton?) {
      if (button == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("url")
      nullableStringAdapter.toJson(writer, button.url)
      writer.name("title")
      nullableStringAdapter.toJson(writer, button.title)
      writer.endObject()
  }
}
