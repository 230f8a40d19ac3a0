// Stand-in for react-native-worklets' turbo module, known to the host by its annotation.
package com.worklets;

import D5.a_2;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

@a_2(name = "WorkletsModule")
public class WorkletsModule implements TurboModule {
}
