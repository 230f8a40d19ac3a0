package pipeline;

// Marks a hook into a pipeline stage.
public interface StageHook {
}
