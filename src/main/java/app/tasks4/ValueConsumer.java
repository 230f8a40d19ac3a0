package app.tasks4;

/** An event that is run against each listener's value. */
public interface ValueConsumer {
    void invoke(Object value);
}
