/*
 * Activity that only shows the not-found layout, with AppCompat's default behaviour otherwise.
 */
package com.seldetra.core.android.base_ui.activity

import android.os.Bundle

import com.seldetra.core.android.R

import androidx.appcompat.app.AppCompatActivity

class BaseWeb404Page : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_not_found)
    }
}
