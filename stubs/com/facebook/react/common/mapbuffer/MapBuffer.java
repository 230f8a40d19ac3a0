// Stand-in for React Native's MapBuffer: its data types, and an entry's key, data type and value.
package com.facebook.react.common.mapbuffer;

public interface MapBuffer {
    enum DataType { BOOL, INT, DOUBLE, STRING, MAP, LONG }

    class Entry {
        public final int key;
        public final DataType type;
        private final Object value;

        public Entry(int key, DataType type, Object value) {
            this.key = key;
            this.type = type;
            this.value = value;
        }

        public long getLongValue() {
            return (Long) value;
        }

        public double getDoubleValue() {
            return (Double) value;
        }

        public String getStringValue() {
            return (String) value;
        }

        public int getIntValue() {
            return (Integer) value;
        }

        /**
         * Returns the value untyped, where React Native's entry returns a MapBuffer.
         */
        public Object getMapBufferValue() {
            return value;
        }

        public boolean getBooleanValue() {
            return (Boolean) value;
        }
    }
}
