// Stand-in for an entry of React Native's MapBuffer (obfuscated c_2): its key, data type and value.
package o5;

public class c_2 {
    public enum DataType { BOOL, INT, DOUBLE, STRING, MAP, LONG }

    public final int key;
    public final DataType type;
    private final Object value;

    public c_2(int key, DataType type, Object value) {
        this.key = key;
        this.type = type;
        this.value = value;
    }

    public long a() {
        return (Long) value;
    }

    public double b() {
        return (Double) value;
    }

    public String c() {
        return (String) value;
    }

    public int d() {
        return (Integer) value;
    }

    public Object e() {
        return value;
    }

    public boolean f() {
        return (Boolean) value;
    }
}
