/*
 * Holds one untyped value in data and one int in type, and each group of methods reads that pair
 * as a different structure. type serves as a count for growable long arrays, ring buffers and
 * fixed slot arrays, as a cursor over loader arrays, lists and byte streams, as a slot index
 * beside a held BitmapReference, as a mode for choosing media adapters, or as a buffer length for
 * stream copies. Which constructor was used decides which methods can run, because each method
 * casts data to the one type it expects. The bitmap methods and the apk-path methods are
 * synchronized on the instance.
 */
package app.shared

import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import com.facebook.soloader.SoSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import views.Lifecycle
import elements.Element
import loaders.DependencyLoader
import extractor.ExtractorInput
import pools.ByteArrayPool
import pools.PooledByteArrayPool
import adapters.DefaultMediaAdapterFactory
import app.camera.compat.DualCodecAdapterFactory
import app.tasks4.AudioUtil
import app.tasks4.Id3Buffer
import app.tasks4.Logger
import imaging.BitmapReference
import media.MediaTypes
import records.Entry
import camera.TrackConfig
import bitmaps.BitmapPool
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class ResourceHolder : MediaAdapterFactory, DependencyLoader, Lifecycle, BitmapPool {

    /**
     * Count, cursor, index, mode or size, depending on the caller; it starts at 0 unless a
     * constructor sets it, and release sets -1 to mark that no bitmap is held.
     */
    @JvmField
    var type = 0

    @JvmField
    var data: Any? = null

    constructor(value: Any?, type: Int) {
        this.type = type
        this.data = value
    }

    constructor(value: Any?) {
        this.data = value
    }

    constructor() {
    }

    constructor(type: Int, items: Array<Element>) {
        this.type = type
        this.data = items
    }

    /**
     * Types 9, 10 and 11 leave type at 0 so it starts as an empty count or offset: 9 gets an
     * 8-byte Id3Buffer for readVarLong, 10 a 256-slot array for addItem, and 11 a 32-long array
     * for addLong. Any other value gets the five-slot ring for recordBaseApkPath.
     */
    constructor(type: Int, captureDeferred: Boolean) {
        when (type) {
            9 -> {
                data = Id3Buffer(8)
            }

            10 -> {
                data = arrayOfNulls<Any>(256)
            }

            11 -> {
                data = LongArray(32)
            }

            else -> {
                data = arrayOfNulls<String>(5)
                this.type = 0
            }
        }
    }

    /**
     * Starts an empty long list with capacity args; type stays 0 as the element count.
     */
    constructor(args: Int) {
        data = LongArray(args)
    }

    @Throws(IOException::class)
    override fun createMediaAdapter(config: TrackConfig): MediaAdapter? {
        val sdkVersion = Build.VERSION.SDK_INT
        val mode = type
        // Mode 1 always goes asynchronous; mode 0 only on API 31+ or on Amazon TV devices from API 28.
        if (mode != 1) {
            var isTV = false
            if (mode == 0 && sdkVersion < Build.VERSION_CODES.S) {
                // In mode 0, data must hold a Context or null; null counts as not a TV.
                val context = data as Context?
                isTV = context != null && sdkVersion >= Build.VERSION_CODES.P &&
                        context.packageManager.hasSystemFeature("com.amazon.hardware.tv_screen")
            }
            // Every mode except 1 reaches this check, and any mode other than 0 always ends here
            // with the default factory.
            if (mode != 0 || (sdkVersion < Build.VERSION_CODES.S && !isTV)) {
                return DefaultMediaAdapterFactory().createMediaAdapter(config)
            }
        }
        val trackType =
            MediaTypes.getTrackType(config.format.sampleMimeType)
        Logger.debug(
            "DMCodecAdapterFactory",
            "Creating an asynchronous MediaCodec adapter for track type " + AudioUtil.trackTypeName(
                trackType
            )
        )

        // Both sources share the track type and differ only in their index, 0 or 1.
        val adapterFactory = DualCodecAdapterFactory(
            4,
            CodecSource(trackType, 0),
            CodecSource(trackType, 1)
        )
        return adapterFactory.createMediaAdapter(config)
    }

    @Synchronized
    override fun holdsBitmap(type: Int): Boolean {
        // True only when the stored slot index matches and the held reference passes isValid.
        return type == this.type && BitmapReference.isValid(this.data as BitmapReference?)
    }

    @Synchronized
    override fun replaceBitmap(type: Int, bitmap: BitmapReference) {
        // Nothing changes when the new reference wraps the same underlying object as the held one,
        // so the existing reference and index stay. Otherwise the old reference is closed before
        // the copy is stored.
        val oldBitmap = this.data as BitmapReference?
        if (
            oldBitmap == null || bitmap.underlying() != oldBitmap.underlying()
        ) {
            BitmapReference.close(this.data as BitmapReference?)
            data = bitmap.copy()
            this.type = type
        }
    }

    /**
     * Passes the stored type to H on the BottomSheetBehavior held in data, and always reports the
     * click as handled.
     */
    override fun onSheetClick(sheet: View): Boolean {
        (data as BottomSheetBehavior<*>).H(type)
        return true
    }

    @Synchronized
    override fun clear() {
        release()
    }

    @Synchronized
    override fun acquireBitmap(): BitmapReference? {
        return BitmapReference.cloneOrNull(this.data as BitmapReference?)
    }

    @Synchronized
    override fun takeBitmap(): BitmapReference? {
        // The finally block runs release after cloneOrNull, so the holder is emptied whether or
        // not the call returns normally.
        return try {
            BitmapReference.cloneOrNull(this.data as BitmapReference?)
        } finally {
            release()
        }
    }

    /**
     * type is the element count, and the array doubles when the count equals its capacity.
     * Example: at capacity 4 with 4 values, the array grows to 8, the new value lands at index 4
     * and the count becomes 5.
     */
    fun addLong(value: Long) {
        if (this.type == (this.data as LongArray).size) {
            val size = this.type * 2
            val res = LongArray(size)
            java.lang.System.arraycopy(this.data, 0, res, 0, this.type)
            data = res
        }
        val values = data as LongArray
        val targetIndex = this.type++
        values[targetIndex] = value
    }

    @Synchronized
    override fun getBitmapAt(type: Int): BitmapReference? {
        return if (this.type == type) {
            BitmapReference.cloneOrNull(this.data as BitmapReference?)
        } else {
            null
        }
    }

    /**
     * The array grows to double its capacity, or to exactly the needed size if that is larger.
     * Example: count 3, capacity 4 and 5 new values need 8, so the array becomes max(8, 8) = 8 and
     * the count ends at 8.
     */
    fun addAll(newData: LongArray) {
        val requiredSize = this.type + newData.size
        val currentData = this.data as LongArray
        if (requiredSize > currentData.size) {
            val newSize = maxOf(currentData.size * 2, requiredSize)
            val newArray = LongArray(newSize)
            java.lang.System.arraycopy(this.data, 0, newArray, 0, this.type)
            this.data = newArray
        }
        java.lang.System.arraycopy(
            newData,
            0,
            data as LongArray,
            this.type,
            newData.size
        )
        this.type = requiredSize
    }

    override fun onBitmapRemoved(type: Int, bitmap: BitmapReference) {
    }

    @Synchronized
    fun release() {
        // Sets the index to -1 after closing, so holdsBitmap and getBitmapAt stop matching any
        // non-negative index.
        BitmapReference.close(this.data as BitmapReference?)
        this.data = null
        type = -1
    }

    fun getLong(target: Int): Long {
        // Checks against the count rather than the capacity, so slots past the last added value
        // are never read.
        return if (target !in 0 until type) {
            throw IndexOutOfBoundsException("Invalid index $target, size is $type")
        } else {
            (data as LongArray)[target]
        }
    }

    override fun loadFromDependencies(
        error: UnsatisfiedLinkError,
        sources: Array<SoSource>
    ): Boolean {
        // Tries each remaining loader in turn until one succeeds.
        while (type < (data as Array<DependencyLoader>).size) {
            // The cursor advances before each call, so a later call resumes after the last loader
            // tried. Once every loader has been used, the method returns false at once.
            if ((data as Array<DependencyLoader>)[type++].loadFromDependencies(error, sources)) {
                return true
            }
        }
        return false
    }

    fun hasNext(): Boolean {
        return type < (this.data as ArrayList<*>).size
    }

    fun readVarLong(input: ExtractorInput): Long {
        val buffer = this.data as Id3Buffer
        var readCount = 0
        input.readFully(buffer.buffer, 0, 1, false)
        val fixedSize: Int = buffer.buffer[0].toInt() and 0xFF

        // A zero first byte has no marker bit, so it returns Long.MIN_VALUE after one byte is
        // consumed, and type is not advanced.
        if (fixedSize == 0) return Long.MIN_VALUE

        // The number of leading zero bits in the first byte is the number of extra bytes to read.
        var bitsMask = 128
        var position = 0
        while ((fixedSize and bitsMask) == 0) {
            bitsMask = bitsMask shr 1
            position++
        }
        // Clears the marker bit. For first byte 0x81 no extra bytes follow and the value is 0x01;
        // for 0x40 0x10 the value is 0x0010.
        var result = (fixedSize and bitsMask.inv()).toLong()
        // Reads the extra bytes after the first into the 8-byte buffer; a first byte of 0x01 needs
        // 7 extra bytes, the largest case.
        input.readFully(buffer.buffer, 1, position, false)
        while (readCount < position) {
            result = result shl 8
            result += (buffer.buffer[++readCount].toInt() and 0xFF).toLong()
        }
        // type accumulates the total bytes consumed across calls; the 0x40 0x10 case adds 2.
        type = position + 1 + type
        return result
    }

    @Synchronized
    fun recordBaseApkPath(apkPath: String): Boolean {
        val set = data as Array<String?>
        // A path that is already recorded returns false without being logged or stored.
        for (s in set) {
            if (apkPath == s) return false
        }

        val sb = StringBuilder()
        sb.append("Recording new base apk path: ")
        sb.append(apkPath)
        sb.append("\n")

        // The log lists only earlier paths, because the new one is stored afterwards.
        describeRecordedPaths(sb)
        Log.w("SoLoader", sb.toString())
        // Paths are kept in a ring buffer, overwriting the oldest entry.
        val paths = this.data as Array<String?>
        // type keeps counting past the array length; with 5 slots, the sixth path (type 5)
        // replaces slot 0.
        paths[type % paths.size] = apkPath
        type += 1
        return true
    }

    fun addItem(item: Entry) {
        val idx = type
        val data = this.data as Array<Any?>
        // Once every slot is filled, further items are ignored and the count stays at the array
        // size.
        if (idx < data.size) {
            data[idx] = item
            type = idx + 1
        }
    }

    @Synchronized
    fun describeRecordedPaths(path: StringBuilder) {
        path.append("Previously recorded ")
        path.append(this.type)
        path.append(" base apk paths.")
        if (this.type > 0) path.append(" Most recent ones:")
        // Walks back from the newest entry for up to one array length. Example with 5 slots and
        // type 7: indices 6, 5, 4, 3 and 2 map to slots 1, 0, 4, 3 and 2. Negative indices, which
        // occur when fewer than 5 paths are recorded, are skipped.
        var j = 0
        while (true) {
            val data = this.data as Array<String>
            if (j >= data.size) {
                return
            }
            val index = (this.type - j) - 1
            if (index >= 0) {
                val recordedPath = data[index % data.size]
                path.append("\n")
                path.append(recordedPath)
                path.append(" (")
                path.append(
                    if (File(recordedPath).exists()) "exists" else "does not exist"
                )
                path.append(")")
            }
            j++
        }
    }

    @Throws(IOException::class)
    fun copyStream(input: InputStream, output: OutputStream) {
        // data holds the pool and type holds the chunk length; each read asks for at most type
        // bytes.
        val bufferPool: ByteArrayPool = data as PooledByteArrayPool
        val allocatedBytes: ByteArray = bufferPool.get(this.type) as ByteArray
        try {
            while (true) {
                val count = input.read(allocatedBytes, 0, this.type)
                // Only the end of the stream stops the loop, and neither stream is closed here.
                if (count == -1) break
                output.write(allocatedBytes, 0, count)
            }
            return
        } finally {
            // The buffer goes back to the pool even when a read or write throws.
            bufferPool.release(allocatedBytes)
        }
    }
}
