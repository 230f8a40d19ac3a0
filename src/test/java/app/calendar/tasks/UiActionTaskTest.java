/*
 * Runs UiActionTask in four configurations, chosen by constructor shape and a trailing integer:
 * removing a calendar event, starting a view animation, switching menus, and posting a web
 * message. Each test sets up plain objects or the in-memory calendar provider, calls run()
 * synchronously, and checks the resulting state. The shared ReactContext collects dispatched view
 * events, and the message test reads those events through it.
 */
package app.calendar.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.widget.*;

import com.calendarevents.RNCalendarEvents;
import com.facebook.react.bridge.*;

import events.Event;

import menucallbacks.MessageSender;
import menus.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import viewanimation.AnimationTarget;
import webmessaging.*;

@RunWith(RobolectricTestRunner.class)
public class UiActionTaskTest {
    ReactContext context = new ReactContext(RuntimeEnvironment.getApplication());
    MessageChannel channel = new MessageChannel(context);

    @Test public void removesAnEvent() {
        RNCalendarEvents events = CalendarStore.install();
        String id = "" + CalendarStore.addEvent(events, "Exam", "2029-05-01T09:00:00Z", "1");
        PromiseImpl promise = new PromiseImpl();
        // The id is the one addEvent returned, so the event being removed is known to exist; after
        // run, RNCalendarEvents.c gives null for that same id.
        new UiActionTask(events, id, null, promise, 0).run();
        assertEquals(true, promise.value);
        assertEquals(null, RNCalendarEvents.c(events, id));
    }

    @Test public void dispatchesTheAnimationStartToTheViewTreeThenStarts() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        root.addView(new TextView(RuntimeEnvironment.getApplication()));
        AnimationTarget target = new AnimationTarget();
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        new UiActionTask(root, target, null, animator).run();
        // The root FrameLayout and its one TextView make two views, so the start is dispatched to
        // each view in the tree before the animator itself is started.
        assertEquals(2, target.startedViews.size());
        assertTrue(animator.isStarted());
    }

    @Test public void closesTheShownMenuAndOpensTheSubMenu() {
        LoadState shown = new LoadState(), sub = new LoadState();
        shown.open = true;
        // The menu that was open is closed and the item's sub-menu state is opened in the same
        // run.
        new UiActionTask(new MessageSender(new MenuPopup()), new MenuHolder(shown), new MenuItem(true, sub), shown, 2).run();
        assertTrue(!shown.open && sub.open);
    }

    @Test public void postsAWebMessageToTheModuleOrAsAViewEvent() {
        channel.encoder = new MessageEncoder();
        channel.setId(7);
        // With no messaging module set, the message goes out as a view event tagged with the
        // channel's id, 7, carrying the text under "data".
        new UiActionTask(channel, channel, "https://a.test", "hi").run();
        Event event = context.eventDispatcher.dispatched.get(0);
        assertEquals(7, event.getViewTag());
        assertEquals("hi", event.getEventData().getString("data"));
        channel.messagingModule = new MessagingModule();
        channel.messagingModuleName = "chat";
        // Once a module and its name are set, the message goes to that module instead: it is
        // wrapped with messagingModuleName, and the text sits inside "nativeEvent".
        new UiActionTask(channel, channel, "https://a.test", "hi").run();
        WritableNativeMap message = (WritableNativeMap) channel.messagingModule.messages.get(0);
        assertEquals("chat", message.getString("messagingModuleName"));
        assertEquals("hi", ((ReadableMap) message.get("nativeEvent")).getString("data"));
    }
}
