package pairs;

// A pair of values, such as a name and what it names.
public final class NamedModuleInfo {
    public final Object first;
    public final Object second;

    public NamedModuleInfo(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
