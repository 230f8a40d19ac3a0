package values;

/** The value a future ends with. */
public class ResultValue {
}
