package org.pathsala.student_app

import android.os.Bundle
import app.startup.SplashTask
import com.facebook.react.ReactActivity

/** The launcher activity: React Native's activity, showing the splash while the app loads. */
class MainActivity : ReactActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs on the UI thread, so runOnUiThread runs the task at once, after
        // super.onCreate.
        runOnUiThread(SplashTask(this, 0))
    }
}
