package processing;

/** The size and target of one output of a processing node. */
public class OutputConfig {
}
