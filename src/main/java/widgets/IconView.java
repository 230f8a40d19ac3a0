/*
 * An ImageView whose setIcon hands the drawable straight to setImageDrawable.
 */
package widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** A view that shows an icon. */
public class IconView extends ImageView {
    public IconView(Context context) {
        super(context);
    }

    public void setIcon(Drawable icon) {
        // A null icon clears the shown image.
        setImageDrawable(icon);
    }
}
