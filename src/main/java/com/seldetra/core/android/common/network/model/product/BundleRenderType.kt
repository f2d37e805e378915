/*
 * Render mode for a product bundle, parsed leniently from text.
 */
package com.seldetra.core.android.common.network.model.product

import java.util.Locale

enum class BundleRenderType {
  BUNDLE,
  RELATED;

  companion object {
    fun fromString(value: String?): BundleRenderType {
      // The match ignores case, so "Related" gives RELATED, while null or any other text falls
      // back to BUNDLE.
      return if (value?.lowercase(Locale.ROOT) == "related") RELATED else BUNDLE
    }
  }
}
