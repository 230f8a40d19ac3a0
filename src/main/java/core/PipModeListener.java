package core;

/** Told when picture-in-picture mode changes. */
public interface PipModeListener {
}
