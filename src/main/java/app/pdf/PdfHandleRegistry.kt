/*
 * Tracks open PDF documents and pages under random UUID string keys in the inherited handles map,
 * and closes them by key. openDocument and openPage each register one new handle and return it.
 * closeHandle picks the handle type from kind: a registry built with kind 0 closes documents, and
 * a registry built with any other kind closes pages.
 */
package app.pdf

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import documents.PdfDocumentHandle
import documents.PdfPageHandle
import java.io.IOException
import java.util.UUID
import pdfsource.NamedModuleInfo

class PdfHandleRegistry(val kind: Int) : HandleRegistry(0) {

    fun openDocument(info: NamedModuleInfo): PdfDocumentHandle {
        val id = UUID.randomUUID().toString()
        val handle = PdfDocumentHandle(id, info.renderer as PdfRenderer, info.descriptor as ParcelFileDescriptor)
        handles[id] = handle
        return handle
    }

    fun openPage(documentId: String, page: PdfRenderer.Page): PdfPageHandle {
        val id = UUID.randomUUID().toString()
        val handle = PdfPageHandle(id, documentId, page)
        handles[id] = handle
        return handle
    }

    @Throws(IOException::class)
    fun closeHandle(id: String) {
        when (kind) {
            0 -> {
                val h = lookup(id) as PdfDocumentHandle

                // The renderer is closed before the descriptor it reads from. The entry is removed
                // only after both close calls return.
                h.renderer.close()
                h.descriptor.close()
                handles.remove(id)
            }

            else -> {
                val h = lookup(id) as PdfPageHandle

                h.page.close()
                handles.remove(id)
            }
        }
    }
}
