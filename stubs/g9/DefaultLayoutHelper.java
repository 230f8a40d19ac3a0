// Stand-in for an obfuscated library's default layout helper.
package g9;

import android.content.Context;

public class DefaultLayoutHelper extends com.facebook.react.uimanager.c0_2 {
    public DefaultLayoutHelper(Context context, int flags) {
        super(context, flags);
    }
}
