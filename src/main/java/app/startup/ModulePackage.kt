/*
 * Supplies React Native native modules and view managers for one library chosen by kind, so each
 * instance stands for a single package. createNativeModules and createViewManagers switch on the
 * same kind. Kinds 0 through 10 each map to a fixed set, and any other value falls to the video
 * player branch. Lists from Arrays.asList are fixed-size and lists from Collections.emptyList
 * cannot be changed, unlike the ArrayList branches.
 */
package app.startup

import com.brentvatne.exoplayer.ReactExoplayerViewManager
import com.brentvatne.react.VideoDecoderInfoModule
import com.brentvatne.react.VideoManagerModule
import com.calendarevents.RNCalendarEvents
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.uimanager.ViewManager
import com.kevinresol.react_native_default_preference.RNDefaultPreferenceModule
import com.learnium.RNDeviceInfo.RNDeviceModule
import com.oblador.performance.PerformanceModule
import com.ocetnik.timer.BackgroundTimerModule
import com.oney.WebRTCModule.RTCVideoViewManager
import com.oney.WebRTCModule.WebRTCModule
import com.reactnativecommunity.slider.ReactSliderManager
import com.reactnativepagerview.PagerViewViewManager
import com.splashview.SplashViewModuleNew
import lists.ListBuilder as ListFactory
import java.util.Arrays
import java.util.Collections
import lists.EmptyListHolder
import lists.Lists
import modules.PackageProvider
import org.linusu.RNGetRandomValuesModule
import org.wonday.orientation.OrientationModule
import video.ExoDataSourceFactory

class ModulePackage(val kind: Int) : PackageProvider {

    override fun createNativeModules(context: ReactApplicationContext): List<NativeModule> {
        return when (kind) {
            0 -> {
                val modules = ArrayList<NativeModule>()
                try {
                    // The splash module is built by reflection through its public constructor that
                    // takes one ReactApplicationContext. If the lookup or the construction throws,
                    // the stack trace is printed and the list comes back empty, so startup goes on
                    // without that module.
                    val constructor = SplashViewModuleNew::class.java.getConstructor(ReactApplicationContext::class.java)
                    modules.add(constructor.newInstance(context) as NativeModule)
                } catch (t: Exception) {
                    t.printStackTrace()
                }
                modules
            }

            1 -> {
                val modules = ArrayList<NativeModule>()
                modules.add(RNCalendarEvents(context))
                modules
            }

            // Arrays.asList wraps the single module in a fixed-size list, so callers cannot add to
            // it.
            2 -> Arrays.asList<NativeModule>(RNGetRandomValuesModule(context))

            3 -> Arrays.asList<NativeModule>(WebRTCModule(context))

            4 -> Arrays.asList<NativeModule>(RNDefaultPreferenceModule(context))

            5 -> {
                val modules = ArrayList<NativeModule>()
                modules.add(RNDeviceModule(context))
                modules
            }

            6 -> {
                val modules = ArrayList<NativeModule>()
                modules.add(PerformanceModule(context))
                modules
            }

            7 -> {
                val modules = ArrayList<NativeModule>()
                modules.add(BackgroundTimerModule(context))
                modules
            }

            8 -> Arrays.asList<NativeModule>(OrientationModule(context))

            // Kinds 9 and 10 register no native modules; their package contributes only a view
            // manager.
            9 -> Collections.emptyList()

            10 -> EmptyListHolder.list

            else -> {
                // The default kind builds two video modules from one typed array.
                Lists.asList(arrayOf<ReactContextBaseJavaModule>(VideoDecoderInfoModule(context), VideoManagerModule(context)))
            }
        }
    }

    override fun createViewManagers(context: ReactApplicationContext): List<ViewManager<*, *>> {
        return when (kind) {
            // View managers follow the same kind numbering as native modules. Kinds 3, 9, 10 and
            // the default each create one view manager. Kinds 1, 2 and 4 to 7 return
            // Collections.emptyList, and kind 8 calls Arrays.asList with no arguments, which gives
            // an empty list.
            0 -> EmptyListHolder.list
            1 -> Collections.emptyList()
            2 -> Collections.emptyList()
            3 -> Arrays.asList<ViewManager<*, *>>(RTCVideoViewManager())
            4 -> Collections.emptyList()
            5 -> Collections.emptyList()
            6 -> Collections.emptyList()
            7 -> Collections.emptyList()
            8 -> Arrays.asList<ViewManager<*, *>>()
            9 -> Arrays.asList<ViewManager<*, *>>(ReactSliderManager())
            10 -> ListFactory.of(PagerViewViewManager())
            else -> {
                // A new data source factory is built from the same context on every call and
                // handed to the player view manager.
                val factory = ExoDataSourceFactory(context)
                ListFactory.of(ReactExoplayerViewManager(factory))
            }
        }
    }
}
