// Stand-in for react-native-worklets' turbo module, known to the host by its annotation.
package com.worklets;

import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

@ReactModule(name = "WorkletsModule")
public class WorkletsModule implements TurboModule {
}
