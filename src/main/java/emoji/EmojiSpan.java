package emoji;

/** Marks the range of text that one emoji is drawn over. */
public class EmojiSpan {
}
