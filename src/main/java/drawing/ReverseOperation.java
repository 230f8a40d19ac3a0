package drawing;

import java.util.ArrayList;

/**
 * An operation that reorders the drawing operations while enabled is set.
 */
public abstract class ReverseOperation {

    public boolean enabled;

    /**
     * Changes the passed list in place and returns nothing.
     */
    public abstract void apply(ArrayList<DrawingOperation> drawingOperations);
}
