/*
 * Reacts to content changes for one of several owners, chosen by an int kind: requerying a cursor,
 * reloading a loader, refreshing the music volume, or pushing the transition-animation setting
 * into Flutter accessibility flags. The CursorOwner constructor always builds the cursor kind.
 * deliverSelfNotifications is true for the cursor and loader kinds. onChange(Boolean) forwards the
 * accessibility kind to onChange(Boolean, Uri?) with a null uri.
 */
package app.observers

import android.database.ContentObserver
import android.media.AudioManager
import android.net.Uri
import android.os.Handler
import android.provider.Settings
import audio.AudioHost
import cursor.CursorOwner
import io.flutter.view.AccessibilityBridge
import loading.LoaderHost

class ContentChangeObserver : ContentObserver {
  val kind: Int
  val target: Any?

  constructor(target: Any?, handler: Handler?, kind: Int) : super(handler) {
    this.kind = kind
    this.target = target
  }

  /**
   * Handler() binds to the calling thread's Looper, so this constructor must run on a thread that
   * has one.
   */
  constructor(owner: CursorOwner) : super(Handler()) {
    kind = KIND_SELF_DELIVERED
    target = owner
  }

  override fun deliverSelfNotifications(): Boolean =
    when (kind) {
      KIND_SELF_DELIVERED, KIND_RELOAD_ON_SELF_CHANGE -> true
      else -> super.deliverSelfNotifications()
    }

  override fun onChange(selfChange: Boolean) {
    when (kind) {
      KIND_SELF_DELIVERED -> {
        val owner = target as CursorOwner
        // Nothing happens when auto-requery is off, no cursor is set, or the cursor is closed.
        // Otherwise dataValid takes requery's result.
        if (owner.autoRequery && owner.cursor != null) {
          if (owner.cursor!!.isClosed) return
          owner.dataValid = owner.cursor!!.requery()
        }
      }

      KIND_RELOAD_ON_SELF_CHANGE -> {
        super.onChange(selfChange)
        val owner = target as LoaderHost
        if (owner.source != null) {
          owner.reload()
        }
      }

      KIND_ACCESSIBILITY -> onChange(selfChange, null)

      else -> {
        super.onChange(selfChange)
        val owner = target as AudioHost
        // Any kind other than 0, 1 and 2 lands here and copies the current STREAM_MUSIC volume
        // into owner.volume.
        owner.volume = owner.audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
      }
    }
  }

  override fun onChange(selfChange: Boolean, uri: Uri?) {
    when (kind) {
      KIND_ACCESSIBILITY -> {
        val owner = target as AccessibilityBridge
        // Skips the update entirely while owner.isReleased is set, leaving the feature flags untouched.
        if (!owner.isReleased) {
          val animationScale: Float =
            Settings.Global.getFloat(
              owner.contentResolver,
              Settings.Global.TRANSITION_ANIMATION_SCALE,
              1.0f,
            )

          // Flag 4 marks transition animations as turned off in the system settings.
          if (animationScale == 0.0f) {
            owner.accessibilityFeatureFlags = owner.accessibilityFeatureFlags or 4
          } else {
            // Clears only bit 4, keeping every other feature bit in owner.accessibilityFeatureFlags.
            owner.accessibilityFeatureFlags = owner.accessibilityFeatureFlags and 4.inv()
          }

          owner.accessibilityChannel.flutterJNI.setAccessibilityFeatures(owner.accessibilityFeatureFlags)
        }
      }

      else -> super.onChange(selfChange, uri)
    }
  }

  companion object {
    private const val KIND_ACCESSIBILITY = 2
    private const val KIND_RELOAD_ON_SELF_CHANGE = 1
    private const val KIND_SELF_DELIVERED = 0
  }
}
