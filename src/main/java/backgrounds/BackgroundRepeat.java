package backgrounds;

/** How a background image repeats. */
public enum BackgroundRepeat {
    Repeat,
    Round,
    Space,
    NoRepeat
}
