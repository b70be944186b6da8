// Stand-in for iText's LocationTextExtractionStrategy (iText is AGPL, not used here): asks the
// PdfTextExtractor stand-in to order the text by its position on the page.
package com.itextpdf.kernel.pdf.canvas.parser.listener;

public class LocationTextExtractionStrategy {}
