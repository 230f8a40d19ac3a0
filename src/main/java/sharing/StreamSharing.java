package sharing;

/** The use case that shares one camera stream among others. */
public class StreamSharing {
}
