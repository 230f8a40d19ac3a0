package objects;

/** Makes the map a cache keeps its entries in. */
public interface Cancelable {
    Object createMap();
}
