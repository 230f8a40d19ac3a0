package documents;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

/**
 * An open PDF document: its renderer and the descriptor the renderer reads.
 */
public final class PdfDocumentHandle {

    public final String id;
    public final PdfRenderer renderer;
    /**
     * The renderer reads from this descriptor, so it must stay open while pages render.
     */
    public final ParcelFileDescriptor descriptor;

    public PdfDocumentHandle(String id, PdfRenderer renderer, ParcelFileDescriptor descriptor) {
        this.id = id;
        this.renderer = renderer;
        this.descriptor = descriptor;
    }
}
