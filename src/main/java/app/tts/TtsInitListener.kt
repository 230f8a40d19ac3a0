/*
 * Handles the TextToSpeech engine's init callback for the owning TtsPlugin. It first stores the
 * status, then runs and clears the plugin's queued actions while holding the plugin's monitor, and
 * only afterwards configures the engine. On status 0 it installs the plugin's utterance listener
 * and applies the default voice's locale when the plugin reports it available. Mode 0 also
 * completes the plugin's pending init result, while other modes only log a failure.
 */
package app.tts

import android.speech.tts.TextToSpeech
import android.util.Log

// Mode 0 also reports the outcome to the pending init result.
class TtsInitListener(
   val owner: TtsPlugin,
   val mode: Int,
) : TextToSpeech.OnInitListener {
   override fun onInit(status: Int) {
      when (mode) {
         0 -> {
            // Status and queue change together under the owner lock, so code synchronizing on the
            // plugin sees either neither change or both.
            synchronized(owner) {
               val plugin = owner
               plugin.initStatus = status
               for (runnable in plugin.pendingActions) {
                  runnable.run()
               }
               plugin.pendingActions.clear()
            }
            val plugin = owner
            if (status == 0) {
               val textToSpeech = plugin.tts!!
               textToSpeech.setOnUtteranceProgressListener(plugin.utteranceListener)
               // A null default voice shows up as NullPointerException here; both caught errors
               // are only logged and setup still counts as successful.
               try {
                  val textToSpeech2 = plugin.tts!!
                  val locale = textToSpeech2.getDefaultVoice().locale
                  if (plugin.isLanguageAvailable(locale)) {
                     val textToSpeech3 = plugin.tts!!
                     textToSpeech3.setLanguage(locale)
                  }
               } catch (e: NullPointerException) {
                  Log.e("TTS", "getDefaultLocale: " + e.message)
               } catch (e: IllegalArgumentException) {
                  Log.e("TTS", "getDefaultLocale: " + e.message)
               }
               // Mode 0 requires initResult to be set before this callback, otherwise the !!
               // throws; success is reported as 1.
               val pendingResult = plugin.initResult!!
               pendingResult.success(1)
            } else {
               // A status of -1 gives a message ending in "status: -1".
               val pendingResult2 = plugin.initResult!!
               pendingResult2.error("TtsError", "Failed to initialize TextToSpeech with status: " + status, null)
            }
         }

         else -> {
            synchronized(owner) {
               val plugin = owner
               plugin.initStatus = status
               for (runnable in plugin.pendingActions) {
                  runnable.run()
               }
               plugin.pendingActions.clear()
            }
            val plugin = owner
            if (status == 0) {
               val textToSpeech4 = plugin.tts!!
               textToSpeech4.setOnUtteranceProgressListener(plugin.utteranceListener)
               try {
                  val textToSpeech5 = plugin.tts!!
                  val locale2 = textToSpeech5.getDefaultVoice().locale
                  if (plugin.isLanguageAvailable(locale2)) {
                     val textToSpeech6 = plugin.tts!!
                     textToSpeech6.setLanguage(locale2)
                  }
               } catch (e: NullPointerException) {
                  Log.e("TTS", "getDefaultLocale: " + e.message)
               } catch (e: IllegalArgumentException) {
                  Log.e("TTS", "getDefaultLocale: " + e.message)
               }
            } else {
               // With no pending result to complete, failure is only logged.
               Log.e("TTS", "Failed to initialize TextToSpeech with status: " + status)
            }
         }
      }
   }
}
