package observers;

import codec.CodecFormat;

/** Says which codec formats it handles; closed when done. */
public interface Observer {
    boolean canHandleFormat(CodecFormat format);

    void close();
}
