// Stand-in for iText's PdfPage (iText is AGPL, not used here): page number pageNum (from 1) of a
// PdfDocument stand-in.
package com.itextpdf.kernel.pdf;

public class PdfPage {
  private final PdfDocument document;
  private final int pageNum;

  PdfPage(PdfDocument document, int pageNum) {
    this.document = document;
    this.pageNum = pageNum;
  }

  public PdfDocument getDocument() { return document; }

  /** For the text extractor stand-in: this page's number, from 1. */
  public int getPageNumber() { return pageNum; }
}
