package camera;

/** Observes a state, told each new value. */
public interface Key2 {
    void onNewData(Object value);
}
