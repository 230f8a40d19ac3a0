package app.camera.compat;

/** Listens to one request. */
public class RequestListener {
}
