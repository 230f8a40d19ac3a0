/*
 * Executor whose mode picks where a command runs: inline on the caller, posted to the main looper,
 * on the React Native UI thread, or on a new thread per command.
 */
package app.threading

import android.os.Handler
import android.os.Looper
import com.facebook.react.bridge.UiThreadUtil
import java.util.concurrent.Executor

class DispatchExecutor(
  val mode: Int,
) : Executor {
  @Suppress("LongMethod")
  override fun execute(command: Runnable) {
    when (mode) {
      MODE_DIRECT -> command.run()
      // Posting always queues, even when called from the main thread.
      MODE_FOREGROUND -> Handler(Looper.getMainLooper()).post(command)
      MODE_DEFAULT -> {
        // Runs inline when already on the UI thread, unlike MODE_MAIN.
        if (UiThreadUtil.isOnUiThread()) {
          command.run()
        } else {
          UiThreadUtil.runOnUiThread(command)
        }
      }
      MODE_IMMEDIATE -> command.run()
      MODE_MAIN -> UiThreadUtil.runOnUiThread(command)

      else -> Thread(command).start()
    }
  }

  companion object {
    @Volatile
    @JvmField
    var instance: DispatchExecutor? = null

    private const val MODE_IMMEDIATE = 3
    private const val MODE_FOREGROUND = 1
    private const val MODE_MAIN = 4
    private const val MODE_DEFAULT = 2
    private const val MODE_DIRECT = 0
  }
}
