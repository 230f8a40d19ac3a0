package components;

/** Holds the camera's component dependencies. */
public class ComponentHolder {
}
