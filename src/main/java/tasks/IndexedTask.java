/*
 * Wraps a WorkItem as a Runnable; running it runs the item's work on the calling thread.
 */
package tasks;

import jobs.WorkItem;

/** Runs a work item. */
public class IndexedTask implements Runnable {
    public final WorkItem item;
    public final int index;

    public IndexedTask(WorkItem item, int index) {
        this.item = item;
        this.index = index;
    }

    @Override
    public void run() {
        item.work.run();
    }
}
