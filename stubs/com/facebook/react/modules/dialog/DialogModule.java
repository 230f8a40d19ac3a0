// Stand-in for React Native's DialogModule (the host's alert dialogs aren't rebuilt): the alerts it is asked to show, in order.
package com.facebook.react.modules.dialog;

import android.os.Bundle;

import com.facebook.react.bridge.Callback;

import java.util.ArrayList;
import java.util.List;

import dialog.DialogFragmentHelper;

public class DialogModule {
    public static final List<Bundle> shown = new ArrayList<>();

    public static void a(DialogFragmentHelper helper, Bundle arguments, Callback callback) {
        shown.add(arguments);
    }
}
