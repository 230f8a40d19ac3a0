package camerastate;

/** A change of a camera's state. */
public class Event {
}
