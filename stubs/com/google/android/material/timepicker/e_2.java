// Stand-in for Material's time picker view (obfuscated): m() updates its display, counted.
package com.google.android.material.timepicker;

public class e_2 {
    public int updates;

    public void m() {
        updates++;
    }
}
