package input;

/** An editor connection that groups edits into one batch. */
public interface BatchEditConnection {
    /**
     * Pair this with endBatchEdit so that the edits between them apply as one batch.
     */
    boolean beginBatchEdit();

    boolean endBatchEdit();
}
