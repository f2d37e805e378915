/*
 * Two helpers: one reuses or replaces a DatabaseWrapper held in a MultiAdapter slot, and one
 * returns an application-level Context that matches the display and locale of a given context.
 */
package app.compose

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import app.database.DatabaseWrapper
import app.dispatch.MultiAdapter
import app.display.ContextDisplayHelper
import app.locale.ContextCompatHelper

object ContextDatabaseUtils {
    /**
     * Keeps the wrapper in refHolder.delegate when it wraps an equal database, and otherwise
     * creates one and stores it there. A delegate of another type makes the cast throw.
     */
    fun getOrCreateDatabaseWrapper(refHolder: MultiAdapter, sqLiteDatabase: SQLiteDatabase): DatabaseWrapper =
        (refHolder.delegate as DatabaseWrapper?).let {
            if (it == null || it.database != sqLiteDatabase) {
                DatabaseWrapper(sqLiteDatabase).also { refHolder.delegate = it }
            } else it
        }

    fun resolveContext(context: Context): Context {
        var appContext = context.applicationContext
        if (Build.VERSION.SDK_INT >= 34) {
            val displayId = ContextDisplayHelper.getDisplayId(context)
            val appDisplayId = ContextDisplayHelper.getDisplayId(appContext)
            if (displayId != appDisplayId) {
                appContext = ContextDisplayHelper.createDisplayContext(displayId, appContext)
            }
        }
        // Runs after the display step, so the locale context is built on the display-adjusted
        // context. When the locales already match, that context is returned unchanged.
        if (Build.VERSION.SDK_INT >= 30) {
            val localeList = ContextCompatHelper.getLocaleList(context)
            if (localeList != ContextCompatHelper.getLocaleList(appContext)) {
                return ContextCompatHelper.createLocaleContext(appContext, localeList)
            }
        }
        return appContext
    }
}
