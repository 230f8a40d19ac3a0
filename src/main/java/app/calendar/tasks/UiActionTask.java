/*
 * Runs one of four jobs chosen by mode: a calendar call that settles a Promise, starting a view
 * animation, moving from an open menu to a sub menu, and delivering a web message event to
 * JavaScript. Each constructor fills the four Object slots in its own layout, and run() casts them
 * back per mode. For that reason the general constructor must get slot types that match the mode
 * it names, and any value other than 0, 1 or 2 takes the web message branch.
 */
package app.calendar.tasks;

import viewanimation.AnimationTarget;
import viewanimation.ViewAnimations;

import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;

import animationconfig.AnimationConfig;

import com.calendarevents.RNCalendarEvents;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.uimanager.s_2;

import menucallbacks.MessageSender;

import menus.LoadState;
import menus.MenuHolder;
import menus.MenuItem;
import menus.MenuPopup;

import webmessaging.MessageChannel;
import webmessaging.MessageEncoder;
import webmessaging.MessageHandler;

public final class UiActionTask implements Runnable {
    // 0 removes an event, 1 starts an animation, 2 opens a sub menu, 3 posts a web message.
    public final int mMode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object owner;

    /**
     * Serves modes 0 and 2. In mode 0, owner is the RNCalendarEvents, first a String, second a
     * ReadableMap and third the Promise. In mode 2, owner is a MessageSender, first a MenuHolder
     * or null, second a MenuItem and third a LoadState.
     */
    public UiActionTask(Object owner, Object first, Object second, Object third, int mode) {
        super();
        this.mMode = mode;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * source goes into first and view into second, the reverse of the parameter order.
     */
    public UiActionTask(MessageChannel channel, MessageChannel view, String source, String data) {
        super();
        this.mMode = 3;
        this.owner = channel;
        this.second = view;
        this.first = source;
        this.third = data;
    }

    /**
     * owner holds the ValueAnimator here rather than an owning object.
     */
    public UiActionTask(View view, AnimationTarget target, AnimationConfig config, ValueAnimator animator) {
        super();
        this.mMode = 1;
        this.first = view;
        this.second = target;
        this.third = config;
        this.owner = animator;
    }

    @Override
    public final void run() {
        switch(this.mMode) {
            case 0: {
                Promise promise = (Promise) this.third;
                try {
                    promise.resolve(RNCalendarEvents.g((RNCalendarEvents) this.owner, (String) this.first,
                            (ReadableMap) this.second));
                }
                catch(Throwable error) {
                    Log.e("RNCalendarEvents error removing event", error.getMessage(), error);
                    promise.reject("error removing event", error.getMessage(), error);
                }
                return;
            }
            case 1: {
                AnimationTarget target = (AnimationTarget) this.second;
                AnimationConfig config = (AnimationConfig) this.third;
                // dispatchStart is called before start(), so its effect is in place when the
                // animator begins.
                ViewAnimations.dispatchStart((View) this.first, target, config);
                ((ValueAnimator) this.owner).start();
                return;
            }
            case 2: {
                MenuHolder holder = (MenuHolder) this.first;
                // With a null holder nothing is closed and only the item step below runs.
                if(holder != null) {
                    // Close the previous menu without closing the whole popup.
                    MessageSender sender = (MessageSender) this.owner;
                    ((MenuPopup) sender.popup).shouldCloseImmediately = true;
                    holder.menu.close(false);
                    ((MenuPopup) sender.popup).shouldCloseImmediately = false;
                }
                MenuItem item = (MenuItem) this.second;
                // Disabled items and items without a sub menu do nothing.
                if(item.isEnabled() && item.hasSubMenu()) {
                    ((LoadState) this.third).performItemAction(item, null, 4);
                }
                return;
            }
            default: {
                MessageChannel channel = (MessageChannel) this.owner;
                MessageEncoder encoder = channel.encoder;
                // Without an encoder the message is dropped.
                if(encoder != null) {
                    MessageChannel view = (MessageChannel) this.second;
                    WritableMap event = encoder.createEvent(view, (String) this.first);
                    event.putString("data", (String) this.third);
                    // With a messaging module, the event is wrapped with the module name and sent
                    // to it; otherwise it is dispatched as a view event addressed by the view's
                    // tag.
                    if(channel.messagingModule != null) {
                        WritableNativeMap message = new WritableNativeMap();
                        message.putMap("nativeEvent", event);
                        message.putString("messagingModuleName", channel.messagingModuleName);
                        channel.messagingModule.onMessage(message);
                    }
                    else {
                        channel.dispatchEvent(view, new s_2(MessageHandler.getViewTag(view), event, 8, false));
                    }
                }
                return;
            }
        }
    }
}
