// Stand-in for iText's PdfDocument (iText is AGPL, not used here), backed by an Apache PDFBox
// PDDocument: read from a PdfReader, or new and saved to a PdfWriter's stream when closed.
package com.itextpdf.kernel.pdf;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.IOException;

public class PdfDocument {
  private final PDDocument document;
  private final PdfWriter writer;

  public PdfDocument(PdfReader reader) throws IOException {
    this.document = Loader.loadPDF(reader.source);
    this.writer = null;
  }

  public PdfDocument(PdfWriter writer) {
    this.document = new PDDocument();
    this.writer = writer;
  }

  public int getNumberOfPages() { return document.getNumberOfPages(); }

  /** Pages are numbered from 1. */
  public PdfPage getPage(int pageNum) {
    if (pageNum < 1 || pageNum > getNumberOfPages()) throw new IndexOutOfBoundsException("No page " + pageNum);
    return new PdfPage(this, pageNum);
  }

  /** For the stand-ins of this package's neighbours: the PDFBox document. */
  public PDDocument getPdfBoxDocument() { return document; }

  /** Saves a written document to the writer's stream (then closes it), and closes the document. */
  public void close() throws IOException {
    try {
      if (writer != null) {
        try {
          document.save(writer.out);
        } finally {
          writer.out.close();
        }
      }
    } finally {
      document.close();
    }
  }
}
