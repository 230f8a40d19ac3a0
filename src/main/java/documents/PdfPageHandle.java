package documents;

import android.graphics.pdf.PdfRenderer;

/**
 * An open page of the document with the given id.
 */
public final class PdfPageHandle {

    public final String id;
    public final String documentId;
    /**
     * A PdfRenderer keeps one page open at a time, so close this page before opening another.
     */
    public final PdfRenderer.Page page;

    public PdfPageHandle(String id, String documentId, PdfRenderer.Page page) {
        this.id = id;
        this.documentId = documentId;
        this.page = page;
    }
}
