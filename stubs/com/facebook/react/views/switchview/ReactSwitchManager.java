// Stand-in for React Native's switch view manager: its switches send their changes to JS as events.
package com.facebook.react.views.switchview;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ViewManager;

import switchevent.CheckedChangeEvent;
import switchevent.CheckedChangeForwarder;

public class ReactSwitchManager extends ViewManager<View, Object> {
    public Switch createViewInstance(ReactContext context) {
        // Makes a plain Switch, where React Native makes its own ReactSwitch.
        Switch view = new Switch(context);
        view.setOnCheckedChangeListener(new CheckedChangeForwarder());
        return view;
    }

    public static void a(CompoundButton button, boolean checked) {
        ((ReactContext) button.getContext()).eventDispatcher.dispatchEvent(new CheckedChangeEvent(-1, button.getId(), checked));
    }
}
