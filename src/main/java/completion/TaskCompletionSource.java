/*
 * Wraps a Task whose result or error can be set once; setting either on an already completed task
 * throws IllegalStateException. Only kind 26 starts with a fresh mutable config.
 */
package completion;

import config.MutableConfig;
import tasks.Task;
import text.SubtitleParser;

/** By kind: 2 completes its task, 26 builds capture request options in config, 27 parses MP4 WebVTT subtitles. */
public class TaskCompletionSource implements SubtitleParser {
    public final int kind;
    public final Task task = new Task();
    public Object config;

    public TaskCompletionSource(int kind) {
        this.kind = kind;
        // Every other kind leaves config null.
        if (kind == 26) config = MutableConfig.create();
    }

    public void setResult(Object result) {
        if (!task.trySetResult(result)) throw new IllegalStateException("Cannot set the result of a completed task.");
    }

    public void setError(Exception error) {
        if (!task.trySetError(error)) throw new IllegalStateException("Cannot set the error on a completed task.");
    }
}
