package recording;

/** An event of a recording, such as its start or end. */
public class RecordEvent {
}
