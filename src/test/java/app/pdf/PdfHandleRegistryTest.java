/*
 * Tests PdfHandleRegistry, which gives documents and pages ids in its handles map and closes them
 * by id. The renderer helper assembles a PdfRenderer through Robolectric shadows and reflection.
 * Each test then checks that closeHandle releases the underlying objects and empties the map.
 */
package app.pdf;

import static org.junit.Assert.*;

import android.graphics.pdf.PdfDocumentProxy;
import android.graphics.pdf.PdfProcessor;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.CloseGuard;
import documents.PdfDocumentHandle;
import documents.PdfPageHandle;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import pdfsource.NamedModuleInfo;

@RunWith(RobolectricTestRunner.class)
public class PdfHandleRegistryTest {
    // Robolectric has no pdfium: the renderer gets a one-page document whose native calls do nothing.
    private static PdfRenderer renderer() {
        PdfProcessor processor = Shadow.newInstanceOf(PdfProcessor.class);
        // The processor needs a document object set on it, or renderer calls that reach the
        // processor would find none.
        ReflectionHelpers.setField(processor, "mPdfDocument", Shadow.newInstanceOf(PdfDocumentProxy.class));
        PdfRenderer renderer = Shadow.newInstanceOf(PdfRenderer.class);
        ReflectionHelpers.setField(renderer, "mPdfProcessor", processor);
        // The close guard and the page count of 1 let openPage(0) pass the renderer's own checks.
        ReflectionHelpers.setField(renderer, "mCloseGuard", new CloseGuard());
        ReflectionHelpers.setField(renderer, "mPageCount", 1);
        return renderer;
    }

    @Test
    public void closingADocumentClosesItsRendererAndDescriptor() throws Exception {
        // The registry is built with 0 in the document test and 1 in the page test.
        PdfHandleRegistry registry = new PdfHandleRegistry(0);
        PdfRenderer renderer = renderer();
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(File.createTempFile("doc", ".pdf"), ParcelFileDescriptor.MODE_READ_ONLY);
        PdfDocumentHandle handle = registry.openDocument(new NamedModuleInfo(renderer, descriptor));
        assertSame(handle, registry.handles.get(handle.id));
        registry.closeHandle(handle.id);
        // After closeHandle, the renderer must reject calls, showing it has been closed.
        assertThrows(IllegalStateException.class, renderer::getPageCount);
        // The descriptor's file descriptor must also be invalid, so the registry closes both the
        // renderer and the descriptor.
        assertFalse(descriptor.getFileDescriptor().valid());
        assertTrue(registry.handles.isEmpty());
    }

    @Test
    public void closingAPageClosesIt() throws Exception {
        PdfHandleRegistry registry = new PdfHandleRegistry(1);
        PdfRenderer.Page page = renderer().openPage(0);
        PdfPageHandle handle = registry.openPage("doc", page);
        registry.closeHandle(handle.id);
        // Closing the page again throws, which shows closeHandle already closed it.
        assertThrows(IllegalStateException.class, page::close);
        assertTrue(registry.handles.isEmpty());
    }
}
