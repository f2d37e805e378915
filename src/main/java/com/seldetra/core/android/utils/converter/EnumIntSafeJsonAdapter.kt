/*
 * Converts enum constants to and from JSON strings with Moshi, using a constant's @Json name when
 * it has one and its own name otherwise. The init block builds the name table once per adapter.
 * toJson indexes that table by ordinal and fromJson searches it in order, so both rely on the
 * table following getEnumConstants order. The factory serves any enum class that has no qualifier
 * annotations and wraps the adapter in nullSafe, so JSON null maps to null before this adapter
 * runs.
 */
package com.seldetra.core.android.utils.converter

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonAdapter.Factory
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Type

class EnumIntSafeJsonAdapter<T : Enum<T>>(private val enumType: Class<Enum<*>>) : JsonAdapter<T>() {
  private val constants: Array<T>
  private val nameStrings: Array<String?>
  private lateinit var options: Options

  init {
    try {
      // Looks up each constant's field by name to read its @Json name
    	constants = enumType.getEnumConstants()!! as Array<T>
      nameStrings = arrayOfNulls<String>(constants.size)
      for(i in constants.indices){
        val constant = constants[i]
        val annotation = enumType.getField(constant.name).getAnnotation(Json::class.java)
        val name = annotation?.name ?: constant.name
        nameStrings[i] = name
      }
      options = Options.of(*nameStrings.copyOf())
    } catch (e: NoSuchFieldException) {
      throw AssertionError("Missing field in ${enumType.name}", e)
    }
  }

  override fun toJson(writer: JsonWriter, value: T?) {
      // Ordinal indexing works because nameStrings is filled in getEnumConstants order. The
      // factory wraps this adapter in nullSafe, so value is not null here.
      writer.value(nameStrings[value!!.ordinal])
  }

  override fun fromJson(reader: JsonReader): T {
      val name = reader.nextString()
      // Matching is exact and case sensitive. Example: with names ["red", "BLUE"], "BLUE" gives
      // index 1 and the second constant, while "blue" gives -1.
      val indexOf = nameStrings.toList().indexOf(name)
      if (indexOf == -1) {
        val path = reader.path
        throw JsonDataException("Expected one of " + nameStrings.toList() + " but was " + name + " at path " + path)
      }
	  return constants[indexOf]
  }

  override fun toString(): String {
    return "JsonAdapter(${enumType.name})"
  }

  class EnumJsonAdapterFactory : Factory{
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Qualified types, such as fields marked @ForceToString, are left to other adapters.
        if(annotations.isNotEmpty()){
            return null
        }
      if(type !is Class<*>){
          return null
      }
      if(!type.isEnum){
          return null
      }

      return EnumIntSafeJsonAdapter<Nothing>(type as Class<Enum<*>>).nullSafe()
    }
  }

  companion object{
    val INSTANCE = EnumJsonAdapterFactory()
  }
}
