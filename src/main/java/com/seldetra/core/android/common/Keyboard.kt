/*
 * Enumerates two keyboard states, Opened and Closed, with no extra data.
 */
package com.seldetra.core.android.common

enum class Keyboard {
  Opened, Closed
}
