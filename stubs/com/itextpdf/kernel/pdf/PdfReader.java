// Stand-in for iText's PdfReader (iText is AGPL, not used here): holds the PDF bytes read from a
// stream, for the PdfDocument stand-in that opens them with Apache PDFBox.
package com.itextpdf.kernel.pdf;

import org.apache.pdfbox.io.RandomAccessReadBuffer;

import java.io.IOException;
import java.io.InputStream;

public class PdfReader {
  final RandomAccessReadBuffer source;

  public PdfReader(InputStream is) throws IOException { this.source = new RandomAccessReadBuffer(is); }

  public void close() throws IOException { source.close(); }
}
