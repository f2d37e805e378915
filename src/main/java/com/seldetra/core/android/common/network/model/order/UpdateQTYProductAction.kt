/*
 * Direction of a product quantity change, either decrease or increase.
 */
package com.seldetra.core.android.common.network.model.order

enum class UpdateQTYProductAction {
  MINUS,
  PLUS
}
