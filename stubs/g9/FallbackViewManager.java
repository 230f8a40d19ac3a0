// Stand-in for an obfuscated library's fallback view manager adapter.
package g9;

import android.content.Context;

import com.facebook.react.uimanager.c0_2;

public class FallbackViewManager extends c0.ViewManagerAdapter {
    public FallbackViewManager(Context context, c0_2 helper) {
        super(context, helper);
    }
}
