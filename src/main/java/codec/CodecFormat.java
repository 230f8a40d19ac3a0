package codec;

/** The format a codec is asked to handle. */
public class CodecFormat {
}
