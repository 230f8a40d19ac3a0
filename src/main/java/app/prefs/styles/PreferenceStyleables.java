/*
 * Holds fixed attribute id arrays, built once in the static initializer when the class loads and
 * shared by every reader. The references are final but the elements are not, so callers must treat
 * them as read-only. Each array is in ascending order, and inserting or removing an id shifts the
 * position of every later entry.
 */
package app.prefs.styles;

/** Attribute id arrays used to read the preference styleables. */
public abstract class PreferenceStyleables {

  public static final int[] SEEKBAR_ATTRS;
  public static final int[] LIST_PREFERENCE_ATTRS;
  public static final int[] PREFERENCE_ATTRS_COMPAT;
  public static final int[] CHECKBOX_PREFERENCE_ATTRS;
  public static final int[] MULTI_SELECT_ATTRS;
  public static final int[] PREFERENCE_ATTRS_V2;
  public static final int[] DIALOG_PREFERENCE_ATTRS;
  public static final int[] PREFERENCE_HEADER_ATTRS;
  public static final int[] PREFERENCE_THEME_ATTRS;
  public static final int[] PREFERENCE_FRAGMENT_ATTRS;
  public static final int[] SWITCH_PREFERENCE_ATTRS;

  static {
    LIST_PREFERENCE_ATTRS =
        new int[] {
          16843250,
          16843251,
          16843252,
          16843253,
          16843254,
          16843255,
          2130968987,
          2130968988,
          2130968989,
          2130968993,
          2130969523,
          2130969586
        };
    DIALOG_PREFERENCE_ATTRS =
        new int[] {
          16843247,
          16843248,
          16843249,
          2130968994,
          2130969796,
          2130969797
        };
    // Holds the four checkbox ids followed by the single seekbar id, in that order.
    SWITCH_PREFERENCE_ATTRS =
        new int[] {
          16842930,
          16843256,
          2130969049,
          2130969050,
          2130969997
        };
    // Holds the dialog ids with four more interleaved, and its contents match PREFERENCE_ATTRS_V2
    // entry for entry, so a change to one needs the same change to the other.
    PREFERENCE_ATTRS_COMPAT =
        new int[] {
          16843247,
          16843248,
          16843249,
          16843627,
          16843628,
          2130968994,
          2130969796,
          2130969797,
          2130969806,
          2130969807
        };
    PREFERENCE_ATTRS_V2 =
        new int[] {
          16843247,
          16843248,
          16843249,
          16843627,
          16843628,
          2130968994,
          2130969796,
          2130969797,
          2130969806,
          2130969807
        };
    // Holds a single id, which is also the last entry of SWITCH_PREFERENCE_ATTRS.
    SEEKBAR_ATTRS = new int[] {2130969997};
    // Holds exactly the first four entries of SWITCH_PREFERENCE_ATTRS.
    CHECKBOX_PREFERENCE_ATTRS = new int[] {16842930, 16843256, 2130969049, 2130969050};
    MULTI_SELECT_ATTRS = new int[] {16843239, 2130969226, 2130969539};
    PREFERENCE_HEADER_ATTRS = new int[] {16842994, 16843062, 2130968624, 2130969458, 2130969675,
            2130969705, 2130969993};
    PREFERENCE_THEME_ATTRS = new int[] {16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242, 16843243,
            16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968629, 2130968631, 2130968980,
            2130968984, 2130969035, 2130969037, 2130969152,
            2130969197, 2130969202, 2130969233, 2130969265,
            2130969276, 2130969538, 2130969568, 2130969678,
            2130969696, 2130969729, 2130969795, 2130969938, 2130970019};
    PREFERENCE_FRAGMENT_ATTRS = new int[] {16843039, 16843040, 2130969447, 2130969452};
  }
}
