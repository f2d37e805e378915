/*
 * Acts as one function object whose behaviour is chosen by the integer kind passed at
 * construction, so one class can stand in for many one-argument lambdas. Each branch casts its
 * argument to the type it expects, so a mismatched argument throws ClassCastException. Kinds 0 and
 * 1 apply string extensions, 2 to 5 pass a DataStore CorruptionException to the matching module's
 * handler, 6 and 7 are text helpers, and 9 to 11 change the passed object in place. Kinds 8 to 12,
 * and any kind outside 0 to 12, return Unit.
 */
package com.seldetra.core.android.utils.composeUtils

import Bd.O
import Bd.Q_2
import Bd.T_2
import Bd.b0_2
import Bd.k_2
import Bd.l_2
import Bd.m
import Bd.o_2
import Ve.y_2
import com.seldetra.core.android.data_store.module.AppPreferencesDSModule
import com.seldetra.core.android.data_store.module.RemoteConfigDSModule
import com.seldetra.core.android.data_store.module.UserConsentDSModule
import com.seldetra.core.android.data_store.module.VersionInfoDSModule

class ComposeUtilsDispatcher(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                return (p1 as String).ignoreProcessedString()
            }
            1 -> {
                return (p1 as String).ignoreSimpleHtmlString()
            }
            2 -> {
                // Returns whatever this module's handler produces for the exception; kinds 3 to 5
                // do the same for their own modules.
                return AppPreferencesDSModule.handleCorruption(
                    p1 as androidx.datastore.core.CorruptionException
                )
            }
            3 -> {
                return RemoteConfigDSModule.handleCorruption(
                    p1 as androidx.datastore.core.CorruptionException
                )
            }
            4 -> {
                return UserConsentDSModule.handleCorruption(
                    p1 as androidx.datastore.core.CorruptionException
                )
            }
            5 -> {
                return VersionInfoDSModule.handleCorruption(
                    p1 as androidx.datastore.core.CorruptionException
                )
            }
            6 -> {
                // Indents a line by four spaces; short blank lines become a bare indent
                var line = p1 as String
                // Blank lines of four or more characters are returned unchanged. Example: "ab"
                // becomes "    ab", "\t" becomes "    ", and six spaces stay six spaces.
                if (line.isBlank()) {
                    if (line.length < 4) {
                        line = "    "
                    }
                } else {
                    line = "    " + line
                }
                return line
            }
            7 -> {
                // Turns any CharSequence, such as a StringBuilder, into a String.
                val it = p1 as CharSequence
                return it.toString()
            }
            8 -> {
                return Unit
            }
            9 -> {
                // The object is changed in place; after these lines f holds Int.MAX_VALUE and b
                // holds O(2), because the later assignments overwrite the earlier ones.
                val config = p1 as T_2
                config.f = Int.MAX_VALUE
                config.b = O(0)
                config.f = Int.MAX_VALUE
                config.b = O(2)
                config.c = Q_2(y_2(19), 0)
                return Unit
            }
            10 -> {
                // Changes the passed object in place and returns Unit.
                val settings = p1 as b0_2
                settings.a = Int.MAX_VALUE
                return Unit
            }
            11 -> {
                val client = p1 as wd.c_2
                // Evaluates m.a for its side effect only, since the value is discarded.
                m.a
                // The three calls run in this order, and the second one receives the client
                // itself.
                client.w.f(
                    Fd.f_2
                        .i,
                    k_2(3, 0, null)
                )
                client.x.f(
                    Gd.e_2
                        .g,
                    l_2(client, null)
                )
                client.x.f(
                    Gd.e_2
                        .g,
                    o_2(3, null)
                )
                return Unit
            }
            12 -> {
                return Unit
            }
            else -> {
                return Unit
            }
        }
    }
}
