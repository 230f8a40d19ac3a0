package mlmodel;

import mlkit.MlTask;

/**
 * An ML Kit task with the model its loader gave it.
 */
public class MlTaskImpl extends MlTask {
    public final ModelLoader modelLoader;
    /**
     * Null until set; the constructor does not load it.
     */
    public Object model;

    public MlTaskImpl(ModelLoader modelLoader) {
        this.modelLoader = modelLoader;
    }
}
