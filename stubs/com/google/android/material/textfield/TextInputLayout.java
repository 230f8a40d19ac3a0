// Stand-in for Material's TextInputLayout: z is its edit text, y.C its end icon button.
package com.google.android.material.textfield;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public final EditText z;
    public final EndLayout y = new EndLayout();

    public TextInputLayout(Context context) {
        super(context);
        z = new EditText(context);
        y.C = new ImageButton(context);
        addView(z);
        addView(y.C);
    }

    public static final class EndLayout {
        public View C;
    }
}
