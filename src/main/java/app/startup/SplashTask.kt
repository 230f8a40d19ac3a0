/*
 * Shows a splash dialog or recreates the activity, depending on mode. The dialog path inflates the
 * launch layout into a non-cancelable dialog that fills the window and stores the dialog in
 * SplashHolder, so a run while that dialog is still showing does nothing. From Android P on, the
 * recreate path calls recreate directly. Below P it registers LifecycleCallbacks and posts actions
 * on LifecycleReflection's handler before and after the recreate, reading reflected fields of the
 * activity. On Android 8.0 and 8.1 it invokes a reflected method on the client instead of
 * recreate. Any failure in that path falls back to a plain recreate.
 */
package app.startup

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.WindowManager
import insets.EdgeToEdge
import org.pathsala.student_app.R
import recreator.LifecycleCallbacks
import recreator.LifecycleReflection
import posting.PostedCleanup
import splash.SplashHolder
import posting.PostedCleanup as PostedAction

// Mode 0 shows the splash dialog; any other mode recreates the activity.
class SplashTask(val activity: Activity, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val existing = SplashHolder.shownDialog
                // isShowing == true is false when no dialog is stored, so the first run goes
                // ahead. A stored dialog that has since been dismissed is replaced.
                if (existing?.isShowing == true) return

                val view = LayoutInflater.from(activity).inflate(R.layout.launch_screen, null)
                // getIdentifier returns 0 when the app package has no style of that name, and the
                // bundled splash theme is used instead.
                val themeId = activity.resources.getIdentifier("SplashViewTheme", "style", activity.packageName)
                val theme = if (themeId == 0) R.style.SplashScreen_SplashTheme else themeId

                Dialog(activity, theme).apply {
                    setContentView(view)
                    setCancelable(false)
                    window?.apply {
                        // The dialog covers the whole window.
                        setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                        setBackgroundDrawableResource(android.R.color.transparent)
                        // With no layout limits and a transparent background and status bar, the
                        // layout can draw under the system bars.
                        setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        statusBarColor = Color.TRANSPARENT
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) EdgeToEdge.enable(this)
                    }
                    show()
                    SplashHolder.shownDialog = this
                }
            }

            else -> {
                // A finishing activity is left alone.
                if (activity.isFinishing) return

                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= Build.VERSION_CODES.P) {
                    // Touch the class so its static reflection lookups run.
                    LifecycleReflection.lifecycleClass
                    activity.recreate()
                } else {
                    LifecycleReflection.lifecycleClass
                    // Only Android 8.0 and 8.1 take the reflected-method route, which needs
                    // LifecycleReflection.method. Other versions below P call recreate inside the
                    // same callback setup.
                    val needsHackRecreate = sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1
                    val method = LifecycleReflection.method

                    // The guarded path runs only if the method exists whenever it is needed and at
                    // least one of fallbackA or fallbackB was found. Otherwise control goes
                    // straight to the plain recreate at the end.
                    if ((!needsHackRecreate || method != null) &&
                        (LifecycleReflection.fallbackA != null || LifecycleReflection.fallbackB != null)
                    ) {
                        try {
                            // Both the token and the client must be non-null on this activity. If
                            // either is null, control drops to the plain recreate.
                            val token = LifecycleReflection.tokenField.get(activity)
                            if (token != null) {
                                val client = LifecycleReflection.clientField.get(activity)
                                if (client != null) {
                                    val application = activity.application
                                    val callbacks = LifecycleCallbacks(activity)
                                    application.registerActivityLifecycleCallbacks(callbacks)

                                    val handler = LifecycleReflection.handler

                                    // This action is posted before the recreate starts, so it is
                                    // queued ahead of the cleanup posted afterwards.
                                    handler.post(PostedAction(10, callbacks, token))

                                    try {
                                        if (needsHackRecreate) {
                                            // The reflected method is called on the client with
                                            // the token followed by eight fixed arguments: nulls,
                                            // a zero and false flags.
                                            method.invoke(client, token, null, null, 0, false, null, null, false, false)
                                        } else {
                                            activity.recreate()
                                        }
                                    } catch (e: Throwable) {
                                        // Cleanup is still scheduled before the error is rethrown.
                                        // The outer catch then swallows it and the plain recreate
                                        // runs.
                                        handler.post(PostedCleanup(9, application, callbacks))
                                        throw e
                                    }

                                    // On success the same cleanup is posted and the plain recreate
                                    // is skipped.
                                    handler.post(PostedCleanup(9, application, callbacks))
                                    return
                                }
                            }
                        } catch (_: Throwable) {
                        }
                    }

                    // This is reached when a reflection prerequisite is missing, a field is null,
                    // or anything above threw.
                    activity.recreate()
                }
            }
        }
    }
}
