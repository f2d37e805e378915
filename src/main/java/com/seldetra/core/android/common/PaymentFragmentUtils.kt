/*
 * Looks up fragments by a fixed tag list, reporting whether any is visible or removing all that
 * are found in one transaction.
 */
package com.seldetra.core.android.common

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object PaymentFragmentUtils {

  private val PAYMENT_FRAGMENT_TAGS = listOf(
    "tag_cart_checkout"
  )

  fun isAnyPaymentFragmentVisible(fragmentManager: FragmentManager): Boolean {
    if (PAYMENT_FRAGMENT_TAGS.isEmpty()) {
      return false
    }
    for (tag in PAYMENT_FRAGMENT_TAGS) {
      val fragment: Fragment? = fragmentManager.findFragmentByTag(tag)
      // Found but hidden fragments don't count; the first visible match returns true.
      if (fragment != null && fragment.isVisible) {
        return true
      }
    }
    return false
  }

  /**
   * With commitNow false removal is only scheduled, so fragments can still be found right after
   * return; any exception is logged and the count so far is returned.
   */
  fun removeAllPaymentFragments(fragmentManager: FragmentManager, commitNow: Boolean = false): Int {
    var removedCount = 0
    try {
      val transaction = fragmentManager.beginTransaction()
      for (tag in PAYMENT_FRAGMENT_TAGS) {
        val fragment = fragmentManager.findFragmentByTag(tag)
        if (fragment != null) {
          transaction.remove(fragment)
          removedCount++
        }
      }
      if (commitNow) {
        transaction.commitNow()
      } else {
        transaction.commit()
      }
    } catch (e: Exception) {
      Log.e("PaymentFlow", "Error removing payment fragments", e)
    }
    return removedCount
  }
}
