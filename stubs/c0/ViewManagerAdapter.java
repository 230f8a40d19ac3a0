// Stand-in for an obfuscated library's view manager adapter: a context and its layout helper.
package c0;

import android.content.Context;

import com.facebook.react.uimanager.c0_2;

public class ViewManagerAdapter {
    public final Context context;
    public final c0_2 helper;

    public ViewManagerAdapter(Context context, c0_2 helper) {
        this.context = context;
        this.helper = helper;
    }
}
