/*
 * Verifies SwitchRunnable, which pairs a target with a type number and on run() performs that
 * type's operation on the target. The operations run tasks, close sessions, release surfaces, shut
 * down handlers, call host modules, load fonts, release registry keys, retry video setup, complete
 * futures, move lifecycle state and drive audio. Each test runs the helper synchronously and
 * asserts the target's own flags and counters or the shared got list. Some types run against
 * freshly built objects only to show that the call completes.
 */
package app.tasks2

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.Lifecycle
import audio.AudioInput
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.modules.devloading.DevLoadingModule
import com.facebook.react.uimanager.e0
import com.facebook.react.uimanager.f0_2
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.firebase.installations.FirebaseInstallations
import executors.SequentialExecutor
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import registry.*
import session.*

@RunWith(RobolectricTestRunner::class)
class SwitchRunnableTest {
    private val got = ArrayList<Any?>()

    // This is a two-argument overload of Kotlin's run; the lambda form, as used on
    // registry.entries below, still resolves to the standard scope function.
    private fun run(target: Any, type: Int) = SwitchRunnable(target, type).run()

    @Test
    fun runsTasksAndClosesSessions() {
        run(background.BackgroundTask { got.add(0) }, 0)
        run(capture.CaptureTask { got.add(6) }, 6)
        run(encoding.EncoderTask { got.add(7) }, 7)
        val session = Session()
        run(session, 4)
        // The listener reads released when it fires, so each true shows the state was already
        // released before its listener ran.
        run(SessionState().apply { listener = Runnable { got.add(released) } }, 5)
        run(stream.StreamState().apply { listener = Runnable { got.add(released) } }, 9)
        val recording = video.RecordingController()
        run(recording, 15)
        // The session run adds nothing to got; its effect is checked through closed instead.
        assertEquals(listOf(0, 6, 7, true, true), got)
        assertTrue(session.closed && recording.finished)
    }

    @Test
    fun releasesHostSurface() {
        val host = render.TextureSurfaceHost().apply { surfaceTexture = SurfaceTexture(1); surface = Surface(surfaceTexture) }
        run(host, 1)
        // Release drops both the surface and its texture.
        assertTrue(host.surface == null && host.surfaceTexture == null)
    }

    @Test
    fun shutsDownHandlersOfHolderAndStore() {
        val handlers = collections.HandlerMap<Any, Any>().apply { put(1, SessionHandler()); put(2, SessionHandler()) }
        // The holder's type 8 and the store's type 10 each shut down every handler in their own
        // map.
        run(media.loader.HandlerHolder(0, false).apply { this.handlers = handlers }, 8)
        val stored = SessionHandler()
        run(store.HandlerStore().apply { this.handlers = collections.HandlerMap<Any, Any>().apply { put(1, stored) } }, 10)
        assertTrue(handlers.values.all { (it as SessionHandler).shutDown } && stored.shutDown)
    }

    @Test
    fun callsHostModules() {
        val loading = DevLoadingModule()
        run(loading, 2)
        val carousel = CarouselLayoutManager()
        run(carousel, 3)
        // Type 11 has no asserted effect; the run only has to complete.
        run(com.facebook.react.uimanager.UIManagerModule(), 11)
        val task = e0()
        // Types 19 and 20 on the same task instance account for its count of 2.
        run(task, 19)
        run(task, 20)
        val other = f0_2()
        run(other, 21)
        val picker = com.google.android.material.timepicker.e_2()
        run(picker, 22)
        val installations = FirebaseInstallations()
        run(installations, 23)
        // Like type 11, type 28 only has to complete.
        run(holders.CameraSurfaceHolder(16, false), 28)
        // The loading module's shown stays false after type 2, and each of the other counters
        // reaches exactly 1.
        assertEquals(listOf(false, 1, 2, 1, 1, 1), listOf(loading.shown, carousel.refreshes, task.runs, other.runs, picker.updates, installations.refreshes))
    }

    @Test
    fun fontLoadFailsWhenProviderHasNoFont() {
        val loader = metadata.FontMetadataLoader(RuntimeEnvironment.getApplication(), "fonts")
        // With no callback set, the first run has nothing to report and does not throw.
        run(loader, 12)
        // The callback is wrapped so that it reports through the pool executor.
        loader.callback = metadata.ExecutorLoadCallback(object : loading.LoadCallback {
            override fun onLoaded(metadata: messaging.MessageChannel) {}
            override fun onFailed(t: Throwable) { got.add(t.message) }
        }, java.util.concurrent.ThreadPoolExecutor(0, 1, 1, java.util.concurrent.TimeUnit.SECONDS, java.util.concurrent.SynchronousQueue()))
        run(loader, 12)
        // The provider has no font, so the failure carries this message, and afterwards the loader
        // drops its callback.
        assertEquals(listOf("fetchFonts result is not OK. (1)"), got)
        assertNull(loader.callback)
    }

    @Test
    fun releasesClientKeysOrAll() {
        val registry = Registry()
        val (first, second) = listOf(RegistryKey(), RegistryKey())
        registry.entries[first] = RegistryEntry()
        registry.entries[second] = RegistryEntry()
        // A client with a key set releases only those keys; without keys it releases every entry.
        run(clients.RegistryClient(registry).apply { keys = hashSetOf(first) }, 13)
        assertEquals(listOf(true, false), registry.entries.run { listOf(get(first)!!.released, get(second)!!.released) })
        run(clients.RegistryClient(registry), 13)
        assertTrue(registry.entries[second]!!.released)
    }

    @Test
    fun retriesVideoSetupAfterRelease() {
        // Both executors run inline, so the whole setup finishes inside run.
        val direct = SequentialExecutor(Runnable::run)
        val recorder = video.VideoRecorder(direct, app.threading.SerialExecutor(direct), listOf(encoder.EncoderConfig().apply { mimeType = "video/avc" }))
        val request = camera.SurfaceRequest().apply { resolution = android.util.Size(4, 4); frameRateRange = android.util.Range(1, 30) }
        val retry = retry.SetupRetry(recorder).apply { input = request; output = camera.Timebase.UPTIME }
        run(holders.CameraSurfaceHolder(retry, null, 26, false), 14)
        val videoEncoder = recorder.encoderSession.videoEncoder
        // The recorder adopts the session's encoder, and the request is answered with that
        // encoder's input surface.
        assertTrue(recorder.videoEncoder === videoEncoder && request.surface === (videoEncoder.input as encoder.SurfaceInput).surface)
    }

    @Test
    fun completesSessionRequest() {
        // getFuture calls the lambda right away, so type 16 completes the future with null before
        // get.
        val done = CallbackToFutureAdapter.getFuture<Any?> { run(SessionRequest().apply { completer = it }, 16) }
        assertNull(done.get())
    }

    @Test
    fun pausesThenStopsProcess() {
        val owner = ProcessLifecycleOwner()
        run(owner, 17)
        // Pause and stop are both dispatched, which leaves the lifecycle in CREATED.
        assertTrue(owner.pauseSent && owner.stopSent)
        assertEquals(Lifecycle.State.CREATED, owner.registry.currentState)
    }

    @Test
    fun reportsBlankGifId() {
        // The adapter reports the blank id through its error callback instead of throwing.
        run(webview.compat.CompositeAdapter({ _: Any?, e: Throwable? -> got.add(e!!.message) }, 0), 18)
        assertEquals(listOf("gifId must not be blank"), got)
    }

    @Test
    fun sendsRenegotiationNeeded() {
        val connection = com.oney.WebRTCModule.PeerConnectionObserver().apply { id = 3; webRTCModule = com.oney.WebRTCModule.WebRTCModule(null) }
        run(connection, 24)
        // The event is stored under its name, with pcId equal to the connection's id 3.
        assertEquals(3, (connection.webRTCModule.events["peerConnectionOnRenegotiationNeeded"] as WritableNativeMap)["pcId"])
    }

    @Test
    fun runsPendingDrawAndActivityTasks() {
        val scheduler = activity.DrawScheduler().apply { pending = Runnable { got.add(25) } }
        run(scheduler, 25)
        // The second run finds nothing pending, so 25 is recorded only once.
        run(scheduler, 25)
        run(activity.ActivityTasks().apply { tasks.add(Runnable { got.add(26) }) }, 26)
        assertEquals(listOf(25, 26), got)
    }

    @Test
    fun stopsStartedAudioAndStartsActive() {
        val controller = video.AudioController()
        controller.audioInput.state = 2
        // Type 29 starts the input, making it both active and sending.
        run(controller, 29)
        assertTrue(controller.audioInput.active && controller.audioInput.sending)
        // Type 27 stops a started input, moving it to state 1 and clearing sending.
        run(controller.audioInput, 27)
        assertEquals(1, controller.audioInput.state)
        assertFalse(controller.audioInput.sending)
        val released = AudioInput().apply { state = 3; sending = true }
        // In state 3 the same type leaves sending untouched.
        run(released, 27)
        assertTrue(released.sending)
    }
}
