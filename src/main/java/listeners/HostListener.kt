/*
 * Callback contract for a host: lifecycle steps from create to destroy, attach and detach, named
 * events with their result handlers, logs, focus and visibility changes and exceptions, plus
 * accessors for the host's activity and view.
 */
package listeners

import android.app.Activity
import android.view.View
import common.ResultHandler
import events.Event
import registry.RegistryEntry

/** Told of a host's lifecycle, events and state. */
interface HostListener {
    val isEnabled: Boolean

    fun onCreate()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()
    fun onAttach()
    fun onDetach()
    fun onEvent(eventName: String?, handler: ResultHandler?)
    fun onLog(message: String?)
    fun onViewAttached(view: View?)
    fun getActivity(): Activity?
    fun getView(): View?
    fun onRecordAdded(eventName: String?, record: RegistryEntry?)
    fun onEventReceived(event: Event?)
    fun onFocusChanged(focused: Boolean)
    fun onVisibilityChanged(visible: Boolean)
    fun handleException(e: Exception)
}
