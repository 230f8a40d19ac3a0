package app.async;

import android.graphics.drawable.ColorDrawable;

/** A drawable that schedules its own redraws. */
public class ScheduledDrawable extends ColorDrawable {
}
