/*
 * Shadows PdfDocument under Robolectric so tests get a readable PDF. startPage hands out a page
 * whose canvas turns each drawText call into a PDF text operator, kept per page in start order.
 * Other canvas drawing is not recorded. finishPage and close do nothing, so writeTo later
 * serialises every started page into one PDF with a cross-reference table.
 */
package com.telmedex.app

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import java.io.OutputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Robolectric has no native PDF writer (PdfDocument.startPage throws "document is closed!"): this stand-in keeps
 * the text each page's canvas is given and writes it as a plain PDF (Helvetica, same positions).
 */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    private val pages = mutableListOf<Pair<PdfDocument.PageInfo, List<String>>>()

    @Implementation
    fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page {
        val texts = mutableListOf<String>()
        pages += info to texts
        val canvas = object : Canvas() {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                val escaped = text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
                // PDF y runs up from the bottom, so a baseline at y 100 on an 842-high page lands
                // at 742.
                texts += "BT /F1 ${paint.textSize} Tf 1 0 0 1 $x ${info.pageHeight - y} Tm ($escaped) Tj ET"
            }
        }
        // Reflection builds the Page around the recording canvas, opening its constructor with
        // isAccessible.
        return PdfDocument.Page::class.java.getDeclaredConstructor(Canvas::class.java, PdfDocument.PageInfo::class.java)
            .apply { isAccessible = true }.newInstance(canvas, info)
    }

    @Implementation fun finishPage(page: PdfDocument.Page) {}

    @Implementation fun close() {}

    @Implementation
    fun writeTo(out: OutputStream) {
        // Object n sits at index n-1: 1 is the catalog, 2 the page tree, filled in once the kids
        // are known, and 3 the font. For the first page the stream is 4 and the page 5.
        val objects = mutableListOf("<< /Type /Catalog /Pages 2 0 R >>", "",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
        val kids = pages.map { (info, texts) ->
            val content = texts.joinToString("\n")
            objects += "<< /Length ${content.length} >>\nstream\n$content\nendstream"
            objects += "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 ${info.pageWidth} ${info.pageHeight}] " +
                "/Resources << /Font << /F1 3 0 R >> >> /Contents ${objects.size} 0 R >>"
            "${objects.size} 0 R"
        }
        objects[1] = "<< /Type /Pages /Kids [${kids.joinToString(" ")}] /Count ${kids.size} >>"
        val pdf = StringBuilder("%PDF-1.4\n")
        // Each offset is read before its object is appended, and it counts bytes because
        // ISO-8859-1 writes one byte per char.
        val offsets = objects.mapIndexed { i, body -> pdf.length.also { pdf.append("${i + 1} 0 obj\n$body\nendobj\n") } }
        val xref = pdf.length
        pdf.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { pdf.append("%010d 00000 n \n".format(it)) }
        pdf.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        out.write(pdf.toString().toByteArray(Charsets.ISO_8859_1))
    }
}
