package camerax;

/**
 * Which camera state a value observes.
 */
public enum StateType {
    /**
     * Only two kinds; ResultTypeWrapper tags its values with them.
     */
    CAMERA_STATE,
    ZOOM_STATE
}
