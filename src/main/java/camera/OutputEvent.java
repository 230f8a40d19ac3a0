package camera;

import effects.ProcessorOutput;

/** Tells that a processor output is ready. */
public class OutputEvent {
    public final ProcessorOutput output;

    public OutputEvent(ProcessorOutput output) {
        this.output = output;
    }
}
