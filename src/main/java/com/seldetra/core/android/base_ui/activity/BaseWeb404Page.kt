package com.seldetra.core.android.base_ui.activity

import android.os.Bundle

import com.seldetra.core.android.R

import i.m_2

class BaseWeb404Page : m_2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set after super.onCreate so the base activity initialises first.
        setContentView(R.layout.activity_base_not_found)
    }
}
