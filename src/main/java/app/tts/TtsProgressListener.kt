/*
 * Turns the engine's utterance progress callbacks into plugin state changes and channel events
 * sent through TtsPlugin.invokeMethod. Ids starting with STF_ belong to file synthesis: they close
 * the plugin's synthFileDescriptor and raise synth.* events, while other ids raise speak.* events
 * and, on progress, read their text from the plugin's utterances map. The isSpeaking and
 * isSynthesizing flags are cleared only when the matching await flag is set, and isPaused chooses
 * between pause and cancel or between continue and start. Error, stop and non-SIL_ done paths end
 * by abandoning the plugin's audio focus request.
 */
package app.tts

import android.speech.tts.UtteranceProgressListener

class TtsProgressListener(
   val owner: TtsPlugin,
) : UtteranceProgressListener() {
   /**
    * Codeless error overload; same cleanup as the two-argument version, but the event message
    * carries no error code.
    */
   override fun onError(utteranceId: String) {
      if (utteranceId.startsWith("STF_")) {
         val plugin = owner
         val parcelFileDescriptor = plugin.synthFileDescriptor
         if (parcelFileDescriptor != null) {
            // Error paths close the descriptor with closeWithError and this message, while onDone
            // below uses a plain close.
            parcelFileDescriptor.closeWithError("Error synthesizing TTS to file")
         }
         if (plugin.awaitSynthCompletion) {
            plugin.isSynthesizing = false
         }
         TtsPlugin.invokeMethod(plugin, "synth.onError", "Error from TextToSpeech (synth)")
      } else {
         val plugin = owner
         if (plugin.awaitSpeakCompletion) {
            plugin.isSpeaking = false
         }
         TtsPlugin.invokeMethod(plugin, "speak.onError", "Error from TextToSpeech (speak)")
      }
      // Audio focus is released for both kinds of id, and only when the request and the manager
      // both exist.
      val audioFocusRequest = owner.audioFocusRequest
      if (audioFocusRequest != null) {
         val audioManager = owner.audioManager
         if (audioManager != null) {
            audioManager.abandonAudioFocusRequest(audioFocusRequest)
         }
      }
   }

   override fun onError(
      utteranceId: String,
      errorCode: Int,
   ) {
      if (utteranceId.startsWith("STF_")) {
         val plugin = owner
         val parcelFileDescriptor = plugin.synthFileDescriptor
         if (parcelFileDescriptor != null) {
            parcelFileDescriptor.closeWithError("Error synthesizing TTS to file")
         }
         if (plugin.awaitSynthCompletion) {
            plugin.isSynthesizing = false
         }
         // With errorCode 3 the message is "Error from TextToSpeech (synth) - 3".
         val concat =
            "Error from TextToSpeech (synth)" +
               " - " +
               errorCode
         TtsPlugin.invokeMethod(plugin, "synth.onError", concat)
      } else {
         val plugin = owner
         if (plugin.awaitSpeakCompletion) {
            plugin.isSpeaking = false
         }
         val concat2 =
            "Error from TextToSpeech (speak)" +
               " - " +
               errorCode
         TtsPlugin.invokeMethod(plugin, "speak.onError", concat2)
      }
      val audioFocusRequest = owner.audioFocusRequest
      if (audioFocusRequest != null) {
         val audioManager = owner.audioManager
         if (audioManager != null) {
            audioManager.abandonAudioFocusRequest(audioFocusRequest)
         }
      }
   }

   override fun onDone(utteranceId: String) {
      // SIL_ ids return before the resets below, so they leave currentUtterance, utterances and
      // audio focus untouched.
      if (utteranceId.startsWith("SIL_")) {
         return
      }
      if (utteranceId.startsWith("STF_")) {
         val plugin = owner
         val parcelFileDescriptor = plugin.synthFileDescriptor
         if (parcelFileDescriptor != null) {
            parcelFileDescriptor.close()
         }
         // When awaiting synthesis, the flag is cleared and TtsCallback mode 0 is posted; handler
         // must then be non-null.
         if (plugin.awaitSynthCompletion) {
            plugin.isSynthesizing = false
            val handler = plugin.handler!!
            handler.post(
               TtsCallback(
                  plugin,
                  0,
               ),
            )
         }
         TtsPlugin.invokeMethod(owner, "synth.onComplete", true)
      } else {
         val plugin = owner
         // Only the last queued speech clears isSpeaking: with queuedCount 2 nothing is posted,
         // though speak.onComplete is still sent below.
         if (plugin.awaitSpeakCompletion && plugin.queuedCount == 0) {
            plugin.isSpeaking = false
            val handler2 = plugin.handler!!
            handler2.post(
               TtsCallback(
                  plugin,
                  1,
               ),
            )
         }
         TtsPlugin.invokeMethod(owner, "speak.onComplete", true)
      }
      val plugin = owner
      // Per-utterance progress state is reset and the finished id's text is dropped from
      // utterances.
      plugin.lastRangeStart = 0
      plugin.currentUtterance = null
      plugin.utterances.remove(utteranceId)
      val audioFocusRequest = owner.audioFocusRequest
      if (audioFocusRequest != null) {
         val audioManager = owner.audioManager
         if (audioManager != null) {
            audioManager.abandonAudioFocusRequest(audioFocusRequest)
         }
      }
   }

   override fun onRangeStart(
      utteranceId: String,
      start: Int,
      end: Int,
      frame: Int,
   ) {
      // File synthesis reports no word progress and leaves lastRangeStart as it was.
      if (utteranceId.startsWith("STF_")) {
         return
      }
      val plugin = owner
      plugin.lastRangeStart = start
      super.onRangeStart(utteranceId, start, end, frame)
      if (utteranceId.startsWith("STF_")) {
         return
      }
      // The id must be in utterances or the !! throws; for text "hello world", start 6 and end 11
      // send the word "world", with start and end as strings.
      val str = plugin.utterances[utteranceId] as String?
      val hashMap = HashMap<String, String?>()
      hashMap["text"] = str
      hashMap["start"] = start.toString()
      hashMap["end"] = end.toString()
      val substring = str!!.substring(start, end)
      hashMap["word"] = substring
      TtsPlugin.invokeMethod(plugin, "speak.onProgress", hashMap)
   }

   override fun onStart(utteranceId: String) {
      if (utteranceId.startsWith("STF_")) {
         TtsPlugin.invokeMethod(owner, "synth.onStart", true)
         return
      }
      val plugin = owner
      // A start after a pause reports speak.onContinue and clears isPaused; otherwise it is
      // reported as a fresh start.
      if (plugin.isPaused) {
         TtsPlugin.invokeMethod(plugin, "speak.onContinue", true)
         owner.isPaused = false
      } else {
         TtsPlugin.invokeMethod(owner, "speak.onStart", true)
      }
   }

   override fun onStop(
      utteranceId: String,
      interrupted: Boolean,
   ) {
      // There is no STF_ check here, so every stop raises speak events; isPaused is left set, so
      // the next onStart reports continue rather than start.
      val plugin = owner
      if (plugin.awaitSpeakCompletion) {
         plugin.isSpeaking = false
      }
      if (plugin.isPaused) {
         TtsPlugin.invokeMethod(plugin, "speak.onPause", true)
      } else {
         TtsPlugin.invokeMethod(plugin, "speak.onCancel", true)
      }
      val audioFocusRequest = owner.audioFocusRequest
      if (audioFocusRequest != null) {
         val audioManager = owner.audioManager
         if (audioManager != null) {
            audioManager.abandonAudioFocusRequest(audioFocusRequest)
         }
      }
   }
}
