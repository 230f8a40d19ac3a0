/*
 * Runs one boolean update, chosen by kind, against a target object, so a single Runnable type can
 * carry many on/off changes. These cover camera control activation, screen appear events, the
 * timer idle callback, the status bar, recording and playback audio flags, and capture client
 * restarts. Both constructors store the same three values; only the argument order differs. Each
 * kind casts target to its own type, so kind and target must match.
 */
package camera.control;

import usecase.CanceledOperationException;

import ui.IdleCallback;
import ui.LifecycleEvent;
import ui.ScreenController;

import frames.FrameCallbackType;

import futures.Results;

import adapters.FutureAdapter;

import player.PlayerCallback;

import recording.AudioController;
import recording.VideoRecorder;

import holders.CameraSurfaceHolder;

import audio.AudioSource;

import webview.compat.CompositeAdapter;

import listeners.ControlTask;

import android.app.Activity;

import app.support.CameraLogger;

import com.facebook.react.modules.core.JavaTimerManager;
import com.facebook.react.modules.statusbar.StatusBarModule;
import com.facebook.react.uimanager.D_2;

import playback.FlagEvent;
import player.PlayerImpl;

import camera2.CaptureClient;
import camera2.ControlSession;
import camera2.SessionTask;

public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run. Any value outside 0 to 7 takes the CaptureClient branch.
     */
    public final int kind;

    public final Object target;

    public final boolean flag;

    public DispatchRunnable(final Object instance, final boolean action, final int key) {
        kind = key;
        target = instance;
        flag = action;
    }

    public DispatchRunnable(final boolean enabled, final Object actor, final int marker) {
        kind = marker;
        flag = enabled;
        target = actor;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                final CameraControlImpl control = (CameraControlImpl) target;
                // Acts only on a change, so repeated posts with the same flag neither resend
                // requests nor fail completers.
                if (control.active != flag) {
                    control.active = flag;
                    if (flag) {
                        // An update queued while the control was inactive left pendingUpdate set.
                        // It is sent now through a SessionTask future, and its ControlTask
                        // listener runs on the control's executor.
                        if (control.pendingUpdate) {
                            final ControlSession cameraControlSession = control.session;
                            cameraControlSession.getClass();
                            final SessionTask getCharacteristic = new SessionTask(cameraControlSession, 1);
                            Results.wrap(FutureAdapter.toFuture(getCharacteristic)).addListener(new ControlTask(control, 1), control.executor);
                            control.pendingUpdate = false;
                        }
                    } else {
                        // Going inactive fails the waiting caller's future. The completer is then
                        // nulled so that a later update does not fail it a second time.
                        final CanceledOperationException resetCaptureRequest = new CanceledOperationException("The camera control has became inactive.");
                        if (control.completer != null) {
                            control.completer.setException(resetCaptureRequest);
                            control.completer = null;
                        }
                    }
                }
                break;
            }
            case 1: {
                final boolean open = flag;
                final ScreenController connection = (ScreenController) target;
                connection.getClass();
                // true dispatches DID_APPEAR with progress 1.0; false dispatches WILL_APPEAR with
                // progress 0.0.
                if (open) {
                    final LifecycleEvent e = LifecycleEvent.DID_APPEAR;
                    connection.dispatchEvent(e, connection);
                    connection.dispatchProgress(1.0f, false);
                } else {
                    final LifecycleEvent e = LifecycleEvent.WILL_APPEAR;
                    connection.dispatchEvent(e, connection);
                    connection.dispatchProgress(0.0f, false);
                }
                break;
            }
            case 2: {
                final boolean disabled = flag;
                final CompositeAdapter adapter = (CompositeAdapter) target;
                final D_2 nativeMiddleman = (D_2) adapter.value;
                // flag picks l(1) when true and u(1) when false.
                if (disabled) {
                    nativeMiddleman.l(1);
                } else {
                    nativeMiddleman.u(1);
                }
                break;
            }
            case 3: {
                final JavaTimerManager manager = (JavaTimerManager) target;
                boolean isInForeground = flag;
                final Object objectLock = manager.B;
                // J is set after y.b and cleared after y.d, all under the B lock. Each of those
                // calls is made only when J shows the opposite state, so repeated posts with the
                // same flag do nothing.
                synchronized (objectLock) {
                    if (isInForeground) {
                        if (!manager.J) {
                            FrameCallbackType idleEvent = FrameCallbackType.IDLE_EVENT;
                            IdleCallback idleConfig = manager.G;
                            manager.y.b(idleEvent, idleConfig);
                            manager.J = true;
                        }
                    } else if (manager.J) {
                        FrameCallbackType idleEvent1 = FrameCallbackType.IDLE_EVENT;
                        IdleCallback idleConfig = manager.G;
                        manager.y.d(idleEvent1, idleConfig);
                        manager.J = false;
                    }
                }
                break;
            }
            case 4: {
                // Passes the activity and the flag straight to StatusBarModule.a.
                StatusBarModule.a((Activity) target, flag);
                break;
            }
            case 5: {
                final CameraSurfaceHolder surfaceHolder = (CameraSurfaceHolder) target;
                final Object nativeSurface = surfaceHolder.owner;
                final VideoRecorder recorder = (VideoRecorder) nativeSurface;
                boolean wasSilenced = recorder.audioSilenced;
                boolean isHighPriority = flag;
                // updateAudioState(true) runs only when the silenced state actually changes. A
                // repeat of the same state is only logged.
                if (wasSilenced != isHighPriority) {
                    recorder.audioSilenced = isHighPriority;
                    recorder.updateAudioState(true);
                } else {
                    CameraLogger.log("Recorder", "Audio source silenced transitions to the same state " + isHighPriority);
                }
                break;
            }
            case 6: {
                final AudioController recorder = (AudioController) target;
                final AudioSource recorderBuilder = recorder.audioSource;
                final boolean audioEnabled = flag;
                // audioEnabled is stored in every case, but update is called only while the audio
                // source state equals 2.
                recorderBuilder.audioEnabled = audioEnabled;
                final int recorderState = recorderBuilder.state;
                if (recorderState == 2) {
                    recorderBuilder.update();
                }
                break;
            }
            case 7: {
                final PlayerCallback cameraSession = (PlayerCallback) target;
                cameraSession.getClass();
                final PlayerImpl playerConfig = cameraSession.owner.player;
                final boolean muted = flag;
                // Listeners get event code 23 with a FlagEvent only when the muted value changes.
                if (playerConfig.muted != muted) {
                    playerConfig.muted = muted;
                    final FlagEvent audioVolumeListener = new FlagEvent(muted, 1);
                    playerConfig.listeners.send(23, audioVolumeListener);
                }
                break;
            }
            default: {
                final CaptureClient client = (CaptureClient) target;
                // The assignment always stores flag in enabled. restart(false) follows only when
                // flag is true and state is 4 or 5; for example, flag true with state 3 just
                // enables.
                if ((client.enabled = flag) && (client.state == 4 || client.state == 5)) {
                    client.restart(false);
                }
            }
        }
    }

}
