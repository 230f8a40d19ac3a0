/*
 * Packs a target object, an int argument, a payload and an opcode into a Runnable, so one call can
 * be queued and run later. run switches on the opcode, casts target and payload to the types that
 * opcode needs, and passes the argument on as a request code, index, sequence id, error code or
 * similar value. A target or payload of the wrong type for its opcode fails with a
 * ClassCastException when run executes, not when the task is built. The second constructor takes
 * the same four values with payload before argument.
 */
package app.tasks

import android.content.Intent
import android.content.IntentSender
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.util.Pair
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import app.camera.compat.CaptureCallbackHolder
import app.tasks4.ListenerEntry
import app.tasks4.ValueConsumer
import com.brentvatne.react.VideoManagerModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.modules.toast.ToastModule
import com.oney.WebRTCModule.WebRTCModule
import errors.CameraException
import checks.Preconditions
import events.Event
import channels.Channel
import channels.Signal
import registries.ResultRegistry
import results.TaskListener
import messages.Message
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet
import exposure.ExposureControl
import sessions.Session
import handlers.StateHandler
import camera.CameraState
import camera.CaptureResultListener
import camera.CaptureSession
import camera.DeviceHolder
import camera.RequestScheduler
import registrations.Registrar
import registrations.Registration

class DispatchTask(
    @JvmField val target: Any?,
    @JvmField val argument: Int,
    @JvmField val payload: Any?,
    @JvmField val opcode: Int
) : Runnable {

    // Each opcode runs a different deferred call on the target with the argument and payload.
    override fun run() {
        var intent: Intent
        when (opcode) {
            // Delivers the argument and the Serializable payload through the listener of the
            // UseCaseConfig target.
            0 -> {
                ((target as UseCaseConfig).listener as ResultReceiver).deliver(
                    argument,
                    payload as Serializable?
                )
            }

            1 -> {
                ToastModule.a(
                    target as ToastModule?,
                    payload as String?,
                    argument
                )
            }

            2 -> {
                WebRTCModule.b(
                    target as WebRTCModule?,
                    argument, payload as Promise?
                )
            }

            3 -> {
                WebRTCModule.peerConnectionSetConfiguration(
                    target as WebRTCModule?,
                    argument, payload as ReadableMap?
                )
            }

            4 -> {
                // The argument is a request code, and a code with no recorded key does nothing.
                val taskDigest = (payload as TaskListener).result
                val registry = target as ResultRegistry
                val targetIdentity = registry.keysByRequestCode[argument]
                if (targetIdentity != null) {
                    val entry = registry.slots[targetIdentity]
                    val caller = entry?.callback
                    // With no callback registered, the key stops awaiting and the result is parked
                    // in pendingResults. With a callback, the result is delivered only if the key
                    // was still in deliveringKeys; removing it there keeps this path from
                    // delivering to the same key twice.
                    if (caller == null) {
                        registry.awaitingKeys.remove(targetIdentity)
                        registry.pendingResults.put(targetIdentity, taskDigest)
                    } else if (registry.deliveringKeys.remove(targetIdentity)) {
                        caller.onResult(taskDigest)
                    }
                }
            }

            // Reports a failed IntentSender launch as a result with code 0 for the request code in
            // argument, carrying the exception under the extra.
            5 -> {
                val action = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                intent = action
                    .putExtra(
                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        payload as IntentSender.SendIntentException?
                    )
                (target as ResultRegistry).dispatchActivityResult(argument, 0, intent)
            }

            6 -> {
                // Iterating the copy-on-write set walks a snapshot, so listeners added or removed
                // during the loop do not disturb it. Removed entries are skipped, and an argument
                // of -1 skips the cancel call, but the listener is still marked notified and
                // receives its value.
                for (listener in target as CopyOnWriteArraySet<ListenerEntry>) {
                    if (!listener.removed) {
                        if (argument != -1) listener.cancellation.cancel(argument)
                        listener.notified = true
                        (payload as ValueConsumer).invoke(listener.value)
                    }
                }
            }

            7 -> {
                val handler = ((target as Session).state.handler as StateHandler)
                val pair = payload as Pair<Int?, Event?>
                // The pair's first value must be non-null, or !! throws before the handler runs.
                handler.onEvent(pair.first!!, pair.second, argument)
            }

            8 -> {
                val message = payload as Message?
                (target as Channel).sendMessage(argument, message)
            }

            9 -> {
                val signal = payload as Signal?
                (target as Channel).sendSignal(argument, signal)
            }

            10 -> {
                // The argument is the new exposure compensation index.
                val broadcaster = target as ExposureControl
                val completer = payload as Completer<*>
                if (broadcaster.isActive) {
                    broadcaster.prepare()
                    // Only one compensation change may be pending, so both running fields are
                    // checked to be empty before new ones are stored.
                    Preconditions.checkState(
                        broadcaster.runningCompleter == null,
                        "mRunningCompleter should be null when starting set a new exposure compensation value"
                    )
                    Preconditions.checkState(
                        broadcaster.runningResultListener == null,
                        "mRunningCaptureResultListener should be null when starting set a new exposure compensation value"
                    )
                    val listener = CaptureResultListener(
                        argument,
                        completer
                    )
                    // The listener and completer are stored and attached before applyRepeating, so
                    // results of the updated repeating request reach this listener.
                    broadcaster.runningResultListener = listener
                    broadcaster.runningCompleter = completer
                    val captureSession = broadcaster.captureSession as CaptureSession
                    captureSession.setCaptureResultListener(listener)
                    captureSession.applyRepeating()
                } else {
                    // When the camera is inactive, the stored index is reset to 0 under the state
                    // lock and the caller's future fails instead of waiting.
                    val cameraState = broadcaster.cameraState as CameraState
                    synchronized(cameraState.lock) {
                        cameraState.exposureCompensationIndex = 0
                    }
                    completer.setException(CameraException("Camera is not active."))
                }
            }

            11 -> {
                val scheduler = target as RequestScheduler
                val concreteValue = payload as Completer<*>?
                scheduler.setCompensation(argument, concreteValue)
            }

            12 -> {
                ((target as CaptureCallbackHolder)
                    .callback as CameraCaptureSession.CaptureCallback)
                    .onCaptureSequenceAborted(
                        payload as CameraCaptureSession,
                        argument
                    )
            }

            13 -> {
                ((target as DeviceHolder)
                    .callback as CameraDevice.StateCallback)
                    .onError(
                        payload as CameraDevice,
                        argument
                    )
            }

            14 -> {
                // Reports the registration's id and token, with the argument, to the Registrar in
                // payload.
                val registration = target as Registration
                (payload as Registrar)
                    .onRegistered(
                        registration.id,
                        registration.token, argument
                    )
            }

            else -> {
                // Every opcode not matched above, including negative ones, goes to this
                // VideoManagerModule call.
                VideoManagerModule.h(
                    target as VideoManagerModule?,
                    argument, payload as Function1<Any?, Unit>?
                )
            }
        }
    }

    /**
     * Builds the same task as the primary constructor, taking payload before argument.
     */
    constructor(target: Any?, payload: Any?, argument: Int, opcode: Int) : this(target, argument, payload, opcode)
}
