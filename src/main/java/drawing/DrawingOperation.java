package drawing;

/**
 * One step of a drawing, kept in order in a list.
 */
public class DrawingOperation {
}
