/*
 * Holds the selected server and database name; several repository factories take it.
 */
package com.seldetra.core.android.common.config

data class MainAppConfig(
    val selectedServer: String,
    val dbName: String
)
