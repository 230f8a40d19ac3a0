package org.pathsala.student_app

import android.app.Application
import app.reactnative.CallbackDispatcher
import app.reactnative.ReactModuleListProvider
import app.startup.ModulePackage
import com.facebook.react.BaseReactPackage
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost

/** The app: a React Native application whose host is given the app's packages. */
class MainApplication : Application(), ReactApplication {
    private val host by lazy {
        val turboPackages = (0..7).map {
            object : BaseReactPackage() {
                override fun getReactModuleInfoProvider() = ReactModuleListProvider(it)
            }
        }
        ReactHost(this, (0..11).map { ModulePackage(it) } + turboPackages, CallbackDispatcher(8))
    }

    override fun getReactHost(): ReactHost = host
}
