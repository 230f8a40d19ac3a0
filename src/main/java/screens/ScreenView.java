package screens;

import android.content.Context;
import android.view.View;

import com.facebook.react.uimanager.events.EventDispatcher;

/** A screen of a native stack, with the dispatcher that its events go to. */
public class ScreenView extends View {
    private final EventDispatcher dispatcher;

    public ScreenView(Context context, EventDispatcher dispatcher) {
        super(context);
        this.dispatcher = dispatcher;
    }

    /**
     * The dispatcher given at construction, the same for the screen's whole life.
     */
    public EventDispatcher getReactEventDispatcher() {
        return dispatcher;
    }
}
