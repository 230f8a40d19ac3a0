/*
 * CompositeAdapter is one class whose constructors take different targets, often with an integer
 * kind, and whose methods act on the target it holds; each test builds it around one target and
 * calls the matching method. Input serves bytes to peekId3Data through PeekableInput, and Boom
 * fails in its initializer so that construct's error path can be checked.
 */
package webview.compat

import accessibility.PagerAccessibility
import android.content.ClipData
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import android.webkit.WebView
import android.widget.EditText
import bridge.MessageSender
import bytes.ByteReader
import com.facebook.react.bridge.ReactContext
import crypto.CipherSource
import datestyle.DateStyle
import datestyle.IntervalStyle
import extractor.PeekableInput
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.util.concurrent.Callable
import javax.crypto.Cipher
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import mapping.Mapper
import webmessaging.MessageChannel
import webmessaging.MessageEncoder
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs
import pager.PagerView
import quirks.QuirkProvider
import store.KeyValueStore
import streams.DataStream
import video.EncoderSession
import video.PendingTask
import viewcompat.Api35InsetsController
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk

@RunWith(RobolectricTestRunner::class)
class CompositeAdapterTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Its initializer throws, so every constructor call fails with boom.
     */
    class Boom { init { throw IllegalStateException("boom") } }

    /**
     * One cursor serves both peeking and reading; peekFully throws EOFException before moving the
     * cursor when fewer than length bytes remain.
     */
    class Input(private val bytes: ByteArray) : PeekableInput {
        private var position = 0
        override fun peekFully(target: ByteArray, offset: Int, length: Int, allowEnd: Boolean) {
            if (position + length > bytes.size) throw EOFException()
            System.arraycopy(bytes, position, target, offset, length)
            position += length
        }
        override fun advancePeekPosition(length: Int, allowEnd: Boolean) { position += length }
        override fun getPeekPosition() = position
        override fun setPeekPosition(p: Int) { position = p }
    }

    @Test
    fun constructorsPickTheBackingValue() {
        assertTrue(CompositeAdapter(16).value is ByteReader)
        assertNull(CompositeAdapter(5).value)
        val window = Robolectric.buildActivity(android.app.Activity::class.java).setup().get().window
        assertTrue(CompositeAdapter(window, window.decorView).value is Api35InsetsController)
        val quirk = IncorrectJpegMetadataQuirk()
        assertSame(quirk, CompositeAdapter(QuirkProvider(listOf("other", quirk))).value)
        assertEquals(24, CompositeAdapter(EditText(context)).kind)
        // With kind 28, handleException should rethrow the IOException as the cause of a
        // RuntimeException.
        val e = assertThrows(RuntimeException::class.java) { CompositeAdapter(28).handleException(IOException("io")) }
        assertTrue(e.cause is IOException)
    }

    @Test
    fun postMessageHandsStringDataToTheListenerAndDropsBuffers() {
        // The channel's context is a ReactContext whose dispatcher records each event, so sent
        // lists what the channel dispatched.
        val channel = MessageChannel(ReactContext(context)).apply { encoder = MessageEncoder() }
        val sent = (channel.context as ReactContext).eventDispatcher.dispatched
        val adapter = CompositeAdapter(MessageSender(channel), 0)
        val reply = InvocationHandler { _, _, a -> (a[0] as Callable<*>).call() }
        // post builds a message proxy whose getPorts gives one port, getData gives hi and every
        // other method gives payload, then passes it to onPostMessage with the fixed origin.
        fun post(payload: InvocationHandler?) = adapter.onPostMessage(WebView(context), InvocationHandler { _, m, _ ->
            when (m.name) { "getPorts" -> arrayOf(InvocationHandler { _, _, _ -> null }); "getData" -> "hi"; else -> payload }
        }, Uri.parse("https://a.org"), true, reply)
        // With no payload the string data is used; after the looper runs, the first event carries
        // hi as data and the origin as url.
        post(null)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("hi", "https://a.org"), listOf("data", "url").map { sent[0].eventData.getString(it) })
        // With the flag on, payload objects are read as well; it is reset in finally so later
        // tests see it off even after a failure.
        FeatureFlags.payloadFeature.supported = true
        val payload = { type: Int -> InvocationHandler { _, m, _ -> if (m.name == "getType") type else ByteArray(1) } }
        try {
            post(payload(7))
            post(payload(1))
            ShadowLooper.idleMainLooper()
            // Neither payload, whatever its type, adds an event, so only the string message's
            // event remains.
            assertEquals(1, sent.size)
        } finally {
            FeatureFlags.payloadFeature.supported = false
        }
        assertEquals(listOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"), adapter.supportedFeatures.toList())
    }

    @Test
    fun delegatingRolesReachTheirValue() {
        assertEquals("1!", CompositeAdapter(Mapper { "$it!" }, 0).apply(1).value)
        var error: Throwable? = null
        CompositeAdapter({ _: Any?, e: Throwable? -> error = e }, 0).onComplete(null, IOException())
        assertTrue(error is IOException)
        assertEquals("AES/CBC/PKCS5Padding", (CompositeAdapter(CipherSource(), 0).create("AES/CBC/PKCS5Padding") as Cipher).algorithm)
        val stream = object : DataStream {}
        val store = object : KeyValueStore {
            var data: Any? = 1
            // Applies the transform to the current value and stores the result, so 1 becomes 2.
            override suspend fun updateData(transform: suspend (Any?) -> Any?) = transform(data).also { data = it }
            override fun getData() = stream
        }
        val adapter = CompositeAdapter(store, 0)
        // Nothing here really suspends, so the coroutine finishes inside startCoroutine and
        // store.data can be checked straight after.
        suspend { adapter.updateData { (it as Int) + 1 } }.startCoroutine(Continuation(EmptyCoroutineContext) {})
        assertEquals(2, store.data)
        assertSame(stream, adapter.getData())
        val calls = ArrayList<String>()
        val settings = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebSettingsBoundaryInterface::class.java)) { _, m, a ->
            calls.add(m.name + a[0]); null }
        with(CompositeAdapter(settings, 0)) { setForceDark2(1); enableForceDarkStrategy(); setPaymentEnabled(true) }
        // Traced: setForceDark2(1) calls setForceDark with 1, enableForceDarkStrategy calls
        // setForceDarkBehavior with 2, and setPaymentEnabled(true) calls setPaymentRequestEnabled
        // with true.
        assertEquals(listOf("setForceDark1", "setForceDarkBehavior2", "setPaymentRequestEnabledtrue"), calls)
    }

    @Test
    fun contentInfoBuilderSetsExtrasUriAndFlags() {
        val adapter = CompositeAdapter(ClipData.newPlainText("l", "t"), ContentInfo.SOURCE_CLIPBOARD)
        val extras = Bundle()
        adapter.setExtras(extras)
        adapter.setContentUri(Uri.parse("https://a.org"))
        adapter.setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT)
        val info = adapter.buildContentInfo().content.contentInfo
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, info.flags)
        assertEquals("https://a.org", info.linkUri.toString())
        assertSame(extras, info.extras)
    }

    @Test
    fun availableStorageReadsTheParentFolderOrFallsBack() {
        ShadowStatFs.registerStats("/data", 100, 20, 10)
        // /data was registered with 10 available blocks and the file's parent folder is looked up,
        // so storage is 10 times the 4096-byte shadow block size, 40960 bytes.
        assertEquals(10L * 4096, CompositeAdapter(recording.OutputTarget(recording.FileOptions(File("/data/v.mp4")))).availableStorage)
        // A bare file name has no parent folder, so the adapter falls back to Long.MAX_VALUE.
        assertEquals(Long.MAX_VALUE, CompositeAdapter(recording.OutputTarget(recording.FileOptions(File("v.mp4")))).availableStorage)
        assertThrows(AssertionError::class.java) { CompositeAdapter(null, 27).availableStorage }
    }

    @Test
    fun futureCallbacksTerminateOrRunByKind() {
        var terminated = 0
        // On a configure failure only kind 25 terminates the session; kind 3 leaves it alone.
        CompositeAdapter(EncoderSession { terminated++ }, 25).onConfigureFailed(IOException())
        CompositeAdapter(EncoderSession { terminated++ }, 3).onConfigureFailed(IOException())
        assertEquals(1, terminated)
        var ran = 0
        // For onSuccess the roles swap: kind 3 runs the task and kind 25 does not.
        CompositeAdapter(PendingTask { ran++ }, 3).onSuccess(null)
        CompositeAdapter(PendingTask { ran++ }, 25).onSuccess(null)
        assertEquals(1, ran)
    }

    @Test
    fun constructInvokesTheConstructorAndUnwrapsItsFailure() {
        assertEquals("", CompositeAdapter(StringBuilder::class.java.getConstructor(), 0).construct().toString())
        // Reflection wraps Boom's exception, yet the RuntimeException's cause carries boom, so the
        // adapter should unwrap to the initializer's own exception.
        val e = assertThrows(RuntimeException::class.java) { CompositeAdapter(Boom::class.java.getConstructor(), 0).construct() }
        assertEquals("boom", e.cause!!.message)
    }

    @Test
    fun binaryMessageNeedsABinaryHandler() {
        val got = ArrayList<Any?>()
        val reply = object : channels.Reply {}
        // The buffer reaches the handler as the text ping, together with the very reply object.
        CompositeAdapter(channels.BinaryHandler { m, r -> got.addAll(listOf(m, r)) }, 0).onMessage(java.nio.ByteBuffer.wrap("ping".toByteArray()), reply)
        assertEquals(listOf("ping", reply), got)
        assertThrows(ClassCastException::class.java) { CompositeAdapter("x", 0).onMessage(null, null) }
    }

    @Test
    fun performMovesThePagerOnlyWhenInputIsEnabled() {
        val pager = PagerView(context)
        val adapter = CompositeAdapter(PagerAccessibility(pager), 0)
        // perform returns true both times, but the pager moves to item 1 only while user input is
        // enabled; once disabled, it stays at 1.
        assertTrue(adapter.perform(pager))
        assertEquals(1, pager.currentItem)
        pager.userInputEnabled = false
        assertTrue(adapter.perform(pager))
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun bitmapPoolTracksWhatItHandsOut() {
        val pool = CompositeAdapter(23)
        val bitmap = pool.get(5) as Bitmap
        assertEquals(3, bitmap.height)
        assertTrue((pool.value as Set<*>).contains(bitmap))
        pool.release(bitmap)
        assertTrue((pool.value as Set<*>).isEmpty() && bitmap.isRecycled)
    }

    @Test
    fun peekId3DataDecodesTheFirstTagAndSkipsTheRest() {
        fun tag(frames: ByteArray) = byteArrayOf(0x49, 0x44, 0x33, 4, 0, 0, 0, 0, 0, frames.size.toByte()) + frames
        val first = tag("TIT2".toByteArray() + byteArrayOf(0, 0, 0, 1, 0, 0, 0x61))
        // Sizes: the first tag is 10 + 4 + 7 = 21 bytes, the second 10 + 2 = 12, then two trailing
        // bytes that are not a tag.
        val input = Input(first + tag(byteArrayOf(1, 2)) + "xx".toByteArray())
        val metadata = CompositeAdapter(16).peekId3Data(input, null)
        assertEquals("a", String(metadata!!.frames["TIT2"]!!))
        // 21 + 12 = 33, so peeking ends after both tags and before the trailing bytes; only the
        // first tag's frame reaches the metadata.
        assertEquals(33, input.peekPosition)
    }

    @Test
    fun staticHelpersMapStylesAndReplaceChars() {
        assertEquals(3, CompositeAdapter.encodeDateStyle(DateStyle.SHORT))
        assertEquals(1, CompositeAdapter.encodeDateStyleOther(IntervalStyle.LONG))
        val text = StringBuilder("a-b_c")
        // Edits the builder in place, replacing each listed character with a space.
        CompositeAdapter.replaceChars(text, charArrayOf('-', '_'), ' ')
        assertEquals("a b c", text.toString())
    }
}
