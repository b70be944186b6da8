// Stand-in for iText's Paragraph (iText is AGPL, not used here): a paragraph of plain text for the
// Document stand-in.
package com.itextpdf.layout.element;

public class Paragraph {
  private final String text;

  public Paragraph(String text) { this.text = text; }

  /** For the Document stand-in: the paragraph's text. */
  public String getText() { return text; }
}
