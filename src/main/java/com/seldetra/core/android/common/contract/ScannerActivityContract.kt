/*
 * Starts the full-screen scanner in a chosen mode and returns the scanned text. createIntent
 * passes the mode as an Int extra, one of the TYPE_SCANNER constants, and parseResult reads the
 * scanned value back from the result intent.
 */
package com.seldetra.core.android.common.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.seldetra.core.android.main.FullScannerActivity

class ScannerActivityContract : ActivityResultContract<Int, String?>() {

    override fun createIntent(context: Context, input: Int): Intent {
        return Intent(context, FullScannerActivity::class.java).apply {
            putExtra(ARG_SCANNER_MODE, input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        // A cancelled or failed scan, or a missing intent or extra, yields null rather than an
        // empty string.
        if (resultCode != Activity.RESULT_OK) return null
        return intent?.getStringExtra(ARG_SCANNED_VALUE)
    }

    companion object {
        const val TYPE_SCANNER_RAFFLE = 1
        const val TYPE_SCANNER_DEEPLINK = 2

        const val ARG_SCANNED_VALUE = "arg_scanned_value"
        const val ARG_SCANNER_MODE = "arg_scanner_mode"
    }
}
