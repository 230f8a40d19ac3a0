package camera;

/** Run once a surface has joined its sync group. */
public interface Callback extends Runnable {
}
