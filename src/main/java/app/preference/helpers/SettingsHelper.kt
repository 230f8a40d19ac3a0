/*
 * Bundles many small interface implementations into one class: most overrides are no-ops or fixed
 * answers (no seeking, no supported subtitle formats, no retries). A few do real work: building a
 * Signature, wrapping a DataSpec with cached headers, and summarizing an EditTextPreference. The
 * companion holds static helpers that open the app's base and split APKs as zip files to find
 * native libraries, delete emoji spans around a collapsed cursor, parse numeric URI paths and
 * close resources quietly. getApkPaths feeds both native-library lookups, and
 * deleteSpanAtSelection relies on the two private code-point walkers to size its range.
 */
package app.preference.helpers

import android.content.Context
import android.net.Uri
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import bundling.Bundler
import codec.CodecFormat
import crypto.EngineWrapper
import datasource.SourceInputStream
import emoji.EmojiSpan
import extractor.ExtractorInput
import extractor.OggSeeker
import extractor.SeekMap
import extractor.Unseekable
import headercache.HeaderCache
import headercache.HeaderDataSource
import holders.CameraSurfaceHolder
import input.BatchEditConnection
import interceptors.Interceptor
import listeners.Listener
import app.prefs.styles.Loader
import logging.MessageChannel
import media.Format
import media.ParserException
import objects.Cancelable
import observers.Observer
import org.pathsala.student_app.R
import preload.Preloader
import request.DataSourceFactory
import request.DataSpec
import request.DataSpecBuilder
import singletons.Singleton
import state.LoadState
import state.SummaryProvider
import text.SubtitleParser
import text.SubtitleParserFactory
import app.tasks4.AudioUtil
import java.io.BufferedReader
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.security.Provider
import java.util.HashSet
import java.util.regex.Pattern
import java.util.zip.ZipFile

/**
 * One object serves every listed interface; the class declares no backing fields, and the only
 * state it touches is the static Singleton.instance and its own companion slot.
 */
class SettingsHelper :
    Loader,
    Interceptor,
    EngineWrapper,
    Bundler,
    Cancelable,
    OggSeeker,
    Preloader,
    Listener,
    SubtitleParserFactory,
    SummaryProvider,
    Observer {
    /**
     * Empty, so load-state change notifications have no effect.
     */
    override fun onDataChanged(
        chunk: LoadState?,
        loadCanceled: Boolean,
    ) {
    }

    override fun clearCache() {}

    /**
     * Builds a DataSpec from the URI with the factory attached, then wraps it in a
     * HeaderDataSource that uses the shared HeaderCache.headers.
     */
    override fun createDataSource(
        uri: Uri,
        headers: HashMap<String, String>,
        factory: DataSourceFactory,
    ): DataSpec {
        val builder = DataSpecBuilder.fromUri(uri)
        builder.factory = factory

        return HeaderDataSource(builder, HeaderCache.headers)
    }

    override fun close() {}

    /**
     * Identity mapping: the requested position comes back unchanged.
     */
    override fun resolveSeekPosition(positionUs: Long): Long = positionUs

    /**
     * Declines every codec format, including null.
     */
    override fun canHandleFormat(format: CodecFormat?): Boolean = false

    /**
     * Returns a java.security.Signature: the default provider search when provider is null, the
     * given provider otherwise. An unknown algorithm makes getInstance throw
     * NoSuchAlgorithmException.
     */
    override fun getInstance(
        algorithm: String,
        provider: Provider?,
    ): Any =
        if (provider == null) {
            java.security.Signature
                .getInstance(algorithm)
        } else {
            java.security.Signature
                .getInstance(algorithm, provider)
        }

    /**
     * A failed load is never retried.
     */
    override fun canRetry(chunk: LoadState): Boolean = false

    /**
     * The cast assumes an EditTextPreference; any other preference type throws ClassCastException.
     * Null or empty text shows the localized not_set string; otherwise the text itself is the
     * summary.
     */
    override fun provideSummary(preference: Preference): CharSequence? {
        val editTextPreference = preference as EditTextPreference
        return if (TextUtils.isEmpty(editTextPreference.text)) {
            editTextPreference.context
                .getString(
                    R.string.not_set,
                )
        } else {
            editTextPreference.text
        }
    }

    /**
     * Always throws, in line with supportsFormat, which reports false for every format.
     */
    override fun create(format: Format): SubtitleParser {
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }

    override fun supportsFormat(format: Format): Boolean = false

    override fun setUserAgent(userAgent: String?) {
        // Ignore.
    }

    /**
     * Reads only the first line and hands it to AudioUtil.parseDateTime, decoding with the
     * platform default charset. The stream stays open, so closing it is up to the caller. An empty
     * stream makes readLine return null, and that null is what gets passed on.
     */
    @Throws(ParserException::class)
    override fun readFromStream(
        uri: Uri?,
        inputStream: SourceInputStream?,
    ): Any =
        AudioUtil.parseDateTime(
            BufferedReader(InputStreamReader(inputStream)).readLine(),
        )

    /**
     * Returns -1 without reading anything from the input.
     */
    override fun read(input: ExtractorInput): Long = -1L

    /**
     * Each call builds a new Unseekable map with the same fixed constant.
     */
    override fun createSeekMap(): SeekMap = Unseekable(-9223372036854775807L)

    /**
     * Same fixed value for every format.
     */
    override fun getCueReplacementBehavior(format: Format): Int = 1

    override fun startSeek(timeUs: Long) {
        // The position is not used.
    }

    /**
     * Double-checked lazy creation: the unlocked read skips locking once Singleton.instance is
     * set, and the repeated check inside the lock stops two racing callers from both creating one.
     * The lock is this SettingsHelper object, so callers going through different SettingsHelper
     * objects are not serialized against each other.
     */
    val sharedInstance: Singleton
        get() = Singleton.instance ?: synchronized(this) { Singleton.instance ?: Singleton().also { Singleton.instance = it } }

    companion object {
        /**
         * Static slot for a shared SettingsHelper; no code in this class assigns it.
         */
        @JvmField
        var instance: SettingsHelper? = null

        /**
         * Drops the first character of the URI path and parses the rest as an Int, so path /42
         * gives 42. A null path fails checkNotNull with IllegalStateException. An empty path makes
         * substring(1) throw, and a path of just / or any non-numeric text throws
         * NumberFormatException.
         */
        @JvmStatic
        fun parseIdFromPath(dataSpec: DataSpec): Int {
            val path = checkNotNull(dataSpec.uri.path)

            return path.substring(1).toInt()
        }

        /**
         * Closes when non-null and swallows only IOException; other exceptions still propagate.
         */
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            try {
                closeable?.close()
            } catch (_: IOException) {
            }
        }

        /**
         * Searches the base APK, then each split APK, for lib/<abi>/<fileName>, trying ABIs in the
         * order given. On the first match it returns a CameraSurfaceHolder that owns the
         * still-open ZipFile and its entry, so the caller is responsible for closing that zip.
         * APKs without a match are closed before moving on, and null means no APK holds the file.
         */
        @JvmStatic
        fun findNativeLibrary(
            context: Context,
            abis: Array<String>,
            fileName: String,
            logger: MessageChannel,
        ): CameraSurfaceHolder? {
            for (sourceDir in getApkPaths(context)) {
                // Try 5 times to open each APK file.
                var zipFile: ZipFile? = null
                // Up to five open attempts per APK; if all five throw IOException, zipFile stays
                // null and the APK is skipped.
                var i = 0
                while (i < 5) {
                    try {
                        zipFile = ZipFile(File(sourceDir), ZipFile.OPEN_READ)
                        break
                    } catch (_: IOException) {
                    }
                    i++
                }
                if (zipFile == null) {
                    continue
                }

                for (attempt in 0 until 5) {
                    // Try each supported ABI in order.
                    for (abi in abis) {
                        // Entry path built with the platform separator, e.g.
                        // lib/arm64-v8a/libfoo.so on Android.
                        val entryName =
                            "lib" + File.separatorChar + abi + File.separatorChar + fileName
                        logger.log("Looking for %s in APK %s...", entryName, sourceDir)
                        val entry = zipFile.getEntry(entryName)
                        if (entry != null) {
                            val result = CameraSurfaceHolder(16, false)
                            // The zip is handed over open, so this return path skips the close
                            // below.
                            result.zipFile = zipFile
                            result.entry = entry
                            return result
                        }
                    }
                }

                // Reached only when no ABI matched in this APK; a failure to close is ignored.
                try {
                    zipFile.close()
                } catch (_: IOException) {
                }
            }
            return null
        }

        /**
         * Deletes emoji spans near a collapsed cursor as one unit. The range first spans
         * beforeLength before and afterLength after the cursor, counted in code points when
         * deleteWholeGrapheme is set and in chars otherwise. It is then widened to cover every
         * EmojiSpan it touches, so an emoji is never cut in half. Returns true only when at least
         * one span was found and deleted. It returns false for null text, negative lengths, no
         * cursor, a non-empty selection or a broken surrogate pair.
         */
        @JvmStatic
        fun deleteSpanAtSelection(
            connection: BatchEditConnection,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            deleteWholeGrapheme: Boolean,
        ): Boolean {
            if (editable == null || beforeLength < 0 || afterLength < 0) {
                return false
            }

            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)

            // -1 means no selection; only a collapsed cursor, where start equals end, is handled.
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }

            // Bound the deletion region of the editable
            var deletionStart: Int
            var deletionEnd: Int

            if (deleteWholeGrapheme) {
                // Code-point walk: beforeLength 1 just after a surrogate pair steps back two
                // chars, not one.
                deletionStart = findIndexBackward(editable, selectionStart, Math.max(beforeLength, 0))
                deletionEnd = findIndexForward(editable, selectionEnd, Math.max(afterLength, 0))
                if (deletionStart == -1 || deletionEnd == -1) {
                    return false
                }
            } else {
                // Char counts clamped to the text: cursor 3 with beforeLength 5 gives start 0, and
                // cursor 3 with afterLength 10 on length 6 gives end 6.
                deletionStart = Math.max(selectionStart - beforeLength, 0)
                deletionEnd = Math.min(selectionEnd + afterLength, editable.length)
            }

            // Any EmojiSpan intersecting the range pulls the range out to that span's full extent.
            val spans =
                editable.getSpans(
                    deletionStart,
                    deletionEnd,
                    EmojiSpan::class.java,
                )
            if (spans != null && spans.isNotEmpty()) {
                for (span in spans) {
                    val spanStart = editable.getSpanStart(span)
                    val spanEnd = editable.getSpanEnd(span)

                    // E.g. range 5..6 meeting an emoji span 3..7 becomes 3..7.
                    deletionStart = Math.min(spanStart, deletionStart)
                    deletionEnd = Math.max(spanEnd, deletionEnd)
                }
                // Clamp again so the widened range stays within the text.
                deletionStart = Math.max(deletionStart, 0)
                deletionEnd = Math.min(deletionEnd, editable.length)

                // The batch edit groups the deletion into a single update on the input connection.
                connection.beginBatchEdit()
                editable.delete(deletionStart, deletionEnd)
                connection.endBatchEdit()
                return true
            }

            // No emoji in range, so nothing is deleted.
            return false
        }

        // Walks back over the given number of code points; -1 on a broken surrogate pair or bad bounds.
        private fun findIndexBackward(
            text: CharSequence,
            from: Int,
            codePoints: Int,
        ): Int {
            var index = from
            var remaining = codePoints
            var waitingHighSurrogate = false
            // from may equal the length, which is the position just past the last char.
            if (index < 0 || text.length < index || remaining < 0) {
                return -1
            }
            // Each step moves back one char. A low surrogate waits for its high surrogate before
            // the pair counts as one code point. E.g. text a plus a surrogate pair, from 3,
            // codePoints 1: index 2 is low, index 1 is high, the count reaches 0 and 1 is
            // returned.
            while (true) {
                if (remaining == 0) {
                    return index
                }
                index--
                if (index < 0) {
                    // Reaching the start is success unless a low surrogate is still unpaired.
                    return if (waitingHighSurrogate) -1 else 0
                }
                val c = text[index]
                if (waitingHighSurrogate) {
                    if (!Character.isHighSurrogate(c)) {
                        return -1
                    }
                    waitingHighSurrogate = false
                    remaining--
                    continue
                }
                if (!Character.isSurrogate(c)) {
                    remaining--
                    continue
                }
                // A high surrogate met without a low surrogate after it counts as a broken pair.
                if (Character.isHighSurrogate(c)) {
                    return -1
                }
                waitingHighSurrogate = true
            }
        }

        // Walks forward over the given number of code points; -1 on a broken surrogate pair or bad bounds.
        private fun findIndexForward(
            text: CharSequence,
            from: Int,
            codePoints: Int,
        ): Int {
            var index = from
            var remaining = codePoints
            var waitingLowSurrogate = false
            val length = text.length
            if (index < 0 || length < index || remaining < 0) {
                return -1
            }
            // Mirrors the backward walk: a high surrogate moves past one char and waits for its
            // low partner, counting the code point once the pair is complete. E.g. a surrogate
            // pair then b, from 0, codePoints 1: index 0 is high, index 1 is low, and 2 is
            // returned.
            while (true) {
                if (remaining == 0) {
                    return index
                }
                if (index >= length) {
                    // Running off the end returns the length unless a pair is half read.
                    return if (waitingLowSurrogate) -1 else length
                }
                val c = text[index]
                if (waitingLowSurrogate) {
                    if (!Character.isLowSurrogate(c)) {
                        return -1
                    }
                    remaining--
                    index++
                    waitingLowSurrogate = false
                    continue
                }
                if (!Character.isSurrogate(c)) {
                    remaining--
                    index++
                    continue
                }
                // A low surrogate with no high surrogate before it counts as a broken pair.
                if (Character.isLowSurrogate(c)) {
                    return -1
                }
                index++
                waitingLowSurrogate = true
            }
        }

        /**
         * Collects the distinct ABI directory names under lib/ that contain fileName across the
         * base and split APKs, e.g. lib/x86/libfoo.so gives x86. The HashSet drops duplicates, so
         * the array order is unspecified. APKs that fail to open are skipped.
         */
        @JvmStatic
        fun listNativeLibraryAbis(
            context: Context,
            fileName: String,
        ): Array<String> {
            // The captured group is one path segment without a separator. fileName goes in as
            // regex text, so a dot in it matches any character.
            val libPattern =
                Pattern.compile(
                    ("lib" + File.separatorChar) +
                        ("([^\\" + File.separatorChar + "]*)") +
                        (File.separatorChar + fileName),
                )
            val libAbis = HashSet<String>()

            for (sourceDir in getApkPaths(context)) {
                val apkFile =
                    try {
                        ZipFile(File(sourceDir), ZipFile.OPEN_READ)
                    } catch (_: IOException) {
                        continue
                    }
                val entries = apkFile.entries()
                while (entries.hasMoreElements()) {
                    val entry = entries.nextElement()
                    val matcher = libPattern.matcher(entry.getName())
                    if (matcher.matches()) {
                        libAbis.add(matcher.group(1))
                    }
                }
                apkFile.close()
            }
            return libAbis.toTypedArray()
        }

        /**
         * Base APK first, then any split APKs; a null or empty split list yields just the base
         * path.
         */
        @JvmStatic
        fun getApkPaths(context: Context): Array<String> {
            val applicationInfo = context.applicationInfo
            val splitSourceDirs = applicationInfo.splitSourceDirs
            return if (splitSourceDirs != null && splitSourceDirs.isNotEmpty()) {
                arrayOf<String>(applicationInfo.sourceDir, *splitSourceDirs)
            } else {
                arrayOf<String>(applicationInfo.sourceDir)
            }
        }
    }

    /**
     * Each call returns a new, empty ConcurrentHashMap.
     */
    override fun createMap(): Any = java.util.concurrent.ConcurrentHashMap<Any, Any>()
}
