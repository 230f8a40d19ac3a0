/*
 * Wraps one object in value and implements many unrelated adapter and callback interfaces, each
 * method casting value to the type it needs and delegating to it. The secondary constructors
 * choose what is wrapped and set kind, so an instance serves only the methods that match its
 * wrapped object; a method whose cast does not match throws ClassCastException. Among the methods
 * here, kind changes behaviour only in onConfigureFailed and onSuccess, where kind 3 is handled
 * apart from every other value. The companion holds static helpers that map style enums to ints
 * and replace characters in a StringBuilder.
 */
package webview.compat

import accessibility.PagerAccessibility

import actions.ViewAction

import async.PendingResult

import boundary.Reflection

import bridge.MessageSender

import bytes.ByteReader

import callbacks.CompletionListener

import channels.BinaryHandler
import channels.Reply

import codec.BufferCodec
import codec.BufferHandler

import app.camera.compat.ContentInfoBuilder as ContentInfoWrapper
import common.ResultHandler
import common.Wrapper

import contentinfo.ContentInfoHelper

import crypto.CipherFactory
import crypto.CipherSource

import datestyle.DateStyle
import datestyle.IntervalStyle
import datestyle.InvalidStyleException

import events.Event

import extractor.PeekableInput

import factory.InstanceFactory

import futures.AsyncTransform
import futures.FutureHelpers
import futures.FutureListener

import id3.FramePredicate
import id3.TagDecoder

import listeners.HostListener

import app.support.CameraLogger

import mapping.Mapper

import webmessaging.MessageChannel

import metadata.Id3Metadata

import pager.PagerView

import peers.PeerFactory

import pool.ObjectPool

import quirks.QuirkProvider

import recording.OutputTarget

import reflection.ConstructorFormat

import registry.Registry
import registry.RegistryEntry

import store.KeyValueStore

import streams.DataStream

import textinput.EditTextHelper

import video.EncoderSession
import video.PendingTask

import viewcompat.Api30InsetsController
import viewcompat.Api35InsetsController
import viewcompat.ContentPayload
import viewcompat.ContentPayloadBuilder
import viewcompat.LegacyInsetsController

import webmessage.WebMessageData

import android.app.Activity
import android.content.ClipData
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StatFs
import android.view.ContentInfo
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.widget.EditText

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk

import com.facebook.react.bridge.DefaultJSExceptionHandler
import com.giphy.sdk.core.network.response.MediaResponse

import java.io.EOFException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

import javax.crypto.NoSuchPaddingException

import kotlin.math.ceil

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface

/**
 * value is a mutable JVM field, so other code can swap the wrapped object after construction.
 */
class CompositeAdapter(@JvmField var value: Any?, val kind: Int) : WebMessageListenerBoundaryInterface, FutureListener,
    CipherFactory, ContentPayloadBuilder, CompletionListener, AsyncTransform, ObjectPool, KeyValueStore,
    InstanceFactory, ViewAction, HostListener, BufferHandler {
    /**
     * Builds a fresh object for the given kind, and any kind not listed wraps null. For example,
     * kind 16 wraps the ByteReader(10) whose data buffer peekId3Data fills ten header bytes at a
     * time.
     */
    constructor(kind: Int) : this(
        when (kind) {
            16 -> {
                ByteReader(10)
            }

            28 -> {
                DefaultJSExceptionHandler()
            }

            17 -> {
                AtomicInteger()
            }

            13 -> {
                CopyOnWriteArrayList<Any>()
            }

            // A set backed by an IdentityHashMap tracks bitmaps by reference, not by equals, which
            // is what get and release add to and remove from.
            23 -> {
                Collections.newSetFromMap(IdentityHashMap<Bitmap, Boolean>())
            }

            22 -> {
                Registry()
            }

            else -> null
        }, kind
    )

    constructor(text: EditText) : this(EditTextHelper(text), 24)

    /**
     * Chooses the insets controller by platform level: API 35 and up, then API 30 and up, and
     * otherwise the legacy one; every branch wraps the view the same way.
     */
    constructor(window: Window, view: View) : this(when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> {
            Api35InsetsController(window, Wrapper(view))
        }

        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
            Api30InsetsController(window, Wrapper(view))
        }

        else -> {
            LegacyInsetsController(window, Wrapper(view))
        }
    }, 10)

    /**
     * Wraps a ContentInfo builder, which setExtras, setContentUri, setFlags and buildContentInfo
     * all cast value back to.
     */
    constructor(data: ClipData, source: Int) : this(ContentInfoHelper.createBuilder(data, source), 9)

    /**
     * The quirk lookup may return null, so value can be null for kind 19.
     */
    constructor(quirks: QuirkProvider) : this(
        quirks.get(IncorrectJpegMetadataQuirk::class.java) as IncorrectJpegMetadataQuirk?, 19
    )

    constructor(outputOptions: OutputTarget) : this(outputOptions, 27)

    override fun handleException(e: Exception) {
        (value as DefaultJSExceptionHandler).handleException(e)
    }

    /**
     * These lifecycle and event callbacks do nothing.
     */
    override fun onCreate() {}

    override fun onResume() {}

    override fun onPause() {}

    override fun onStop() {}

    override fun onDestroy() {}

    override fun onAttach() {}

    override fun onDetach() {}

    override fun onEvent(
        eventName: String?,
        handler: ResultHandler?,
    ) {
    }

    override fun onLog(message: String?) {}

    override fun onViewAttached(view: View?) {}

    /**
     * Converts a WebView message from its boundary proxies into WebMessageData and passes string
     * payloads to the wrapped sender's MessageChannel listener.
     */
    override fun onPostMessage(
        webView: WebView,
        message: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler,
    ) {
        val webMessage: WebMessageBoundaryInterface = Reflection.castTo(
            WebMessageBoundaryInterface::class.java, message
        )
        val wPortInvokeHandlers = webMessage.ports
        val wPorts = arrayOfNulls<Wrapper>(wPortInvokeHandlers.size)
        for (i in wPortInvokeHandlers.indices) {
            // Wraps each boundary port proxy in a Wrapper with its delegate set to the cast port
            // interface.
            val port = Wrapper(20, false)
            port.delegate = Reflection.castTo(
                WebMessagePortBoundaryInterface::class.java,
                wPortInvokeHandlers[i]
            )
            wPorts[i] = port
        }
        val data: WebMessageData?
        if (FeatureFlags.payloadFeature.isSupported()) {
            val web = Reflection.castTo(
                WebMessagePayloadBoundaryInterface::class.java, webMessage.messagePayload
            )
            when (web.type) {
                0 -> {
                    data = WebMessageData(web.asString)
                }

                1 -> {
                    val buf = web.asArrayBuffer
                    // An ArrayBuffer payload must not be null; a null one throws
                    // NullPointerException here rather than later.
                    Objects.requireNonNull(buf)
                    data = WebMessageData().apply {
                        payload = buf
                        type = 1
                    }
                }

                else -> {
                    data = null
                }
            }
        } else {
            data = WebMessageData(webMessage.data)
        }
        // A payload type other than 0 or 1 leaves data null, so the message is ignored.
        if (data == null) return
        val jsReplyProxy: JsReplyProxyBoundaryInterface = Reflection.castTo(
            JsReplyProxyBoundaryInterface::class.java, replyProxy
        )
        // Obtains a ReplyProxy peer for the reply proxy, supplying a PeerFactory for when one has
        // to be made.
        val replier = jsReplyProxy.getOrCreatePeer(
            PeerFactory(
                jsReplyProxy, 1
            )
        ) as ReplyProxy
        val sender = this.value as MessageSender
        // Only string payloads are forwarded to the listener, which takes text alone; an ArrayBuffer
        // message is dropped without replying.
        val type = data.type
        if (type != 0) return
        (sender.listener as MessageChannel).onMessage(data.payload as String?, sourceOrigin.toString())
    }

    /**
     * Maps the input synchronously and returns it as an already-completed result, so the transform
     * never waits.
     */
    override fun apply(input: Any?): PendingResult {
        return FutureHelpers.immediate((value as Mapper).map(input))
    }

    /**
     * Passes both the response, which may be null, and the error to the wrapped two-argument
     * function unchanged.
     */
    override fun onComplete(result: Any?, e: Throwable?) {
        val response = result as MediaResponse?
        (value as (MediaResponse?, Throwable?) -> Unit).invoke(response, e)
    }

    /**
     * Asks the wrapped cipher source for the algorithm with a null second argument; the declared
     * exceptions come from that lookup.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun create(algorithm: String?): Any? {
        return (value as CipherSource).obtain(algorithm, null)
    }

    /**
     * Delegates to the wrapped store, adapting the transform into the lambda that store's
     * updateData expects.
     */
    override suspend fun updateData(transform: suspend (Any?) -> Any?): Any? {
        return (value as KeyValueStore).updateData { transform(it) }
    }

    override fun getData(): DataStream {
        return (value as KeyValueStore).getData()
    }

    /**
     * These three setters change the wrapped ContentInfo.Builder; buildContentInfo later builds
     * from the same builder.
     */
    override fun setExtras(bundle: Bundle) {
        ContentInfoHelper.setExtras(value as ContentInfo.Builder, bundle)
    }

    override fun setContentUri(uri: Uri) {
        ContentInfoHelper.setUri(value as ContentInfo.Builder, uri)
    }

    override fun setFlags(flags: Int) {
        ContentInfoHelper.setFlags(value as ContentInfo.Builder, flags)
    }

    /**
     * Always returns null for both the activity and the view.
     */
    override fun getActivity(): Activity? {
        return null
    }

    override fun getView(): View? {
        return null
    }

    /**
     * Reports exactly two supported feature names.
     */
    override fun getSupportedFeatures(): Array<String> {
        return arrayOf(
            "WEB_MESSAGE_LISTENER",
            "WEB_MESSAGE_ARRAY_BUFFER"
        )
    }

    /**
     * These three methods require value to be a WebSettingsBoundaryInterface and pass their
     * settings straight through.
     */
    fun setForceDark2(i: Int) {
        (value as WebSettingsBoundaryInterface).setForceDark(i)
    }

    fun enableForceDarkStrategy() {
        (value as WebSettingsBoundaryInterface).setForceDarkBehavior(2)
    }

    fun setPaymentEnabled(enabled: Boolean) {
        (value as WebSettingsBoundaryInterface).setPaymentRequestEnabled(enabled)
    }

    /**
     * Always reports disabled.
     */
    override val isEnabled: Boolean
        get() = false

    override fun onRecordAdded(
        eventName: String?,
        record: RegistryEntry?,
    ) {
    }

    override fun onEventReceived(event: Event?) {}

    fun onFrameReady(bitmap: Bitmap) {}

    override fun onFocusChanged(focused: Boolean) {}

    override fun onVisibilityChanged(visible: Boolean) {}

    /**
     * Free bytes on the file system holding the output file's parent directory.
     */
    val availableStorage: Long
        get() {
            val outputOptions = value as OutputTarget?
            try {
                // A null target raises AssertionError, which is not a RuntimeException, so it
                // escapes the catch below.
                if (outputOptions == null) {
                    throw AssertionError("Unknown OutputOptions: " + outputOptions)
                }
                // A file without a parent throws NullPointerException here, which is caught and
                // turned into the fallback value.
                val outputFile = outputOptions.fileOptions.file.parentFile!!
                return StatFs(outputFile.path).availableBytes
            } catch (t: RuntimeException) {
                CameraLogger.warn("OutputStorageImpl", "Fail to access the available bytes.", t)
                // When the figure cannot be read, it reports Long.MAX_VALUE, so storage is treated
                // as unlimited rather than full.
                return Long.MAX_VALUE
            }
        }

    /**
     * Kind 3 ignores configuration failures; every other kind logs the error and terminates the
     * wrapped encoder session.
     */
    override fun onConfigureFailed(throwable: Throwable) {
        when (kind) {
            3 -> {}
            else -> {
                CameraLogger.warn("VideoEncoderSession", "VideoEncoder configuration failed.", throwable)
                (value as EncoderSession).terminate()
            }
        }
    }

    /**
     * Only kind 3 reacts to success, by running the wrapped task.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            3 -> {
                (value as PendingTask).run()
            }

            else -> {}
        }
    }

    /**
     * Calls the wrapped no-argument constructor and rethrows any reflection failure as a
     * RuntimeException that names the constructor.
     */
    override fun construct(): Any? {
        val constructor = value as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException(
                "Failed to invoke constructor '" + ConstructorFormat.describe(constructor) + "' with no args", e
            )
        } catch (e: InvocationTargetException) {
            // Uses the exception thrown inside the constructor as the cause, not the reflection
            // wrapper around it.
            throw RuntimeException(
                "Failed to invoke constructor '" + ConstructorFormat.describe(constructor) + "' with no args", e.cause
            )
        } catch (e: IllegalAccessException) {
            throw RuntimeException(
                "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                e
            )
        }
    }

    /**
     * Decodes the raw buffer before handing it, with the same reply, to the wrapped handler.
     */
    override fun onMessage(buffer: ByteBuffer?, reply: Reply?) {
        (value as BinaryHandler).onMessage(BufferCodec.decode(buffer), reply)
    }

    /**
     * Moves the wrapped pager one page past the view's current item with smooth scrolling; for
     * example, item 2 goes to item 3.
     */
    override fun perform(view: View?): Boolean {
        val nextItem = (view as PagerView).currentItem + 1
        val pager = (value as PagerAccessibility).pager
        // When user input is disabled, the page stays put, yet the action still returns true.
        if (pager.userInputEnabled) {
            pager.setCurrentItem(nextItem, true)
        }
        return true
    }

    /**
     * Drops the bitmap from the tracked set before recycling it, since a recycled bitmap must not
     * be handed out again.
     */
    override fun release(item: Any?) {
        val bitmap = item as Bitmap
        (value as MutableSet<Bitmap?>).remove(bitmap)
        bitmap.recycle()
    }

    /**
     * Makes a bitmap one pixel wide and ceil(size/2) tall. RGB_565 takes 2 bytes a pixel, so there
     * are at least size bytes; for size 5 the height is 3, giving 6 bytes.
     */
    override fun get(size: Int): Any {
        val createdBitmap = Bitmap.createBitmap(
            1, ceil(size / 2.0).toInt(), Bitmap.Config.RGB_565
        )
        (value as MutableSet<Bitmap?>).add(createdBitmap)
        return createdBitmap
    }

    /**
     * Peeks over every ID3 tag that starts the input, decoding only the first one and skipping the
     * rest.
     */
    fun peekId3Data(input: PeekableInput, framePredicate: FramePredicate?): Id3Metadata? {
        val scratch = value as ByteReader
        var metadata: Id3Metadata? = null
        var peekedBytes = 0
        while (true) {
            try {
                // Running out of input before a full 10-byte header ends the scan instead of
                // failing it.
                input.peekFully(scratch.data, 0, 10, false)
            } catch (e: EOFException) {
                break
            }
            scratch.setPosition(0)
            // 4801587 is the "ID3" tag header.
            if (scratch.readUnsignedInt24() != 4801587) {
                break
            }
            // Skips the three header bytes between the tag id and the size.
            scratch.skipBytes(3)
            // The size is synchsafe, counting 7 bits per byte and excluding the 10-byte header; a
            // size of 100 gives a tagLength of 110.
            val framesLength = scratch.readSynchsafeInt()
            val tagLength = framesLength + 10
            if (metadata == null) {
                // Copies the header already peeked into scratch, then peeks the frames after it,
                // so the decoder gets the whole tag.
                val id3Data = ByteArray(tagLength)
                System.arraycopy(scratch.data, 0, id3Data, 0, 10)
                input.peekFully(id3Data, 10, framesLength, false)
                metadata = TagDecoder(framePredicate).decode(id3Data, tagLength)
            } else {
                input.advancePeekPosition(framesLength, false)
            }
            peekedBytes += tagLength
        }
        // Rewinds the peek position and advances it past all the tags, so the next peek begins
        // after the ID3 data whether or not a tag was found.
        input.peekPosition = 0
        input.advancePeekPosition(peekedBytes, false)
        return metadata
    }

    /**
     * Builds the ContentInfo and wraps it twice for callers that expect a ContentPayload.
     */
    override fun buildContentInfo(): ContentPayload {
        return ContentPayload(ContentInfoWrapper((value as ContentInfo.Builder).build()))
    }

    companion object {
        @JvmStatic
        @Throws(InvalidStyleException::class)
        fun encodeDateStyle(dateStyle: DateStyle): Int {
            return when (dateStyle.ordinal) {
                0 -> {
                    0
                }

                1 -> {
                    1
                }

                2 -> {
                    2
                }

                3 -> {
                    3
                }

                else -> throw InvalidStyleException("Invalid DateStyle: " + dateStyle.toString(), 0)
            }
        }

        @JvmStatic
        fun replaceChars(builder: StringBuilder, cs: CharArray, c: Char) {
            for (i in 0 until builder.length) {
                for (c2 in cs) {
                    if (builder[i] == c2) {
                        builder[i] = c
                        // Stops at the first match, since the character has already been replaced.
                        break
                    }
                }
            }
        }

        @JvmStatic
        @Throws(InvalidStyleException::class)
        fun encodeDateStyleOther(dateStyle: IntervalStyle): Int {
            return when (dateStyle.ordinal) {
                0 -> {
                    0
                }

                1 -> {
                    1
                }

                2 -> {
                    2
                }

                3 -> {
                    3
                }

                else -> throw InvalidStyleException("Invalid DateStyle: " + dateStyle.toString(), 0)
            }
        }
    }
}
