// Stand-in for iText's PdfTextExtractor (iText is AGPL, not used here): extracts one page's text
// with Apache PDFBox's PDFTextStripper, sorted by position as a location strategy does.
package com.itextpdf.kernel.pdf.canvas.parser;

import com.itextpdf.kernel.pdf.PdfPage;
import com.itextpdf.kernel.pdf.canvas.parser.listener.LocationTextExtractionStrategy;

import org.apache.pdfbox.text.PDFTextStripper;

import java.io.IOException;

public final class PdfTextExtractor {
  private PdfTextExtractor() {}

  /**
   * Strategy ignored; text is always sorted by position.
   */
  public static String getTextFromPage(PdfPage page, LocationTextExtractionStrategy strategy) throws IOException {
    PDFTextStripper stripper = new PDFTextStripper();
    stripper.setSortByPosition(true);
    stripper.setStartPage(page.getPageNumber());
    stripper.setEndPage(page.getPageNumber());
    return stripper.getText(page.getDocument().getPdfBoxDocument()).trim();
  }
}
