// Stand-in for the web view's boundary interface of its settings.
package org.chromium.support_lib_boundary;

public interface WebSettingsBoundaryInterface {
    void setForceDark(int forceDark);

    void setForceDarkBehavior(int forceDarkBehavior);

    void setPaymentRequestEnabled(boolean enabled);
}
