// Stand-in for iText's PdfWriter (iText is AGPL, not used here): the stream that the PdfDocument
// stand-in saves its Apache PDFBox document to.
package com.itextpdf.kernel.pdf;

import java.io.OutputStream;

public class PdfWriter {
  final OutputStream out;

  public PdfWriter(OutputStream os) { this.out = os; }
}
