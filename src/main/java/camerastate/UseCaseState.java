package camerastate;

/** Whether a use case is attached to the camera and active. */
public final class UseCaseState {
    /**
     * Both start false, so a new use case is neither attached nor active.
     */
    public boolean attached;
    public boolean active;
}
