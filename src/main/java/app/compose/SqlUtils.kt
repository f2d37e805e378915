/*
 * Runs a compiled SQL statement, tests strings for null or empty, and throws SQLException carrying
 * an error code.
 */
package app.compose

import android.database.SQLException
import sqlite.SqliteDatabase

/**
 * Executes the given SQL statement.
 *
 * @param sql The SQL statement.
 */
fun SqliteDatabase.executeSql(sql: String) {
    // use closes the statement even when execute throws.
    compileStatement(sql).use { statement ->
        statement.execute()
    }
}

fun isNullOrEmpty(str: String?): Boolean {
    return str.isNullOrEmpty()
}

/**
 * Code 5 with a null message gives "Error code: 5".
 */
fun throwSqlError(errorCode: Int, errorMessage: String?): Nothing {
    throw SQLException(StringBuilder().apply {
        append("Error code: $errorCode")
        if (errorMessage != null) {
            append(", message: $errorMessage")
        }
    }.toString())
}
