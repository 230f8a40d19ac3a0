package camera;

/** A capture request. */
public class Request {
}
