// Stand-in for React Native's ViewManager: the manager of one native view type, registered by its name.
package com.facebook.react.uimanager;

public abstract class ViewManager<T, C> {
  /**
   * The class's simple name here; React Native leaves it abstract for each manager.
   */
  public String getName() {
    return getClass().getSimpleName();
  }
}
