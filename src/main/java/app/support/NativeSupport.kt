/*
 * Collects standalone helpers for native bridge code: media-picker MIME mapping, sheet detent
 * mapping, TLS name parsing, accessibility focus ordering over view trees, React Native map
 * conversion, byte and text utilities, recording message-channel setup and camera use-case
 * simulation. The only shared state is cameraProvider, which must be assigned before
 * simulateAddUseCases is called or that method throws. The accessibility helpers work together
 * through view tags: disableFocusOutsideOrder saves each view's focusability under
 * original_focusability before forcing it off, and resetFocusability or clearAccessibilityOrder
 * later restore it from that tag; setAccessibilityOrder sets the accessibility_order_parent tag
 * that clearAccessibilityOrder removes.
 */
package app.support

import accessibility.AccessibilityParent
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.media.ImageReader
import android.view.View
import android.view.ViewGroup
import app.tasks.UseCaseConfig
import backgrounds.BackgroundRepeat
import camera.CameraConfigs
import camera.CameraInfo
import camera.CameraInfoConfig
import channels.MessageChannel
import usecases.CameraUseCaseAdapterProvider
import common.Checks
import collections.CollectionUtils
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableMap
import dimensions.DimensionUtils
import features.FeatureGroup
import imaging.DefaultConfigFactory
import imaging.ImageReaderHolder
import insets.EdgeInsets
import java.io.BufferedReader
import java.io.StringWriter
import mediapicker.AnyMediaRequest
import mediapicker.ImageOnlyRequest
import mediapicker.PickVisualMediaRequest
import mediapicker.VideoOnlyRequest
import messaging.BinaryMessenger
import messaging.MessageCodec
import org.pathsala.student_app.R
import activity.PipContext
import recording.CameraRecordingApi
import codecs.DefaultMessageCodec
import recording.RecordingHandlerAdapter
import tls.TlsVersion
import usecases.CameraUseCaseAdapter
import usecases.CameraUseCaseException

object NativeSupport {
    
    /**
     * Returns a wildcard MIME type for image-only or video-only requests and null for any-media
     * requests, so a null result means no type filter.
     */
    fun mimeTypeOf(input: PickVisualMediaRequest): String? {
        return when (input) {
            is ImageOnlyRequest -> "image/*"
            is VideoOnlyRequest -> "video/*"
            is AnyMediaRequest -> null
        }
    }

    fun toByte(l: Long): Byte {
        // Only 0..255 passes, because any higher bit survives the shift and a negative value
        // shifts to -1; for example, 200 becomes the byte -56 through two's-complement narrowing.
        Checks.checkArgument(l shr 8 == 0L, "out of range: %s", l)
        return l.toInt().toByte()
    }

    fun mapDetentIndex(index: Int, detentCount: Int): Int {
        // Maps a detent index (or -1) for the given detent count to a sheet state value.
        return when (detentCount) {
            // Each detent count has its own table, and -1 always maps to 5; for example,
            // detentCount 2 with index 0 gives 4, while index 2 with count 2 throws. Any count
            // outside 1..3 throws regardless of index.
            1 ->
                when (index) {
                    -1 -> 5
                    0 -> 3
                    else ->
                        throw IllegalArgumentException(
                            "[RNScreens] Invalid detentCount/index combination $detentCount / $index",
                        )
                }
            2 ->
                when (index) {
                    -1 -> 5
                    0 -> 4
                    1 -> 3
                    else ->
                        throw IllegalArgumentException(
                            "[RNScreens] Invalid detentCount/index combination $detentCount / $index",
                        )
                }
            3 ->
                when (index) {
                    -1 -> 5
                    0 -> 4
                    1 -> 6
                    2 -> 3
                    else ->
                        throw IllegalArgumentException(
                            "[RNScreens] Invalid detentCount/index combination $detentCount / $index",
                        )
                }
            else ->
                throw IllegalArgumentException(
                    "[RNScreens] Invalid detentCount/index combination $detentCount / $index",
                )
        }
    }

    fun parseTlsVersion(javaName: String): TlsVersion {
        // Matches the exact Java protocol names, so case or spelling variants such as "TLSv1.0"
        // throw instead of mapping.
        return when (javaName) {
            "TLSv1.3" -> TlsVersion.TLS_1_3
            "TLSv1.2" -> TlsVersion.TLS_1_2
            "TLSv1.1" -> TlsVersion.TLS_1_1
            "TLSv1" -> TlsVersion.TLS_1_0
            "SSLv3" -> TlsVersion.SSL_3_0
            else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
        }
    }

    fun resolvePickImagesActivity(context: Activity): ResolveInfo? {
        // MATCH_SYSTEM_ONLY limits resolution to system-installed handlers, so the result is null
        // when only third-party apps answer this action.
        val photoPickerIntent = Intent("androidx.activity.result.contract.action.PICK_IMAGES")
        return context.packageManager.resolveActivity(
            photoPickerIntent,
            PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY,
        )
    }

    fun resetFocusability(view: View) {
        // Restores focusability only on views that disableFocusOutsideOrder saved; views without
        // the tag keep their current value, and the walk still continues into their children.
        val originalFocusability = view.getTag(R.id.original_focusability) as Boolean?
        if (originalFocusability != null) {
            view.isFocusable = originalFocusability
        }

        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                resetFocusability(child)
            }
        }
    }

    fun clearAccessibilityOrder(view: View) {
        // Does the same restore as resetFocusability and also drops the parent tag written by
        // setAccessibilityOrder, over the whole subtree.
        val originalFocusability = view.getTag(R.id.original_focusability) as Boolean?
        if (originalFocusability != null) {
            view.isFocusable = originalFocusability
        }

        if (view.getTag(R.id.accessibility_order_parent) != null) {
            view.setTag(R.id.accessibility_order_parent, null)
        }

        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                clearAccessibilityOrder(child)
            }
        }
    }

    fun disableFocusOutsideOrder(view: View, axOrderList: List<Any>) {
        // Membership is decided by the view's native-id tag, so a view without that tag counts as
        // outside the order and loses focus.
        val isInOrder = CollectionUtils.contains(axOrderList, view.getTag(R.id.view_tag_native_id))
        if (!isInOrder) {
            // Remember the focusability only once, before it is first overridden.
            if (view.getTag(R.id.original_focusability) == null) {
                view.setTag(R.id.original_focusability, view.isFocusable)
            }
            view.isFocusable = false
        }

        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                disableFocusOutsideOrder(child, axOrderList)
            }
        }
    }

    /**
     * Walks the subtree depth-first and writes every view whose native id appears in axOrderList
     * into ordering at that id's position, so ordering must have at least axOrderList.size slots.
     * Slots for ids not found stay null. If two views share an id, the one visited later
     * overwrites the slot.
     */
    fun setAccessibilityOrder(
        view: View,
        parent: AccessibilityParent,
        axOrderList: List<Any>,
        ordering: Array<View?>,
    ) {
        val nativeId = view.getTag(R.id.view_tag_native_id)
        // Every visited view gets the parent tag, whether or not it appears in the order list.
        view.setTag(R.id.accessibility_order_parent, parent)

        if (CollectionUtils.contains(axOrderList, nativeId)) {
            val index = axOrderList.indexOf(nativeId)
            if (index != -1) {
                // The view is present in accessibilityOrder list.
                ordering[index] = view
            }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)

                // Recursively process children.
                setAccessibilityOrder(child, parent, axOrderList, ordering)
            }
        }
    }

    /**
     * Each edge goes through DimensionUtils.toDips and is widened to Double, because the bridge
     * map stores numbers as doubles under fixed keys.
     */
    fun edgeInsetsToMap(insets: EdgeInsets): WritableMap {
        val map = Arguments.createMap()
        map.putDouble("top", DimensionUtils.toDips(insets.top).toDouble())
        map.putDouble("right", DimensionUtils.toDips(insets.right).toDouble())
        map.putDouble("bottom", DimensionUtils.toDips(insets.bottom).toDouble())
        map.putDouble("left", DimensionUtils.toDips(insets.left).toDouble())
        return map
    }

    /**
     * Works on signed bytes: 0xC3 (lead byte, -61) gives true, while 0xA9 (continuation, -87)
     * gives false.
     */
    fun isNotContinuationByte(b: Byte): Boolean {
        // UTF-8 continuation bytes lie in the range -128..-65.
        return b > -65
    }

    /**
     * Copies 8192-char chunks until read returns -1, so an empty reader yields an empty string;
     * the reader is not closed here.
     */
    fun readAll(reader: BufferedReader): String {
        val writer = StringWriter()
        val buffer = CharArray(8192)
        var read: Int
        while ((reader.read(buffer).also { read = it }) >= 0) {
            writer.write(buffer, 0, read)
        }
        return writer.toString()
    }

    /**
     * Returns null when the key is absent, holds a non-string value, or holds an unrecognised
     * keyword, so callers cannot tell these cases apart.
     */
    fun parseBackgroundRepeat(map: ReadableMap, key: String): BackgroundRepeat? {
        if (map.hasKey(key)) {
            return when (map.getType(key)) {
                ReadableType.String ->
                    when (map.getString(key)) {
                        "repeat" -> BackgroundRepeat.Repeat
                        "round" -> BackgroundRepeat.Round
                        "space" -> BackgroundRepeat.Space
                        "no-repeat" -> BackgroundRepeat.NoRepeat
                        else -> null
                    }
                else -> null
            }
        }
        return null
    }

    /**
     * Unwraps nested ContextWrappers through baseContext until one is a PipContext; a chain that
     * ends without one throws IllegalStateException.
     */
    fun findPipContext(context: Context): PipContext {
        var currentContext = context
        while (currentContext is ContextWrapper) {
            if (currentContext is PipContext) {
                return currentContext
            }
            currentContext = currentContext.baseContext
        }
        throw IllegalStateException("Picture in picture should be called in the context of an Activity")
    }

    fun createImageReader(
        width: Int,
        height: Int,
        format: Int,
        maxImages: Int,
    ): ImageReaderHolder {
        // The reader's settings come straight from the caller; the holder simply wraps the new
        // instance.
        val imageReader = ImageReader.newInstance(width, height, format, maxImages)
        return ImageReaderHolder(imageReader)
    }

    /**
     * Registers four recording channels that all share one codec; each handler gets the same api
     * plus a distinct integer that sets it apart from the other channels. When api is null, every
     * channel is registered with a null handler instead.
     */
    fun setUpRecordingApi(
        binaryMessenger: BinaryMessenger,
        api: CameraRecordingApi?,
    ) {
        /** The codec used by CameraRecordingApi. */
        val codec: MessageCodec<Any?> =
            if (api != null) {
                // The codec comes from the api when present, so its encoding matches what the
                // api's handlers expect.
                api.codecProvider.get()
            } else {
                DefaultMessageCodec(0)
            }

        MessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.camera_android_camerax.Recording.close",
            codec,
            null,
        ).apply {
            setMessageHandler(
                if (api != null) {
                    RecordingHandlerAdapter(api, 0)
                } else {
                    null
                },
            )
        }

        MessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.camera_android_camerax.Recording.pause",
            codec,
            null,
        ).apply {
            setMessageHandler(
                if (api != null) {
                    RecordingHandlerAdapter(api, 1)
                } else {
                    null
                },
            )
        }

        MessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.camera_android_camerax.Recording.resume",
            codec,
            null,
        ).apply {
            setMessageHandler(
                if (api != null) {
                    RecordingHandlerAdapter(api, 2)
                } else {
                    null
                },
            )
        }

        MessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.camera_android_camerax.Recording.stop",
            codec,
            null,
        ).apply {
            setMessageHandler(
                if (api != null) {
                    RecordingHandlerAdapter(api, 3)
                } else {
                    null
                },
            )
        }
    }

    /**
     * original must be equal in length to toInterleave or one character longer, otherwise the call
     * throws; for example, "abc" and "xy" give "axbyc", while "ab" and "xyz" are rejected.
     */
    fun interleave(
        original: String,
        toInterleave: String,
    ): String {
        val lengthDifference = original.length - toInterleave.length
        if (lengthDifference < 0 || lengthDifference > 1) {
            throw IllegalArgumentException("Invalid input received")
        }

        StringBuilder(original.length + toInterleave.length).apply {
            for (i in 0 until original.length) {
                append(original[i])
                // This check only skips the last character of toInterleave when original is one
                // character longer.
                if (toInterleave.length > i) {
                    append(toInterleave[i])
                }
            }
            return toString()
        }
    }

    /**
     * Must be assigned before simulateAddUseCases; it supplies the camera repository and the
     * holders passed into each simulated adapter.
     */
    @JvmField
    var cameraProvider: CameraUseCaseAdapterProvider? = null

    /**
     * Builds a throwaway CameraUseCaseAdapter for the camera whose id is in cameraInfo, copies the
     * simulated session configs and frame-rate range into it, then checks whether the app's use
     * cases can be added alongside the existing ones. An IllegalArgumentException from that check
     * is rethrown as CameraUseCaseException.
     */
    @Throws(CameraUseCaseException::class)
    fun simulateAddUseCases(
        cameraInfo: CameraInfo,
        simulatedUseCases: UseCaseConfig,
        targetFeatureGroup: FeatureGroup,
    ) {
        val cameraProvider = cameraProvider ?: throw IllegalStateException("mCameraUseCaseAdapterProvider must be initialized first!")

        val defaultCamera: String = cameraInfo.cameraId

        val cameraRepository = cameraProvider.cameraRepository
        // The camera is looked up by id in the provider's repository and paired with the default
        // camera config.
        val defaultCameraInternal = cameraRepository.getCamera(defaultCamera)
        val cameraInfoInternal = defaultCameraInternal.cameraInfo
        val cameraConfig = CameraConfigs.DEFAULT
        val defaultCameraInfoInternal = CameraInfoConfig(cameraInfoInternal, cameraConfig)

        val useCaseFactory = DefaultConfigFactory.DEFAULT

        // Create a new CameraUseCaseAdapter to simulate the current setup.
        val cameraUseCaseAdapter = CameraUseCaseAdapter(
            defaultCameraInternal,
            null,
            defaultCameraInfoInternal,
            null,
            useCaseFactory,
            useCaseFactory,
            cameraProvider.cameraConfigHolder,
            cameraProvider.cameraSurfaceHolder,
            cameraProvider.componentHolder,
        )

        synchronized(cameraUseCaseAdapter.lock) {}
        synchronized(cameraUseCaseAdapter.lock) {
            cameraUseCaseAdapter.sessionConfigList = simulatedUseCases.useCases
        }
        synchronized(cameraUseCaseAdapter.lock) {}
        synchronized(cameraUseCaseAdapter.lock) {
            cameraUseCaseAdapter.frameRateRange = simulatedUseCases.frameRateRange
        }

        val appUseCasesToAdd = simulatedUseCases.appUseCases
        CameraLogger.debug("CameraUseCaseAdapter",
            "simulateAddUseCases: appUseCasesToAdd = $appUseCasesToAdd, "
                    + "featureGroup = $targetFeatureGroup"
        )

        // Camera controls are updated with the adapter's config under the lock before the check,
        // so the simulation runs against that config.
        synchronized(cameraUseCaseAdapter.lock) {
            val adapterCameraConfig = cameraUseCaseAdapter.cameraConfig
            cameraUseCaseAdapter.cameraControl.update(adapterCameraConfig)

            val secondaryCameraControl = cameraUseCaseAdapter.secondaryCameraControl
            if (secondaryCameraControl != null) {
                secondaryCameraControl.update(adapterCameraConfig)
            }

            // LinkedHashSet keeps existing use cases first and drops any app use case already
            // present.
            val newUseCases = LinkedHashSet(cameraUseCaseAdapter.useCases)
            newUseCases.addAll(appUseCasesToAdd)

            // The feature map is built from the merged set and the target group, and the finally
            // block clears it whether the simulation succeeds or throws.
            val featureMap = CameraUseCaseAdapter.createFeatureMap(newUseCases, targetFeatureGroup)
            try {
                cameraUseCaseAdapter.simulateAddUseCases(
                    newUseCases,
                    cameraUseCaseAdapter.secondaryCameraControl != null
                )
            } catch (ae: IllegalArgumentException) {
                throw CameraUseCaseException(ae)
            } finally {
                CameraUseCaseAdapter.clearFeatureMap(featureMap)
            }
        }

    }

}
