/*
 * Context callback that ignores its context and returns an empty list.
 */
package flutter.prefs

import android.content.Context

object ContextNoOpAction : Function1<Context, Any?> {
    override fun invoke(context: Context) = emptyList<Any>()
}
