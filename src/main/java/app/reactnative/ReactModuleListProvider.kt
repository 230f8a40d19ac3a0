/*
 * Builds a fresh HashMap from module name to ReactModuleInfo on each call. The variant chooses one
 * of eight fixed module sets. Variants 0 and 3 read the ReactModule annotation by reflection. The
 * others pass hard-coded strings, using the same text as both name and class name, and the
 * constant flags false, false, true. No state is shared between calls.
 */
package app.reactnative

import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider
import com.facebook.react.turbomodule.core.interfaces.TurboModule
import com.swmansion.gesturehandler.react.RNGestureHandlerModule
import com.worklets.WorkletsModule

// Reports the native modules of one package; the variant picks which package.
class ReactModuleListProvider(val variant: Int) : ReactModuleInfoProvider {

    /**
     * Any variant outside 0 to 6 yields the keep-awake entry rather than an error.
     */
    override fun getReactModuleInfos(): Map<String, ReactModuleInfo> = when (variant) {
        0 -> {
            // !! throws NullPointerException if the class lacks the annotation. The map key is a
            // literal, while the info name comes from the annotation.
            val annotation = RNGestureHandlerModule::class.java.getAnnotation(ReactModule::class.java)!!
            hashMapOf(
                "RNGestureHandlerModule" to ReactModuleInfo(
                    annotation.name,
                    RNGestureHandlerModule::class.java.name,
                    annotation.canOverrideExistingModule,
                    annotation.needsEagerInit,
                    annotation.isCxxModule,
                    true
                )
            )
        }
        // Name and class-name arguments are the same short string, not a fully qualified class
        // name.
        1 -> hashMapOf(
            "RNSModule" to ReactModuleInfo("RNSModule", "RNSModule", false, false, true)
        )
        2 -> hashMapOf(
            "RNSound" to ReactModuleInfo("RNSound", "RNSound", false, false, true)
        )
        3 -> {
            // Here the map key itself comes from the annotation's name, so renaming the annotation
            // changes the key.
            val annotation = WorkletsModule::class.java.getAnnotation(ReactModule::class.java)
            hashMapOf(
                annotation.name to ReactModuleInfo(
                    annotation.name,
                    WorkletsModule::class.java.name,
                    true,
                    annotation.needsEagerInit,
                    annotation.hasConstants,
                    annotation.isCxxModule,
                    TurboModule::class.java.isAssignableFrom(WorkletsModule::class.java)
                )
            )
        }
        // This is the only variant whose map holds more than one entry; it holds three.
        4 -> hashMapOf(
            "RTNGiphySDKModule" to ReactModuleInfo("RTNGiphySDKModule", "RTNGiphySDKModule", false, false, true),
            "RTNGiphyDialogModule" to ReactModuleInfo("RTNGiphyDialogModule", "RTNGiphyDialogModule", false, false, true),
            "RTNGiphyVideoManager" to ReactModuleInfo("RTNGiphyVideoManager", "RTNGiphyVideoManager", false, false, true)
        )
        5 -> hashMapOf(
            "RNCNetInfo" to ReactModuleInfo("RNCNetInfo", "RNCNetInfo", false, false, true)
        )
        6 -> hashMapOf(
            "RNCWebViewModule" to ReactModuleInfo("RNCWebViewModule", "RNCWebViewModule", false, false, true)
        )
        else -> hashMapOf(
            "ReactNativeKCKeepAwake" to ReactModuleInfo("ReactNativeKCKeepAwake", "ReactNativeKCKeepAwake", false, false, true)
        )
    }
}
