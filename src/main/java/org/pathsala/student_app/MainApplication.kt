/*
 * Supplies React Native's host for the app, given the app's native module and view manager
 * packages and a callback dispatcher.
 */
package org.pathsala.student_app

import android.app.Application
import app.modules.CorePackage
import app.reactnative.CallbackDispatcher
import app.reactnative.ReactModuleListProvider
import app.startup.ModulePackage
import com.facebook.react.BaseReactPackage
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.bridge.ModuleSpec
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import provider.registry.ObjectProvider

/** The app: a React Native application whose host is given the app's packages. */
class MainApplication : Application(), ReactApplication {
    /**
     * Built on the first getReactHost call and reused after that.
     */
    private val host by lazy {
        // Eight packages, kinds 0 to 7 inclusive; for kind 0, each value of ObjectProvider(2)'s
        // map is cast to ModuleSpec and its provider's result to ViewManager, so any other value
        // type throws ClassCastException.
        val turboPackages = (0..7).map { kind ->
            object : BaseReactPackage() {
                override fun getReactModuleInfoProvider() = ReactModuleListProvider(kind)

                // Package 0 is the gesture handler's: its view managers come from its specs.
                override fun createViewManagers(context: ReactApplicationContext): List<ViewManager<*, *>> =
                    if (kind != 0) emptyList()
                    else (ObjectProvider(2).get() as Map<*, *>).values.map { (it as ModuleSpec).provider.get() as ViewManager<*, *> }
            }
        }
        // Package order is twelve ModulePackages numbered 0 to 11, then CorePackage, then the
        // eight packages above, twenty-one in all.
        ReactHost(this, (0..11).map { ModulePackage(it) } + CorePackage() + turboPackages, CallbackDispatcher(8))
    }

    override fun getReactHost(): ReactHost = host
}
