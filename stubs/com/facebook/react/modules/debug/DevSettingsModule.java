// Stand-in for React Native's DevSettingsModule (type only).
package com.facebook.react.modules.debug;

public class DevSettingsModule {
}
