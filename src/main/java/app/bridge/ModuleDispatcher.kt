/*
 * Routes a dozen unrelated callbacks through one class, with the constructor's kind picking the
 * behaviour inside each interface method. The apply method converts subtitle cues to and from
 * Bundles, and the branch for kind 19 writes the exact keys and span type numbers that the branch
 * for kind 18 reads back. The onMessage method answers camera queries by replying with either a
 * wrapped result or a three-part error list. Other methods create React view managers, build
 * extractors and filter media codecs. The only state is the immutable kind, so instances have no
 * shared data and need no call order.
 */
package app.bridge

import android.graphics.Color
import android.util.Log
import cameracore.Camera
import cameracore.ImageProxy
import cameraimpl.CameraInfo
import camerax.CameraException
import channel.MessageReply
import extractor.Extractor
import javax.inject.Provider
import org.webrtc.EglThread
import org.webrtc.JitsiPlatformVideoDecoderFactory
import org.webrtc.Predicate

/**
 * kind is matched with plain equality in each method that switches on it, and any value that
 * matches no branch falls to that method's else branch, so an unexpected kind gets the default
 * behaviour instead of an error.
 */
class ModuleDispatcher(val kind: Int) :
    Provider<Any>,
    transforms.Mapper,
    decoding.Converter,
    messaging.MessageHandler,
    extractor.ExtractorFactory,
    com.facebook.react.uimanager.T_2,
    Predicate<Any?>,
    EglThread.ReleaseMonitor,
    parsing.FrameFilter
{

    // The extra argument is accepted but not kept.
    constructor(owner: Any?, kind: Int) : this(kind)

    // Kind 12 returns a one-element array holding a subtitle extractor built from the default
    // parsers and 16; every other kind returns a one-element array holding a new
    // ContainerExtractor.
    override fun createExtractors(): Array<Extractor> = when (kind) {
        12 -> arrayOf<Extractor>(subtitle.SubtitleExtractor(media.Parsers.DEFAULT, 16))
        else -> arrayOf<Extractor>(container.ContainerExtractor())
    }

    // Example for kind 10: a pair with name "title" and value "x" yields the string "title: x";
    // kind 11 returns its argument unchanged after checking by cast that it is a SubtitleSample.
    override fun apply(o1: Any?): Any? = when (kind) {
        16 -> (o1 as cue.Cue).rubyPos
        // Rebuilds a Cue from a Bundle in the layout written by the kind 19 branch, and any
        // missing key falls back to a sentinel or default value.
        18 -> {
            val b = o1 as android.os.Bundle
            var text: CharSequence? = b.getCharSequence(cue.Cue.KEY_TEXT)
            if (text != null) {
                val spanInfoList = b.getParcelableArrayList<android.os.Bundle>(cue.Cue.KEY_SPANS)
                if (spanInfoList != null) {
                    val spannable = android.text.SpannableString.valueOf(text)
                    // The text is swapped for a SpannableString copy so spans can be attached;
                    // spans are restored only when both the text and the span list are present.
                    text = spannable
                    for (spanInfo in spanInfoList) {
                        val start = spanInfo.getInt(cue.SpanKeys.KEY_START)
                        val end = spanInfo.getInt(cue.SpanKeys.KEY_END)
                        val flags = spanInfo.getInt(cue.SpanKeys.KEY_FLAGS)
                        // A missing type reads as -1, which matches no branch, so that span is
                        // skipped; types 1, 2 and 4 need their data Bundle, and the not-null
                        // assertions throw if it or its string is missing.
                        val spanType = spanInfo.getInt(cue.SpanKeys.KEY_TYPE, -1)
                        val data = spanInfo.getBundle(cue.SpanKeys.KEY_DATA)
                        when (spanType) {
                            1 -> spannable.setSpan(
                                cue.FontSpan(data!!.getString(cue.FontSpan.KEY_FAMILY)!!, data.getInt(cue.FontSpan.KEY_STYLE)),
                                start,
                                end,
                                flags
                            )
                            2 -> spannable.setSpan(
                                cue.ColorSpan(data!!.getInt(cue.ColorSpan.KEY_RED), data.getInt(cue.ColorSpan.KEY_GREEN), data.getInt(cue.ColorSpan.KEY_BLUE)),
                                start,
                                end,
                                flags
                            )
                            3 -> spannable.setSpan(cue.Strikethrough(), start, end, flags)
                            4 -> spannable.setSpan(cue.UrlSpan(data!!.getString(cue.UrlSpan.KEY_URL)!!), start, end, flags)
                        }
                    }
                }
            }
            val textAlignment = b.getSerializable(cue.Cue.KEY_TEXT_ALIGNMENT) as android.text.Layout.Alignment?
            val multiRowAlignment = b.getSerializable(cue.Cue.KEY_MULTI_ROW_ALIGNMENT) as android.text.Layout.Alignment?
            var bitmap: android.graphics.Bitmap? = b.getParcelable(cue.Cue.KEY_BITMAP)
            // A cue that carries a bitmap drops its text.
            if (bitmap == null) {
                // Branch 19 writes the bitmap as PNG bytes, so this path is the one a round trip
                // takes; a parceled bitmap under KEY_BITMAP is preferred when present.
                val bytes = b.getByteArray(cue.Cue.KEY_BITMAP_BYTES)
                if (bytes != null) {
                    bitmap = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    text = null
                }
            } else {
                text = null
            }
            // Line and anchor are read only as a pair: if either key is missing, both keep the
            // sentinels -Float.MAX_VALUE and Integer.MIN_VALUE.
            var line = -Float.MAX_VALUE
            var lineAnchor = Integer.MIN_VALUE
            if (b.containsKey(cue.Cue.KEY_LINE) && b.containsKey(cue.Cue.KEY_LINE_ANCHOR)) {
                line = b.getFloat(cue.Cue.KEY_LINE)
                lineAnchor = b.getInt(cue.Cue.KEY_LINE_ANCHOR)
            }
            // Position is an Int and its anchor a Float here, matching the putInt and putFloat
            // calls in branch 19.
            val position = if (b.containsKey(cue.Cue.KEY_POSITION)) b.getInt(cue.Cue.KEY_POSITION) else Integer.MIN_VALUE
            val positionAnchor = if (b.containsKey(cue.Cue.KEY_POSITION_ANCHOR)) b.getFloat(cue.Cue.KEY_POSITION_ANCHOR) else -Float.MAX_VALUE
            val textSizeType = if (b.containsKey(cue.Cue.KEY_TEXT_SIZE_TYPE)) b.getInt(cue.Cue.KEY_TEXT_SIZE_TYPE) else Integer.MIN_VALUE
            var size = -Float.MAX_VALUE
            var sizeDimensions = Integer.MIN_VALUE
            // Size follows the same pair rule as line: both keys must be present, or both stay at
            // their sentinels.
            if (b.containsKey(cue.Cue.KEY_SIZE) && b.containsKey(cue.Cue.KEY_SIZE_DIMENSIONS)) {
                size = b.getFloat(cue.Cue.KEY_SIZE)
                sizeDimensions = b.getInt(cue.Cue.KEY_SIZE_DIMENSIONS)
            }
            val windowX = if (b.containsKey(cue.Cue.KEY_WINDOW_X)) b.getFloat(cue.Cue.KEY_WINDOW_X) else -Float.MAX_VALUE
            val windowY = if (b.containsKey(cue.Cue.KEY_WINDOW_Y)) b.getFloat(cue.Cue.KEY_WINDOW_Y) else -Float.MAX_VALUE
            val hasFillColor = b.containsKey(cue.Cue.KEY_FILL_COLOR)
            // An absent fill colour reads as Color.BLACK and also forces multiRow to false on the
            // next step.
            val fillColor = if (hasFillColor) b.getInt(cue.Cue.KEY_FILL_COLOR) else Color.BLACK
            // The flag only holds when a fill color is present as well.
            val multiRow = b.getBoolean(cue.Cue.KEY_MULTI_ROW, false) && hasFillColor
            // displayY defaults to Integer.MIN_VALUE, while styleMedian and rubyPos default to
            // zero.
            val displayY = if (b.containsKey(cue.Cue.KEY_DISPLAY_Y)) b.getInt(cue.Cue.KEY_DISPLAY_Y) else Integer.MIN_VALUE
            val styleMedian = if (b.containsKey(cue.Cue.KEY_STYLE_MEDIAN)) b.getFloat(cue.Cue.KEY_STYLE_MEDIAN) else 0f
            val rubyPos = if (b.containsKey(cue.Cue.KEY_RUBY_POS)) b.getInt(cue.Cue.KEY_RUBY_POS) else 0
            // The arguments are passed with sizeDimensions ahead of size, so changes to the Cue
            // constructor must keep this order.
            cue.Cue(text, textAlignment, multiRowAlignment, bitmap, line, lineAnchor, position,
                positionAnchor, textSizeType, sizeDimensions, size, windowX, windowY,
                multiRow, fillColor, displayY, styleMedian, rubyPos)
        }
        // Flattens a Cue into a Bundle and tags each span with the number that branch 18 switches
        // on: 1 for font, 2 for colour, 3 for strikethrough and 4 for URL.
        19 -> {
            val c = o1 as cue.Cue
            val b = android.os.Bundle()
            val text = c.text
            if (text != null) {
                b.putCharSequence(cue.Cue.KEY_TEXT, text)
                // Only Spanned text produces span entries, and plain text is stored as it is.
                if (text is android.text.Spanned) {
                    val spanInfoList = java.util.ArrayList<android.os.Bundle>()
                    for (span in text.getSpans(0, text.length, cue.FontSpan::class.java)) {
                        val data = android.os.Bundle()
                        data.putString(cue.FontSpan.KEY_FAMILY, span.family)
                        data.putInt(cue.FontSpan.KEY_STYLE, span.style)
                        spanInfoList.add(cue.SpanKeys.toBundle(text, span, 1, data))
                    }
                    for (span in text.getSpans(0, text.length, cue.ColorSpan::class.java)) {
                        val data = android.os.Bundle()
                        data.putInt(cue.ColorSpan.KEY_RED, span.red)
                        data.putInt(cue.ColorSpan.KEY_GREEN, span.green)
                        data.putInt(cue.ColorSpan.KEY_BLUE, span.blue)
                        spanInfoList.add(cue.SpanKeys.toBundle(text, span, 2, data))
                    }
                    for (span in text.getSpans(0, text.length, cue.Strikethrough::class.java)) {
                        spanInfoList.add(cue.SpanKeys.toBundle(text, span, 3, null))
                    }
                    for (span in text.getSpans(0, text.length, cue.UrlSpan::class.java)) {
                        val data = android.os.Bundle()
                        data.putString(cue.UrlSpan.KEY_URL, span.url)
                        spanInfoList.add(cue.SpanKeys.toBundle(text, span, 4, data))
                    }
                    // The span list is stored only when it is non-empty, so branch 18 finds no
                    // list and leaves the text plain.
                    if (!spanInfoList.isEmpty()) b.putParcelableArrayList(cue.Cue.KEY_SPANS, spanInfoList)
                }
            }
            // Every scalar field is written whether or not it holds a sentinel, so reading it back
            // through branch 18 restores the same values.
            b.putSerializable(cue.Cue.KEY_TEXT_ALIGNMENT, c.textAlignment)
            b.putSerializable(cue.Cue.KEY_MULTI_ROW_ALIGNMENT, c.multiRowAlignment)
            b.putFloat(cue.Cue.KEY_LINE, c.line); b.putInt(cue.Cue.KEY_LINE_ANCHOR, c.lineAnchor)
            b.putInt(cue.Cue.KEY_POSITION, c.position); b.putFloat(cue.Cue.KEY_POSITION_ANCHOR, c.positionAnchor); b.putInt(cue.Cue.KEY_TEXT_SIZE_TYPE, c.textSizeType)
            b.putInt(cue.Cue.KEY_SIZE_DIMENSIONS, c.sizeDimensions); b.putFloat(cue.Cue.KEY_SIZE, c.size)
            b.putFloat(cue.Cue.KEY_WINDOW_X, c.windowX); b.putFloat(cue.Cue.KEY_WINDOW_Y, c.windowY)
            b.putBoolean(cue.Cue.KEY_MULTI_ROW, c.multiRow); b.putInt(cue.Cue.KEY_FILL_COLOR, c.fillColor)
            b.putInt(cue.Cue.KEY_DISPLAY_Y, c.displayY); b.putFloat(cue.Cue.KEY_STYLE_MEDIAN, c.styleMedian); b.putInt(cue.Cue.KEY_RUBY_POS, c.rubyPos)
            c.bitmap?.let { bmp ->
                val baos = java.io.ByteArrayOutputStream()
                // PNG is lossless and ignores the quality argument of 0; checkState throws if
                // compress reports failure, so a Bundle is never returned without the bytes of a
                // bitmap the cue had.
                checks.Assertions.checkState(bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 0, baos))
                b.putByteArray(cue.Cue.KEY_BITMAP_BYTES, baos.toByteArray())
            }
            b
        }
        11 -> o1 as subtitle.SubtitleSample
        10 -> {
            val pair = o1 as metadata.NameValuePair
            pair.name + ": " + pair.value
        }
        else -> {
            // A duration equal to -9223372036854775807L (Long.MIN_VALUE + 1) is reported as 0L,
            // and any other duration is returned unchanged.
            val durationUs = (o1 as media.TimedCues).durationUs
            if (durationUs == -9223372036854775807L) 0L else durationUs
        }
    }

    // Because && binds tighter than ||, this is true for the sequence 'C','O','M','M' or
    // 'M','L','L','T' across count, after, before and end; when start is 2 the end value is not
    // checked. For example, start=2 with 'C','O','M','X' gives true.
    override fun evaluate(start: Int, count: Int, after: Int, before: Int, end: Int): Boolean =
        count == 'C'.toInt() && after == 'O'.toInt() && before == 'M'.toInt() && (end == 'M'.toInt() || start == 2)
            || count == 'M'.toInt() && after == 'L'.toInt() && before == 'L'.toInt() && (end == 'T'.toInt() || start == 2)

    // Each branch reads its arguments from the list, computes one result inside try, turns any
    // Throwable into an error list and then calls reply once with whichever list it got.
    override fun onMessage(o1: Any?, result: MessageReply) {
        when (kind) {
            25 -> {
                val b = o1 as List<*>
                val camera = b[0] as Camera
                val list = try {
                    results.ResultMapper.wrap(camera.cameraInfo())
                } catch (e: Throwable) {
                    // A CameraException becomes code, message and details, and any other Throwable
                    // becomes its simple class name, its toString, and a string holding the cause
                    // and the full stack trace.
                    if (e is CameraException) {
                        lists.ListBuilder.of(e.code, e.errorMessage, e.details)
                    } else {
                        lists.ListBuilder.of(e.javaClass.simpleName, e.toString(),
                            strings.Strings.concat("Cause: ", e.cause, ", Stacktrace: ", Log.getStackTraceString(e)))
                    }
                }
                result.reply(list)
            }
            26 -> {
                val b = o1 as List<*>
                val info = b[0] as CameraInfo
                val list = try {
                    results.ResultMapper.wrap(camerax.ResultTypeWrapper(info.cameraState(), camerax.StateType.CAMERA_STATE))
                } catch (e: Throwable) {
                    if (e is CameraException) {
                        lists.ListBuilder.of(e.code, e.errorMessage, e.details)
                    } else {
                        lists.ListBuilder.of(e.javaClass.simpleName, e.toString(),
                            strings.Strings.concat("Cause: ", e.cause, ", Stacktrace: ", Log.getStackTraceString(e)))
                    }
                }
                result.reply(list)
            }
            27 -> {
                val b = o1 as List<*>
                val info = b[0] as CameraInfo
                val list = try {
                    results.ResultMapper.wrap(camerax.ResultTypeWrapper(info.zoomState(), camerax.StateType.ZOOM_STATE))
                } catch (e: Throwable) {
                    if (e is CameraException) {
                        lists.ListBuilder.of(e.code, e.errorMessage, e.details)
                    } else {
                        lists.ListBuilder.of(e.javaClass.simpleName, e.toString(),
                            strings.Strings.concat("Cause: ", e.cause, ", Stacktrace: ", Log.getStackTraceString(e)))
                    }
                }
                result.reply(list)
            }
            28 -> {
                val b = o1 as List<*>
                val options = b[0] as camerainterop.CaptureRequestOptions
                val key = b[1] as android.hardware.camera2.CaptureRequest.Key<*>
                val list = try {
                    // The camera2 request key is first converted into a config option, and the
                    // lookup passes null as the default, so a key that is not set yields a wrapped
                    // null instead of an error.
                    val option = cameraoptions.CaptureRequestKeys.toOption(key)
                    results.ResultMapper.wrap(options.config.retrieveOption(option, null))
                } catch (e: Throwable) {
                    if (e is CameraException) {
                        lists.ListBuilder.of(e.code, e.errorMessage, e.details)
                    } else {
                        lists.ListBuilder.of(e.javaClass.simpleName, e.toString(),
                            strings.Strings.concat("Cause: ", e.cause, ", Stacktrace: ", Log.getStackTraceString(e)))
                    }
                }
                result.reply(list)
            }
            else -> {
                val b = o1 as List<*>
                val image = b[0] as ImageProxy
                val list = try {
                    // The planes array is spread into a fixed-size list before it is wrapped.
                    results.ResultMapper.wrap(java.util.Arrays.asList(*image.planes()))
                } catch (e: Throwable) {
                    if (e is CameraException) {
                        lists.ListBuilder.of(e.code, e.errorMessage, e.details)
                    } else {
                        lists.ListBuilder.of(e.javaClass.simpleName, e.toString(),
                            strings.Strings.concat("Cause: ", e.cause, ", Stacktrace: ", Log.getStackTraceString(e)))
                    }
                }
                result.reply(list)
            }
        }
    }

    // Each call creates a new manager. Kind 1 checks the prepared-layout flag on every call, so
    // the returned type can change while the app runs. Kinds above 6 and any unmatched value get
    // the progress bar manager.
    override fun get(): Any = when (kind) {
        0 -> com.facebook.react.views.textinput.ReactTextInputManager()
        1 -> if (featureflags.RegistryFlags.enablePreparedTextLayout()) com.facebook.react.views.text.PreparedLayoutTextViewManager() else com.facebook.react.views.text.ReactTextViewManager()
        2 -> com.facebook.react.views.text.SelectableTextViewManager()
        3 -> com.facebook.react.views.view.ReactViewManager()
        4 -> com.facebook.react.views.unimplementedview.ReactUnimplementedViewManager()
        5 -> com.facebook.react.views.scroll.ReactHorizontalScrollViewManager()
        6 -> com.facebook.react.views.scroll.ReactHorizontalScrollContainerViewManager()
        else -> com.facebook.react.views.progressbar.ReactProgressBarViewManager()
    }

    // The result comes entirely from EglThread.b called with the same thread.
    override fun onRelease(thread: EglThread): Boolean = EglThread.b(thread)

    override fun test(o1: Any?): Boolean {
        // The cast runs before the branch, so even kind 22, which accepts everything, needs a
        // MediaCodecInfo argument.
        val c = o1 as android.media.MediaCodecInfo
        return when (kind) {
            22 -> true
            // Kind 21 accepts a codec unless its name starts with "c2.google.av1", so
            // "c2.google.av1.decoder" is rejected and any other name passes.
            21 -> !c.name.startsWith("c2.google.av1")
            else -> JitsiPlatformVideoDecoderFactory.isAllowed(c)
        }
    }
}
