package accessibility;

/** A virtual accessibility node. */
public class NodeInfo {
}
