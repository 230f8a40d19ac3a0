package listeners;

import effects.ProcessorOutput;

/** Hears when a processor is to let go of an output's surface. */
public class OutputReleaseListener {
    public final int kind;
    public final Object processor;
    /**
     * The output whose surface the processor is to let go of, set once.
     */
    public final ProcessorOutput output;

    public OutputReleaseListener(int kind, Object processor, ProcessorOutput output) {
        this.kind = kind;
        this.processor = processor;
        this.output = output;
    }
}
