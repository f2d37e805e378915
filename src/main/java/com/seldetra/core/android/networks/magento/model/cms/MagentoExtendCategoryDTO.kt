/*
 * Builds a category tree node from Magento JSON through Moshi and passes it between Android
 * components as a Parcelable, with children nested recursively in childrenData. Accessors replace
 * the raw nullable fields with defaults. writeToParcel and Creator.createFromParcel must handle
 * fields in the same order and encoding, because the parcel stores no field names.
 */
package com.seldetra.core.android.networks.magento.model.cms

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoExtendCategoryDTO(
  @Json(name = "id") val id: Int? = null,
  @Json(name = "parent_id") val parentId: Int? = null,
  @Json(name = "name") val _name: String? = null,
  @Json(name = "is_active") val _active: Boolean? = null,
  @Json(name = "position") val position: Int? = null,
  @Json(name = "level") val _level: Int? = null,
  @Json(name = "product_count") val productCount: Int? = null,
  @Json(name = "children_data") val childrenData: List<MagentoExtendCategoryDTO>? = null,
  @Json(name = "include_in_menu") val includeInMenu: Int? = null,
  @Json(name = "display_mode") val displayMode: String? = null,
  @Json(name = "landing_page") val landingPage: Int? = null,
) : Parcelable {
  /**
   * An absent name reads as an empty string, and an absent is_active reads as false.
   */
  val name: String
    get() = _name ?: ""
  /**
   * The JVM getter is named getIsActive rather than the default isActive.
   */
  @get:JvmName("getIsActive")
  val isActive: Boolean
    get() = _active ?: false

  /**
   * Turns the stored level into an offset: with _level 3 the result is 1 for a parent category and
   * 2 otherwise, and a missing level gives -1 in both cases.
   */
  fun getLevel(isParentCategory: Boolean): Int {
    return _level?.let { if (isParentCategory) it - 2 else it - 1 } ?: -1
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      // Each nullable number is written as a presence flag: 0 for null with nothing after it, or 1
      // followed by the value. Strings go through writeString, which handles null itself.
      if (id == null) writeInt(0) else {
        writeInt(1)
        writeInt(id)
      }
      if (parentId == null) writeInt(0) else {
        writeInt(1)
        writeInt(parentId)
      }
      writeString(_name)
      if (_active == null) writeInt(0) else {
        writeInt(1)
        writeInt(if (_active) 1 else 0)
      }
      if (position == null) writeInt(0) else {
        writeInt(1)
        writeInt(position)
      }
      if (_level == null) writeInt(0) else {
        writeInt(1)
        writeInt(_level)
      }
      if (productCount == null) writeInt(0) else {
        writeInt(1)
        writeInt(productCount)
      }
      // Children are written as a count followed by each child's full recursive encoding, so a
      // subtree is laid out depth-first.
      if (childrenData == null) writeInt(0) else {
        writeInt(1)
        writeInt(childrenData.size)
        val iterator = childrenData.iterator()
        while (iterator.hasNext()) {
          iterator.next().writeToParcel(this, flags)
        }
      }
      if (includeInMenu == null) writeInt(0) else {
        writeInt(1)
        writeInt(includeInMenu)
      }
      writeString(displayMode)
      if (landingPage == null) writeInt(0) else {
        writeInt(1)
        writeInt(landingPage)
      }
    }
  }

  class Creator : Parcelable.Creator<MagentoExtendCategoryDTO> {
    override fun createFromParcel(source: Parcel): MagentoExtendCategoryDTO {
      // Each readInt pair mirrors a flag-then-value write, and reading in any other order would
      // shift every later field.
      val id = if (source.readInt() == 0) null else source.readInt()
      val parentId = if (source.readInt() == 0) null else source.readInt()
      val name = source.readString()
      val active = if (source.readInt() == 0) null else source.readInt() != 0
      val position = if (source.readInt() == 0) null else source.readInt()
      val level = if (source.readInt() == 0) null else source.readInt()
      val productCount = if (source.readInt() == 0) null else source.readInt()
      // Rebuilds the child list by reading the count and then calling CREATOR once per child,
      // matching the depth-first write.
      val childrenData = if (source.readInt() == 0) null else {
        val size = source.readInt()
        val list = ArrayList<MagentoExtendCategoryDTO>(size)
        var index = 0
        while (index != size) {
          list.add(MagentoExtendCategoryDTO.CREATOR.createFromParcel(source))
          index++
        }
        list
      }
      // The last three fields are read inside the argument list. Kotlin evaluates arguments in the
      // order they are written, so these reads still come after childrenData, as the write order
      // requires.
      return MagentoExtendCategoryDTO(
        id = id,
        parentId = parentId,
        _name = name,
        _active = active,
        position = position,
        _level = level,
        productCount = productCount,
        childrenData = childrenData,
        includeInMenu = if (source.readInt() == 0) null else source.readInt(),
        displayMode = source.readString(),
        landingPage = if (source.readInt() == 0) null else source.readInt(),
      )
    }

    override fun newArray(size: Int): Array<MagentoExtendCategoryDTO?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MagentoExtendCategoryDTO> = Creator()
  }
}
