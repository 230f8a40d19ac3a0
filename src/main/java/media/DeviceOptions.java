package media;

/** Options for the playback device. */
public class DeviceOptions {
}
