/*
 * Produces a value chosen by kind. Kind 0 returns the preferences file under the app's files
 * directory. Any other kind forwards holder to a callback and returns Unit.
 */
package flutter.prefs

import functions.ValueSupplier

import video.PreferencesUpdate

import state.Holder

import updates.Callback

import android.content.Context

import java.io.File

class PrefsFileSupplier(val kind: Int, val context: Any?, val holder: Any?) : ValueSupplier<Any> {
    override fun compute(): Any {
        return when (kind) {
            0 -> {
                val context = context as Context
                // Only checks that holder is a PrefsStore; anything else throws ClassCastException
                // before the file is built.
                holder as PrefsStore
                File(context.applicationContext.filesDir, "datastore/FlutterSharedPreferences.preferences_pb")
            }

            else -> {
                (context as Holder).value.let {
                    it as Callback
                    holder as PreferencesUpdate
                    it.onUpdate(holder)
                }
                Unit
            }
        }
    }
}
