/*
 * Maps one argument to one result through a single Function1 whose integer variant, fixed at
 * construction, picks the branch. invoke casts the argument to the type that branch expects, so
 * passing the wrong type for a variant throws ClassCastException. The branches cover several jobs.
 * Some read state from a view or screen. One renders a map-buffer entry as key=value text. One
 * filters mount exceptions. Several report failed results under the name of their caller. No state
 * is kept beyond variant, so one instance can be invoked repeatedly.
 */
package app.reactnative

import com.brentvatne.exoplayer.ReactExoplayerView
import com.brentvatne.react.VideoManagerModule
import com.facebook.react.common.mapbuffer.MapBuffer
import com.facebook.react.common.mapbuffer.ReadableMapBuffer
import com.swmansion.rnscreens.Screen
import com.swmansion.rnscreens.ScreenFragmentWrapper

/**
 * variant is read on every call, and any value above 15 falls through to the else branch.
 */
class CallbackDispatcher(val variant: Int) : Function1<Any?, Any?> {

    constructor(owner: ra.i0_2, variant: Int) : this(variant)

    override fun invoke(arg: Any?): Any? { return when (variant) {
        0 -> (arg as android.view.View).getId()
        1 -> {
            arg as C9.f_2
            val point = C9.g_2.l
            U3.a_2.e(arg.f) && !arg.H
        }
        2 -> (arg as F9.I_2).a()
        // Yields true only for INACTIVE; every other activity state yields false.
        3 -> (arg as ScreenFragmentWrapper).screen.activityState == Screen.ActivityState.INACTIVE
        4 -> 0f
        5 -> Z.f_2.b
        // The safe cast returns null instead of throwing when arg is some other type.
        6 -> arg as? ab.r_2
        7 -> {
            arg as MapBuffer.Entry
            ReadableMapBuffer.z
            // The result is the StringBuilder itself, not a String; an int entry with key 7 and
            // value 42 reads 7=42.
            StringBuilder().apply {
                append(arg.key)
                append('=')
                when (arg.type.ordinal) {
                    0 -> append(arg.booleanValue)
                    1 -> append(arg.intValue)
                    2 -> append(arg.doubleValue)
                    // Only string values are quoted, so a string entry "42" prints as 7="42" and
                    // stays distinct from an int 42.
                    3 -> { append('"'); append(arg.stringValue); append('"') }
                    4 -> append(arg.mapBufferValue.toString())
                    5 -> append(arg.longValue)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        8 -> {
            // A RetryableMountingLayerException anywhere in the cause chain whose
            // message mentions a missing viewState is only logged; any other
            // exception is logged and rethrown.
            val e = arg as Exception
            // The walk starts at e itself, so a matching top-level exception is caught too, and it
            // stops when cause is null.
            var c: Throwable? = e
            while (c != null) {
                if (c is com.facebook.react.bridge.RetryableMountingLayerException &&
                    c.message?.contains("Unable to find viewState") == true
                ) {
                    Db.b_2.c("ReactHost ignoring missing-viewState mount race: ${e.message}")
                    // Returning Unit here swallows the exception, and nothing reaches the caller.
                    return Unit
                }
                c = c.cause
            }

            Db.b_2.a(e, "ReactHost internal exception")
            // Wrapping keeps e as the cause of the thrown RuntimeException.
            throw RuntimeException(e)
        }
        // Each of these reports a failed result under the name of its caller.
        9 -> {
            val result = arg as ra.m0_2
            // When d is set, c must be non-null, or !! throws NullPointerException before anything
            // is reported.
            if (result.d) {
                ra.i0_2.a("Analyzer.analyze", result.c!!)
            }
            // The result is null whether or not anything was reported.
            null
        }
        10 -> {
            val result = arg as ra.m0_2
            if (result.d) {
                ra.i0_2.a("DeviceOrientationManager.onDeviceOrientationChanged", result.c!!)
            }
            null
        }
        11 -> {
            val result = arg as ra.m0_2
            if (result.d) {
                ra.i0_2.a("Observer.onChanged", result.c!!)
            }
            null
        }
        12 -> {
            val result = arg as ra.m0_2
            if (result.d) {
                ra.i0_2.a("SystemServicesManager.onCameraError", result.c!!)
            }
            null
        }
        13 -> {
            val result = arg as ra.m0_2
            if (result.d) {
                ra.i0_2.a("VideoRecordEventListener.onEvent", result.c!!)
            }
            null
        }
        // The argument is ignored here.
        14 -> Unit
        // Both this branch and the else branch hand the view to VideoManagerModule, differing only
        // in the method called.
        15 -> { val evt = arg as ReactExoplayerView; VideoManagerModule.f(evt) }
        else -> { val name = arg as ReactExoplayerView; VideoManagerModule.d(name) }
    } }
}
